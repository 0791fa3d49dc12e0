package com.velrarix.ihairhelmet4.manager

import android.view.View

/**
 * All arguments are nullable, so implementers must accept a missing province, city, county or
 * view.
 */
interface OnAddressSelectListener {
    /**
     * 选择地址
     *
     * @param province  省份
     * @param city      城市
     * @param county    区县
     * @param view      点击的控件
     */
    fun onSelect(province: String?, city: String?, county: String?, view: View?)
}

/*
 * Reports a chosen province, city and county; province may be null.
 */
package com.velrarix.core_common.manager

import android.view.View

interface OnAddressSelectListener {
    /**
     * 地址 选中监听回调
     */
    fun onSelect(province: String?, city: String, county: String, view: View?)
}

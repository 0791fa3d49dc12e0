package com.velrarix.core_common.manager

import android.view.View
import com.example.common_tools.dialog.BaseCenterDialog

/**
 * 点击监听事件
 */
interface OnClickListener<D : BaseCenterDialog> {
    /**
     * 点击事件处理函数
     *
     * @param dialog 调用此接口的弹出框对话框实例
     * @param view   视图
     */
    fun onClick (dialog: D, view: View)
}

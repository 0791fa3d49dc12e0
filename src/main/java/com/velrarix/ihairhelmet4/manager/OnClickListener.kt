/*
 * Callback for taps on a BaseCenterDialog, passing the dialog back.
 */
package com.velrarix.ihairhelmet4.manager

import android.view.View
import com.example.common_tools.dialog.BaseCenterDialog

interface OnClickListener<D : BaseCenterDialog?> {
    /**
     * 点击事件
     */
    fun onClick(dialog: D, view: View?)
}

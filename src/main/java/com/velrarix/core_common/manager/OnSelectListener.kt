/*
 * Reports the value selected in a NormalCenterDialog, along with the view.
 */
package com.velrarix.core_common.manager

import android.view.View
import com.example.common_tools.dialog.NormalCenterDialog

interface OnSelectListener {
    /**
     * 选中监听
     */
    fun onSelect(dialog : NormalCenterDialog, view: View, value : String)
}

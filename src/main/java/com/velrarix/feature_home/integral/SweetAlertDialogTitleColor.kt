package com.velrarix.feature_home.integral

import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * The sweetalert library in the build has no title colour setter: the title view takes the colour
 * once the dialog is shown.
 */
fun SweetAlertDialog.setTitleTextColor(color: Int): SweetAlertDialog = apply {
    setOnShowListener { findViewById<TextView>(cn.pedant.SweetAlert.R.id.title_text)?.setTextColor(color) }
}

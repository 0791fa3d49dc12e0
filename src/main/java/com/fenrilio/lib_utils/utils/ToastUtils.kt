/*
 * Shows short toasts through one reused Toast, replacing its text.
 */
package com.fenrilio.lib_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

object ToastUtils {
  private var mToast:Toast? = null
  
  @SuppressLint("ShowToast")
  fun showShort(context: Context, text: CharSequence) {
    if (mToast == null) {
      // The application context keeps the stored Toast from holding the caller's activity.
      mToast =
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT)
    } else {
      mToast?.setText(text)
    }
    mToast?.show()
  }
  
}

/*
 * XXPermissions callback: onGranted runs onResult only when every requested permission was
 * granted, and onDenied shows a camera permission dialog over the current top activity whose
 * button opens the system settings page for the denied permissions.
 */
package com.velrarix.feature_home.order

import android.content.Context
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velrarix.core_common.R
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.AppUtils

class CheckCameraPermissionCallback(private val onResult: () -> Unit,private val context: Context) :
    OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant falls through silently, so onResult never runs unless allGranted is
        // true.
        if (allGranted) {
            onResult()
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // When there is no top activity, nothing is shown and the denial goes unreported.
        AppUtils.getTopActivity()?.let {
            // Lets the user open the system permission settings from the dialog
            val openSettings = { _: View ->
                XXPermissions.startPermissionActivity(
                    context,
                    permissions
                )
            }
            DialogManager.showPermissionDialog(it, R.string.permission_camera, openSettings, null)
        }
    }
}

/*
 * Callbacks for the fast_permission_runtime library, matched to the camera permission through
 * annotations. Both show the shared permission dialog with the camera text and pass null as the
 * last argument.
 */
package com.velrarix.ihairhelmet4.permission;

import android.Manifest;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.fenrilio.fast_permission_runtime.annotation.PermissionCanceled;
import com.fenrilio.fast_permission_runtime.annotation.PermissionDenied;
import com.fenrilio.fast_permission_runtime.bean.PermissionCanceledBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionDeniedBean;

public class PermissionConfig {
    /**
     * On cancel, the dialog's confirm action asks for the camera permission again.
     */
    @PermissionCanceled(value = {Manifest.permission.CAMERA})
    public void cameraCancel(PermissionCanceledBean bean) {
        DialogController.INSTANCE.showPermissionDialog(bean.getContext(), R.string.permission_camera, (v) -> {
            bean.againRequest();
        }, null);
    }

    /**
     * On denial, the confirm action opens the settings screen instead of asking again.
     */
    @PermissionDenied(value = {Manifest.permission.CAMERA})
    public void cameraDenied(PermissionDeniedBean bean) {
        DialogController.INSTANCE.showPermissionDialog(bean.getContext(), R.string.permission_camera, (v) -> {
            bean.toSettingActivity();
        }, null);
    }
}

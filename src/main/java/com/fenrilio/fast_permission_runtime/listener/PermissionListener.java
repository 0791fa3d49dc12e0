package com.fenrilio.fast_permission_runtime.listener;

import com.fenrilio.fast_permission_runtime.bean.PermissionBeforeBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionCanceledBean;
import com.fenrilio.fast_permission_runtime.bean.PermissionDeniedBean;

/**
 * Outcome of a request made through PermissionUtils. onPermissionBefore comes first, while some
 * permissions are missing; the request goes on when its bean's proceed(true) is called.
 */
public interface PermissionListener {
    void onPermissionBefore(PermissionBeforeBean bean);

    void onPermissionGranted();

    /** Refused, and the system may ask again. */
    void onPermissionCanceled(PermissionCanceledBean bean);

    /** Refused for good: only the app's settings page can grant it now. */
    void onPermissionDenied(PermissionDeniedBean bean);
}

package com.fenrilio.fast_permission_runtime.bean;

import java.util.List;

/**
 * The permissions still missing before a request; proceed(true) makes the request, proceed(false)
 * drops it.
 */
public class PermissionBeforeBean {
    private final List<String> notPermissions;
    private final Runnable request;

    public PermissionBeforeBean(List<String> notPermissions, Runnable request) {
        this.notPermissions = notPermissions;
        this.request = request;
    }

    public List<String> getNotPermissions() {
        return notPermissions;
    }

    public void proceed(boolean isContinue) {
        if (isContinue) {
            request.run();
        }
    }
}

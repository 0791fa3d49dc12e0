package com.fenrilio.fast_permission_runtime.bean;

import android.content.Context;

import java.util.List;

/**
 * A request that was refused while the system may still ask again; againRequest() asks again.
 */
public class PermissionCanceledBean {
    private final Context context;
    private final List<String> cancelList;
    private final Runnable againRequest;

    public PermissionCanceledBean(Context context, List<String> cancelList, Runnable againRequest) {
        this.context = context;
        this.cancelList = cancelList;
        this.againRequest = againRequest;
    }

    public Context getContext() {
        return context;
    }

    public List<String> getCancelList() {
        return cancelList;
    }

    public void againRequest() {
        againRequest.run();
    }
}

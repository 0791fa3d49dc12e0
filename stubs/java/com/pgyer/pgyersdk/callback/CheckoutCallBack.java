// Stand-in for the Pgyer distribution SDK's update-check callback (com.pgyer.pgyersdk.callback).
package com.pgyer.pgyersdk.callback;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface CheckoutCallBack {
    void onNewVersionExist(CheckSoftModel model);

    void onNonentityVersionExist(String msg);

    void onFail(String errorMsg);
}

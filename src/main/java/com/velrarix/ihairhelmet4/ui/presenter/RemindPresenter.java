/*
 * Sends one reminder's on/off state and start time to the server and ignores the outcome. No view
 * method is ever called.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.rxjava.FailedBean;
import com.velrarix.ihairhelmet4.rxjava.MyObserver;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.RemindView;
import com.velrarix.ihairhelmet4.util.TimeUtils;

public class RemindPresenter extends BasePresenter<RemindView> {

    private static final String TAG = "RemindPresenter";

    public void uploadRemind(boolean isChecked, int id, long beginTime) {
        // The long beginTime is turned into the text form the server call takes, and both are
        // logged for comparison.
        String time = TimeUtils.formatDefault(beginTime);
        LogUtils.e(TAG, "uploadRemind: beginTime:" + beginTime + "--time:" + time);

        // Every field is sent as a string: isChecked becomes "1" or "0", and the last argument is
        // always "1".
        RxResultHelper.resultHelper(Network.getIheimetApi().putRemind(String.valueOf(id), time,
                String.valueOf(isChecked ? 1 : 0), String.valueOf(1))).subscribe(new MyObserver<String>() {

            // Success and failure are both ignored, so the view never learns whether the reminder
            // was saved.
            @Override
            protected void onSuccess(String s) {
            }

            @Override
            protected void onFailed(FailedBean failedBean) {
            }
        });
    }


}

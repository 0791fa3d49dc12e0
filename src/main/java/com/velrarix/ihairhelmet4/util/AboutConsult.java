package com.velrarix.ihairhelmet4.util;

import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultingStatusNumber;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.rxjava.FailedBean;
import com.velrarix.ihairhelmet4.rxjava.MyObserver;

/** Consultation labels, and the counts of the user's consultations by status (kept in AppConst). */
public class AboutConsult {

    /** 1 image and text, 2 video, 3 voice */
    public static String getTypeString(int type) {
        switch (type) {
            case 1:
                return "图文咨询";
            case 2:
                return "视频咨询";
            case 3:
                return "电话咨询";
            default:
                return "";
        }
    }

    /** 0 to pay, 1 waiting, 2 in progress, 3 to comment, 4 cancelled, 5 finished */
    public static String getStatusString(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待咨询";
            case 2:
                return "咨询中";
            case 3:
                return "待评论";
            case 4:
                return "已取消";
            case 5:
                return "已完成";
            default:
                return "";
        }
    }

    /** reads the counts again */
    public static void getConsultingStatusNumber() {
        RxResultHelper.resultHelper(Network.getIheimetApi().consultingStatusNumber(AppConst.ID))
                .subscribe(new MyObserver<ConsultingStatusNumber>() {
                    @Override
                    public void onSuccess(ConsultingStatusNumber o) {
                        AppConst.sConsultingStatusNumber = o;
                    }

                    @Override
                    public void onFailed(FailedBean failedBean) {
                    }
                });
    }

    public static void startConsultingStatusNumber() {
        getConsultingStatusNumber();
    }
}

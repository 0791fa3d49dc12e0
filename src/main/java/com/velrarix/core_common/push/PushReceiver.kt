/*
 * Receives the push SDK's callbacks by extending MessageReceiver, and only logs each one's raw
 * arguments through LogUtils. No callback shows a notification, keeps state or starts a screen, so
 * the callbacks share nothing.
 */
package com.velrarix.core_common.push

import android.content.Context

import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.example.common_tools.utils.LogUtils

class PushReceiver : MessageReceiver() {
    override fun onNotificationOpened(context: Context?, p1: String?, p2: String?, p3: String?) {
        LogUtils.e("PushReceiver onNotificationOpened p1：$p1 p2:$p2 p3:$p3")
    }

    override fun onNotificationRemoved(context: Context?, p1: String?) {
        LogUtils.e("PushReceiver onNotificationOpened p1：$p1 ")
    }

    override fun onNotification(context: Context?, p1: String?, p2: String?, p3: MutableMap<String, String>?) {
        LogUtils.e("PushReceiver onNotification p1：$p1 p2:$p2 p3:$p3")

    }

    /**
     * A message comes as one CPushMessage object, which is logged through its string form, not
     * field by field.
     */
    override fun onMessage(context: Context?, message: CPushMessage?) {
        LogUtils.e("PushReceiver onMessage p1：$message ")
    }

    override fun onNotificationClickedWithNoAction(context: Context?, p1: String?, p2: String?, p3: String?) {
        LogUtils.e("PushReceiver onNotificationClickedWithNoAction p1：$p1 p2:$p2 p3:$p3")
    }

    /**
     * The in-app variant passes four more values than onNotification, including the Int p4, and
     * each is logged unchanged.
     */
    override fun onNotificationReceivedInApp(context: Context?, p1: String?, p2: String?, p3: MutableMap<String, String>?, p4: Int, p5: String?, p6: String?) {
        LogUtils.e("PushReceiver onNotificationReceivedInApp " +
                "p1：$p1 p2:$p2 p3:$p3 p4：$p4 p5:$p5 p6:$p6")
    }
}

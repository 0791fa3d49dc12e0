// Stand-in for the Aliyun EMAS push SDK's message (com.alibaba.sdk.android.push.notification).
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "CPushMessage{title=" + title + ", content=" + content + "}";
    }
}

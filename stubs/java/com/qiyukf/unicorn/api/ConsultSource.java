// Stand-in for the Qiyu customer-service SDK's chat source (com.qiyukf.unicorn:unicorn); only the members the app uses.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;
    public boolean isSendProductonRobot;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}

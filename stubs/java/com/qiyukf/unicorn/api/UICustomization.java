// Stand-in for the Qiyu customer-service SDK's UI settings (com.qiyukf.unicorn:unicorn); only the field the app sets.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}

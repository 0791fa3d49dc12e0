// Stand-in for the Qiyu customer-service SDK's user (com.qiyukf.unicorn:unicorn); only the field the app sets.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
}

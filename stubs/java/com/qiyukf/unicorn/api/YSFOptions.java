// Stand-in for the Qiyu customer-service SDK's options (com.qiyukf.unicorn:unicorn); only the field the app sets.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
}

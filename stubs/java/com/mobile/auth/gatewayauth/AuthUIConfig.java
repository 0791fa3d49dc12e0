// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. Holds the login page's look; no page is shown here, so it is only kept.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        /**
         * Each setter only records its value under a key. Nothing here reads these values to style
         * a login page, whereas the SDK applies them to its authorization page.
         */
        public Builder setStatusBarColor(int color) { return set("statusBarColor", color); }
        public Builder setStatusBarHidden(boolean hidden) { return set("statusBarHidden", hidden); }
        public Builder setStatusBarUIFlag(int flag) { return set("statusBarUIFlag", flag); }
        public Builder setLightColor(boolean light) { return set("lightColor", light); }
        public Builder setNavReturnHidden(boolean hidden) { return set("navReturnHidden", hidden); }
        public Builder setNavText(String text) { return set("navText", text); }
        public Builder setNavColor(int color) { return set("navColor", color); }
        public Builder setNavReturnImgPath(String path) { return set("navReturnImgPath", path); }
        public Builder setSloganHidden(boolean hidden) { return set("sloganHidden", hidden); }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return set("logBtnBackground", drawable); }
        public Builder setLogBtnText(String text) { return set("logBtnText", text); }
        public Builder setSwitchAccText(String text) { return set("switchAccText", text); }
        public Builder setPrivacyBefore(String text) { return set("privacyBefore", text); }
        public Builder setCheckboxHidden(boolean hidden) { return set("checkboxHidden", hidden); }
        public Builder setAppPrivacyOne(String name, String url) { return set("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return set("appPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return set("appPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }
        public Builder setLogoHidden(boolean hidden) { return set("logoHidden", hidden); }
        public Builder setLogoImgPath(String path) { return set("logoImgPath", path); }
        public Builder setAuthPageActIn(String in, String out) { return set("authPageActIn", new String[]{in, out}); }
        public Builder setAuthPageActOut(String in, String out) { return set("authPageActOut", new String[]{in, out}); }
        public Builder setProtocolShakePath(String path) { return set("protocolShakePath", path); }
        public Builder setUncheckedImgPath(String path) { return set("uncheckedImgPath", path); }
        public Builder setCheckedImgPath(String path) { return set("checkedImgPath", path); }
        public Builder setVendorPrivacyPrefix(String prefix) { return set("vendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return set("vendorPrivacySuffix", suffix); }
        public Builder setScreenOrientation(int orientation) { return set("screenOrientation", orientation); }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}

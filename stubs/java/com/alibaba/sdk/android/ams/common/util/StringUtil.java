// Stand-in for the Aliyun push SDK's StringUtil (com.alibaba.sdk.android.ams, not served here): the empty check.
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

/*
 * Holds the key names under which flags and helmet details are stored. Each constant is only a
 * name, so renaming one stops values saved under the old name from being found.
 */
package com.velrarix.ihairhelmet4.util;

/** The keys the older version stores its flags under. */
public class SharePreferencesConfig {
    public static final String isInstitutional = "is_institutional";
    public static final String isYiFuBaoUser = "is_yifubao_user";
    public static final String isFirstScanBle_Key = "is_first_scan_ble";
    public static final String HELMET_CODE_key = "helmet_code";
    public static final String HELMET_HARDWARE_key = "helmet_hardware";
    public static final String HELMET_WORK_TYPE_key = "helmet_work_type";
}

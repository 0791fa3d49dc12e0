package com.velrarix.ihairhelmet4.util;

import com.velrarix.ihairhelmet4.app.AppConst;

/** The helmet's frame helpers: feature_work's HelmetUtils, which the older code calls under this name. */
public class HelmetUtils extends com.velrarix.feature_work.utils.HelmetUtils {

    /** models H1, H2, H9 ... of the new batch carry the larger battery (feature_work's DeviceUtils tells) */
    public static void updateIsNewVersion(String sn) {
        AppConst.isNewVersion = com.velrarix.feature_work.common.DeviceUtils.INSTANCE.isNewVersion(sn);
    }

    /** the box's code, not a helmet's (the program's ScanBindUtils tells) */
    public static boolean isPackagingCode(String code) {
        return com.velrarix.core_common.scan.ScanBindUtils.INSTANCE.isPackagingCode(code);
    }

    /**
     * The treatment sessions a bound code adds. No source of this version says how many a code
     * grants, so a code adds none until the backend's count is read.
     */
    public static int getServiceTimes(String code) {
        return 0;
    }
}

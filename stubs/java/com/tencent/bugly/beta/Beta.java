// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta): no upgrade server here, so a check finds nothing.
package com.tencent.bugly.beta;

public final class Beta {
    public static boolean autoCheckUpgrade;

    private Beta() {
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}

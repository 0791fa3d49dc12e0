package com.velrarix.ihelmet.library_ble;

public final class R {
    private R() {}

    public static final class string {
        public static final int light_count = 2131886341;

        private string() {}
    }
}

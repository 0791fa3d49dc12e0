package com.fenrilio.lib_utils;

public final class R {
    private R() {}

    public static final class color {
        public static final int bg_bt_primary = 2131099693;
        public static final int bg_dialog_dark = 2131099696;
        public static final int colorPrimaryDark = 2131099736;
        public static final int dialog_bg = 2131099777;
        public static final int dialog_content = 2131099779;
        public static final int dialog_title = 2131099781;
        public static final int dialog_title_dark = 2131099782;
        public static final int rc_input_gap_color = 2131099967;
        public static final int rc_input_gap_color_gray = 2131099969;
        public static final int text_333 = 2131099989;
        public static final int text_bt_primary_dark = 2131099999;
        public static final int text_cancel = 2131100000;
        public static final int text_content = 2131100010;
        public static final int text_white = 2131100028;

        private color() {}
    }
}

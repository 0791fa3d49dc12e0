package com.velrarix.ihelmetmarketing;

public final class R {
    private R() {}

    public static final class color {
        public static final int bg_status_bar = 2131099703;
        public static final int black = 2131099711;
        public static final int bt_bg = 2131099719;
        public static final int purple_200 = 2131099961;
        public static final int purple_500 = 2131099962;
        public static final int purple_700 = 2131099963;
        public static final int teal_200 = 2131099985;
        public static final int teal_700 = 2131099986;
        public static final int white = 2131100065;

        private color() {}
    }

    public static final class drawable {
        public static final int ab1_inversions = 2131230728;
        public static final int ab2_quick_yoga = 2131230729;
        public static final int ab3_stretching = 2131230730;
        public static final int ab4_tabata = 2131230731;
        public static final int ab5_hiit = 2131230732;
        public static final int ab6_pre_natal_yoga = 2131230733;
        public static final int fc1_short_mantras = 2131231019;
        public static final int fc2_nature_meditations = 2131231020;
        public static final int fc3_stress_and_anxiety = 2131231021;
        public static final int fc4_self_massage = 2131231022;
        public static final int fc5_overwhelmed = 2131231023;
        public static final int fc6_nightly_wind_down = 2131231024;
        public static final int ic_launcher_background = 2131231141;
        public static final int ic_launcher_foreground = 2131231142;

        private drawable() {}
    }

    public static final class id {
        public static final int content = 2131362037;

        private id() {}
    }

    public static final class layout {
        public static final int ripple_background = 2131558632;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {}
    }

    public static final class string {
        public static final int ab1_inversions = 2131886083;
        public static final int ab2_quick_yoga = 2131886084;
        public static final int ab3_stretching = 2131886085;
        public static final int ab4_tabata = 2131886086;
        public static final int ab5_hiit = 2131886087;
        public static final int ab6_pre_natal_yoga = 2131886088;
        public static final int align_your_body = 2131886129;
        public static final int app_name = 2131886142;
        public static final int bottom_navigation_home = 2131886150;
        public static final int favorite_collections = 2131886282;
        public static final int placeholder_search = 2131886492;

        private string() {}
    }

    public static final class style {
        public static final int Theme_IHelmetMarketing = 2131952096;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {}
    }
}

package com.example.common_tools;

public final class R {
    private R() {}
    public static final class drawable {
        public static final int bg_dialog_bottom=2131230881;
        public static final int bg_dialog_center=2131230882;
        public static final int bg_dialog_center_dark=2131230883;
        public static final int toast_ic_fail=2131231615;
        public static final int toast_ic_success=2131231616;
        public static final int rectangle_toast_bg=2131231448;
        public static final int translucence_rectangle=2131231622;
        public static final int shape_bg_bt_outline=2131231496;
        public static final int shape_bg_bt_primary=2131231497;
        private drawable() {}
    }

    public static final class id {
        public static final int dialog_title=2131362083;
        public static final int ll_content=2131362354;
        public static final int btn_close=2131361951;
        public static final int btn_confirm=2131361953;
        public static final int iv_icon=2131362307;
        public static final int tv_toast=2131362945;
        public static final int dialog_context=2131362079;
        public static final int btnClose=2131361947;
        public static final int tvTakePhoto=2131362852;
        public static final int tvAlbum=2131362837;
        private id() {}
    }

    public static final class layout {
        public static final int dialog_common=2131558493;
        public static final int dialog_bottom_select_cancel=2131558492;
        public static final int dialog_logout=2131558496;
        public static final int dialog_normal=2131558497;
        public static final int dialog_normal_dark=2131558498;
        public static final int dialog_normal_double=2131558501;
        public static final int dialog_normal_double_dark=2131558502;
        public static final int dialog_select_take_photo_or_pic=2131558512;
        public static final int include_gap_horizontal_dark=2131558534;
        public static final int include_gap_vertical_dark=2131558537;
        public static final int include_gap_vertical=2131558536;
        public static final int toast_est=2131558666;
        public static final int toast_icon=2131558667;
        private layout() {}
    }

    public static final class string {
        public static final int dialog_title_tip=2131886208;
        public static final int confirm=2131886186;
        public static final int close=2131886175;
        public static final int text_album=2131886887;
        public static final int text_take_photo=2131886895;
        public static final int logout_toast=2131886368;
        private string() {}
    }

    public static final class mipmap {
        public static final int icon_img_empty=0x7f0f1a00;
        public static final int icon_img_broken=0x7f0f1a01;
        private mipmap() {}
    }

    public static final class color {
        public static final int dialog_title_dark=2131099782;
        public static final int bg_dialog_dark=2131099696;
        public static final int bg_screen=2131099702;
        public static final int translucence=2131100032;
        public static final int rc_input_gap_color=2131099967;
        public static final int rc_input_gap_color_gray=2131099969;
        public static final int bg_bt_primary=2131099693;
        public static final int text_bt_primary_dark=2131099999;
        public static final int text_cancel=2131100000;
        public static final int text_content=2131100010;
        public static final int text_white=2131100028;
        public static final int dialog_bg=2131099777;
        public static final int colorPrimaryDark=2131099736;
        public static final int dialog_title=2131099781;
        public static final int dialog_content=2131099779;
        public static final int toast_bg=2131100029;
        public static final int white=2131100065;
        private color() {}
    }
}

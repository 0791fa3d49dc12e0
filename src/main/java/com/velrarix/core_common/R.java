package com.velrarix.core_common;

public final class R {
    private R() {}

    public static final class anim {
        public static final int scan_binding_line = 0x7f01003c;

        private anim() {}
    }

    public static final class color {
        public static final int bg_dialog_dark = 0x7f060030;
        public static final int bg_status_bar = 0x7f060037;
        public static final int black = 0x7f06003f;
        public static final int color_currency = 0x7f060059;
        public static final int colorEditContent = 0x7f060054;
        public static final int colorEditHint = 0x7f060055;
        public static final int colorEditHintGray = 0x7f060056;
        public static final int dialog_content = 0x7f060083;
        public static final int dialog_title_dark = 0x7f060086;
        public static final int divider = 0x7f06008b;
        public static final int divider_dark = 0x7f06008c;
        public static final int divider_gray = 0x7f06008d;
        public static final int purple_200 = 0x7f060139;
        public static final int purple_500 = 0x7f06013a;
        public static final int purple_700 = 0x7f06013b;
        public static final int ripple_light = 0x7f060143;
        public static final int teal_200 = 0x7f060151;
        public static final int teal_700 = 0x7f060152;
        public static final int text_4dffffff = 0x7f060156;
        public static final int text_66000000 = 0x7f060157;
        public static final int text_99ffffff = 0x7f060158;
        public static final int text_AF1412 = 0x7f060159;
        public static final int text_C95360 = 0x7f06015a;
        public static final int text_D0A953 = 0x7f06015b;
        public static final int text_D1683F = 0x7f06015c;
        public static final int text_FFF6F6F6 = 0x7f06015d;
        public static final int text_action_title_dark = 0x7f062700;
        public static final int text_card_content = 0x7f060161;
        public static final int text_content = 0x7f06016a;
        public static final int text_content_dark = 0x7f06016b;
        public static final int text_dialog_content = 0x7f06016d;
        public static final int text_gray_66 = 0x7f06016e;
        public static final int text_primary = 0x7f060174;
        public static final int text_primary_dark = 0x7f060175;
        public static final int text_red = 0x7f060176;
        public static final int text_title = 0x7f060178;
        public static final int text_white = 0x7f06017c;
        public static final int transparent = 0x7f060181;
        public static final int white = 0x7f0601a1;

        private color() {}
    }

    public static final class dimen {
        public static final int dp_50 = 0x7f07009a;
        public static final int sp_16 = 0x7f0701d2;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_bar_back = 0x7f080060;
        public static final int app_bar_back_white = 0x7f080061;
        public static final int arrow_right_more = 0x7f08006a;
        public static final int bg_alpha_round_black = 0x7f08008f;
        public static final int bg_btn_capsule_primary_dark = 0x7f080093;
        public static final int bg_btn_capsule_primary_dark_press = 0x7f080094;
        public static final int bg_btn_capsule_primary_dark_selected = 0x7f080095;
        public static final int bg_common_press = 0x7f08009f;
        public static final int bg_dialog_bottom = 0x7f0800a1;
        public static final int bg_dialog_center = 0x7f0800a2;
        public static final int bg_dialog_center_dark = 0x7f0800a3;
        public static final int bg_dialog_loading = 0x7f0800a4;
        public static final int close_circle_filled = 0x7f0800c1;
        public static final int divider_vertical_1dp = 0x7f0800d2;
        public static final int ic_close = 0x7f080187;
        public static final int ic_copy = 0x7f080189;
        public static final int ic_down = 0x7f080194;
        public static final int ic_edit_address = 0x7f080197;
        public static final int ic_evaluation = 0x7f08019b;
        public static final int ic_eye_hide = 0x7f08019c;
        public static final int ic_eye_show = 0x7f08019d;
        public static final int ic_launcher_background = 0x7f0801a5;
        public static final int ic_launcher_foreground = 0x7f0801a6;
        public static final int ic_like = 0x7f0801a8;
        public static final int ic_like_selected = 0x7f0801a9;
        public static final int ic_like_unselected = 0x7f0801aa;
        public static final int ic_look = 0x7f0801af;
        public static final int ic_report = 0x7f0801bd;
        public static final int ic_search = 0x7f0801c0;
        public static final int ic_share_moments = 0x7f0801c2;
        public static final int ic_share_qq = 0x7f0801c3;
        public static final int ic_share_weixin = 0x7f0801c4;
        public static final int ic_splash_bg = 0x7f0801c6;
        public static final int ic_splash_bottom = 0x7f0801c7;
        public static final int ic_splash_logo = 0x7f0801c8;
        public static final int ic_up = 0x7f0801d4;
        public static final int ic_video_pause = 0x7f0801d7;
        public static final int icon_sort_down = 0x7f0801e8;
        public static final int icon_sort_up = 0x7f0801e9;
        public static final int img_placeholder = 0x7f0801ea;
        public static final int logo_text_title = 0x7f080204;
        public static final int popup_bg_above_gray = 0x7f08027f;
        public static final int ps_image_placeholder = 0x7f0802bf;
        public static final int scan_ic_album = 0x7f0802e9;
        public static final int scan_ic_flashlight = 0x7f0802ea;
        public static final int scan_ic_scanning = 0x7f0802eb;
        public static final int shape_bg_bt_outline = 0x7f080308;
        public static final int shape_bg_bt_primary = 0x7f080309;
        public static final int shape_bg_bt_red = 0x7f08030a;
        public static final int shape_bg_red_outline = 0x7f08030c;
        public static final int splash_page = 0x7f080312;
        public static final int splash_page2 = 0x7f080313;

        private drawable() {}
    }

    public static final class font {
        public static final int poppins_medium = 0x7f090a00;
    }
    public static final class id {
        public static final int albumIv = 0x7f0a0058;
        public static final int albumLayout = 0x7f0a0059;
        public static final int base_toolbar = 0x7f0a0084;
        public static final int btn_close = 0x7f0a009f;
        public static final int btn_confirm = 0x7f0a00a1;
        public static final int btn_select_birthday = 0x7f0a00a4;
        public static final int day = 0x7f0a010f;
        public static final int dialog_content = 0x7f0a011e;
        public static final int dialog_context = 0x7f0a011f;
        public static final int dialog_img = 0x7f0a0120;
        public static final int dialog_title = 0x7f0a0123;
        public static final int fl_base = 0x7f0a0199;
        public static final int flashLightIv = 0x7f0a019c;
        public static final int flashLightLayout = 0x7f0a019d;
        public static final int flashLightTv = 0x7f0a019e;
        public static final int hour = 0x7f0a01be;
        public static final int image = 0x7f0a01c5;
        public static final int indicator = 0x7f0a01da;
        public static final int iv_base_back = 0x7f0a01f5;
        public static final int iv_base_second_icon = 0x7f0a01f6;
        public static final int iv_scanning = 0x7f0a0211;
        public static final int ll_content = 0x7f0a0232;
        public static final int ll_content_root = 0x7f0a0233;
        public static final int loading = 0x7f0a0248;
        public static final int min = 0x7f0a0287;
        public static final int month = 0x7f0a028f;
        public static final int pager = 0x7f0a02dc;
        public static final int second = 0x7f0a037c;
        public static final int time_picker = 0x7f0a03fb;
        public static final int tv_base_second_title = 0x7f0a0429;
        public static final int tv_base_title = 0x7f0a042a;
        public static final int tv_cancel = 0x7f0a042b;
        public static final int tv_content = 0x7f0a042f;
        public static final int tv_dialog_subtitle = 0x7f0a0443;
        public static final int tv_dialog_title = 0x7f0a0444;
        public static final int tv_ok = 0x7f0a045f;
        public static final int tv_title = 0x7f0a0480;
        public static final int year = 0x7f0a04d9;
        public static final int zxing_view = 0x7f0a06c5;

        private id() {}
    }

    public static final class layout {
        public static final int activity_base = 0x7f0d002c;
        public static final int activity_scan_bind = 0x7f0d003e;
        public static final int dialog_bottom_select_cancel = 0x7f0d005c;
        public static final int dialog_content_left = 0x7f0d005e;
        public static final int dialog_normal = 0x7f0d0061;
        public static final int dialog_normal_dark = 0x7f0d0062;
        public static final int dialog_normal_dark_img = 0x7f0d0063;
        public static final int dialog_normal_dark_left = 0x7f0d0064;
        public static final int dialog_normal_double = 0x7f0d0065;
        public static final int dialog_normal_double_dark = 0x7f0d0066;
        public static final int dialog_normal_double_no_title = 0x7f0d0067;
        public static final int dialog_normal_double_presell_red = 0x7f0d0068;
        public static final int dialog_normal_double_white = 0x7f0d0069;
        public static final int dialog_permission_request = 0x7f0d006a;
        public static final int dialog_time_picker = 0x7f0d0071;
        public static final int image_detail_fragment = 0x7f0d0082;
        public static final int image_detail_pager = 0x7f0d0083;
        public static final int include_gap_horizontal_dark = 0x7f0d0086;
        public static final int include_gap_vertical = 0x7f0d0088;
        public static final int include_gap_vertical_dark = 0x7f0d0089;
        public static final int loading = 0x7f0d0092;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_app_update = 0x7f0f0000;
        public static final int ic_app_update_cancel = 0x7f0f0001;
        public static final int ic_launcher = 0x7f0f0002;
        public static final int ic_launcher_round = 0x7f0f0003;
        public static final int ic_logo = 0x7f0f0004;
        public static final int ic_logo0 = 0x7f0f0005;
        public static final int sign_bg = 0x7f0f0008;

        private mipmap() {}
    }

    public static final class string {
        public static final int ams_accountId = 0x7f120036;
        public static final int ams_appKey = 0x7f120037;
        public static final int ams_appSecret = 0x7f120038;
        public static final int ams_hotfix_idSecret = 0x7f120039;
        public static final int ams_hotfix_rsaSecret = 0x7f12003a;
        public static final int ams_httpdns_secretKey = 0x7f12003b;
        public static final int ams_packageName = 0x7f12003c;
        public static final int app_name = 0x7f12003e;
        public static final int button_ok = 0x7f12004d;
        public static final int close = 0x7f12005f;
        public static final int common_next = 0x7f120067;
        public static final int completed = 0x7f120069;
        public static final int confirm = 0x7f12006a;
        public static final int cruel_refusal = 0x7f12006f;
        public static final int dialog_title_tip = 0x7f120080;
        public static final int msg_camera_framework_bug = 0x7f120140;
        public static final int permission_camera = 0x7f120185;
        public static final int permission_request_title = 0x7f12018b;
        public static final int qr_code_project_hint = 0x7f1201f3;
        public static final int scan_album = 0x7f12021f;
        public static final int scan_failed_tip = 0x7f120222;
        public static final int scan_flash_light = 0x7f120223;
        public static final int share = 0x7f120235;
        public static final int sign_in_now = 0x7f12023d;
        public static final int sign_tip = 0x7f12023e;
        public static final int time_selector = 0x7f120333;
        public static final int time_selector_content = 0x7f120334;
        public static final int title_activity_third_push_notice = 0x7f12033d;
        public static final int video_play_hilt_fail = 0x7f12036c;
        public static final int viewpager_indicator = 0x7f12036d;

        private string() {}
    }

    public static final class style {
        public static final int Theme_IHelmetMarketing = 0x7f1301e0;
        public static final int Theme_SplashScreen_Ihelmet = 0x7f130215;

        private style() {}
    }
}

package com.velrarix.feature_user;

public final class R {
  private R() {}

  public static final class color {
    public static final int bank_bg_jianshe = 0x7f060028;

    public static final int bank_bg_zhaoshang = 0x7f060029;

    public static final int bg_action_bar = 0x7f06002b;

    public static final int bg_edit_code = 0x7f060032;

    public static final int bt_primary = 0x7f060048;

    public static final int primary = 0x7f060105;

    private color() {}
  }

  public static final class drawable {
    public static final int app_logo = 0x7f080062;

    public static final int app_logo_login_one_key = 0x7f080063;

    public static final int app_logo_text = 0x7f080064;

    public static final int bank_bg_gongshang = 0x7f08007b;

    public static final int bank_bg_guangda = 0x7f08007c;

    public static final int bank_bg_jianshe = 0x7f08007d;

    public static final int bank_bg_jiaotong = 0x7f08007e;

    public static final int bank_bg_minsheng = 0x7f08007f;

    public static final int bank_bg_nongye = 0x7f080080;

    public static final int bank_bg_xingye = 0x7f080081;

    public static final int bank_bg_youzheng = 0x7f080082;

    public static final int bank_bg_zhaoshang = 0x7f080083;

    public static final int bank_bg_zhongguo = 0x7f080084;

    public static final int bank_bg_zhongxin = 0x7f080085;

    public static final int bank_ic_gongshang = 0x7f080086;

    public static final int bank_ic_jianshe = 0x7f080087;

    public static final int bank_ic_jiaotong = 0x7f080088;

    public static final int bank_ic_pingan = 0x7f080089;

    public static final int bank_ic_xingye = 0x7f08008a;

    public static final int bank_ic_zhaoshang = 0x7f08008b;

    public static final int bank_ic_zhongguo = 0x7f08008c;

    public static final int bank_ic_zhongxin = 0x7f08008d;

    public static final int bg_bt_capsule_primary = 0x7f080090;

    public static final int bg_edit_verification = 0x7f0800a6;

    public static final int edit_cursor = 0x7f0800d3;

    public static final int evaluation_ic_delete_img = 0x7f0800d8;

    public static final int feedback_ok = 0x7f080131;

    public static final int help_ic_applaud = 0x7f08015f;

    public static final int help_ic_disapplaud = 0x7f080160;

    public static final int help_ic_operation_guide = 0x7f080161;

    public static final int help_ic_rule = 0x7f080162;

    public static final int ic_alipay = 0x7f08017e;

    public static final int ic_camera = 0x7f080182;

    public static final int ic_check_selected = 0x7f080184;

    public static final int ic_check_unselected = 0x7f080185;

    public static final int ic_edit_close_primary = 0x7f080198;

    public static final int ic_success = 0x7f0801cb;

    public static final int ic_wechat = 0x7f0801d8;

    private drawable() {}
  }

  public static final class id {
    public static final int compose_view = 0x7f0a00ec;

    public static final int iv_base_back = 0x7f0a01f5;

    public static final int tv_base_title = 0x7f0a042a;

    public static final int vcv_verification = 0x7f0a04ad;

    private id() {}
  }

  public static final class layout {
    public static final int activity_info_user = 0x7f0d0033;

    public static final int activity_invoice_update = 0x7f0d0035;

    public static final int include_verification_edit = 0x7f0d008c;

    private layout() {}
  }

  public static final class string {
    public static final int checkbox = 0x7f120059;

    public static final int get_verificaiton_code = 0x7f1200d2;

    public static final int setting = 0x7f120232;

    public static final int user_info = 0x7f120369;

    private string() {}
  }
}

/*
 * Holds process-wide values as public static fields: device and app info, the logged-in user's
 * profile and photo paths, helmet version and mode data, feature visibility flags and scan
 * tallies, alongside fixed screen codes and helmet model codes. Many mutable fields start at a
 * sentinel such as -1, an empty string or "0". Fields without an initializer start at 0, false or
 * null. Any reader must expect those values before something assigns them.
 */
package com.velrarix.ihairhelmet4.app;

import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ConsultingStatusNumber;

import java.util.List;

public class AppConst {

    /**
     * Screen codes skip 4, so they cannot serve as contiguous array indexes.
     */
    public final static int ScanActivity = 0;
    public final static int ScanBleActivity = 1;
    public final static int FirstQuestionActivity = 2;
    public final static int FollowUpActivity = 3;
    public final static int ScanSuccessActivity = 5;
    public final static int DoctorListActivity = 6;
    public final static int LoginActivity = 7;

    //共享参数
    public static int IS_NET_CONNECTED;  // 网络的连接状态
    public static String phoneModel;     // 手机类型
    public static String phoneVersion;   // 手机安卓版本号
    public static String appVersion;     // APP版本号
    public static String USER_USERNAME = "";  // 登录用户名
    public static String USER_REALNAME = "";  // 用戶真實名稱
    public static String USER_SEX = "";       // 用戶性別
    public static String USER_PHONE = "";     // 用戶電話號
    public static String USER_BIRTHDAY = "";  // 用戶生日
    public static int USER_EQUIPMENT_VOLUME = -1; //用戶頭盔的診療設備密度
    public static String HEARD_IMAGE = "";       //用戶頭像名稱
    public static String USER_HAIR_LOSS_DISEASE = ""; //用戶脱发疾病
    public static String USER_HAIR_LOSS_TYPE = ""; //用戶脱发类型
    public static String USER_HAIR_LOSS_DEGREE = ""; //用戶脱发程度
    public static String USER_HAIR_TOP_PHOTO_URL = "";       //用戶头顶照片路徑
    public static String USER_HAIR_LINE_PHOTO_URL = "";      //用戶发际线照片路徑
    public static String USER_HAIR_PARTIAL_PHOTO_URL = "";   //用戶脱发部位照片路徑
    public static String USER_HAIR_AFTER_PHOTO_URL = "";     //用戶初次拍照路徑
    public static boolean TIME_DISTANCE_OK = false;  // 回到当前页面,刷新间隔标志,防止过于频繁刷新
    public static String MID = "0"; // 设备mid
    public static String address = "";  // 上次保存的蓝牙MAC地址信息
    /**
     * Compare response codes with this constant rather than with a literal.
     */
    public static final int RESPONSE_SUCCESS_CODE = 200;
    //最新一条问诊信息
    public static List<ConsultOrderBean> sConsultOrderBeans;
    //会诊的状态和会诊的个数
    public static ConsultingStatusNumber sConsultingStatusNumber;
    //当前更新的版本
    public static final String NEW_VERSION_TIME = "21A";
    /**
     * Stored as a float, so when checked numerically a version like 1.10 compares lower than 1.6.
     */
    public static final float SUPPORT_OTA_VERSION = 1.6F;
    //判断是否有新的版本
    public static boolean isNewVersion = false;
    public static int ID = 0;   // sku id,0: 表示未确定
    public static int HELMET_WORK_TYPE = -1;   // 工作模式类型
    /**
     * Compare against the HelmetVersion constants below instead of the literals 20 and 120.
     */
    public static int HELMET_VERSION = -1;  // 头盔版本,20: LTD120S型号,120: LTD120B型号
    public static int HELMET_SOFTWARE_VERSION = -1;  // 头盔软件版本, 5 为 LTD120S
    public static int COMMUNITY_ID;
    public static String RONG_CLOUD_TOKEN = "";
    //判断是否可以重新问诊
    public static boolean IS_CAN_FOLLOWUP = false;
    /**
     * Has no initializer, so it reads 0 until assigned.
     */
    public static int ReportType;//是否制定疗愈方案
    public static int IS_SHOW_CONSULTAN = -1; //是否显示问诊
    public static int IS_SHOW_SHOP = -1;  // 是否显示商城
    public static int IS_SHOW_COMMUNITY = -1;  // 是否显示社区选项

    // 后台计算剩余专注时段之和
    public static int LEFT_TIMES = -1;

    public static int currMonthTreatTimes = 0;  // 本月疗愈时间长度

    // 记录扫描成功的密度值分别是多少
    public static String codeCount;

    /**
     * Six counters, one per density named in the field, all starting at 0; codeCount above stays
     * null until set.
     */
    public static int codeCount200 = 0, codeCount160 = 0, codeCount120 = 0,
            codeCount88 = 0, codeCount66 = 0, codeCount36 = 0;


    /**
     * Fields in an interface are implicitly public static final, so these act as named constants.
     */
    public interface HelmetVersion {
        int LTD120S = 20;
        int LTD120B = 120;
    }

    public interface HelmetSoftwareVersion {
        int LTD120S = 5;
    }
}

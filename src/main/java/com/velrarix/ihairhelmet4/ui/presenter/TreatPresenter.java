/*
 * Turns hex frames from the helmet into state updates, view calls and reply frames, and keeps
 * treatment records in step with the server. disposeData reads the command code at characters 8–9
 * and branches on it, and replies chain requests: a device number ("37") sets
 * AppConst.HELMET_VERSION and asks for status, status "02" or "03" asks for temperature, that
 * temperature drives setWorkPattern, and its "26" reply yields the start frame. Time left,
 * humidity, temperature, progress, maxTime and the chosen light row persist between calls.
 * HELMET_VERSION must be set before any table is indexed. Records are cached in preferences and
 * uploaded one at a time.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.example.common_tools.utils.DecimalUtils;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.HelmetHandwareInfo;
import com.velrarix.ihairhelmet4.model.pojo.HelmetInfo;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentRecords;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.TreatView;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;
import com.velrarix.ihairhelmet4.util.SharePreferencesUtils;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every branch reaches the view through getView() without an attachment check; only the result
 * handler of getTreamentRecords tests isViewAttached before touching the view.
 */
public class TreatPresenter extends BasePresenter<TreatView> {

    private static final String TAG = "TreatPresenter";
    /**
     * Used for preferences, for the "1000" broadcasts and for the message shown when the config
     * upload fails.
     */
    Context context = null;
    /**
     * Parsed from the payload byte of the "31" frame; set back to 0 when a "1F" frame ends the
     * session or initData runs, and passed unchanged to every upDateInterface call.
     */
    private int time_left;
    /**
     * Appended to the start frame in the "26" branch; setWorkPattern sets it to "11" for 体验模式,
     * "12" for 弥漫型/斑秃型, "13" for the fallback, "01"–"12" for male rows and "14"–"22" for female
     * rows.
     */
    private String mLightModeID = "00";// 指令的本体->灯光模式  第一种模式00
    /**
     * Raw value of the "34" frame divided by 10; stored as a string in the record created by the
     * "26" branch.
     */
    private float HUMI = 0.0f;
    /**
     * Latest value of the "33" frame, capped at 39.5; its rounded first reading after a status
     * reply picks maxTime in setWorkPattern.
     */
    public float TEMP = 0.0f;
    /** the temperature the work pattern is set from when the helmet answers no temperature */
    public static final float DEFAULT_TEMP = 25.0f;
    /**
     * Divisor for progress. setWorkPattern sets it to 20 or to 25–35 from temperature; the "31"
     * branch saves it to preferences or restores it from there, and falls back to 35 when both are
     * 0.
     */
    private int maxTime;//最大治疗时间
    // 开机读取温度时，第一次读取的温度作为预置启动模式的判断依据
    public boolean mIsFirstReadTemp = false;
    /**
     * Percentage of maxTime that time_left covers, computed with integer division in the "31"
     * branch.
     */
    private int nowProcress;
    // 设定模式变量
    private String[] lightModelArray;
    // 开机读取湿度时，第一次进行判断
    private boolean mIsFirstReadHumi = true;
    private boolean trymode = true;
    /**
     * Frame tail after character 34 from the sex-specific branch of setWorkPattern; the head is
     * sent at once and this tail is kept in the public field.
     */
    public String end_part;
    /**
     * Date of the last record in the server list fetched by getTreamentRecords; while it is null,
     * tip_24Hour shows no tip.
     */
    public Date lastTreamentRecord;
    /**
     * Device number from the "37" frame with spaces removed; its prefix picks the helmet version.
     */
    private String number;
    /**
     * Eleven-character phone read from the "02" frame after the padding character is dropped.
     */
    private String phone;
    /**
     * Frame tail after character 32 from the 弥漫型/斑秃型 branch of setWorkPattern; the head is sent at
     * once.
     */
    public String second_part;

    /**
     * Tail of the start frame after character 36, built in the "26" branch; the first 36
     * characters go out at once.
     */
    public String secondPart;
    /**
     * Payload byte of the "03" reply, handed to the view unchanged.
     */
    private String volumeState;

    // 灯光强度表：[0]男 [1]女 [2]体验模式/弥漫型
    private final String[][][] mLightWorkModeArray200 = {
            {{"50", "50", "50", "28", "28", "28", "28"}, {"50", "50", "50", "3C", "28", "28", "28"},
                    {"50", "50", "50", "3C", "28", "28", "28"}, {"50", "50", "50", "3C", "3C", "28", "28"},
                    {"50", "50", "50", "3C", "3C", "28", "28"}, {"50", "50", "50", "3C", "3C", "50", "28"},
                    {"50", "50", "50", "3C", "50", "50", "28"}, {"50", "50", "50", "50", "50", "3C", "28"},
                    {"50", "50", "50", "50", "50", "50", "3C"}, {"50", "50", "50", "50", "50", "50", "3C"},
                    {"50", "50", "50", "50", "50", "50", "50"}, {"50", "50", "50", "50", "50", "50", "50"}},
            {{"3C", "3C", "3C", "3C", "28", "28", "28"}, {"3C", "3C", "3C", "3C", "3C", "28", "28"},
                    {"50", "50", "50", "3C", "3C", "28", "28"}, {"50", "50", "50", "50", "3C", "28", "28"},
                    {"50", "50", "50", "50", "50", "3C", "28"}, {"50", "50", "50", "50", "50", "3C", "3C"},
                    {"50", "50", "50", "50", "50", "50", "3C"}, {"50", "50", "50", "50", "50", "50", "3C"},
                    {"50", "50", "50", "50", "50", "50", "3C"}},
            {{"28", "28", "28", "28", "28", "28", "28"}, {"50", "50", "50", "50", "50", "3C", "3C"}}};
    /**
     * Four tables share one shape and AppConst.HELMET_VERSION chooses among them: this one for 3,
     * the 88 table for 0, the 36 table for 2, and the 200 table for 1 and any other value. Group
     * [0] has 12 rows indexed by male model_id 0–11, and group [1] has 9 rows indexed by female
     * model_id minus 12. Group [2] holds the 体验模式 row [2][0] and the 弥漫型/斑秃型 row [2][1]. Each row
     * holds seven codes "50", "3C" or "28", which initImageFirst turns into image columns 0, 1 and
     * 2.
     */
    private final String[][][] mLightWorkModeArray160 = {
            {{"50", "28", "28", "28", "28", "50", "50"}, {"50", "3C", "28", "28", "28", "50", "50"},
                    {"50", "3C", "28", "28", "28", "50", "50"}, {"50", "3C", "3C", "28", "28", "50", "50"},
                    {"50", "3C", "3C", "28", "28", "50", "50"}, {"50", "3C", "3C", "50", "28", "50", "50"},
                    {"50", "3C", "50", "50", "28", "50", "50"}, {"50", "50", "50", "3C", "28", "50", "50"},
                    {"50", "50", "50", "50", "3C", "50", "50"}, {"50", "50", "50", "50", "3C", "50", "50"},
                    {"50", "50", "50", "50", "50", "50", "50"}, {"50", "50", "50", "50", "50", "50", "50"}},
            {{"3C", "3C", "28", "28", "28", "3C", "3C"}, {"3C", "3C", "3C", "28", "28", "3C", "3C"},
                    {"50", "3C", "3C", "28", "28", "50", "50"}, {"50", "50", "3C", "28", "28", "50", "50"},
                    {"50", "50", "50", "3C", "28", "50", "50"}, {"50", "50", "50", "3C", "3C", "50", "50"},
                    {"50", "50", "50", "50", "3C", "50", "50"}, {"50", "50", "50", "50", "3C", "50", "50"},
                    {"50", "50", "50", "50", "3C", "50", "50"}},
            {{"28", "28", "28", "28", "28", "28", "28"}, {"50", "50", "50", "3C", "3C", "50", "50"}}};
    /**
     * Table for HELMET_VERSION 0. initImage draws only the first three codes of a row for that
     * version, but setWorkPattern sends all seven.
     */
    private final String[][][] mLightWorkModeArray88 = {
            {{"50", "3C", "3C", "28", "28", "28", "28"}, {"50", "3C", "3C", "50", "28", "28", "28"},
                    {"50", "3C", "3C", "50", "3C", "28", "28"}, {"50", "50", "3C", "3C", "28", "28", "28"},
                    {"50", "50", "3C", "3C", "50", "28", "28"}, {"50", "50", "3C", "3C", "3C", "28", "28"},
                    {"50", "50", "3C", "3C", "50", "50", "28"}, {"50", "50", "50", "50", "50", "3C", "28"},
                    {"50", "50", "50", "50", "50", "50", "3C"}, {"50", "50", "50", "50", "50", "50", "3C"},
                    {"50", "50", "50", "50", "50", "50", "50"}, {"50", "50", "50", "50", "50", "50", "50"}},
            {{"50", "3C", "3C", "28", "28", "28", "28"}, {"50", "3C", "3C", "28", "28", "28", "28"},
                    {"50", "3C", "3C", "50", "28", "28", "28"}, {"50", "3C", "3C", "50", "28", "28", "28"},
                    {"50", "50", "3C", "50", "50", "28", "28"}, {"50", "50", "3C", "50", "50", "3C", "3C"},
                    {"50", "50", "50", "50", "28", "28", "28"}, {"50", "50", "50", "50", "50", "28", "28"},
                    {"50", "50", "50", "50", "50", "3C", "3C"}},
            {{"28", "28", "28", "28", "28", "28", "28"}, {"50", "50", "50", "3C", "3C", "3C", "3C"}}};
    /**
     * Table for HELMET_VERSION 2. initImage draws only the first code of its rows, while
     * setWorkPattern sends all seven.
     */
    private final String[][][] mLightWorkModeArray36 = {
            {{"50", "50", "50", "28", "28", "28", "28"}, {"50", "50", "50", "3C", "28", "28", "28"},
                    {"50", "50", "50", "3C", "28", "28", "28"}, {"50", "50", "50", "3C", "3C", "28", "28"},
                    {"50", "50", "50", "3C", "3C", "28", "28"}, {"50", "50", "50", "3C", "3C", "50", "28"},
                    {"50", "50", "50", "3C", "50", "50", "28"}, {"50", "50", "50", "50", "50", "3C", "28"},
                    {"50", "50", "50", "50", "50", "50", "3C"}, {"50", "50", "50", "50", "50", "50", "3C"},
                    {"50", "50", "50", "50", "50", "50", "50"}, {"50", "50", "50", "50", "50", "50", "50"}},
            {{"50", "3C", "3C", "28", "28", "28", "28"}, {"50", "3C", "3C", "28", "28", "28", "28"},
                    {"50", "3C", "3C", "50", "28", "28", "28"}, {"50", "50", "3C", "50", "28", "28", "28"},
                    {"50", "50", "3C", "50", "50", "28", "28"}, {"50", "50", "3C", "50", "50", "3C", "3C"},
                    {"50", "50", "50", "50", "28", "28", "28"}, {"50", "50", "50", "50", "50", "28", "28"},
                    {"50", "50", "50", "50", "50", "3C", "3C"}},
            {{"28", "28", "28", "28", "28", "28", "28"}, {"50", "50", "50", "3C", "3C", "3C", "3C"}}};
    // 各头盔版本每一路灯的高/中/低强度图片
    private final int[][][] mLightWorkImageMode = {
            {{R.drawable.top_high_intensity, R.drawable.top_medium_intensity, R.drawable.top_low_intensity},
                    {R.drawable.middle_high_intensity, R.drawable.middle_medium_intensity, R.drawable.middle_low_intensity},
                    {R.drawable.bottom_high_intensity, R.drawable.bottom_medium_intensity, R.drawable.bottom_low_intensity}},
            {{R.drawable.first_hight, R.drawable.first_medium, R.drawable.first_low},
                    {R.drawable.second_hight, R.drawable.second_medium, R.drawable.second_low},
                    {R.drawable.third_hight, R.drawable.third_medium, R.drawable.third_low},
                    {R.drawable.four_hight, R.drawable.four_medium, R.drawable.four_low},
                    {R.drawable.five_hight, R.drawable.five_medium, R.drawable.five_low},
                    {R.drawable.six_hight, R.drawable.six_medium, R.drawable.six_low},
                    {R.drawable.seven_hight, R.drawable.seven_medium, R.drawable.seven_low}},
            {{R.drawable.one_high_intensity, R.drawable.one_medium_intensity, R.drawable.one_low_intensity}},
            {{R.drawable.first_hight_160, R.drawable.first_medium_160, R.drawable.first_low_160},
                    {R.drawable.second_hight_160, R.drawable.second_medium_160, R.drawable.second_low_160},
                    {R.drawable.third_hight_160, R.drawable.third_medium_160, R.drawable.third_low_160},
                    {R.drawable.four_hight_160, R.drawable.four_medium_160, R.drawable.four_low_160},
                    {R.drawable.five_hight_160, R.drawable.five_medium_160, R.drawable.five_low_160}}};

    /**
     * The context is kept for preferences, broadcasts and the upload error message.
     */
    public TreatPresenter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Entry point for every frame from the helmet, on whichever thread delivers it. The command
     * code sits at characters 8–9, and most branches read a payload byte at characters 10–11, so
     * the frame must be at least that long. Each branch updates fields, calls the view and often
     * sends the next query frame. Unknown codes are ignored.
     */
    public void disposeData(String data) {
        HeLog.i("接收到的指令:" + data);
        // Only logs which thread delivered the frame; the branches below call the view the same
        // way from either thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Log.e(TAG, "主线程disposeData" + Process.myTid());
        } else {
            Log.e(TAG, "子线程disposeData" + Process.myTid());
        }

        // Example: the frame "5A010101330000584D" that queryHelmetTemp sends carries "33" at
        // characters 8–9, the code the temperature branch below handles.
        String engine = data.substring(8, 10);
        Log.e(TAG, "**CMD" + engine);
        //处理收到的指令
        switch (engine) {

            //查询头盔状态
            case "01":
                // Reply to a status request; the view's pending handler work is cleared before the
                // status byte at characters 10–11 is acted on.
                getView().clearHandler();
                // "02" and "03" both go to tip_24Hour, which asks for temperature so the light
                // mode can be set. "04" asks the user to wear the helmet. "01" or any other value
                // only restores the volume below.
                String status = data.substring(10, 12);
                Log.e(TAG, "读取头盔的状态" + status);
                switch (status) {
                    case "01":
                        break;
                    case "02":
                        tip_24Hour();
                        break;
                    case "03":
                        tip_24Hour();
                        break;
                    case "04":
                        getView().wearHelmetTip();
                        break;
                }
                //恢复缓存的音量设置
                int reallVolume = SharePreferencesUtils.getInt(context, "volume", -1);
                // -1 is the default when no volume was ever cached, so the view's sound state is
                // refreshed only when a value was stored.
                if (reallVolume != -1) {
                    AppConst.USER_EQUIPMENT_VOLUME = reallVolume;
                    getView().invalidateSound();
                }

                break;

            case "03":
                //获取声音状态
                volumeState = data.substring(10, 12);
                // This branch is reached after the hardware-info branch sends its volume query.
                getView().getSoundStatus(volumeState);
                break;
            //查询上次治疗记录的指令
            case "02":
                // Reply describing the previous session: a 72-character frame holding a finish
                // flag at 10–11, a start time in 12–39 and a phone number in 40–63, each digit
                // written as its two-character ASCII hex code.
                HeLog.i("接收到的查询上次治疗记录的完整指令:" + data);
                getView().clearHandler();
                // A frame of any other length is dropped with an error, and the branch still sends
                // the same temperature query it sends at its end, leaving the cached records
                // untouched.
                if (data.length() != 72) {
                    getView().errorMsg("上次光照数据异常，可能导致上次光照记录丢失！\n");
                    getView().sendData("5A010101330000584D");
                    return;
                }
                Log.e(TAG, "disposeData: " + data);
                // Only "01" adds the previous session as a new record; other values still upload
                // whatever is cached.
                String is_finish = data.substring(10, 12);
                String script = data.substring(12, 40);
                //第一步获取开始时间
                String start_time = printStringHex(script);
                HeLog.i("上次光照记录开始时间:" + start_time + ",是否完成:" + is_finish);
                // printStringHex turns the 28 characters into 14 digits matching this pattern; if
                // parsing fails, date stays null.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = null;
                try {
                    date = format.parse(start_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //第二步获取phone
                script = data.substring(40, 64);
                HeLog.i("从指令中截取出来的phone原始数据:" + script);
                script = printStringHex(script);
                HeLog.i("将原始phone数据去掉无用数据提取到phone:" + script);
                // The 24 characters became 12 digits. The first is the padding "0" added when the
                // "26" branch built the frame, and substring(1) drops it to leave 11.
                phone = script.substring(1);
                //读取缓存中待上传的光照记录
                Object o = SharePreferencesUtils.getObject(context, new TypeToken<List<TreatmentRecords>>() {
                }.getType());
                // Pending records are stored under the List<TreatmentRecords> type key; null means
                // nothing is waiting.
                List<TreatmentRecords> treatmentRecordsList = null;
                if (o == null) {
                    treatmentRecordsList = new ArrayList<>();
                } else
                    treatmentRecordsList = (List<TreatmentRecords>) o;
                HeLog.i("缓存中的光照记录:" + treatmentRecordsList);
                // The "26" branch writes "000000000000" when no valid 11-digit phone is stored,
                // and stripping its first character leaves eleven zeros. Records with that phone
                // are dropped here, so sessions started without a phone are never uploaded.
                Iterator<TreatmentRecords> iterator = treatmentRecordsList.iterator();
                while (iterator.hasNext()) {
                    TreatmentRecords next = iterator.next();
                    if (next.getPhone().equals("00000000000")) {
                        iterator.remove();
                    }
                }
                Log.e(TAG, "光照记录是否完成:" + is_finish);
                if ("01".equals(is_finish)) {
                    boolean noSame = false;
                    // noSame becomes true when a cached record already has this start time in
                    // milliseconds. The record is then not added a second time.
                    for (int i = 0; i < treatmentRecordsList.size(); i++) {
                        if (treatmentRecordsList.get(i).getCreateDtm() == date.getTime()) {
                            noSame = true;
                        }
                    }
                    // A record built from this frame is skipped when its phone is all zeros.
                    // Otherwise it gets "0" for both its humidity and temperature strings, because
                    // the frame holds neither.
                    if (!noSame && !phone.equals("00000000000"))
                        treatmentRecordsList.add(new TreatmentRecords(phone, "0", "0", date.getTime()));
                    Log.e(TAG, "添加之后待上传的光照记录" + treatmentRecordsList.toString());
                    // The list goes to addTreamentRecords, which uploads its first entry and works
                    // through the rest as each upload succeeds.
                    addTreamentRecords(treatmentRecordsList, data);
                    Log.e(TAG, "disposeData02: " + data + "__" + start_time + "__" + phone);
                } else {
                    addTreamentRecords(treatmentRecordsList, data);
                }
                // Both branches end by sending the temperature query, which is answered in the
                // "33" branch.
                getView().sendData("5A010101330000584D");
                break;

            case "10":
                // A "01" payload triggers the hardware-version query, whose reply lands in the
                // "36" branch.
                if (data.substring(10, 12).equals("01")) {
                    getView().sendData("5A010101360000584D");
                }
                break;
            // 暂停治疗
            case "11":
                if (data.substring(10, 12).equals("01")) {
                    getView().pauseLightData();
                }
                break;
            // 恢复治疗
            case "12":
                if (data.substring(10, 12).equals("01")) {
                    // The "1000" broadcast also goes out when a session ends and on time updates;
                    // here it precedes the view restarting its display.
                    context.sendBroadcast(new Intent("1000"));
                    getView().onRestartLightData();
                }
                break;

            case "1F":
                // 接收到这些指令意味着当前的工作已经结束
                Object o1 = SharePreferencesUtils.getObject(context, new TypeToken<TreatmentRecords>() {
                }.getType());
                // Session end. o1 is the single record written by the "26" branch under the
                // TreatmentRecords type key, and list is the pending list stored under the List
                // type key.
                List<TreatmentRecords> list = (List<TreatmentRecords>) SharePreferencesUtils.getObject(context, new TypeToken<List<TreatmentRecords>>() {
                }.getType());
                if (list == null) {
                    list = new ArrayList<>();
                }
                //添加完之后再上传
                if (Integer.parseInt(data.substring(10, 12), 16) >= 20) {
                    // The test above parses the payload byte as hex. "14" gives 20 and takes this
                    // branch, adding the current record. "13" gives 19 and only uploads what is
                    // already pending.
                    if (o1 != null)
                        list.add((TreatmentRecords) o1);
                    addTreamentRecords(list, data);
                } else {
                    // With nothing pending and the threshold not met, no upload starts.
                    if (list.size() > 0)
                        addTreamentRecords(list, data);
                }
                // After any end frame the broadcast is sent, time_left returns to 0 and the view
                // resets its display; HUMI, TEMP and nowProcress are not reset here.
                context.sendBroadcast(new Intent("1000"));
                time_left = 0;
                getView().initLightData();
                break;

            // 灯光模式设置结果，成功后发送开始治疗指令
            case "26":
                // Reply to the mode frame from setWorkPattern; only "01" goes on to build and send
                // the start frame.
                getView().clearHandler();
                String readyNumber = data.substring(10, 12);
                Log.e(TAG, " case 26" + readyNumber);
                if (readyNumber.equals("01")) {
                    Log.e(TAG, "case 26" + readyNumber + "01说明设置成功");
                    //添加数据到缓存
                    long currentTime = System.currentTimeMillis();
                    // The 14-digit local time becomes 28 hex characters, each digit written as its
                    // ASCII code, so "1" becomes "31".
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
                    String time = format1.format(currentTime);
                    byte[] b = time.getBytes();
                    String timedata = printHexString(b);
                    // A stored phone of exactly 11 characters is padded to 12 with a leading "0";
                    // anything else becomes twelve zeros, which the "02" branch later filters out.
                    // Both give 24 hex characters.
                    String phoneNum = PrefUtils.getString(context, "user_phone", "");
                    Log.e(TAG, "disposeData:phone " + phoneNum);
                    if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                        phoneNum = "000000000000";
                    } else {
                        phoneNum = "0" + phoneNum;
                    }
                    byte[] b1 = phoneNum.getBytes();
                    phoneNum = printHexString(b1);
                    Log.e(TAG, "disposeData1: " + phoneNum);
                    //检查灯光模式是不是两位数
                    if (mLightModeID.length() != 2) {
                        mLightModeID = "00";
                    }
                    // Length: 10 + 28 + 24 + 2 + 8 = 72 characters, the exact length the "02"
                    // branch demands for the previous-session frame.
                    String toSend = "5A01011C10" + timedata + phoneNum + mLightModeID + "0000584D";
                    Log.e(TAG, "disposeData: 开始治疗发出的蓝牙指令" + toSend);
                    // Only the first 36 characters are sent here; the remaining 36 are kept in
                    // secondPart.
                    String part = toSend.substring(0, 36);
                    this.secondPart = toSend.substring(36);
                    getView().sendData(part);
                    // The current-session record is replaced, not appended. It holds the 11-digit
                    // phone, HUMI and TEMP as strings, and the start time in milliseconds, and the
                    // "1F" branch reads it when the session ends.
                    SharePreferencesUtils.removeObject(context, new TypeToken<TreatmentRecords>() {
                    }.getType());
                    // printStringHex undoes printHexString for digits, and substring(1) removes
                    // the padding, so twelve zeros become eleven.
                    TreatmentRecords treatmentRecords = new TreatmentRecords(printStringHex(
                            phoneNum).substring(1), String.valueOf(HUMI),
                            String.valueOf(TEMP), currentTime);
                    SharePreferencesUtils.putObject(context, treatmentRecords,
                            new TypeToken<TreatmentRecords>() {
                            }.getType());
                }
                break;

            //  查询时间
            case "31":
                // The payload byte is parsed as hex, so "0A" gives 10.
                time_left = Integer.parseInt(data.substring(10, 12), 16);
                Log.e(TAG, "查询剩余时间前的maxTime: " + maxTime);
                // When maxTime is still 0 because no mode was set by this presenter, the saved
                // value is used instead; -1 means none was saved.
                if (maxTime != 0) {
                    SharePreferencesUtils.putInt(context, "maxTime", maxTime);
                } else {
                    int savedMaxTime = SharePreferencesUtils.getInt(context, "maxTime", -1);
                    if (savedMaxTime != -1) {
                        this.maxTime = savedMaxTime;
                    }
                }
                Log.e(TAG, "查询剩余时间后的maxTime: " + maxTime);
                // Without a saved value the default is 35, which also keeps the division below
                // from using 0.
                if (maxTime == 0)
                    maxTime = 35;
                Log.e(TAG, "显示剩余时间" + time_left + "-" + maxTime);
                if (maxTime == 20 && trymode) {
                    trymode = false;
                }
                // Example: time_left 10 with maxTime 25 gives 1000 / 25 = 40. A time_left above
                // maxTime gives more than 100.
                nowProcress = (time_left * 100) / maxTime;
                // The broadcast is skipped when time_left exceeds maxTime.
                if (time_left <= maxTime) {
                    context.sendBroadcast(new Intent("1000"));
                }
                getView().upDateInterface(time_left, HUMI, TEMP, nowProcress);
                break;

            // 温度
            case "33":
                // Four hex characters hold tenths: "0113" is 275, which gives 27.5.
                int rawTemp = Integer.parseInt(data.substring(10, 14), 16);
                TEMP = rawTemp / 10.0f;

                // Readings above 39.5 are capped before they are displayed and before the mode is
                // chosen.
                if (TEMP > 39.5) {
                    TEMP = 39.5f;
                }
                // Only the reading that follows tip_24Hour sets the mode. Math.round(27.5f) gives
                // 28, which setWorkPattern turns into maxTime 33.
                if (mIsFirstReadTemp) {
                    setWorkPattern(Math.round(TEMP));
                    mIsFirstReadTemp = false;
                    getView().clearHandler();
                    Log.e(TAG, "温度" + TEMP);
                } else {
                    Log.e(TAG, "mIsFirstReadTemp" + TEMP);
                }
                getView().upDateInterface(time_left, HUMI, TEMP, nowProcress);
                break;

            //湿度
            case "34":
                // Same encoding as temperature, four hex characters divided by 10, but with no
                // cap.
                double humi = (double) Integer.parseInt(data.substring(10, 14), 16) / 10.0;
                HUMI = (float) humi;
                Log.e(TAG, "湿度" + HUMI);
                getView().upDateInterface(time_left, HUMI, TEMP, nowProcress);
                // 第一次接收到湿度值时，查询硬件版本信息
                if (mIsFirstReadHumi) {
                    // mIsFirstReadHumi starts true, so only the first humidity reply asks for the
                    // hardware version, whose reply lands in the "36" branch.
                    getView().sendData("5A010101360000584D");
                    mIsFirstReadHumi = false;
                }
                break;

            //查询硬件版本信息
            case "36":
                Log.e("36", data);
                // The payload runs from character 10 to eight characters before the end, so the
                // last eight characters are never part of the version text.
                String version = data.substring(10, data.length() - 8);
                //当前信息
                String newInfo = DecimalUtils.bytesToHexString(version);
                //不含换行的信息视为异常
                if (!newInfo.isEmpty() && !newInfo.contains("\n")) {
                    // Text without a line break gets a prefix before it is stored; an empty result
                    // is stored as it is.
                    newInfo = "异常:\n" + newInfo;
                }
                PrefUtils.putString(App.getmContext(), SharePreferencesConfig.HELMET_HARDWARE_key, newInfo);
                // addUserConfig reads both stored helmet strings, so this upload carries whatever
                // device number is stored at this moment. The volume query then goes out, and its
                // reply lands in "03".
                addUserConfig();
                // 查询声音状态
                getView().sendData("5A010101030000584D");
                break;

            case "25":
                String isPower = data.substring(10, 12);
                break;

            //读取设备编号
            case "37":
                // Device-number reply: the payload again runs from character 10 to eight
                // characters before the end, and it is converted and stripped of spaces.
                getView().clearHandler();
                int bookNumberLength = data.length();
                Log.e(TAG, "设备编号number.length" + bookNumberLength);
                number = data.substring(10, bookNumberLength - 8);
                number = DecimalUtils.bytesToHexString(number);
                number = number.replace(" ", "");
                // Numbers starting "H0" to "H3" pass. Any other prefix shows the error, but
                // storage, version lookup and the next query still run. An "HA" number gets the
                // error while getHelmetInfo maps it to version 1.
                if (!number.startsWith("H0") && !number.startsWith("H1") &&
                        !number.startsWith("H2") && !number.startsWith("H3")) {
                    getView().errorMsg("检测到当前设备故障，故障代码为'0xE10606',请联系客服人员");
                }
                PrefUtils.putString(App.getmContext(), SharePreferencesConfig.HELMET_CODE_key, number);
                addUserConfig();
                Log.e(TAG, "number" + number);
                // getHelmetInfo must run before initImage, because initImage and the tables it
                // reaches are indexed by AppConst.HELMET_VERSION.
                getHelmetInfo(number);
                //根据编号初始化灯管图片
                initImage();
                // The status query sent next is answered in the "01" branch.
                getView().sendData("5A010101010000584D");
                // 初始化设备数据
                getView().initDeviceData();
                break;

            /**
             * 设备故障
             */
            case "E1":
                // Fault frame: the byte at 10–11 picks the message, and "06" adds a second byte at
                // 12–13. Unknown first bytes show nothing.
                String message = data.substring(10, 12);
                switch (message) {
                    case "01":
                        getView().errorMsg("检测到当前设备故障，故障代码为'0xE101',请联系客服人员");
                        break;
                    case "02":
                        getView().errorMsg("检测到当前设备故障，故障代码为'0xE102',请联系客服人员");
                        break;
                    case "03":
                        //电量太低，请充满电后再试
                        getView().errorMsg("电量太低，请充满电后再试");
                        break;
                    case "04":
                        getView().errorMsg("检测到当前设备故障，故障代码为'0xE104',请联系客服人员");
                        break;
                    case "05":
                        getView().errorMsg("正在充电，停止治疗");
                        break;
                    case "06":
                        String error_code = data.substring(12, 14);
                        switch (error_code) {
                            case "01":
                                getView().errorMsg("检测到当前设备故障，故障代码为'0xE10601',请联系客服人员");
                                break;
                            case "02":
                                getView().errorMsg("检测到当前设备故障，故障代码为'0xE10602',请联系客服人员");
                                break;
                            case "03":
                                getView().errorMsg("检测到当前设备故障，故障代码为'0xE10603',请联系客服人员");
                                break;
                            case "04":
                                getView().errorMsg("检测到当前设备故障，故障代码为'0xE10604',请联系客服人员");
                                break;
                            case "05":
                                getView().errorMsg("检测到当前设备故障，故障代码为'0xE10605',请联系客服人员");
                                break;
                            default:
                                getView().errorMsg("检测到当前设备故障，故障代码为'0xE106XX',请联系客服人员");
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * "H0" or "HA" give 1, "H1" gives 0, "H2" gives 2, "H3" gives 3, and anything else gives -1.
     * initImageFirst answers -1 with 0, and the table pickers treat -1 like 1.
     */
    private void getHelmetInfo(String number) {
        if (number.startsWith("H0") || number.startsWith("HA")) {
            AppConst.HELMET_VERSION = 1;
        } else if (number.startsWith("H1")) {
            AppConst.HELMET_VERSION = 0;
        } else if (number.startsWith("H2")) {
            AppConst.HELMET_VERSION = 2;
        } else if (number.startsWith("H3")) {
            AppConst.HELMET_VERSION = 3;
        } else {
            AppConst.HELMET_VERSION = -1;
        }
    }


    /**
     * 距上次光照不足24小时时进行提示
     */
    private void tip_24Hour() {
        // Arms the first temperature read. The temperature query goes out in every case, and the
        // 24-hour tip is shown only when a last record exists and is less than 86,400,000 ms old.
        mIsFirstReadTemp = true;
        if (lastTreamentRecord != null) {
            long time = lastTreamentRecord.getTime();
            // 24*60*60*1000 = 86,400,000 fits in an int, and the subtraction is done in long.
            if (System.currentTimeMillis() - time >= 24 * 60 * 60 * 1000) {
                getView().sendData("5A010101020000584D");
            } else {
                getView().sendData("5A010101020000584D");
                getView().tip_24Hour();
            }
        } else {
            getView().sendData("5A010101020000584D");
        }


    }

    /**
     * Posts app, phone and helmet details to the server each time the "36" or "37" branch runs.
     * The helmet fields come from parsing the two stored preference strings, and userId is sent
     * only when a non-zero id is stored.
     */
    private void addUserConfig() {
        String helmetHandware = PrefUtils.getString(App.getmContext(), SharePreferencesConfig.HELMET_HARDWARE_key, "");
        HelmetHandwareInfo helmetHandwareInfo = StringUtils.getHelmetHandware(helmetHandware);
        String helmetInfoString = PrefUtils.getString(App.getmContext(), SharePreferencesConfig.HELMET_CODE_key, "");
        HelmetInfo helmetInfo = StringUtils.getHelmetInfo(helmetInfoString);
        AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        HashMap<String, Object> map = new HashMap<>();
        if (AppConst.ID != 0) {
            map.put("userId", AppConst.ID);
        }
        map.put("address", AppConst.address);
        map.put("appVersion", AppConst.appVersion);
        map.put("phoneModel", AppConst.phoneModel);
        map.put("phoneVersion", AppConst.phoneVersion);
        map.put("ihelmetModel", helmetInfo.getHelmetLightNumber());
        map.put("singleVersion", helmetHandwareInfo.getHelmetSoftware());
        map.put("hardwareVersion", helmetHandwareInfo.getHelmethardware());

        // The request runs on the io scheduler and results arrive on the main thread; success only
        // logs.
        Network.getIheimetApi()
                .adduUerConfig(map)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        Log.e(TAG, "onNext:上传配置信息成功 ");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure passes the error message to T.showShort with the context;
                        // nothing is retried.
                        T.showShort(context, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 上传光照记录
     */
    private void addTreamentRecords(List<TreatmentRecords> list, String data) {
        // Uploads only the first record and, on success, removes it and calls itself with the same
        // list, so records go out one at a time in order. An empty list does nothing. After the
        // last success the server records are fetched again and the cache is cleared. On failure
        // the remaining list, including the record that failed, is written back to preferences so
        // a later frame retries it.
        if (list.size() > 0) {
            Network.getIheimetApi()
                    .addTreamentRecords(list.get(0).getGrease(),
                            list.get(0).getTemperature(), list.get(0).getCreateDtm(),
                            list.get(0).getPhone()
                    )
                    .compose(RxResultHelper.handleResult1())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseData responseData) {
                            // The list is the caller's instance, so removing here shrinks it there
                            // too.
                            list.remove(0);
                            if (list.size() > 0) {
                                addTreamentRecords(list, data);
                            } else {
                                //获取光照记录
                                HeLog.i("上传光照记录返回结果" + responseData);
                                // getTreamentRecords refreshes the monthly count and
                                // lastTreamentRecord, and the cached list is removed right after.
                                getTreamentRecords();
                                SharePreferencesUtils.removeObject(context, new TypeToken<List<TreatmentRecords>>() {
                                }.getType());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 上传失败时缓存剩余的记录
                            HeLog.i("onNext:上传光照失败" + e.getMessage());
                            // The exception, with the triggering frame appended, goes to
                            // CrashReport only while a network connection is reported; offline
                            // failures are only cached.
                            boolean isConnected = NetworkUtils.isConnected();
                            if (isConnected) {
                                Exception exception = new Exception(e.getMessage() + data);
                                CrashReport.postCatchedException(exception);
                            }
                            SharePreferencesUtils.putObject(context, list, new TypeToken<List<TreatmentRecords>>() {
                            }.getType());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Keeps the character at every odd index, which undoes printHexString for ASCII digits: "3135"
     * gives "15". An odd-length input loses its last character.
     */
    private String printStringHex(String a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.length() / 2; i++) {
            b.append(a, i * 2 + 1, i * 2 + 2);
        }
        Log.e(TAG, "printStringHex: " + b);
        return b.toString();
    }

    /**
     * Writes each byte as two uppercase hex characters. The 0xFF mask keeps bytes above 127 from
     * turning negative, and one-digit results get a leading zero, so "15".getBytes() gives "3135".
     */
    public String printHexString(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result += hex.toUpperCase();
        }
        return result;
    }

    /**
     * 检查模式，进行发送指令设定
     */
    public void setWorkPattern(int TEMP) {
        // Chooses the light row, mode code and maxTime from the stored hair-loss type, the sex and
        // the rounded temperature passed in, which shadows the field. It sends the "26" mode frame
        // and keeps the row in lightModelArray for initImage. Each frame is "5A01010F26" followed
        // by seven code-and-time pairs. The 体验模式 and fallback frames end there at 38 characters,
        // while the other two branches add an eight-character tail and send only a head.
        String time = "";
        Log.e(TAG, "setWorkPattern:脱发等级 " + AppConst.USER_HAIR_LOSS_DEGREE);
        // The preference default sends an unset type down the 体验模式 branch.
        if (TextUtils.isEmpty(AppConst.USER_HAIR_LOSS_DEGREE)) {
            AppConst.USER_HAIR_LOSS_DEGREE = PrefUtils.getString(context, "user_hair_loss_degree", "体验模式");
        }
        getView().upHairLossDegree();
        // An IS_NET_CONNECTED value of 2 forces 体验模式 whatever is stored, after the view has
        // already been told the stored type.
        if(AppConst.IS_NET_CONNECTED==2){
            AppConst.USER_HAIR_LOSS_DEGREE = "体验模式";
        }
        Log.e(TAG, "当前用户的模式:" + AppConst.USER_HAIR_LOSS_DEGREE);
        if (AppConst.USER_HAIR_LOSS_DEGREE.equals("体验模式")) {
            Log.e(TAG, "setWorkPattern: 报告没有返回设置的启动模式");
            this.maxTime = 20;
            // IntToHex(20) is "14", so each pair is a code followed by "14".
            time = IntToHex(maxTime);
            StringBuilder sb = new StringBuilder();
            sb.append("5A01010F26");
            String[] array = null;
            // Versions other than 0, 2 and 3, including -1, use the 200 table.
            if (AppConst.HELMET_VERSION == 1) {
                array = mLightWorkModeArray200[2][0];
            } else if (AppConst.HELMET_VERSION == 0) {
                array = mLightWorkModeArray88[2][0];
            } else if (AppConst.HELMET_VERSION == 2) {
                array = mLightWorkModeArray36[2][0];
            } else if (AppConst.HELMET_VERSION == 3) {
                array = mLightWorkModeArray160[2][0];
            } else {
                array = mLightWorkModeArray200[2][0];
            }
            // Seven pairs of four characters make 28, so the whole frame is 38 characters and is
            // sent in one piece.
            for (int i = 0; i < array.length; i++) {
                sb.append(array[i]);
                sb.append(time);
            }
            getView().sendData(sb.toString());
            mLightModeID = "11";
            lightModelArray = array;
            return;
        } else {
            Log.e(TAG, "setWorkPattern: 报告返回了");
        }
        //温度小于20度为25分钟
        if (TEMP < 20) {
            // Below 20 gives 25, above 30 gives 35, and anything else gives temperature plus 5: 18
            // gives 25, 27 gives 32 and 31 gives 35. Results stay between 25 and 35, so IntToHex
            // returns two characters, and 32 gives "20".
            this.maxTime = 25;
        } else if (TEMP > 30) {//大于30度为35分钟
            this.maxTime = 35;
        } else {//其余为温度+5
            this.maxTime = TEMP + 5;
        }
        time = IntToHex(maxTime);
        // 弥漫型 and 斑秃型 share row [2][1] and mode "12". The frame is 10 + 28 + 8 = 46 characters and
        // is split after 32, with the rest kept in second_part.
        if (("弥漫型".equals(AppConst.USER_HAIR_LOSS_DEGREE)) || ("斑秃型".equals(AppConst.USER_HAIR_LOSS_DEGREE))) {
            StringBuilder sb = new StringBuilder();
            sb.append("5A01010F26");
            String[] array = null;
            if (AppConst.HELMET_VERSION == 1) {
                array = mLightWorkModeArray200[2][1];
            } else if (AppConst.HELMET_VERSION == 0) {
                array = mLightWorkModeArray88[2][1];
            } else if (AppConst.HELMET_VERSION == 2) {
                array = mLightWorkModeArray36[2][1];
            } else if (AppConst.HELMET_VERSION == 3) {
                array = mLightWorkModeArray160[2][1];
            } else {
                array = mLightWorkModeArray200[2][1];
            }
            for (int i = 0; i < array.length; i++) {
                sb.append(array[i]);
                sb.append(time);
            }
            sb.append("0000584D");
            mLightModeID = "12";
            String result = sb.toString();
            String part1 = result.substring(0, 32);
            String part2 = result.substring(32);
            this.second_part = part2;
            getView().sendData(part1);
            lightModelArray = array;
            return;
        }
        // Sex is read from preferences only when the value in memory is empty; an empty or unknown
        // sex lands in the fallback below.
        if (AppConst.USER_SEX.isEmpty()) {
            AppConst.USER_SEX = PrefUtils.getString(context, "user_sex", "");
        }
        //男女不同
        int model_id = -1;
        //男性脱发模式解析-----性别
        if (("男").equals(AppConst.USER_SEX)) {
            // Male types map to model_id 0–11, and an unlisted type leaves -1, which reaches the
            // default of the second switch. "III型" is listed for both sexes and maps to 3 or 18
            // depending on sex.
            switch (AppConst.USER_HAIR_LOSS_DEGREE) {
                case "I型":
                    model_id = 0;
                    break;
                case "II型":
                    model_id = 1;
                    break;
                case "IIa型":
                    model_id = 2;
                    break;
                case "III型":
                    model_id = 3;
                    break;
                case "IIIa型":
                    model_id = 4;
                    break;
                case "IIIvertex型":
                    model_id = 5;
                    break;
                case "IV型":
                    model_id = 6;
                    break;
                case "IVa型":
                    model_id = 7;
                    break;
                case "V型":
                    model_id = 8;
                    break;
                case "Va型":
                    model_id = 9;
                    break;
                case "VI型":
                    model_id = 10;
                    break;
                case "VII型":
                    model_id = 11;
                    break;
            }
        } else if (("女").equals(AppConst.USER_SEX)) {
            //女性脱发模式解析
            switch (AppConst.USER_HAIR_LOSS_DEGREE) {
                case "I-1型":
                    model_id = 12;
                    break;
                case "I-2型":
                    model_id = 13;
                    break;
                case "I-3型":
                    model_id = 14;
                    break;
                case "I-4型":
                    model_id = 15;
                    break;
                case "II-1型":
                    model_id = 16;
                    break;
                case "II-2型":
                    model_id = 17;
                    break;
                case "III型":
                    model_id = 18;
                    break;
                case "Frontal型":
                    model_id = 19;
                    break;
                case "Advanced型":
                    model_id = 20;
                    break;
                // An unknown female type sends the fixed fallback frame at once: seven "28" codes
                // each paired with time "14", mode "13" and maxTime 20, overriding the time
                // derived from temperature.
                default:
                    mLightModeID = "13";
                    this.maxTime = 20;
                    getView().sendData("5A01010F262814281428142814281428142814");
                    lightModelArray = new String[]{"28", "28", "28", "28", "28", "28", "28"};
                    return;
            }
        } else {
            // Same fallback when the sex is neither value.
            mLightModeID = "13";
            this.maxTime = 20;
            getView().sendData("5A01010F262814281428142814281428142814");
            lightModelArray = new String[]{"28", "28", "28", "28", "28", "28", "28"};
            return;
        }
        // sex_id is the row inside the group, and model_id / 12 picks the group. For example,
        // female "II-1型" gives model_id 16, sex_id 4, mode "18" and group 1, which is row [1][4].
        int sex_id;
        switch (model_id) {
            //---------------------男

            case 0:
                sex_id = 0;
                mLightModeID = "01";
                break;
            case 1:
                sex_id = 1;
                mLightModeID = "02";
                break;
            case 2:
                sex_id = 2;
                mLightModeID = "03";
                break;
            case 3:
                sex_id = 3;
                mLightModeID = "04";
                break;
            case 4:
                sex_id = 4;
                mLightModeID = "05";
                break;
            case 5:
                sex_id = 5;
                mLightModeID = "06";
                break;
            case 6:
                sex_id = 6;
                mLightModeID = "07";
                break;
            case 7:
                sex_id = 7;
                mLightModeID = "08";
                break;
            case 8:
                sex_id = 8;
                mLightModeID = "09";
                break;
            case 9:
                sex_id = 9;
                mLightModeID = "10";
                break;
            case 10:
                sex_id = 10;
                mLightModeID = "11";
                break;
            case 11:
                sex_id = 11;
                mLightModeID = "12";
                break;


            //-----------------------------------以下为女
            case 12:
                sex_id = 0;
                mLightModeID = "14";
                break;
            case 13:
                sex_id = 1;
                mLightModeID = "15";
                break;
            case 14:
                sex_id = 2;
                mLightModeID = "16";
                break;
            case 15:
                sex_id = 3;
                mLightModeID = "17";
                break;
            case 16:
                sex_id = 4;
                mLightModeID = "18";
                break;
            case 17:
                sex_id = 5;
                mLightModeID = "19";
                break;
            case 18:
                sex_id = 6;
                mLightModeID = "20";
                break;
            case 19:
                sex_id = 7;
                mLightModeID = "21";
                break;
            case 20:
                sex_id = 8;
                mLightModeID = "22";
                break;

            // 都不满足时使用默认模式
            default:
                // Reached only by a male type missing from the first switch; it sends the same
                // fallback frame as above.
                mLightModeID = "13";
                this.maxTime = 20;
                Log.e(TAG, "setWorkPattern: 发送养护发前半段");
                getView().sendData("5A01010F262814281428142814281428142814");
                lightModelArray = new String[]{"28", "28", "28", "28", "28", "28", "28"};
                return;
        }
        // 下发指令，男性对应第0组，女性对应第1组
        StringBuilder sb = new StringBuilder();
        sb.append("5A01010F26");
        String[] array = null;
        if (AppConst.HELMET_VERSION == 1) {
            array = mLightWorkModeArray200[model_id / 12][sex_id];
        } else if (AppConst.HELMET_VERSION == 0) {
            array = mLightWorkModeArray88[model_id / 12][sex_id];
        } else if (AppConst.HELMET_VERSION == 2) {
            array = mLightWorkModeArray36[model_id / 12][sex_id];
        } else if (AppConst.HELMET_VERSION == 3) {
            array = mLightWorkModeArray160[model_id / 12][sex_id];
        } else {
            array = mLightWorkModeArray200[model_id / 12][sex_id];
        }
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]);
            sb.append(time);
        }
        // This tail brings the frame to 46 characters; it is split after 34, and the remaining 12
        // are kept in end_part.
        sb.append("0101584D");
        String result = sb.toString();
        String part1 = result.substring(0, 34);
        String part2 = result.substring(34);
        this.end_part = part2;
        getView().sendData(part1);
        lightModelArray = array;
    }

    /**
     * Converts a non-negative int to uppercase hex without padding by collecting remainders of 16
     * from the lowest digit and reversing them. 20 gives "14", 32 gives "20" and 0 gives "0";
     * values below 16 yield one character.
     */
    public static String IntToHex(int n) {
        char[] ch = new char[20];
        int nIndex = 0;
        while (true) {
            int m = n / 16;
            int k = n % 16;
            if (k == 15) {
                ch[nIndex] = 'F';
            } else if (k == 14) {
                ch[nIndex] = 'E';
            } else if (k == 13) {
                ch[nIndex] = 'D';
            } else if (k == 12) {
                ch[nIndex] = 'C';
            } else if (k == 11) {
                ch[nIndex] = 'B';
            } else if (k == 10) {
                ch[nIndex] = 'A';
            } else
                ch[nIndex] = (char) (k + '0');
            nIndex++;
            if (m == 0) {
                break;
            }
            n = m;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(ch, 0, nIndex);
        sb = sb.reverse();
        return sb.toString();
    }

    /**
     * 获取光照记录，统计本月的光照次数
     */
    public void getTreamentRecords() {
        // Fetches all treatment records, counts those in the current month into
        // AppConst.currMonthTreatTimes and takes the last one as lastTreamentRecord. observeOn
        // comes before flatMap, so the response check also runs on the main thread.
        Network.getIheimetApi()
                .getTreamentRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseData<List<TreatmentRecords>>,
                        Observable<List<TreatmentRecords>>>() {
                    @Override
                    public Observable<List<TreatmentRecords>> apply(ResponseData<List<TreatmentRecords>>
                                                                            listResponseData) throws Exception {
                        // A success code passes the data list on; any other code becomes an error
                        // carrying the server message, which onError only logs.
                        if (listResponseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            return Observable.just(listResponseData.getData());
                        } else if (listResponseData.getCode() != AppConst.RESPONSE_SUCCESS_CODE) {
                            Log.e(TAG, "apply: " + listResponseData.getCode());
                            return Observable.error(new Exception(listResponseData.getMsg()));
                        } else {
                            return Observable.empty();
                        }
                    }

                }).subscribe(new Observer<List<TreatmentRecords>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<TreatmentRecords> listResponseData) {
                List<TreatmentRecords> data = listResponseData;
                HashMap<String, String> list = new HashMap<>();
                List<Date> dataList = new ArrayList<>();
                int currentMonthCount = 0;
                // Each createDtm is compared with the current time by year and month in the
                // default time zone through the Date getters, so a record from the same month of
                // last year is not counted.
                for (int i = 0; i < data.size(); i++) {
                    Long createDtm = data.get(i).getCreateDtm();
                    String dateToYYYYm = TimeUtils.getDateToYYYYmDString(createDtm);
                    Date date1 = new Date(createDtm);
                    Date date2 = new Date(System.currentTimeMillis());
                    if (date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth()) {
                        currentMonthCount += 1;
                    }
                    Log.e(TAG, "onNext: " + dateToYYYYm);
                    list.put(dateToYYYYm, "1");
                    Date data1 = new Date(createDtm);
                    dataList.add(data1);
                }
                // The last element in the server's order becomes lastTreamentRecord; an empty list
                // keeps the previous value.
                if (dataList.size() > 0) {
                    lastTreamentRecord = dataList.get(dataList.size() - 1);
                }
                // A result that arrives after the view is gone still updates lastTreamentRecord,
                // but not the month count.
                if (isViewAttached()) {
                    AppConst.currMonthTreatTimes = currentMonthCount;
                    getView().getMarkData();
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());

            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 查询过头盔编号后初始化当前的灯图片
     */
    public void initImage() {
        // 初始化当前的头盔的模式
        getWorkPattern();
        // Picks the row through getWorkPattern, then maps the first versionLength codes of that
        // row to images. The counts 3, 7, 1 and 5 for versions 0–3 match the row counts of the
        // image table's groups. Codes with no image (0) are left out, so the list can be shorter
        // than versionLength, and the view receives it in every case.
        List<Integer> result = new ArrayList<>();
        if (lightModelArray.length > 0) {
            int versionLength;
            switch (AppConst.HELMET_VERSION) {
                case 0:
                    versionLength = 3;
                    break;
                case 1:
                    versionLength = 7;
                    break;
                case 2:
                    versionLength = 1;
                    break;

                case 3:
                    versionLength = 5;
                    break;

                // Version -1 falls here, but initImageFirst then returns 0 for every light, so the
                // view gets an empty list.
                default:
                    versionLength = 7;
                    break;

            }

            for (int i = 0; i < versionLength; i++) {
                Log.e(TAG, "initImage: " + lightModelArray[i]);
                if (initImageFirst(lightModelArray[i], i) != 0) {
                    result.add(initImageFirst(lightModelArray[i], i));
                }
            }
        }
        getView().initImage(result);
    }



    /**
     * The image of one light for a helmet with count lights (3, 7, 1 or 5: the versions' rows of
     * mLightWorkImageMode); another count takes the connected helmet's version.
     */
    public int initImageFirst(int count, String value, int position) {
        int version = AppConst.HELMET_VERSION;
        for (int v = 0; v < mLightWorkImageMode.length; v++) {
            if (mLightWorkImageMode[v].length == count) version = v;
        }
        // Version -1 with no matching count, or a position past the group's rows, returns 0
        // instead of indexing the table.
        if (version == -1 || position >= mLightWorkImageMode[version].length) return 0;
        // "50", "3C" and "28" become columns 0, 1 and 2; any other code yields 0.
        int intensity = value.equals("50") ? 0 : value.equals("3C") ? 1 : value.equals("28") ? 2 : -1;
        return intensity == -1 ? 0 : mLightWorkImageMode[version][position][intensity];
    }

    /** 查询头盔温度 */
    public void queryHelmetTemp() {
        getView().sendData("5A010101330000584D");
    }

    /** A new session (or none): time left, humidity, temperature and progress start again from 0. */
    public void initData() {
        // maxTime, mLightModeID and lightModelArray are kept, so a new session reuses the last
        // chosen mode until setWorkPattern runs again.
        time_left = 0;
        HUMI = 0.0f;
        TEMP = 0.0f;
        nowProcress = 0;
    }

    public int getTimeLeft() {
        return time_left;
    }

    public float getHumidity() {
        return HUMI;
    }

    public float getTemp() {
        return TEMP;
    }

    public int getNowProgress() {
        return nowProcress;
    }

    /**
     * 开机初始化图片值的先导操作
     */
    private int initImageFirst(String value, int position) {
        // Returns 0 for version -1 or an unknown code. No bound is checked here, so the caller
        // must keep position below the row count of the version's image group.
        int imageResourceId = 0;
        if (AppConst.HELMET_VERSION != -1) {
            if (value.equals("50")) {
                imageResourceId = mLightWorkImageMode[AppConst.HELMET_VERSION][position][0];
            } else if (value.equals("3C")) {
                imageResourceId = mLightWorkImageMode[AppConst.HELMET_VERSION][position][1];
            } else if (value.equals("28")) {
                imageResourceId = mLightWorkImageMode[AppConst.HELMET_VERSION][position][2];
            }
        }
        Log.e(TAG, "initImageFirst: " + imageResourceId);
        return imageResourceId;
    }

    /**
     * 检查当前脱发模式，确定灯光模式数组
     */
    public void getWorkPattern() {
        // Repeats the row choice of setWorkPattern without sending a frame or touching maxTime and
        // mLightModeID. Unlike setWorkPattern, it does not reload AppConst.USER_SEX from
        // preferences, so an empty sex gives the all-"28" row.
        if (TextUtils.isEmpty(AppConst.USER_HAIR_LOSS_DEGREE)) {
            AppConst.USER_HAIR_LOSS_DEGREE = PrefUtils.getString(context, "user_hair_loss_degree", "体验模式");
        }
        getView().upHairLossDegree();
        if(AppConst.IS_NET_CONNECTED==2){
            AppConst.USER_HAIR_LOSS_DEGREE = "体验模式";
        }
        if (AppConst.USER_HAIR_LOSS_DEGREE.equals("体验模式")) {
            lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[2][0] :
                    AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[2][0] :
                            AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[2][0] :
                                    AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[2][0] :
                                            mLightWorkModeArray200[2][0];
            return;
        }
        // model_id stays -1 for a type not listed for the stored sex, which leads to the all-"28"
        // row in the default below.
        int model_id = -1;
        if (("弥漫型").equals(AppConst.USER_HAIR_LOSS_DEGREE) ||
                ("斑秃型").equals(AppConst.USER_HAIR_LOSS_DEGREE)) {
            lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[2][1] :
                    AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[2][1] :
                            AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[2][1] :
                                    AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[2][1] :
                                            mLightWorkModeArray200[2][1];
            return;
        }
        //男性脱发模式解析
        if (("男").equals(AppConst.USER_SEX)) {
            switch (AppConst.USER_HAIR_LOSS_DEGREE) {
                case "I型":
                    model_id = 0;
                    break;
                case "II型":
                    model_id = 1;
                    break;
                case "IIa型":
                    model_id = 2;
                    break;
                case "III型":
                    model_id = 3;
                    break;
                case "IIIa型":
                    model_id = 4;
                    break;
                case "IIIvertex型":
                    model_id = 5;
                    break;
                case "IV型":
                    model_id = 6;
                    break;
                case "IVa型":
                    model_id = 7;
                    break;
                case "V型":
                    model_id = 8;
                    break;
                case "Va型":
                    model_id = 9;
                    break;
                case "VI型":
                    model_id = 10;
                    break;
                case "VII型":
                    model_id = 11;
                    break;

            }
        } else if (("女").equals(AppConst.USER_SEX)) {
            //女性脱发模式解析
            switch (AppConst.USER_HAIR_LOSS_DEGREE) {
                case "I-1型":
                    model_id = 12;
                    break;
                case "I-2型":
                    model_id = 13;

                    break;
                case "I-3型":
                    model_id = 14;
                    break;
                case "I-4型":
                    model_id = 15;
                    break;
                case "II-1型":
                    model_id = 16;
                    break;
                case "II-2型":
                    model_id = 17;
                    break;
                case "III型":
                    model_id = 18;
                    break;
                case "Frontal型":
                    model_id = 19;
                    break;
                case "Advanced型":
                    model_id = 20;
                    break;
            }
        } else {
            lightModelArray = new String[]{"28", "28", "28", "28", "28", "28", "28"};
            return;
        }
        // Each case takes row model_id for men, or model_id - 12 for women, in group 0 or 1 of the
        // table picked by HELMET_VERSION; model_id 14, for example, gives [1][2].
        switch (model_id) {
            //---------------------男
            case 0:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][0] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][0] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][0] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][0] :
                                                mLightWorkModeArray200[0][0];
                break;
            case 1:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][1] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][1] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][1] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][1] :
                                                mLightWorkModeArray200[0][1];
                break;
            case 2:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][2] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][2] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][2] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][2] :
                                                mLightWorkModeArray200[0][2];
                break;
            case 3:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][3] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][3] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][3] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][3] :
                                                mLightWorkModeArray200[0][3];
                break;
            case 4:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][4] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][4] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][4] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][4] :
                                                mLightWorkModeArray200[0][4];
                break;
            case 5:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][5] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][5] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][5] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][5] :
                                                mLightWorkModeArray200[0][5];
                break;
            case 6:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][6] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][6] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][6] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][6] :
                                                mLightWorkModeArray200[0][6];
                break;
            case 7:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][7] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][7] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][7] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][7] :
                                                mLightWorkModeArray200[0][7];
                break;
            case 8:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][8] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][8] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][8] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][8] :
                                                mLightWorkModeArray200[0][8];
                break;
            case 9:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][9] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][9] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][9] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][9] :
                                                mLightWorkModeArray200[0][9];
                break;
            case 10:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][10] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][10] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][10] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][10] :
                                                mLightWorkModeArray200[0][10];
                break;
            case 11:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[0][11] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[0][11] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[0][11] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[0][11] :
                                                mLightWorkModeArray200[0][11];
                break;
            //---------------------女
            case 12:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][0] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][0] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][0] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][0] :
                                                mLightWorkModeArray200[1][0];
                break;
            case 13:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][1] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][1] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][1] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][1] :
                                                mLightWorkModeArray200[1][1];
                break;
            case 14:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][2] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][2] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][2] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][2] :
                                                mLightWorkModeArray200[1][2];
                break;
            case 15:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][3] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][3] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][3] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][3] :
                                                mLightWorkModeArray200[1][3];
                break;
            case 16:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][4] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][4] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][4] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][4] :
                                                mLightWorkModeArray200[1][4];
                break;
            case 17:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][5] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][5] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][5] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][5] :
                                                mLightWorkModeArray200[1][5];
                break;
            case 18:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][6] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][6] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][6] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][6] :
                                                mLightWorkModeArray200[1][6];
                break;
            case 19:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][7] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][7] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][7] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][7] :
                                                mLightWorkModeArray200[1][7];
                break;
            case 20:
                lightModelArray = AppConst.HELMET_VERSION == 1 ? mLightWorkModeArray200[1][8] :
                        AppConst.HELMET_VERSION == 0 ? mLightWorkModeArray88[1][8] :
                                AppConst.HELMET_VERSION == 2 ? mLightWorkModeArray36[1][8] :
                                        AppConst.HELMET_VERSION == 3 ? mLightWorkModeArray160[1][8] :
                                                mLightWorkModeArray200[1][8];
                break;
            // Same all-"28" row as the fallback frame in setWorkPattern.
            default:
                lightModelArray = new String[]{"28", "28", "28", "28", "28", "28", "28"};
                break;
        }
    }
}

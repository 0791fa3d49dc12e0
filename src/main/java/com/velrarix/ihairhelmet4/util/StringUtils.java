/*
 * Gathers static string helpers for the helmet app. It turns the checked buttons inside a view
 * tree into comma-joined text and then into numeric answer codes. It also parses helmet hardware
 * text and serial numbers into model objects, stores string maps in shared preferences as
 * alternating key/value lists, and does small jobs such as null-safe comparison, zero padding and
 * phone-number extraction. getRadioGroupInfo, getRadioGroupInfo1 and getRadioGroupFollowUpInfo all
 * gather text through doRadioButton and doCheckBox and differ in their code tables. getHelmetInfo
 * also writes the shared AppConst.HELMET_VERSION.
 */
package com.velrarix.ihairhelmet4.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.HelmetHandwareInfo;
import com.velrarix.ihairhelmet4.model.pojo.HelmetInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final String TAG = "StringUtils";

    /**
     * True for null as well as for a zero-length string; whitespace-only text counts as non-empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Puts a comma between each pair of characters and none after the last, so "abc" gives "a,b,c"
     * and an empty input gives an empty string; a null input fails at toCharArray. The result is
     * also printed to standard output.
     */
    public static String splice(String expertarray) {
        char[] cha = expertarray.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cha.length; i++) {
            if (i == cha.length - 1)
                stringBuilder.append(cha[i]);
            else
                stringBuilder.append(cha[i] + ",");
        }
        System.out.println(stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * 这个方法是通过Map
     * 转换成元素对象，在转换成我们需要的长度的LIST集合。
     *
     * @param maps
     * @return
     */
    public static List<String[]> MapToStringArrayList(HashMap maps) {
        // Keys and values are read as Strings, so a value of any other type fails at the cast. The
        // pairs come out in the HashMap's iteration order, not insertion order.
        Set<String> keys = maps.keySet(); //得到这个map集合中所有的key。
        List<String[]> lists = new ArrayList<>();//需要把这个map集合转换得到的元素储存到集合之中。
        for (String key : keys) {//遍历键key，得到value
            String value = (String) maps.get(key);//通过这个key得到这个key的value
            lists.add(new String[]{key, value});
        }
        return lists;
    }

    //以键、值交替的列表形式保存
    public static void saveMapToSp(Context context, HashMap<String, String> map, String keyName) {
        // Flattens the map into one list with keys at even positions and their values at odd
        // positions, e.g. {a=1, b=2} becomes [a, 1, b, 2] in iteration order; getMapFromSp relies
        // on this even length to rebuild the pairs.
        List<String> list = new ArrayList<>();
        list.clear();
        for (String key : map.keySet()) {
            list.add(key);
            list.add(map.get(key));
        }
        SharePreferencesUtils.putStrListValue(context, keyName, list);
    }

    public static HashMap getMapFromSp(Context context, String keyName) {
        List<String> list = SharePreferencesUtils.getStrListValue(context, keyName);
        HashMap<String, String> map = new HashMap();
        if (list != null) {
            // Steps two at a time, pairing each key with the entry after it, so the stored list
            // must have the even length saveMapToSp writes. When no list is stored, an empty map
            // is returned rather than null.
            for (int i = 0; i < list.size(); i += 2) {
                map.put(list.get(i), list.get(i + 1));
            }
        }
        return map;
    }

    public static void removeMapFromSp(Context context, String keyName) {
        SharePreferencesUtils.removeStrList(context, keyName);
    }

    /**
     * 递归获取RadioGroup内部所有子View选中的字符
     *
     * @param radioGroup
     * @param deph       传0
     * @return
     */
    public static String getRadioGroupInfo(ViewGroup radioGroup, int deph) {
        // Collects the trimmed text of every checked RadioButton and CheckBox in the subtree, each
        // followed by a comma, and descends into nested ViewGroups with the depth raised by one.
        String str = "";
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = radioGroup.getChildAt(i);
            if (v instanceof ViewGroup)
                str += getRadioGroupInfo((ViewGroup) v, deph + 1);
            else if (v instanceof RadioButton)
                str += doRadioButton((RadioButton) v);
            else if (v instanceof CheckBox)
                str += doCheckBox((CheckBox) v);
        }
        // Only the outermost call at depth 0 drops the final comma, so nested calls return
        // comma-terminated text. For example, a single checked button "已婚" gives "已婚," inside and
        // "已婚" at the top, and nested results keep that comma when compared below.
        if (!TextUtils.isEmpty(str) && deph == 0) {
            str = str.substring(0, str.length() - 1);
            Log.e("tga", "getRadioGroupInfo:" + str);
        }

        // The checks run in sequence on the current value and turn one selected label into an
        // answer code, e.g. "已婚" becomes "1". Text that matches no entry, such as several checked
        // labels joined by commas, is returned as it is.
        if (str.equals(ResourcesUtils.getString(R.string.very_many))
                || str.equals(ResourcesUtils.getString(R.string.has))
                || str.equals("阳性")
                || str.equals("越脱越快")
                || str.equals("好")
                || str.equals(ResourcesUtils.getString(R.string.no))
                || str.equals("未婚")
                || str.equals("有效")) {
            str = "0";
        }

        if (str.equals("有效但停用后病情反复")
                || str.equals("已婚")
                || str.equals(ResourcesUtils.getString(R.string.yes))
                || str.equals("一般")
                || str.equals("越脱越慢")
                || str.equals("阴性")
                || str.equals("无")
                || str.equals("多")) {
            str = "1";
        }
        if (str.equals("无效")
                || str.equals("差")
                || str.equals("不再脱发了")
                || str.equals(ResourcesUtils.getString(R.string.ignorant_of))
                || str.equals("正常")
                || str.equals("养护发机构")) {
            str = "2";
        }
        if (str.equals("植发医院")) {
            str = "3";
        }

        if (str.equals("中医馆")) {
            str = "4";
        }

        return str;
    }
    /**
     * 递归获取RadioGroup内部所有子View选中的字符
     *
     * @param radioGroup
     * @param deph       传0
     * @return
     */
    public static String getRadioGroupInfo1(ViewGroup radioGroup, int deph) {
        // Gathers text the same way as getRadioGroupInfo but recurses into itself and uses its own
        // table, so "正常" yields "0" here but "2" from getRadioGroupInfo.
        String str = "";
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = radioGroup.getChildAt(i);
            if (v instanceof ViewGroup)
                str += getRadioGroupInfo1((ViewGroup) v, deph + 1);
            else if (v instanceof RadioButton)
                str += doRadioButton((RadioButton) v);
            else if (v instanceof CheckBox)
                str += doCheckBox((CheckBox) v);
        }
        if (!TextUtils.isEmpty(str) && deph == 0) {
            str = str.substring(0, str.length() - 1);
            Log.e("tga", "getRadioGroupInfo:" + str);
        }

        if (str.equals("正常")
                ) {
            str = "0";
        }

        if (str.equals("多")
                ) {
            str = "1";
        }
        if (str.equals("少")
                ) {
            str = "2";
        }
        if (str.equals(ResourcesUtils.getString(R.string.very_many))
                ) {
            str = "3";
        }

        return str;
    }

    /**
     * Returns the trimmed label plus a comma when checked and an empty string otherwise; the
     * depth-0 caller strips the final comma.
     */
    public static String doCheckBox(CheckBox checkBox) {
        String str = "";
        if (checkBox.isChecked()) {
            str = checkBox.getText().toString().trim() + ",";
        }

        return str;
    }

    /**
     * Follows the same contract as doCheckBox, so checked radios and boxes can be mixed in one
     * joined string.
     */
    public static String doRadioButton(RadioButton radioButton) {
        String str = "";
        if (radioButton.isChecked()) {
            str = radioButton.getText().toString().trim() + ",";
        }
        return str;
    }

    //随访转化使用
    public static String getRadioGroupFollowUpInfo(ViewGroup radioGroup, int deph) {
        // Nested ViewGroups are gathered through getRadioGroupInfo, not this method. Their
        // comma-terminated text is joined here, and the resulting depth-0 string is checked
        // against the follow-up table below.
        String str = "";
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = radioGroup.getChildAt(i);
            if (v instanceof ViewGroup)
                str += getRadioGroupInfo((ViewGroup) v, deph + 1);
            else if (v instanceof RadioButton)
                str += doRadioButton((RadioButton) v);
            else if (v instanceof CheckBox)
                str += doCheckBox((CheckBox) v);
        }
        if (!TextUtils.isEmpty(str) && deph == 0) {
            str = str.substring(0, str.length() - 1);
            Log.e("tga", "getRadioGroupInfo:" + str);
        }

        // Matches against string resources, e.g. the yes string becomes "0", the no string "1" and
        // the not_easy_to_judge string "3".
        if (str.equals(ResourcesUtils.getString(R.string.yes))
                ||str.equals(ResourcesUtils.getString(R.string.has))
                || str.equals(ResourcesUtils.getString(R.string.minoxidil))) {
            str = "0";
        }

        if (str.equals(ResourcesUtils.getString(R.string.has_no))
                || str.equals(ResourcesUtils.getString(R.string.has_not))
                || str.equals(ResourcesUtils.getString(R.string.finasteride))
                || str.equals(ResourcesUtils.getString(R.string.no))) {
            str = "1";
        }
        if (str.equals(ResourcesUtils.getString(R.string.originally_not_greasy))
                ||str.equals(ResourcesUtils.getString(R.string.original_has_no_not_easy_to_judge))
                || str.equals(ResourcesUtils.getString(R.string.original_has_not))
                ||str.equals(ResourcesUtils.getString(R.string.at_present_stop_hair_loss))
                ||str.equals(ResourcesUtils.getString(R.string.both_medicine))
                ||str.equals(ResourcesUtils.getString(R.string.original_well))
                ||str.equals(ResourcesUtils.getString(R.string.originally_no_white_hair))) {
            str = "2";
        }
        if (str.equals(ResourcesUtils.getString(R.string.both_not_medicine))
                || str.equals(ResourcesUtils.getString(R.string.not_easy_to_judge))) {
            str = "3";
        }
        return str;
    }


    /**
     * 获取基础数据
     *
     * @param str
     * @return
     */
    public static HelmetHandwareInfo getHelmetHandware(String str) {

        Log.e(TAG, "getHelmetHandware: " + str);
        HelmetHandwareInfo helmetHandwareInfo;
        String[] handware = null;
        // Expects two newline-separated lines, boot first and burn second, each with spaces
        // removed; an empty input gives both as empty strings. A non-empty input needs at least
        // two lines because index 1 is read, and a null input fails at isEmpty.
        if (str.isEmpty()) {
            handware = new String[2];
            handware[0] = "";
            handware[1] = "";
        } else {
            handware = str.split("\n");
        }
        String boot = handware[0].replace(" ", "");
        String burn = handware[1].replace(" ", "");
        helmetHandwareInfo = new HelmetHandwareInfo(boot, burn);
        return helmetHandwareInfo;
    }

    public static HelmetInfo getHelmetInfo(String sn) {
        HelmetInfo helmetInfo;

        // Must run before the capacity is chosen, since it sets AppConst.isNewVersion, which picks
        // 3400mAh over 2600mAh for the models that use batteryCapacity.
        HelmetUtils.updateIsNewVersion(sn);
        String batteryCapacity = AppConst.isNewVersion?"3400mAh":"2600mAh";

        // Chooses the model by the serial's prefix and stores its type code in
        // AppConst.HELMET_VERSION, e.g. "H2…" gives type 2 with "36颗". Codes do not follow the
        // prefix digit: "H9" gives 4, "HC" 20 and "HD" 120, and "H0" and "HA" both give 1. An
        // unknown prefix gives -1 with empty fields.
        if (sn.startsWith("H0") || sn.startsWith("HA")) {
            helmetInfo = new HelmetInfo(sn, 1, "200颗", "3400mAh", "LTD200S");
            AppConst.HELMET_VERSION = 1;
        } else if (sn.startsWith("H1")) {
            helmetInfo = new HelmetInfo(sn, 0, "88颗", batteryCapacity, HelmetUtils.getTypeLTD88S());
            AppConst.HELMET_VERSION = 0;
        } else if (sn.startsWith("H2")) {
            helmetInfo = new HelmetInfo(sn, 2, "36颗", batteryCapacity, HelmetUtils.getTypeLTD36S());
            AppConst.HELMET_VERSION = 2;
        } else if (sn.startsWith("H3")) {
            helmetInfo = new HelmetInfo(sn, 3, "160颗", "3400mAh", HelmetUtils.getTypeLTD160S());
            AppConst.HELMET_VERSION = 3;
        } else if (sn.startsWith("H9")) {
            helmetInfo = new HelmetInfo(sn, 4, "66颗", batteryCapacity, "LTD66S");
            AppConst.HELMET_VERSION = 4;
        } else if (sn.startsWith("H5")) {
            helmetInfo = new HelmetInfo(sn, 5, "88颗", batteryCapacity, "LTD88B(单机版)");
            AppConst.HELMET_VERSION = 5;
        } else if (sn.startsWith("H6")) {

            helmetInfo = new HelmetInfo(sn, 6, "36颗", batteryCapacity, "LTD36B(单机版)");
            AppConst.HELMET_VERSION = 6;
        } else if (sn.startsWith("H7")) {

            helmetInfo = new HelmetInfo(sn, 7, "200颗", "3400mAh", "LTD200B(单机版)");
            AppConst.HELMET_VERSION = 7;
        } else if (sn.startsWith("H8")) {
            helmetInfo = new HelmetInfo(sn, 8, "160颗", "3400mAh", "LTD160B(单机版)");
            AppConst.HELMET_VERSION = 8;
        } else if (sn.startsWith("HB")) {
            helmetInfo = new HelmetInfo(sn, 9, "66颗", batteryCapacity, "LTD66B(单机版)");
            AppConst.HELMET_VERSION = 9;
        } else if (sn.startsWith("HC")) {
            helmetInfo = new HelmetInfo(sn, 20, "120颗", "3400mAh", "LTD120S");
            AppConst.HELMET_VERSION = 20;
        } else if (sn.startsWith("HD")) {
            helmetInfo = new HelmetInfo(sn, 120, "120颗", "3400mAh", "LTD120B(单机版)");
            AppConst.HELMET_VERSION = 120;
        } else {
            helmetInfo = new HelmetInfo(sn, -1, "", "", "");
            AppConst.HELMET_VERSION = -1;
        }

        return helmetInfo;
    }

    /**
     * 获取emui版本号
     */
    public static String getEMUI() {
        // Reads the ro.build.version.emui system property by reflection on
        // SystemProperties.get(String). That method is static, so the receiver passed to invoke is
        // ignored. Any failure is printed and null is returned.
        String result = null;
        String k = "ro.build.version.emui";
        try {
            @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            result = (String) m.invoke(c, k);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getMatcher(String str) {
        // Accepts an 11-digit number, a 400 or 800 prefix followed by 7 to 10 digits or dashes, or
        // a 7 to 8 digit number with an optional 3 or 4 digit area code and an optional extension
        // after a dash, space or 转.
        String regexStr = "(([0-9]{11})|((400|800)([0-9\\\\-]{7,10})|(([0-9]{4}|[0-9]{3})(-| )?)?([0-9]{7,8})((-| |转)*([0-9]{1,4}))?))";
        Pattern pattern = Pattern.compile(regexStr);
        Matcher m = pattern.matcher(str);
        String str1;
        String str2 = "";
        // Walks every match and keeps only the last, so "13812345678 or 010-12345678" yields
        // "010-12345678"; with no match the result is the empty string.
        while (m.find()) {
            str1 = m.group(1);
            str2 = str1;
        }
        return str2;
    }

    public static boolean in(String val, String... args) {
        // A null or empty value never matches, even against an empty argument. Otherwise the
        // result is true as soon as any argument equals val, and null arguments simply fail to
        // match.
        if (isEmpty(val)) {
            return false;
        }
        for (String s : args) {
            if (val.equals(s)) {
                return true;
            }
        }
        return false;
    }


    public static boolean equals(String a, String b) {
        // Two nulls count as equal, while one null against a non-null string does not.
        if (a != null && b != null) {
            return a.equals(b);
        } else {
            return a == null && b == null;
        }
    }


    /**
     * 固定位数不足补0
     *
     * @param str    : 原始字符串
     * @param strLen : 字符串长度
     */
    public static String addZeroForNum(String str, int strLen) {
        String strNew = "";
        // Left-pads with zeros up to strLen, e.g. ("7", 3) gives "007"; a string that is already
        // as long or longer is returned unchanged, never cut.
        int strLenOld = str.length();
        if (strLenOld < strLen) {
            char[] zero = new char[strLen - strLenOld];
            Arrays.fill(zero, '0');
            strNew = new String(zero) + str;//补0
        } else {
            strNew = str;
        }
        return strNew;
    }

}

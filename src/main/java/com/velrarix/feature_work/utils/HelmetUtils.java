/*
 * Reassembles and builds the hex-string packets exchanged with a Bluetooth helmet, and maps helmet
 * device names to model details. Incoming fragments are stripped of spaces and gathered in static
 * buffers until a packet that starts with 5A and ends with 584D is present. The string caches
 * serve getCompleteReadData and getCompleteWriteData, and the StringBuilders serve formatRead and
 * formatWrite. subKey and subValue cut fields out of a finished packet, and generateCommand builds
 * outgoing ones in the same layout. All buffers are static, so each direction keeps a single
 * pending partial packet shared by every caller.
 */
package com.velrarix.feature_work.utils;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import com.example.common_tools.utils.DecimalUtils;
import com.example.common_tools.utils.ResourcesUtils;
import com.example.common_tools.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.devices.helmet.HelmetCache;
import com.velrarix.feature_work.devices.helmet.enums.LightMode;
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel;
import com.velrarix.ihelmet.library_ble.entity.HelmetInfo;

public class HelmetUtils {

    /**
     * Holds the unfinished tail left by formatRead until the next call prepends it; checkRead
     * empties it when a whole packet arrives on its own.
     */
    public static StringBuilder sbCacheRead = new StringBuilder();
    public static StringBuilder sbCacheWrite = new StringBuilder();
    /**
     * Fragments gathered by getCompleteReadData until they form a full packet; reset to empty each
     * time a packet is returned.
     */
    public static String mReadDataCache = "";
    public static String mWriteDataCache = "";

    private static final String PROTOCOL_STX = "5A";
    private static final String PROTOCOL_TYPE = "0101";
    private static final String PROTOCOL_LF = "584D";
    /**
     * In subValue this gives the length byte at hex characters 6 to 8, after 5A and 0101.
     */
    private static final int CMD_COUNT_LENGTH = 2;// 命令长度标记位 2个字节
    private static final int CMD_START_INDEX = 10;// 命令开始位置
    /**
     * Outgoing frames are 5A0101, a one-byte length, the content, then 0101584D.
     */
    private static final String CMD_PREFIX = PROTOCOL_STX + PROTOCOL_TYPE;
    private static final String CMD_SUFFIX = PROTOCOL_TYPE + PROTOCOL_LF;
    private static final String START_STRING = "5A";
    private static final String END_STRING = "584D";

    /**
     * 检测读取数据的完整性
     *
     * @param data
     * @return
     */
    private static boolean checkCompleteReadData(String data) {
        String newData = data.replace(" ", "");
        // Complete means at least 18 hex characters (9 bytes), opening with 5A and closing with
        // 584D; the write check accepts 16.
        boolean isComplete = !(newData.length() < 18 || !newData.startsWith(START_STRING) || !newData.endsWith(END_STRING));
        return isComplete;
    }

    /**
     * 清空缓存
     */
    private static void clearReadCache() {
        mReadDataCache = "";
    }

    /**
     * 接收分段的数据，得到完整的数据
     *
     * @param data
     * @return
     */
    public static String getCompleteReadData(String data) {
        String newData = data.replace(" ", "");
        // When nothing is buffered, a fragment without 5A is handed back unchanged and never
        // buffered, unlike the write path, which drops it.
        if (StringUtils.isEmpty(mReadDataCache) && !newData.startsWith(START_STRING)) {
            return newData;
        }
        // Returns null while waiting. For example, "5A 01 01 02" gives 8 characters and null; a
        // following "AABB0101584D" makes 20 characters ending in 584D, which is returned as
        // "5A010102AABB0101584D" and clears the cache.
        mReadDataCache += newData;
        if (checkCompleteReadData(mReadDataCache)) {
            String copyData = mReadDataCache;
            clearReadCache();
            return copyData;
        }
        return null;
    }

    /**
     * 清空缓存
     */
    private static void clearWriteCache() {
        mWriteDataCache = "";
    }

    /**
     * 检测写入数据的完整性
     *
     * @param data
     * @return
     */
    private static boolean checkCompleteWriteData(String data) {
        String newData = data.replace(" ", "");
        boolean isComplete = !(newData.length() < 16 || !newData.startsWith(START_STRING) || !newData.endsWith(END_STRING));
        return isComplete;
    }

    public static String getCompleteWriteData(String data) {
        String newData = data.replace(" ", "");
        // While nothing is buffered, a fragment that does not open with 5A is dropped without
        // buffering.
        if (StringUtils.isEmpty(mWriteDataCache) && !newData.startsWith(START_STRING)) {
            return null;
        }
        mWriteDataCache += newData;
        if (checkCompleteWriteData(mWriteDataCache)) {
            String copyData = mWriteDataCache;
            clearWriteCache();
            return copyData;
        }
        return null;
    }

    public static String[] splitData(String data) {
        if (data == null) {
            return null;
        }
        // split removes the 584D delimiter, so it is added back to every piece, including a
        // trailing piece that never had one; trailing empty pieces are dropped by split, so
        // "5A01584D5A02584D" yields exactly two.
        String[] results = data.split(END_STRING);
        if (results != null) {
            for (int i = 0; i < results.length; i++) {
                results[i] = results[i] + END_STRING;
            }
        }
        return results;
    }

    // 检测读取的数据是否完整
    public static boolean checkRead(String data){
        data = data.replace(" ","");
        if (data.length()<18 || !data.startsWith(START_STRING) || !data.endsWith(END_STRING)){
            return false;
        }
        // Dropping the buffered tail here means a following formatRead will not prepend an old
        // fragment to this complete packet.
        sbCacheRead.delete(0,sbCacheRead.length());
        return true;
    }

    // 得到正常的命令
    public static String[] formatRead(String data){
        String[] result = new String[3];
        data = data.replace(" ","");
        // Any tail left by the previous call is joined in front of the new data, and the buffer is
        // emptied so only the new leftover is kept.
        sbCacheRead.append(data);
        data = sbCacheRead.toString();
        sbCacheRead.delete(0,sbCacheRead.length());
        int endCount = countStr(data, END_STRING);
        if(endCount == 0) {
            // With no end marker, only data opening with 5A is kept for the next call; anything
            // else is discarded.
            if (data.startsWith(START_STRING)) {
                sbCacheRead.append(data);
            }
            return null;
        }else if(endCount == 1){
            data = saveRead(data);
            // Only slot 0 is filled; slots 1 and 2 stay null, so callers must skip nulls.
            result[0] = data;
            return result;
        } else if(endCount > 1){
            data = saveRead(data);
            // Slots beyond the packet count stay null. Example: "5A01584D5A02584D5A03" counts two
            // markers, saveRead buffers "5A03", and the loop fills "5A01584D" and "5A02584D" with
            // slot 2 null.
            result = new String[Math.max(3, endCount)];
            int index = 0;
            while (index < endCount) {
                // Each pass takes from the first 5A to the first 584D, then continues after that
                // marker.
                int startIndex = data.indexOf(START_STRING);
                int endIndex = data.indexOf(END_STRING) + END_STRING.length();
                String rsl = data.substring(startIndex, endIndex);
                result[index] = rsl;
                data = data.substring(endIndex);
                index++;
            }
            return result;
        }
        return null;
    }

    // 检测写入的数据是否完整
    public static boolean checkWrite(String data){
        data = data.replace(" ","");
        // Same as checkRead but with a 16-character minimum, and it clears the write buffer.
        if (data.length()<16 || !data.startsWith(START_STRING) || !data.endsWith(END_STRING)){
            return false;
        }
        sbCacheWrite.delete(0,sbCacheWrite.length());
        return true;
    }

    // 得到正常的命令
    public static String[] formatWrite(String data){
        String[] result = new String[3];
        data = data.replace(" ","");
        sbCacheWrite.append(data);
        data = sbCacheWrite.toString();
        sbCacheWrite.delete(0,sbCacheWrite.length());
        int endCount = countStr(data, END_STRING);
        if(endCount == 0) {
            if (data.startsWith(START_STRING)) {
                sbCacheWrite.append(data);
            }
            return null;
        }else if(endCount == 1){
            data = saveWrite(data);
            result[0] = data;
            return result;
        } else if(endCount > 1){
            data = saveWrite(data);
            result = new String[Math.max(3, endCount)];
            int index = 0;
            while (index < endCount) {
                int startIndex = data.indexOf(START_STRING);
                int endIndex = data.indexOf(END_STRING) + END_STRING.length();
                String rsl = data.substring(startIndex, endIndex);
                result[index] = rsl;
                data = data.substring(endIndex);
                index++;
            }
            return result;
        }
        return null;
    }

    // 保存不完整的命令
    // 注意：正常的命令不会出现两个开始符号 如果出现 缓存将会没用
    private static String saveRead(String data){
        // Callers only pass data with at least one 584D, so lastIndexOf finds it; whatever follows
        // the last marker goes to the buffer and is cut from the result.
        if (!data.endsWith(END_STRING)){
            int endIndex = data.lastIndexOf(END_STRING) + END_STRING.length();
            sbCacheRead.append(data.substring(endIndex));
            data = data.substring(0, endIndex);
        }
        return data;
    }

    /**
     * Same trimming as saveRead, but the leftover goes to sbCacheWrite.
     */
    private static String saveWrite(String data){
        if (!data.endsWith(END_STRING)){
            int endIndex = data.lastIndexOf(END_STRING) + END_STRING.length();
            sbCacheWrite.append(data.substring(endIndex));
            data = data.substring(0, endIndex);
        }
        return data;
    }

    /**
     * Counts matches that do not overlap by recursing on the text after each match, one level per
     * match; countStr("584D584D", "584D") is 2.
     */
    public static int countStr(String text, String str) {
        int index = text.indexOf(str);
        int count = 0;
        if (index != -1) {
            count = 1 + countStr(text.substring(index + str.length()), str);
        }
        return count;
    }

    /**
     * 获取子键
     *
     * @param content
     * @return
     */
    public static String subKey(String content) {
        // Characters 8 to 10 are the fifth byte, after 5A, 0101 and the length byte.
        if (content != null && content.length() > CMD_START_INDEX) {
            return content.substring(8, 10);
        }
        return null;
    }

    /**
     * 获取数据
     *
     * @param content
     * @return
     */
    public static String subValue(String content) {
        if (content != null && content.length() > CMD_START_INDEX) {
            // The length byte counts the key byte plus the value bytes; a null from the hex parse
            // gives a null result.
            Integer length = DecimalUtils.getHexToDecimal(content.substring(CMD_COUNT_LENGTH * 3, CMD_COUNT_LENGTH * 4));
            if (length != null && content.length() > (CMD_COUNT_LENGTH * 3 + CMD_COUNT_LENGTH + length)) {
                // The value starts after the key at index 10 and spans length-1 bytes. Example:
                // "5A01010301AABB0101584D" has length 3, so index is 10+4=14 and the value is
                // "AABB"; if index would pass the end, the last 8 characters (0101584D) are cut
                // instead.
                int index = CMD_START_INDEX + (length.intValue() - 1) * 2;
                if (content.length() <= index) {
                    index = content.length() - 8;
                }
                return content.substring(CMD_START_INDEX, index);
            }
        }
        return null;
    }

    /**
     * 生成命令
     *
     * @param content
     * @return
     */
    public static String generateCommand(String content) {
        // The length byte is the byte count of content, content.length()/2 in hex padded to two
        // digits; "01AABB" gives 03 and "5A01010301AABB0101584D", the layout subValue reads. An
        // odd character count loses its last half byte in the count.
        return (CMD_PREFIX + StringUtils.addZeroForNum(DecimalUtils.get10To16(content.length() / 2), 2) + content + CMD_SUFFIX).toUpperCase();
    }

    /** The applicator's frame: 5A 0202 LL content 0202 584D. */
    public static String generateCommandApplicator(String content) {
        // The length byte is worked out as in generateCommand, and the result is uppercased.
        return ("5A0202" + StringUtils.addZeroForNum(DecimalUtils.get10To16(content.length() / 2), 2) + content + "0202" + PROTOCOL_LF).toUpperCase();
    }


    /**
     * 判断是否是单机版
     *
     * @param name
     * @return
     */
    public static boolean isSingleType(String name) {
        if (name == null) {
            return false;
        }

        // These prefixes do not overlap with those in isNetworkType, so a name matches at most one
        // of the two.
        if (name.startsWith("H5") || name.startsWith("H6") || name.startsWith("H7") || name.startsWith("H8") || name.startsWith("HB") || name.startsWith("HD")) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否是联网版
     *
     * @param name
     * @return
     */
    public static boolean isNetworkType(String name) {
        if (name == null) {
            return false;
        }

        if (name.startsWith("H0") || name.startsWith("HA") || name.startsWith("H1") || name.startsWith("H2") || name.startsWith("H3") || name.startsWith("H9") || name.startsWith("HC")) {
            return true;
        }

        return false;
    }


    /**
     * 单机版联网版都是头盔
     *
     * @param name
     * @return
     */
    public static boolean isHelmet(String name) {
        if (name == null) {
            return false;
        }
        return isNetworkType(name) || isSingleType(name);
    }

    /**
     * 获取 硬件信息
     */
    public static Pair<String, String> getHardwareInfo(String hardwareVersion) {
        if (hardwareVersion == null || hardwareVersion.isEmpty()) {
            return new Pair<>("", "");
        }
        // The first line becomes the key and the second the value, with spaces removed; any
        // further lines are ignored.
        String[] split = hardwareVersion.split("\n");
        String key = split[0].replace(" ", "");
        String result = "";
        if (split.length > 1) {
            result = split[1].replace(" ", "");
        }

        // The pair holds the value first and the key second, so callers read first for the second
        // line of the input.
        return new Pair<>(result, key);
    }

    /**
     * 获取硬件数据
     *
     * @param sDeviceName
     * @return
     */
    public static HelmetInfo generateHelmetInfo(String sDeviceName) {
        if (StringUtils.isEmpty(sDeviceName)) {
            return null;
        }
        // Only some models take this version-dependent battery; the others always report 3400mAh.
        String helmetBattery = HelmetCache.INSTANCE.isNewVersion() ? "3400mAh" : "2600mAh";
        HelmetInfo helmet = null;
        // Checked by two-character prefix; a name matching none of these returns null. The light
        // count fills the light_count string resource.
        if (sDeviceName.startsWith("H0") || sDeviceName.startsWith("HA")) {
            helmet = new HelmetInfo(sDeviceName, 1, ResourcesUtils.getString(R.string.light_count, "200"), "3400mAh", "LTD200S");
        } else if (sDeviceName.startsWith("H1")) {
            helmet = new HelmetInfo(sDeviceName, 0, ResourcesUtils.getString(R.string.light_count, "88"), helmetBattery, getTypeLTD88S());
        } else if (sDeviceName.startsWith("H2")) {
            helmet = new HelmetInfo(sDeviceName, 2, ResourcesUtils.getString(R.string.light_count, "36"), helmetBattery, getTypeLTD36S());
        } else if (sDeviceName.startsWith("H3")) {
            helmet = new HelmetInfo(sDeviceName, 3, ResourcesUtils.getString(R.string.light_count, "160"), "3400mAh", getTypeLTD160S());
        } else if (sDeviceName.startsWith("H9")) {
            helmet = new HelmetInfo(sDeviceName, 4, ResourcesUtils.getString(R.string.light_count, "66"), helmetBattery, "LTD66S");
        } else if (sDeviceName.startsWith("H5")) {
            helmet = new HelmetInfo(sDeviceName, 5, ResourcesUtils.getString(R.string.light_count, "88"), helmetBattery, "LTD88B(standalone version)");
        } else if (sDeviceName.startsWith("H6")) {
            helmet = new HelmetInfo(sDeviceName, 6, ResourcesUtils.getString(R.string.light_count, "36"), helmetBattery, "LTD36B(standalone version)");
        } else if (sDeviceName.startsWith("H7")) {
            helmet = new HelmetInfo(sDeviceName, 7, ResourcesUtils.getString(R.string.light_count, "200"), "3400mAh", "LTD200B(standalone version)");
        } else if (sDeviceName.startsWith("H8")) {
            helmet = new HelmetInfo(sDeviceName, 8, ResourcesUtils.getString(R.string.light_count, "160"), "3400mAh", "LTD160B(standalone version)");
        } else if (sDeviceName.startsWith("HB")) {
            helmet = new HelmetInfo(sDeviceName, 9, ResourcesUtils.getString(R.string.light_count, "66"), helmetBattery, "LTD66B(standalone version)");
        } else if (sDeviceName.startsWith("HC")) {
            helmet = new HelmetInfo(sDeviceName, 20, ResourcesUtils.getString(R.string.light_count, "120"), "3400mAh", "LTD120S");
        } else if (sDeviceName.startsWith("HD")) {
            helmet = new HelmetInfo(sDeviceName, 120, ResourcesUtils.getString(R.string.light_count, "120"), "3400mAh", "LTD120B(standalone version)");
        }
        return helmet;
    }

    public static String getTypeLTD160S() {
        return "LTD160Pro";
    }

    public static String getTypeLTD88S() {
        return "LTD88Lite";
    }

    public static String getTypeLTD36S() {
        return "LTD36Air";
    }

    /**
     * 生成亮灯时间字符串指令位
     *
     * @param mode
     * @param lightLevel
     * @param duty
     * @return
     */
    public static String generateLightDutyString(LightMode mode, BaseLightLevel lightLevel, int duty) {
        // The duty is converted to hex once and placed after every light code that lightLevel
        // gives for this mode; example: codes {"01","02"} give "01", duty hex, "02", duty hex. A
        // null array gives an empty string.
        String value = DecimalUtils.getDecimalToHex(duty);
        String[] lights = lightLevel.getLightArray(mode);
        StringBuilder stringBuilder = new StringBuilder();
        if (lights != null) {
            for (String light : lights) {
                stringBuilder.append(light).append(value);
            }
        }
        return stringBuilder.toString();
    }

    public interface OnLoadBack {
        void onLoadOver(Bitmap bitmap);
    }

    /**
     * 根据Url获取bitmap
     *
     * @param imageUri
     * @param back
     */
    public static void getSolveImg(String imageUri, OnLoadBack back) {
        // Only a finished load calls back; failed or cancelled loads never reach back, so callers
        // get no signal in those cases.
        ImageLoader.getInstance().loadImage(imageUri, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                back.onLoadOver(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
}

/*
 * Wraps the Logger library behind static calls. init stores the tag and registers a console
 * adapter whose format uses that tag and the thread-info flag. When writeFile is set, init also
 * adds a disk adapter. After that, each level method passes its message and format arguments
 * straight to Logger. The stored tag is read only by defaultE, which goes around Logger and writes
 * directly to android.util.Log.
 */
package com.example.common_tools.utils;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {
    /**
     * Assigned only in init, so until init runs it stays null and defaultE logs with a null tag.
     */
    public static String mTag;

    /**
     * log init
     * @param tag  global tag
     * @param threadFlag  是否显示当前线程
     * @param writeFile  是否写入到文件中
     */
    public static void init(
            String tag, boolean threadFlag, boolean writeFile){
        mTag = tag;
        // true显示当前线程,false 不显示当前线程
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                // (Optional) Whether to show thread info or not. Default true
                .showThreadInfo(threadFlag)
                // (Optional) Tag 日志标签
                .tag(tag)
                .build();
        // Logger keeps every adapter it is given, so calling init a second time adds further
        // adapters next to the first ones.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        // 是否记录到文件中
        if (writeFile) {
            Logger.addLogAdapter(new DiskLogAdapter());
        }
    }

    /**
     * 设置日志标签
     * @param tag 标签
     */
    public static void setTag(String tag){
        // Only Logger receives this tag, and the Printer that Logger.t returns is thrown away.
        // mTag is not changed, so defaultE still uses the tag set in init.
        Logger.t(tag);
    }

    public static void d(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void d(Object object) {
        Logger.d(object);
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void defaultE(String msg){
        // Goes around Logger's adapters, so this line gets no pretty formatting and is not written
        // to the disk log.
        Log.e(mTag, msg);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    public static void w(String message, Object... args) {
        Logger.w(message, args);
    }

    public static void i(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void v(String message, Object... args) {
        Logger.v(message, args);
    }

    public static void wtf(String message, Object... args) {
        Logger.wtf(message, args);
    }

    public static void json(String json) {
        Logger.json(json);
    }

    public static void xml(String xml) {
        Logger.xml(xml);
    }
}

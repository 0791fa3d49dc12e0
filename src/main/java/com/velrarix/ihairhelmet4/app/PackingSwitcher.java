/*
 * Compile-time switches for release mode, logging and crash reporting; as static final booleans,
 * changes apply only after callers are recompiled.
 */
package com.velrarix.ihairhelmet4.app;

/**
 * 打包管理类
 */

public class PackingSwitcher {

    /**
     * true 为正式发布配置打包,false为开发环境配置打包
     */
    public static final boolean RELEASE = true;

    /**
     * 日志打印
     */
    public static final boolean LOG_SWITCHER = false;
    public static final boolean LOG_SAVE_TO_DISK = false;
    public static final boolean BUGLY_RELEASE = true;
}

package com.velrarix.core_common;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.velrarix.core_common";
    public static final String BUILD_TYPE = "release";
    public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
}

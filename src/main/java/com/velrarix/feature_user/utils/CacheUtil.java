/*
 * Sums the bytes of the app's internal cache directory, plus the external cache directory when
 * external storage is mounted, and formats the total as a B, KB, MB or GB string. clearCache walks
 * the same two directories and deletes them. Both recursive helpers catch and log any exception,
 * so a failure gives a partial size or a partial delete rather than an error.
 */
package com.velrarix.feature_user.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清理缓存
 * 1.获取文件夹大小
 * 2.转化为KB、MB、GB，以字符串的形式显示到界面上
 * 3.清理缓存
 */

public class CacheUtil {
    private static final String TAG = "CacheUtil";

    public static String getCacheSize(Context context) {
        long cacheSize  = 0L;
        File cDir = context.getCacheDir();
        cacheSize += getFolderSize(cDir);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
//            第三方的缓存目录  外部文件缓存目录
            File eDir = context.getExternalCacheDir();
            cacheSize += getFolderSize(eDir);
        }
        return formatSize(cacheSize);
    }

    /**
     * 清理缓存
     * */
    public static void clearCache(Context context) {
        deleteFolder(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
//            第三方的缓存目录  外部文件缓存目录
            deleteFolder(context.getExternalCacheDir());
        }
    }

    /**
     * 获取文件夹大小
     */
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a path that is not a readable directory; the loop then
            // throws, the catch logs it and the bytes counted so far are returned.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    private static String formatSize(long size) {
        // Integer division: 1536 bytes gives kb = 1, shown as 1.00KB, because the KB branch
        // formats the truncated whole kilobytes.
        long kb = size / 1024;
        if (kb < 1) {
            return size + "B";
        } else {
            // mb keeps its fraction: 1572864 bytes gives kb = 1536 and mb = 1.5, shown as 1.50MB.
            double mb = kb / 1024.0;
            if (mb < 1) {
                return String.format("%.2f", ((double) kb)) + "KB";
            } else {
                double gb = mb / 1024;
                if (gb < 1) {
                    return String.format("%.2f", ((double) mb)) + "MB";
                } else {
                    return String.format("%.2f", ((double) gb)) + "GB";
                }
            }
        }
    }

    /**
     * 删除文件夹
     * */
    private static void deleteFolder(File file){
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    deleteFolder(aFileList);
                } else {
                    aFileList.delete();
                }
            }
            // The directory itself is removed only after its children, since File.delete does not
            // remove a non-empty directory.
            file.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

package com.velrarix.ihairhelmet4.util;

import android.os.Environment;

import com.velrarix.ihairhelmet4.app.App;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** The helmet firmware's file, and small file chores. */
public class FileUtils {

    public static File getHelmetFirmwareFile() {
        File dir = App.getmContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = App.getmContext().getFilesDir();
        return new File(dir, "helmet_firmware_package");
    }

    public static void deleteFiles(File[] files) {
        if (files == null) return;
        for (File file : files) {
            if (file != null) file.delete();
        }
    }

    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

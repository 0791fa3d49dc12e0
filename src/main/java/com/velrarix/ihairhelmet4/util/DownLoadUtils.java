package com.velrarix.ihairhelmet4.util;

import com.velrarix.ihairhelmet4.Listener.ProgressListener;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file, going on from the bytes already there (an HTTP Range request), reporting progress. */
public class DownLoadUtils {

    public static void downloadRange(String url, File file, ProgressListener listener) {
        new Thread(() -> {
            long have = file.exists() ? file.length() : 0;
            Request request = new Request.Builder().url(url).header("Range", "bytes=" + have + "-").build();
            try (Response response = new OkHttpClient().newCall(request).execute();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                if (response.code() == 200) have = 0;
                long total = have + response.body().contentLength();
                out.seek(have);
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                int read;
                long done = have;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    listener.onProgressUpdated(file, total, done);
                }
                listener.onFinish(file, total, done);
            } catch (Exception e) {
                listener.onError(e);
            } finally {
                listener.onClose(file);
            }
        }).start();
    }
}

package com.velrarix.ihairhelmet4.Listener;

import java.io.File;

/** A download's progress, its end, a failure, and the file's close. */
public interface ProgressListener {
    void onProgressUpdated(File file, long fileSize, long currentProgress);

    default void onFinish(File file, long fileSize, long currentProgress) {
    }

    default void onError(Throwable t) {
    }

    default void onClose(File file) {
    }
}

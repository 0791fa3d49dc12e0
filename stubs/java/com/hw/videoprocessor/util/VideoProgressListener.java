// Stand-in for VideoProcessor's progress callback (see com.hw.videoprocessor.VideoProcessor).
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}

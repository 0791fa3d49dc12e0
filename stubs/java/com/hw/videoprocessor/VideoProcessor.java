// Stand-in for VideoProcessor (com.github.yellowcath:VideoProcessor, not served here): the Processor builder that the
// evaluation screen compresses a picked video with. No video codec runs here, so process() copies the input to the
// output file unchanged (the size options are kept but not applied) and reports the progress 1.0 when done.
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;
import com.hw.videoprocessor.util.VideoProgressListener;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    public static class Processor {
        private final Context context;
        private Uri input;
        private String output;
        private VideoProgressListener listener;

        public Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int width) {
            return this;
        }

        public Processor outHeight(int height) {
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws Exception {
            try (InputStream in = context.getContentResolver().openInputStream(input);
                 OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            if (listener != null) listener.onProgress(1.0f);
        }
    }
}

// Stand-in for the Qiyu customer-service SDK's image loader hook (com.qiyukf.unicorn:unicorn).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}

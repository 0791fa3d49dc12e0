/*
 * Lets PictureSelector load its images through Coil. Full images load at their own size or at a
 * given maximum, album covers at 180 by 180 pixels and grid cells at 200 by 200. Pausing and
 * resuming requests do nothing, so loading continues while a list scrolls.
 */
package com.velrarix.core_common.manager.pictureSelector

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image loading through Coil.
 */
class CoilEngine : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url) { size(180, 180) }
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url) { size(200, 200) }
    }

    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }
}

/*
 * Holds the picture list that NineGridView reads in setAdapter, and turns a tap on a cell into the
 * preview screen opened at that cell.
 */
package com.velrarix.ihairhelmet4.widget.nineImage.preview;

import android.content.Context;

import com.velrarix.ihairhelmet4.widget.nineImage.ImageInfo;
import com.velrarix.ihairhelmet4.widget.nineImage.NineGridView;

import java.util.List;

/** The pictures of a nine-grid; a tap on one opens the preview at it. */
public class NineGridViewClickAdapter {

    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * This uses the context and list passed with the tap, not the fields. NineGridView passes its
     * own context and the list it read.
     */
    public void onImageItemClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfo) {
        ImagePreviewActivity.start(context, imageInfo, index);
    }
}

/*
 * A Serializable pair of image URLs, a small one for the grid and a large one for full view; being
 * Serializable, it can go into an Intent or Bundle as is.
 */
package com.velrarix.ihairhelmet4.widget.nineImage;

import java.io.Serializable;

/** One picture of a nine-grid: its thumbnail and its large image. */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}

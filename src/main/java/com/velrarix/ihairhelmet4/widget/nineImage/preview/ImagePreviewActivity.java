/*
 * Shows one picture from a list on its own screen. start packs the list and a position into the
 * Intent, and onCreate reads them back and loads that picture's large URL with Glide. The picture
 * fills an ImageView that closes the screen when tapped.
 */
package com.velrarix.ihairhelmet4.widget.nineImage.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.widget.nineImage.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Shows one picture of a nine-grid large; a tap closes it. */
public class ImagePreviewActivity extends AppCompatActivity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    public static void start(Context context, List<ImageInfo> imageInfo, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The list is copied into an ArrayList before it goes in as a Serializable extra, so the
        // caller's list type does not matter.
        intent.putExtra(IMAGE_INFO, (Serializable) new ArrayList<>(imageInfo));
        intent.putExtra(CURRENT_ITEM, index);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> finish());
        setContentView(view);
        List<ImageInfo> images = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        int index = getIntent().getIntExtra(CURRENT_ITEM, 0);
        // A missing list or an out-of-range index leaves the view empty instead of throwing. The
        // screen still opens, and a tap still closes it.
        if (images != null && index >= 0 && index < images.size()) {
            Glide.with(this).load(images.get(index).getBigImageUrl()).into(view);
        }
    }
}

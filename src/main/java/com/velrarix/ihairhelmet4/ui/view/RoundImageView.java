/*
 * The clip is rebuilt on each draw from the current size, so the circle follows layout changes;
 * its radius is half the shorter side, so a wide view shows a centered circle.
 */
package com.velrarix.ihairhelmet4.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to a circle (avatars). */
public class RoundImageView extends AppCompatImageView {

    private final Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the circle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

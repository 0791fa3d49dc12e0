/*
 * Paints a frosted-glass look behind a view. draw asks blurBehind for the part of parentView that
 * lies under selfView, captured into a bitmap one eighth the size and softened by boxBlur. draw
 * then stretches that bitmap back over the shape's bounds through a bitmap shader, clipped to a
 * rounded rectangle, and lays the tint and an optional stroke over it. The capturing flag is the
 * only state draw and blurBehind share; it cuts off the nested draw that capturing parentView
 * starts.
 */
package com.dralerex.blur_shape;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.shapes.Shape;
import android.view.View;

/**
 * A frosted-glass background for selfView: the part of parentView behind it, blurred, tinted with
 * color, in a rectangle with rounded corners of radius, optionally outlined by a stroke.
 */
public class BlurShape extends Shape {
    /** The blur works on a copy this many times smaller, scaled back up with filtering. */
    private static final int SCALE = 8;

    private final View parentView;
    /**
     * The view this shape paints; its window position relative to parentView's picks the region
     * that is captured.
     */
    private final View selfView;
    /**
     * Tint drawn over the blur, Color.TRANSPARENT by default so only the blur shows.
     */
    private final int color;
    /**
     * Kept as a float, so getRadius truncates, e.g. 12.7 comes back as 12.
     */
    private float radius;
    /**
     * A width of 0 or less draws no stroke at all.
     */
    private int strokeWidth;
    private Shader strokeShader;
    /**
     * True only while blurBehind runs parentView.draw.
     */
    private boolean capturing;

    public BlurShape(View parentView, View selfView) {
        this(parentView, selfView, Color.TRANSPARENT);
    }

    public BlurShape(View parentView, View selfView, int color) {
        this.parentView = parentView;
        this.selfView = selfView;
        this.color = color;
    }

    public int getRadius() {
        return (int) radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStroke(int width, Shader shader) {
        this.strokeWidth = width;
        this.strokeShader = shader;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Drawing parentView draws this background again; that inner pass draws nothing.
        if (capturing) {
            return;
        }
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // Null for an empty shape; the tint and stroke are still drawn then.
        Bitmap blurred = blurBehind();
        if (blurred != null) {
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            BitmapShader shader = new BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // Float division stretches the small bitmap over the bounds, e.g. a 200x100 shape gets
            // a 25x12 bitmap and scales 8 and about 8.33.
            matrix.setScale(getWidth() / blurred.getWidth(), getHeight() / blurred.getHeight());
            shader.setLocalMatrix(matrix);
            fill.setShader(shader);
            canvas.drawRoundRect(bounds, radius, radius, fill);
        }
        Paint tint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tint.setColor(color);
        // Drawn after the blur so a translucent colour washes over it.
        canvas.drawRoundRect(bounds, radius, radius, tint);
        if (strokeWidth > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(strokeWidth);
            stroke.setShader(strokeShader);
            // A stroke is centred on its path, so insetting by half its width keeps it inside the
            // bounds, e.g. width 4 insets by 2.
            float inset = strokeWidth / 2f;
            RectF line = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawRoundRect(line, radius, radius, stroke);
        }
    }

    /**
     * parentView's pixels under selfView at 1/SCALE size, box-blurred.
     */
    private Bitmap blurBehind() {
        // Bitmap.createBitmap rejects a zero size, so an unsized shape gets no capture.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        // Keeps at least one pixel, e.g. a width of 5 divides to 0 and becomes 1.
        int width = Math.max(1, (int) getWidth() / SCALE);
        int height = Math.max(1, (int) getHeight() / SCALE);
        int[] parentOnScreen = new int[2];
        int[] selfOnScreen = new int[2];
        parentView.getLocationInWindow(parentOnScreen);
        // Both positions are in window coordinates, so their difference is parentView's offset
        // from selfView.
        selfView.getLocationInWindow(selfOnScreen);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / SCALE, 1f / SCALE);
        // Applied after the scale, e.g. parent at (0,0) and self at (40,300) shift by (-40,-300),
        // putting selfView's top-left at the bitmap origin.
        canvas.translate(parentOnScreen[0] - selfOnScreen[0], parentOnScreen[1] - selfOnScreen[1]);
        // parentView.draw reaches selfView's background, which is this shape; the flag makes that
        // nested draw return at once, and finally clears it even if drawing throws.
        capturing = true;
        try {
            parentView.draw(canvas);
        } finally {
            capturing = false;
        }
        boxBlur(small);
        return small;
    }

    /** One horizontal and one vertical pass of a 3-pixel box blur. */
    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // Pixels outside the bitmap are skipped, so border pixels average 2 samples
                    // and inner ones 3; dividing by n keeps the edges from darkening.
                    for (int d = -1; d <= 1; d++) {
                        int sx = horizontal ? x + d : x;
                        int sy = horizontal ? y : y + d;
                        if (sx < 0 || sy < 0 || sx >= w || sy >= h) {
                            continue;
                        }
                        int p = pixels[sy * w + sx];
                        // An unsigned shift keeps a high alpha from turning negative.
                        a += p >>> 24;
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        n++;
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            // The vertical pass reads the horizontal pass's result.
            System.arraycopy(out, 0, pixels, 0, pixels.length);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}

/*
 * Each setter stores its value and calls invalidate, and onDraw redraws from max, progress and
 * text: a light gray full ring, then a blue arc from twelve o'clock, then the text. Stroke and
 * text size scale with the view's size.
 */
package com.velrarix.ihairhelmet4.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0 to max), with a text in its middle. */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100f;
    private float progress;
    private String text = "";

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setProgress(float progress) {
        // Clamped here against the current max, so 150 with max 100 is stored as 100 and -5 as 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    /** the text in the ring's middle */
    public void setProgressTextFormatPattern(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 240 by 240 view the stroke is 20, the ring's path runs from 20 to 220 and the text
        // is 48 high.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        // Progress 25 of 100 sweeps 90 degrees; a max of zero or below draws no arc instead of
        // dividing by it.
        canvas.drawArc(oval, -90, max <= 0 ? 0 : 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 5f);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

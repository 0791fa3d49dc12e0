// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served here): a SeekBar that
// reports its changes; its indicator is a plain empty view.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private final Indicator indicator;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new Indicator(new LinearLayout(context));
    }

    /** Built in code: the builder's maximum and the custom top view (inside the indicator's layout). */
    public IndicatorSeekBar(Builder builder) {
        super(builder.context, null);
        LinearLayout content = new LinearLayout(builder.context);
        if (builder.topContentView != null) content.addView(builder.topContentView);
        indicator = new Indicator(content);
        // Rounded because SeekBar's max is an int, so 2.5 becomes 3; the library keeps a float
        // maximum.
        setMax(Math.round(builder.max));
    }

    /** The code's builder: the maximum and the indicator's top view are kept, the look setters only chain. */
    public static class Builder {
        final Context context;
        float max = 100;
        View topContentView;

        public Builder(Context context) { this.context = context; }
        public Builder setMax(float max) { this.max = max; return this; }
        public Builder setIndicatorCustomTopContentView(View view) { topContentView = view; return this; }
        /**
         * These setters ignore their argument; the library applies them to the bar's look.
         */
        public Builder setIndicatorColor(int color) { return this; }
        public Builder setIndicatorStay(boolean stay) { return this; }
        public Builder setIndicatorTextColor(int color) { return this; }
        public Builder setIndicatorTextSize(int size) { return this; }
        public Builder setIndicatorType(int type) { return this; }
        public Builder setSeekBarType(int type) { return this; }
        public Builder showIndicator(boolean show) { return this; }
        public Builder setTextColor(int color) { return this; }
        public Builder setThumbDrawable(int res) { return this; }
        public Builder setThumbWidth(int width) { return this; }
        public Builder setBackgroundTrackSize(int size) { return this; }
        public Builder setProgressTrackColor(int color) { return this; }
        public Builder setProgressTrackSize(int size) { return this; }
        public Builder setLeftEndText(String text) { return this; }
        public Builder setRightEndText(String text) { return this; }
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progressFloat is just the int progress here, without the library's fraction, and
                // onSectionChanged is never called.
                listener.onProgressChanged(IndicatorSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Passes the progress as thumbPosOnTick, where the library gives the thumb's tick
                // index.
                listener.onStartTrackingTouch(IndicatorSeekBar.this, getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public static class Indicator {
        private final View contentView;

        Indicator(View contentView) {
            this.contentView = contentView;
        }

        public View getmContentView() {
            return contentView;
        }
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }
}

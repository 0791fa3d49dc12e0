// Stand-in for NewbieGuide (com.app.hubert.guide): shows a guide's pages over the Activity, one after another,
// once per label (as the library does by default). A page dims the screen, draws its layout, lets the
// highlight's listener draw on the highlighted view's bounds and hands a tap there to the highlight's click
// listener; a tap elsewhere goes to the next page when the page is cancelable everywhere.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {
    private final Builder builder;
    private FrameLayout layer;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences("NewbieGuide", 0);
    }

    public void show() {
        if (builder.label != null && prefs().getBoolean(builder.label, false)) return;
        if (builder.pages.isEmpty()) return;
        if (builder.label != null) prefs().edit().putBoolean(builder.label, true).apply();
        index = 0;
        showPage();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showPage() {
        removeLayer();
        GuidePage page = builder.pages.get(index);
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(builder.activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The dim also covers the highlighted views because no hole is cut, whereas
                // NewbieGuide clears each highlight's area so it shows through.
                canvas.drawColor(0xB3000000);
                super.dispatchDraw(canvas);
                for (int i = 0; i < page.highlights.size(); i++) {
                    HighlightOptions options = page.options.get(i);
                    if (options != null && options.onHighlightDrewListener != null) {
                        options.onHighlightDrewListener.onHighlightDrew(canvas, bounds(page.highlights.get(i)));
                    }
                }
            }
        };
        overlay.setWillNotDraw(false);
        if (page.layoutRes != 0) {
            LayoutInflater.from(builder.activity).inflate(page.layoutRes, overlay, true);
        }
        overlay.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            for (int i = 0; i < page.highlights.size(); i++) {
                HighlightOptions options = page.options.get(i);
                if (options != null && options.onClickListener != null
                        && bounds(page.highlights.get(i)).contains(event.getX(), event.getY())) {
                    options.onClickListener.onClick(page.highlights.get(i));
                    return true;
                }
            }
            if (page.everywhereCancelable) next();
            return true;
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer = overlay;
    }

    private RectF bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private void next() {
        index++;
        if (index < builder.pages.size()) showPage();
        else remove();
    }

    public void remove() {
        removeLayer();
    }

    private void removeLayer() {
        if (layer != null && layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
    }
}

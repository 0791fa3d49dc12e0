/*
 * Puts a caller-chosen layout into a centre popup built on BaseCenterDialog. Texts, visibilities
 * and click listeners for its views are stored in a DialogContent and pushed onto the dialog once
 * show() attaches it. Setters return the dialog for chaining, while the touch-outside and
 * back-press flags go straight into the base class's popupInfo. onCreate and onDismiss forward to
 * an optional LifecycleListener after the base class has run.
 */
package com.example.common_tools.dialog;

import android.content.Context;
import android.view.View;

/**
 * A centre popup built from any layout: texts, visibilities and click listeners are set by view id
 * before or after show(), which builds the content; a LifecycleListener hears when the shown
 * popup is created and when it is dismissed.
 */
public class NormalCenterDialog extends BaseCenterDialog {
    private final DialogContent content = new DialogContent();
    /**
     * Returned by getImplLayoutId, so setLayout has to come before show(); left unset it is 0.
     */
    private int layoutId;
    private LifecycleListener lifecycleListener;

    public NormalCenterDialog(Context context) {
        super(context);
    }

    public NormalCenterDialog setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    public NormalCenterDialog setText(int id, CharSequence text) {
        content.setText(id, text);
        return this;
    }

    /**
     * visibility takes the View constants, e.g. View.GONE.
     */
    public NormalCenterDialog setVisibility(int id, int visibility) {
        content.setVisibility(id, visibility);
        return this;
    }

    public NormalCenterDialog setOnClickListener(int id, View.OnClickListener listener) {
        content.setOnClickListener(id, listener);
        return this;
    }

    public <T extends View> T getView(int id) {
        return findViewById(id);
    }

    public NormalCenterDialog setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public NormalCenterDialog setDismissOnBackPressed(boolean dismissOnBackPressed) {
        popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
        return this;
    }

    @Override
    public NormalCenterDialog show() {
        super.show();
        // Runs after super.show() so the stored settings reach the views that show() put in place.
        content.attach(this);
        return this;
    }

    /**
     * Only calls dismiss(), which in turn leads to onDismiss and the listener.
     */
    public void dismissDialog() {
        dismiss();
    }

    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (lifecycleListener != null) {
            lifecycleListener.onCreate(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (lifecycleListener != null) {
            lifecycleListener.onDismiss(this);
        }
    }

    /**
     * Both callbacks default to doing nothing, so only the needed one is overridden.
     */
    public abstract static class LifecycleListener {
        public void onCreate(NormalCenterDialog dialog) {
        }

        public void onDismiss(NormalCenterDialog dialog) {
        }
    }
}

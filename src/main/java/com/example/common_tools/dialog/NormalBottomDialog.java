/*
 * Puts a caller-chosen layout into a bottom popup from the shared dialog library. Settings per
 * view go through a DialogContent, which the dialog attaches to itself in show(). Setters return
 * the dialog so calls chain, and the popupInfo flags they set are read by the base class. The
 * lifecycle hooks forward to an optional listener after the base class's own work.
 */
package com.example.common_tools.dialog;

import android.content.Context;
import android.view.View;

import com.fenrilio.lib_utils.dialog.BaseBottomDialog;

/**
 * A bottom popup built from any layout: texts and click listeners are set by view id
 * before or after show(), which builds the content; a LifecycleListener hears when the shown
 * popup is created and when it is dismissed.
 */
public class NormalBottomDialog extends BaseBottomDialog {
    private final DialogContent content = new DialogContent();
    /**
     * Read by getImplLayoutId, so setLayout belongs before show(); unset it stays 0.
     */
    private int layoutId;
    private LifecycleListener lifecycleListener;

    public NormalBottomDialog(Context context) {
        super(context);
    }

    public NormalBottomDialog setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    public NormalBottomDialog setText(int id, CharSequence text) {
        content.setText(id, text);
        return this;
    }

    public NormalBottomDialog setOnClickListener(int id, View.OnClickListener listener) {
        content.setOnClickListener(id, listener);
        return this;
    }

    public <T extends View> T getView(int id) {
        return findViewById(id);
    }

    public NormalBottomDialog setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        // popupInfo is the base class's field.
        popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public NormalBottomDialog setEnableDrag(boolean enableDrag) {
        popupInfo.enableDrag = enableDrag;
        return this;
    }

    @Override
    public NormalBottomDialog show() {
        super.show();
        // Attaching after super.show() applies the stored settings to the dialog's views; setters
        // called after this apply at once.
        content.attach(this);
        return this;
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
     * Empty bodies let a caller override just the callback it needs.
     */
    public abstract static class LifecycleListener {
        public void onCreate(NormalBottomDialog dialog) {
        }

        public void onDismiss(NormalBottomDialog dialog) {
        }
    }
}

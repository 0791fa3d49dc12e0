// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): a popup shown in its own
// full-screen dialog window over a dim background. show() builds the content view at once and
// returns; the window opens on the next main-loop turn, and onCreate runs then. Touches outside
// the content and the back key dismiss it as popupInfo says. Only the members the project uses.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private View implView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    /** Layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the window. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, when the content has been built. */
    protected void onCreate() {
    }

    /** Runs after each dismiss. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        showing = true;
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView, new LayoutParams(implView.getLayoutParams()));
        }
        new Handler(Looper.getMainLooper()).post(this::attach);
        return this;
    }

    private void attach() {
        if (!showing) {
            return;
        }
        // maxWidth may be set after show(), so it is read when the window opens.
        LayoutParams params = (LayoutParams) implView.getLayoutParams();
        params.gravity = getContentGravity();
        if (popupInfo.maxWidth > 0 && (params.width < 0 || params.width > popupInfo.maxWidth)) {
            params.width = popupInfo.maxWidth;
        }
        implView.setLayoutParams(params);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed));
        dialog.setOnCancelListener(d -> dismiss());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        if (!created) {
            created = true;
            onCreate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the popup itself fell outside its content.
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
            dialog = null;
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }
}

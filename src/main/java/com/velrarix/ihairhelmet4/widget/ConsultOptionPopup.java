/*
 * Shows a vertical list of clickable text rows as a dropdown under an anchor. Listeners sit in a
 * three-slot array indexed like the options: setListener1 to setListener3 pair with the first to
 * third option, and options past the third are dropped.
 */
package com.velrarix.ihairhelmet4.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A small menu of two or three options under a view; each option runs its listener and closes the menu. */
public class ConsultOptionPopup extends PopupWindow {

    private final Context context;
    private final LinearLayout content;
    private final View.OnClickListener[] listeners = new View.OnClickListener[3];

    public ConsultOptionPopup(Context context) {
        super(context);
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a tap outside, or back, dismiss the
        // popup.
        setFocusable(true);
    }

    public void setOptions(String... options) {
        content.removeAllViews();
        // Each call clears the old rows first. Listeners are read at click time, so they may be
        // set before or after this call.
        for (int i = 0; i < options.length && i < listeners.length; i++) {
            TextView option = new TextView(context);
            option.setText(options[i]);
            option.setPadding(40, 24, 40, 24);
            final int index = i;
            option.setOnClickListener(v -> {
                // The menu closes even when that slot has no listener.
                dismiss();
                if (listeners[index] != null) listeners[index].onClick(v);
            });
            content.addView(option);
        }
    }

    public void setListener1(View.OnClickListener listener) {
        listeners[0] = listener;
    }

    public void setListener2(View.OnClickListener listener) {
        listeners[1] = listener;
    }

    public void setListener3(View.OnClickListener listener) {
        listeners[2] = listener;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}

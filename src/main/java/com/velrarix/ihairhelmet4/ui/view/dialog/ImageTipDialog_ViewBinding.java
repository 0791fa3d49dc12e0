/*
 * Looks up ImageTipDialog's image, confirm button and message text in a root view, assigns them to
 * the dialog's fields, and sends confirm clicks to onViewClicked(View). unbind undoes this: it
 * nulls the three fields and removes the click listener, and it throws if called a second time.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ImageTipDialog_ViewBinding implements Unbinder {
    private ImageTipDialog target;

    private View view2131296437;

    /**
     * Binds against the decor view of the dialog's window, so the dialog's content must already be
     * present there.
     */
    public ImageTipDialog_ViewBinding(ImageTipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageTipDialog_ViewBinding(final ImageTipDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
        // quoted text names the field in the error.
        target.ivTreamentMode = Utils.findRequiredViewAsType(source, R.id.iv_treament_mode, "field 'ivTreamentMode'", ImageView.class);
        // One lookup of the confirm button serves both the btnConfirm field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked button, and onViewClicked reads its id.
                target.onViewClicked(p0);
            }
        });
        target.dialogContext = Utils.findRequiredViewAsType(source, R.id.dialog_context, "field 'dialogContext'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before this.target is cleared, so the three fields below
        // can still be nulled.
        ImageTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTreamentMode = null;
        target.btnConfirm = null;
        target.dialogContext = null;

        view2131296437.setOnClickListener(null);
        view2131296437 = null;
    }
}

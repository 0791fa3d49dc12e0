/*
 * Looks up EditTextDialog's text field and send button in a root view, assigns them to the dialog,
 * and sends button clicks to onViewClicked(). unbind nulls both fields and removes the listener.
 * The button is found only once and serves both as the field and as the click source, and
 * view2131296611 keeps it so that unbind can still reach it.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class EditTextDialog_ViewBinding implements Unbinder {
    private EditTextDialog target;

    private View view2131296611;

    public EditTextDialog_ViewBinding(EditTextDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditTextDialog_ViewBinding(final EditTextDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText; the quoted text names the
        // field in that error.
        target.edtOrderNoteText = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edtOrderNoteText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_edittext_btn, "field 'dialogEdittextBtn' and method 'onViewClicked'");
        // castView checks that the view found for both purposes is a Button before it is assigned
        // to the field.
        target.dialogEdittextBtn = Utils.castView(view, R.id.dialog_edittext_btn, "field 'dialogEdittextBtn'", Button.class);
        view2131296611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so its fields can still
        // be nulled below.
        EditTextDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtOrderNoteText = null;
        target.dialogEdittextBtn = null;

        view2131296611.setOnClickListener(null);
        view2131296611 = null;
    }
}

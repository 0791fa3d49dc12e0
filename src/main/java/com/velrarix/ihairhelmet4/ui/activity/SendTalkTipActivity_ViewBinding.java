/*
 * Binds the post editor's text box and photo grid from the layout onto the activity's fields, and
 * clears them on unbind.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class SendTalkTipActivity_ViewBinding implements Unbinder {
    private SendTalkTipActivity target;

    public SendTalkTipActivity_ViewBinding(SendTalkTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendTalkTipActivity_ViewBinding(SendTalkTipActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the view is missing or of the
        // wrong type, so a layout mismatch shows up at bind time.
        target.edtOrderNoteText = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edtOrderNoteText'",
                EditText.class);
        target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SendTalkTipActivity target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtOrderNoteText = null;
        target.recyPhoto = null;
    }
}

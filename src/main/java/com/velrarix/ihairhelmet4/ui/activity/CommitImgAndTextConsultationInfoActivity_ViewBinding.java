/*
 * Wires CommitImgAndTextConsultationInfoActivity's fields to its layout views by id and routes
 * taps on the consultant row to onViewClicked, and unbind reverses both. Each lookup throws an
 * exception naming the field if the view is missing or has another type, so the layout must keep
 * every id used here.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CommitImgAndTextConsultationInfoActivity_ViewBinding implements Unbinder {
    private CommitImgAndTextConsultationInfoActivity target;

    /**
     * Kept so unbind can detach the click listener from the same row view.
     */
    private View rlRealnameView;

    public CommitImgAndTextConsultationInfoActivity_ViewBinding(CommitImgAndTextConsultationInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommitImgAndTextConsultationInfoActivity_ViewBinding(final CommitImgAndTextConsultationInfoActivity target, View source) {
        this.target = target;

        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.realname, "field 'mTvRealName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rl_realname, "field 'rlRealname' and method 'onViewClicked'");
        target.rlRealname = Utils.castView(view, R.id.rl_realname, "field 'rlRealname'", RelativeLayout.class);
        rlRealnameView = view;
        // The debouncing listener drops a tap that comes right after another one, so a quick
        // double tap asks the presenter for consultants only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.edtOrderNoteText = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edtOrderNoteText'", EditText.class);
        target.tvInputSize = Utils.findRequiredViewAsType(source, R.id.tv_input_size, "field 'tvInputSize'", TextView.class);
        target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
        target.mTvCharCount = Utils.findRequiredViewAsType(source, R.id.tv_char_count, "field 'mTvCharCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CommitImgAndTextConsultationInfoActivity target = this.target;
        // Calling unbind twice throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRealName = null;
        target.rlRealname = null;
        target.edtOrderNoteText = null;
        target.tvInputSize = null;
        target.recyPhoto = null;
        target.mTvCharCount = null;

        // The anonymous listener captures the activity, so removing it drops the binding's last
        // hold on that activity through the row view.
        rlRealnameView.setOnClickListener(null);
        rlRealnameView = null;
    }
}

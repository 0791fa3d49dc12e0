/*
 * Connects ConsultExtraInfoActivity's fields to views in its layout and sends clicks on the two
 * choice images to its onViewClicked. The constructor looks up each view by id and fails with the
 * quoted field description if a view is missing or has another type. unbind nulls those fields and
 * detaches both listeners. It may run once per binding, and a second call throws.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ConsultExtraInfoActivity_ViewBinding implements Unbinder {
  private ConsultExtraInfoActivity target;

  private View ivHasView;

  private View ivHasNotView;

  public ConsultExtraInfoActivity_ViewBinding(ConsultExtraInfoActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultExtraInfoActivity_ViewBinding(final ConsultExtraInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mEtOrderNoteText = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'mEtOrderNoteText'", EditText.class);
    // The view is kept in ivHasView so unbind can remove the listener set below.
    view = Utils.findRequiredView(source, R.id.iv_has, "field 'mIvHas' and method 'onViewClicked'");
    target.mIvHas = Utils.castView(view, R.id.iv_has, "field 'mIvHas'", ImageView.class);
    ivHasView = view;
    // The debouncing listener ignores a rapid repeat click before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_has_not, "field 'mIvHasNot' and method 'onViewClicked'");
    target.mIvHasNot = Utils.castView(view, R.id.iv_has_not, "field 'mIvHasNot'", ImageView.class);
    ivHasNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain views with no click handling are bound straight to their fields.
    target.mTvCharCount = Utils.findRequiredViewAsType(source, R.id.tv_char_count, "field 'mTvCharCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsultExtraInfoActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mEtOrderNoteText = null;
    target.mIvHas = null;
    target.mIvHasNot = null;
    target.mTvCharCount = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their references to the activity along with the cleared
    // fields.
    ivHasView.setOnClickListener(null);
    ivHasView = null;
    ivHasNotView.setOnClickListener(null);
    ivHasNotView = null;
  }
}

package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class QuestionnaireDialog_ViewBinding implements Unbinder {
  private QuestionnaireDialog target;

  /**
   * The button is kept so unbind() can detach its listener.
   */
  private View btnConfirmView;

  public QuestionnaireDialog_ViewBinding(QuestionnaireDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireDialog_ViewBinding(final QuestionnaireDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type.
    target.mRgChannel = Utils.findRequiredViewAsType(source, R.id.rg_channel, "field 'mRgChannel'", RadioGroup.class);
    target.mAcetOther = Utils.findRequiredViewAsType(source, R.id.acet_other, "field 'mAcetOther'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireDialog target = this.target;
    // A second unbind() fails here, because the target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgChannel = null;
    target.mAcetOther = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

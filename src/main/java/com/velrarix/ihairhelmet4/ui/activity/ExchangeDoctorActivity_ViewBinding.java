/*
 * Finds the note input, the counter text and the select button of ExchangeDoctorActivity, stores
 * them in its fields, and routes the button's clicks to onViewClicked. unbind nulls those fields
 * and detaches the click listener, and calling it a second time throws.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ExchangeDoctorActivity_ViewBinding implements Unbinder {
  private ExchangeDoctorActivity target;

  private View btnSelectDoctorView;

  public ExchangeDoctorActivity_ViewBinding(ExchangeDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDoctorActivity_ViewBinding(final ExchangeDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.edtOrderNoteText = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edtOrderNoteText'", EditText.class);
    target.tvInputSize = Utils.findRequiredViewAsType(source, R.id.tv_input_size, "field 'tvInputSize'", TextView.class);
    // The button is looked up once as a plain View and then cast for the field, so the same view
    // both fills btnSelectDoctor and receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_select_doctor, "field 'btnSelectDoctor' and method 'onViewClicked'");
    target.btnSelectDoctor = Utils.castView(view, R.id.btn_select_doctor, "field 'btnSelectDoctor'", Button.class);
    // Kept apart from the activity field so that unbind can still reach the view after it clears
    // btnSelectDoctor.
    btnSelectDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOrderNoteText = null;
    target.tvInputSize = null;
    target.btnSelectDoctor = null;

    btnSelectDoctorView.setOnClickListener(null);
    btnSelectDoctorView = null;
  }
}

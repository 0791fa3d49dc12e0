/*
 * Connects an ExpertAdviceFragmentDiagnosed to its inflated layout through ButterKnife. The
 * constructor finds each view by id and casts it into the fragment's field. For the clickable
 * views it also installs a debouncing listener that forwards the tapped view to the fragment's
 * onViewClicked. Those clickable views are kept here as well, so unbind can null the fragment's
 * fields and then drop the listeners. unbind can run only once per binding.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ExpertAdviceFragmentDiagnosed_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are gone, and a second unbind throws.
   */
  private ExpertAdviceFragmentDiagnosed target;
  /**
   * Click-bound views are kept apart from the fragment's fields so that unbind can still remove
   * their listeners after the fields are nulled.
   */
  private View btWantFollowupView;
  private View btWantMallView;
  private View ivReport1View;
  private View ivReport2View;
  private View ivReport3View;
  private View ivReport4View;
  private View tvSpecialOfferView;

  public ExpertAdviceFragmentDiagnosed_ViewBinding(final ExpertAdviceFragmentDiagnosed target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; this description names the
    // field and method in that failure's message.
    view = Utils.findRequiredView(source, R.id.bt_want_mall, "field 'btWantMall' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails, naming the field, if the view
    // is another type.
    target.btWantMall = Utils.castView(view, R.id.bt_want_mall, "field 'btWantMall'", LinearLayout.class);
    btWantMallView = view;
    // Each listener forwards the view that was tapped, so onViewClicked receives the view itself
    // and all buttons can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling go straight into their fields through findRequiredViewAsType,
    // which finds and casts in one step.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHairLossPic = Utils.findRequiredViewAsType(source, R.id.iv_hair_loss_pic, "field 'ivHairLossPic'", ImageView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.tvSuggestHint = Utils.findRequiredViewAsType(source, R.id.tv_suggest_hint, "field 'tvSuggestHint'", TextView.class);
    target.fragmentReport = Utils.findRequiredViewAsType(source, R.id.fragment_report, "field 'fragmentReport'", ScrollView.class);
    // The four report images share one handler; each is found, cast to ImageView, kept for unbind
    // and given its own forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_report1, "field 'ivReport1' and method 'onViewClicked'");
    target.ivReport1 = Utils.castView(view, R.id.iv_report1, "field 'ivReport1'", ImageView.class);
    ivReport1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report2, "field 'ivReport2' and method 'onViewClicked'");
    target.ivReport2 = Utils.castView(view, R.id.iv_report2, "field 'ivReport2'", ImageView.class);
    ivReport2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report3, "field 'ivReport3' and method 'onViewClicked'");
    target.ivReport3 = Utils.castView(view, R.id.iv_report3, "field 'ivReport3'", ImageView.class);
    ivReport3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report4, "field 'ivReport4' and method 'onViewClicked'");
    target.ivReport4 = Utils.castView(view, R.id.iv_report4, "field 'ivReport4'", ImageView.class);
    ivReport4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHairSuggest = Utils.findRequiredViewAsType(source, R.id.tv_hair_suggest, "field 'tvHairSuggest'", TextView.class);
    target.tvHairLossType = Utils.findRequiredViewAsType(source, R.id.tv_hair_loss_type, "field 'tvHairLossType'", TextView.class);
    target.tvHairDegree = Utils.findRequiredViewAsType(source, R.id.tv_hair_degree, "field 'tvHairDegree'", TextView.class);
    target.tvHairDisease = Utils.findRequiredViewAsType(source, R.id.tv_hair_disease, "field 'tvHairDisease'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.inUse = Utils.findRequiredViewAsType(source, R.id.in_use, "field 'inUse'", LinearLayout.class);
    target.inPharmacy = Utils.findRequiredViewAsType(source, R.id.in_pharmacy, "field 'inPharmacy'", LinearLayout.class);
    target.inLife = Utils.findRequiredViewAsType(source, R.id.in_life, "field 'inLife'", LinearLayout.class);
    target.inOther = Utils.findRequiredViewAsType(source, R.id.in_other, "field 'inOther'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_want_followup, "field 'btWantFollowup' and method 'onViewClicked'");
    target.btWantFollowup = Utils.castView(view, R.id.bt_want_followup, "field 'btWantFollowup'", LinearLayout.class);
    btWantFollowupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_special_offer gets a click listener but no field in the fragment, so only this binding
    // holds the view.
    view = Utils.findRequiredView(source, R.id.tv_special_offer, "method 'onViewClicked'");
    tvSpecialOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the rest of the method reach the fragment after the field is cleared.
    ExpertAdviceFragmentDiagnosed target = this.target;
    // Checking and clearing target first means a second call stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it keeps no reference to these views once unbound.
    target.btWantMall = null;
    target.tvTime = null;
    target.ivHairLossPic = null;
    target.doctorName = null;
    target.tvSuggestHint = null;
    target.fragmentReport = null;
    target.ivReport1 = null;
    target.ivReport2 = null;
    target.ivReport3 = null;
    target.ivReport4 = null;
    target.tvHairSuggest = null;
    target.tvHairLossType = null;
    target.tvHairDegree = null;
    target.tvHairDisease = null;
    target.tvReport = null;
    target.tvSituation = null;
    target.llSuggest = null;
    target.inUse = null;
    target.inPharmacy = null;
    target.inLife = null;
    target.inOther = null;
    target.llPhoto = null;
    target.btWantFollowup = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer point back at it.
    btWantFollowupView.setOnClickListener(null);
    btWantFollowupView = null;
    btWantMallView.setOnClickListener(null);
    btWantMallView = null;
    ivReport1View.setOnClickListener(null);
    ivReport1View = null;
    ivReport2View.setOnClickListener(null);
    ivReport2View = null;
    ivReport3View.setOnClickListener(null);
    ivReport3View = null;
    ivReport4View.setOnClickListener(null);
    ivReport4View = null;
    tvSpecialOfferView.setOnClickListener(null);
    tvSpecialOfferView = null;
  }
}

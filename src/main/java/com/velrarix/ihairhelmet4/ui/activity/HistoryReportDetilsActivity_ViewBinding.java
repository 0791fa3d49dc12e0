/*
 * Binds the views of HistoryReportDetilsActivity in ButterKnife's generated style. The constructor
 * looks up each id under a root view and stores the result in the activity's fields. It also
 * attaches a debounced click listener to five image views, and every listener forwards to
 * target.onViewClicked. The binder keeps its own references to those five views so that unbind can
 * later detach their listeners. unbind clears the activity fields and the binder's references, and
 * it must be called at most once per binder.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class HistoryReportDetilsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HistoryReportDetilsActivity target;

  /**
   * Kept only so unbind can remove this image's click listener. The four report*View fields below
   * serve the same purpose for their images.
   */
  private View hairLossPicView;

  private View report1View;

  private View report2View;

  private View report3View;

  private View report4View;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set before this runs, or the required lookups below will not find their ids.
   */
  public HistoryReportDetilsActivity_ViewBinding(HistoryReportDetilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched for under source. Each findRequired* or castView call throws if the id is
   * absent or the view has the wrong type, and the quoted field name appears in the message.
   */
  public HistoryReportDetilsActivity_ViewBinding(final HistoryReportDetilsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    target.tvHairLossType = Utils.findRequiredViewAsType(source, R.id.tv_hair_loss_type, "field 'tvHairLossType'", TextView.class);
    target.tvHairDegree = Utils.findRequiredViewAsType(source, R.id.tv_hair_degree, "field 'tvHairDegree'", TextView.class);
    target.tvHairDisease = Utils.findRequiredViewAsType(source, R.id.tv_hair_disease, "field 'tvHairDisease'", TextView.class);
    target.tvSuggestHint = Utils.findRequiredViewAsType(source, R.id.tv_suggest_hint, "field 'tvSuggestHint'", TextView.class);
    // Fetched untyped first because the same view is needed both as the ImageView field and as a
    // click target. The description names both bindings so a failure reports each one.
    view = Utils.findRequiredView(source, R.id.iv_hair_loss_pic, "field 'ivHairLossPic' and method 'onViewClicked'");
    target.ivHairLossPic = Utils.castView(view, R.id.iv_hair_loss_pic, "field 'ivHairLossPic'", ImageView.class);
    hairLossPicView = view;
    // The debounced listener drops a second tap that arrives before clicks are re-enabled on the
    // main thread. All five images call the same onViewClicked, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report1, "field 'ivReport1' and method 'onViewClicked'");
    target.ivReport1 = Utils.castView(view, R.id.iv_report1, "field 'ivReport1'", ImageView.class);
    report1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report2, "field 'ivReport2' and method 'onViewClicked'");
    target.ivReport2 = Utils.castView(view, R.id.iv_report2, "field 'ivReport2'", ImageView.class);
    report2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report3, "field 'ivReport3' and method 'onViewClicked'");
    target.ivReport3 = Utils.castView(view, R.id.iv_report3, "field 'ivReport3'", ImageView.class);
    report3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report4, "field 'ivReport4' and method 'onViewClicked'");
    target.ivReport4 = Utils.castView(view, R.id.iv_report4, "field 'ivReport4'", ImageView.class);
    report4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvHairSuggest = Utils.findRequiredViewAsType(source, R.id.tv_hair_suggest, "field 'tvHairSuggest'", TextView.class);
    target.fragmentReport = Utils.findRequiredViewAsType(source, R.id.fragment_report, "field 'fragmentReport'", ScrollView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryReportDetilsActivity target = this.target;
    // Guards against a double unbind. Clearing target on the next line is what makes this check
    // fire on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvTime = null;
    target.tvSituation = null;
    target.tvHairLossType = null;
    target.tvHairDegree = null;
    target.tvHairDisease = null;
    target.tvSuggestHint = null;
    target.ivHairLossPic = null;
    target.ivReport1 = null;
    target.ivReport2 = null;
    target.ivReport3 = null;
    target.ivReport4 = null;
    target.llPhoto = null;
    target.tvHairSuggest = null;
    target.fragmentReport = null;
    target.doctorName = null;

    // Removing each listener drops the anonymous listener objects, which capture the activity. The
    // null checks are not needed here because the constructor always assigned these five fields.
    hairLossPicView.setOnClickListener(null);
    hairLossPicView = null;
    report1View.setOnClickListener(null);
    report1View = null;
    report2View.setOnClickListener(null);
    report2View = null;
    report3View.setOnClickListener(null);
    report3View = null;
    report4View.setOnClickListener(null);
    report4View = null;
  }
}

/*
 * Connects a TreatFragment to the views of an inflated layout by looking each one up by resource
 * id and storing it in a field of the fragment. For thirteen views, the constructor also attaches
 * a debouncing click listener, and every one of those listeners forwards to the fragment's single
 * onViewClicked(View) method. The constructor must run once the layout exists and before the
 * fragment touches any bound field. unbind() reverses the binding: it nulls the fragment's fields,
 * detaches each listener and then refuses to run a second time.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.CircleProgressBar;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind() when the
 * fragment's views are torn down.
 */
public class TreatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() nulls it, which is also how a second call
   * is detected.
   */
  private TreatFragment target;

  /**
   * Each of these thirteen fields keeps one view that received a click listener, so unbind() can
   * remove that listener even though some of those views (ll_humidity) have no field on the
   * fragment.
   */
  private View btnTurnView;

  private View rlFirmwareView;

  private View llDeviceView;

  private View llRemindView;

  private View llTimeView;

  private View btnTurn1View;

  private View ivMainInfoView;

  private View btnSoundView;

  private View ivModeExampleView;

  private View tvRemoteConsultView;

  private View ivMallView;

  private View ivCommunityView;

  private View llHumidityView;

  /**
   * Runs every lookup in order against source, so source must be the root that contains all the
   * listed ids. If ButterKnife's Utils cannot find a required id, or a view is not of the
   * requested class, it throws, and binding stops partway without an Unbinder being returned.
   */
  public TreatFragment_ViewBinding(final TreatFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it holds the raw View long enough to cast it,
    // store it and attach its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text only feeds
    // the exception message when the id is missing or the type is wrong.
    target.arcProgressBarProgress = Utils.findRequiredViewAsType(source, R.id.arcProgressBar_progress, "field 'arcProgressBarProgress'", CircleProgressBar.class);
    target.temperatureProgress = Utils.findRequiredViewAsType(source, R.id.temperature_progress, "field 'temperatureProgress'", TextView.class);
    target.humidityProgress = Utils.findRequiredViewAsType(source, R.id.humidity_progress, "field 'humidityProgress'", TextView.class);
    // Clickable views use the two-step form: findRequiredView gets the untyped view, which is kept
    // for listener cleanup, and castView then types it for the fragment's field.
    view = Utils.findRequiredView(source, R.id.btn_turn, "field 'btnTurn' and method 'onViewClicked'");
    target.btnTurn = Utils.castView(view, R.id.btn_turn, "field 'btnTurn'", LinearLayout.class);
    // Kept in this object, not read back from the fragment, because unbind() nulls the fragment's
    // field before it clears the listener.
    btnTurnView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick. The anonymous class captures target, so the listener holds the fragment until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method with the clicked view, so onViewClicked has
        // to branch on the view (for example its id) to tell the controls apart.
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, so any view class in the layout is accepted for this
    // id; the same holds for rlFirmware, mViewUnread and ivIcon.
    target.relViewLeft = Utils.findRequiredView(source, R.id.rel_view_left, "field 'relViewLeft'");
    view = Utils.findRequiredView(source, R.id.rl_firmware, "field 'rlFirmware' and method 'onViewClicked'");
    target.rlFirmware = view;
    rlFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.ivSecend = Utils.findRequiredViewAsType(source, R.id.iv_secend, "field 'ivSecend'", ImageView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.ivSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'ivSix'", ImageView.class);
    target.ivSeven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    // Bound as RelativeLayout; the layout must declare linear_view_right as that class or castView
    // throws.
    target.LinearViewRight = Utils.findRequiredViewAsType(source, R.id.linear_view_right, "field 'LinearViewRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_device, "field 'llDevice' and method 'onViewClicked'");
    target.llDevice = Utils.castView(view, R.id.ll_device, "field 'llDevice'", RelativeLayout.class);
    llDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind, "field 'llRemind' and method 'onViewClicked'");
    target.llRemind = Utils.castView(view, R.id.ll_remind, "field 'llRemind'", RelativeLayout.class);
    llRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.treatReBottom = Utils.findRequiredViewAsType(source, R.id.treat_re_bottom, "field 'treatReBottom'", LinearLayout.class);
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn1, "field 'btnTurn1' and method 'onViewClicked'");
    target.btnTurn1 = Utils.castView(view, R.id.btn_turn1, "field 'btnTurn1'", LinearLayout.class);
    btnTurn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.ivDeviceIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_device_icon1, "field 'ivDeviceIcon1'", ImageView.class);
    target.ivRemindIcon = Utils.findRequiredViewAsType(source, R.id.iv_remind_icon, "field 'ivRemindIcon'", ImageView.class);
    target.ivRemindIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_remind_icon1, "field 'ivRemindIcon1'", ImageView.class);
    target.ivTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_time_icon, "field 'ivTimeIcon'", ImageView.class);
    target.ivTimeIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_time_icon1, "field 'ivTimeIcon1'", ImageView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_community, "field 'ivCommunity' and method 'onViewClicked'");
    // iv_community, iv_main_info and iv_mall are all cast to TextView, so the layout must use
    // TextView (or a subclass) for those ids.
    target.ivCommunity = Utils.castView(view, R.id.iv_community, "field 'ivCommunity'", TextView.class);
    ivCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_info, "field 'ivMainInfo' and method 'onViewClicked'");
    target.ivMainInfo = Utils.castView(view, R.id.iv_main_info, "field 'ivMainInfo'", TextView.class);
    ivMainInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btn_sound, "field 'btnSound'", ImageButton.class);
    btnSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvGreasydegrees = Utils.findRequiredViewAsType(source, R.id.tv_greasydegrees, "field 'tvGreasydegrees'", TextView.class);
    target.ivShardArea = Utils.findRequiredViewAsType(source, R.id.iv_shard_area, "field 'ivShardArea'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.frameViewRight = Utils.findRequiredViewAsType(source, R.id.frame_view_right, "field 'frameViewRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode_example, "field 'ivModeExample' and method 'onViewClicked'");
    target.ivModeExample = Utils.castView(view, R.id.iv_mode_example, "field 'ivModeExample'", ImageView.class);
    ivModeExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by the id view_unread_treat, while the field on the fragment is named mViewUnread.
    target.mViewUnread = Utils.findRequiredView(source, R.id.view_unread_treat, "field 'mViewUnread'");
    target.container = Utils.findRequiredViewAsType(source, R.id.con_container, "field 'container'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remote_consult, "field 'tvRemoteConsult' and method 'onViewClicked'");
    target.tvRemoteConsult = Utils.castView(view, R.id.tv_remote_consult, "field 'tvRemoteConsult'", TextView.class);
    tvRemoteConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mall, "field 'ivMall' and method 'onViewClicked'");
    target.ivMall = Utils.castView(view, R.id.iv_mall, "field 'ivMall'", TextView.class);
    ivMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredView(source, R.id.icon, "field 'ivIcon'");
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    // No fragment field is set for ll_humidity; the view is only looked up so that it can forward
    // clicks, and the message passed mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_humidity, "method 'onViewClicked'");
    llHumidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Should be called once, after the fragment no longer needs its views. After the call the
   * fragment's bound fields are null and none of the bound views forward clicks.
   */
  @Override
  public void unbind() {
    TreatFragment target = this.target;
    // A second call finds target already null and throws. Bindings are not reset silently, so a
    // double unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object stops referring to the fragment and a
    // later call takes the exception path above.
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on. Code that reads these fields after unbind() gets null.
    target.arcProgressBarProgress = null;
    target.temperatureProgress = null;
    target.humidityProgress = null;
    target.btnTurn = null;
    target.relViewLeft = null;
    target.rlFirmware = null;
    target.ivBottom = null;
    target.ivFirst = null;
    target.ivSecend = null;
    target.ivThird = null;
    target.ivFour = null;
    target.ivFive = null;
    target.ivSix = null;
    target.ivSeven = null;
    target.LinearViewRight = null;
    target.llDevice = null;
    target.llRemind = null;
    target.llTime = null;
    target.treatReBottom = null;
    target.degree = null;
    target.btnTurn1 = null;
    target.ivDeviceIcon = null;
    target.ivDeviceIcon1 = null;
    target.ivRemindIcon = null;
    target.ivRemindIcon1 = null;
    target.ivTimeIcon = null;
    target.ivTimeIcon1 = null;
    target.tvDegree = null;
    target.ivCommunity = null;
    target.ivMainInfo = null;
    target.btnSound = null;
    target.tvTemperature = null;
    target.tvGreasydegrees = null;
    target.ivShardArea = null;
    target.tvDevice = null;
    target.tvRemind = null;
    target.tvTime = null;
    target.frameViewRight = null;
    target.ivModeExample = null;
    target.mViewUnread = null;
    target.container = null;
    target.tvRemoteConsult = null;
    target.ivMall = null;
    target.ivIcon = null;
    target.ivHelp = null;

    // Removing the listener matters because each anonymous listener holds target; if it stayed
    // attached, a view that outlives the binding would keep the fragment reachable and could still
    // call onViewClicked.
    btnTurnView.setOnClickListener(null);
    btnTurnView = null;
    rlFirmwareView.setOnClickListener(null);
    rlFirmwareView = null;
    llDeviceView.setOnClickListener(null);
    llDeviceView = null;
    llRemindView.setOnClickListener(null);
    llRemindView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    btnTurn1View.setOnClickListener(null);
    btnTurn1View = null;
    ivMainInfoView.setOnClickListener(null);
    ivMainInfoView = null;
    btnSoundView.setOnClickListener(null);
    btnSoundView = null;
    ivModeExampleView.setOnClickListener(null);
    ivModeExampleView = null;
    tvRemoteConsultView.setOnClickListener(null);
    tvRemoteConsultView = null;
    ivMallView.setOnClickListener(null);
    ivMallView = null;
    ivCommunityView.setOnClickListener(null);
    ivCommunityView = null;
    // ll_humidity is cleared here like the others even though the fragment has no field for it;
    // this saved view is the only reference that allows its listener to be removed.
    llHumidityView.setOnClickListener(null);
    llHumidityView = null;
  }
}

/*
 * Holds typed references to the views of the activity_treat_record_comb layout, including a
 * MonthPager calendar, two cards and several count and rate text views. It also has static
 * factories that inflate the layout or attach to a view already inflated from it. The factories
 * without a component fill in the library's default component before reaching inflateInternal or
 * the base class bind. A subclass supplies every view once through the protected constructor.
 */
package com.velrarix.feature_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ldf.calendar.view.MonthPager;
import com.velrarix.feature_work.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTreatRecordCombBinding extends ViewDataBinding {
  /**
   * MonthPager comes from the com.ldf.calendar library rather than the platform, so that library
   * must be on the classpath for this layout to inflate.
   */
  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final ConstraintLayout clTotalCompletion;

  @NonNull
  public final ConstraintLayout clTotalStayRate;

  @NonNull
  public final ConstraintLayout clTotalTreatTimes;

  @NonNull
  public final CardView cvCalendar;

  @NonNull
  public final CardView cvCount;

  /**
   * lastMonth and nextMonth are plain ImageViews; this class attaches no click handling to them.
   */
  @NonNull
  public final ImageView lastMonth;

  @NonNull
  public final LinearLayoutCompat llCurrMonthRate;

  @NonNull
  public final LinearLayoutCompat llCurrMonthTimes;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final TextView showMonthView;

  @NonNull
  public final TextView showYearView;

  @NonNull
  public final TextView tvCurrMonthRate;

  @NonNull
  public final TextView tvCurrMonthTimes;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTotalCompletion;

  @NonNull
  public final TextView tvTotalCompletionName;

  @NonNull
  public final TextView tvTotalStayRate;

  @NonNull
  public final TextView tvTotalStayRateName;

  @NonNull
  public final TextView tvTotalTreatTimes;

  @NonNull
  public final TextView tvTotalTreatTimesName;

  /**
   * Parameters follow the alphabetical field order and are stored without null checks.
   * ActivityTreatRecordCombBindingImpl passes 0 for _localFieldCount. Its ScrollView root and
   * inner ConstraintLayout get no field in this class.
   */
  protected ActivityTreatRecordCombBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MonthPager calendarView, ConstraintLayout clTotalCompletion,
      ConstraintLayout clTotalStayRate, ConstraintLayout clTotalTreatTimes, CardView cvCalendar,
      CardView cvCount, ImageView lastMonth, LinearLayoutCompat llCurrMonthRate,
      LinearLayoutCompat llCurrMonthTimes, ImageView nextMonth, TextView showMonthView,
      TextView showYearView, TextView tvCurrMonthRate, TextView tvCurrMonthTimes, TextView tvHint,
      TextView tvTotalCompletion, TextView tvTotalCompletionName, TextView tvTotalStayRate,
      TextView tvTotalStayRateName, TextView tvTotalTreatTimes, TextView tvTotalTreatTimesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.clTotalCompletion = clTotalCompletion;
    this.clTotalStayRate = clTotalStayRate;
    this.clTotalTreatTimes = clTotalTreatTimes;
    this.cvCalendar = cvCalendar;
    this.cvCount = cvCount;
    this.lastMonth = lastMonth;
    this.llCurrMonthRate = llCurrMonthRate;
    this.llCurrMonthTimes = llCurrMonthTimes;
    this.nextMonth = nextMonth;
    this.showMonthView = showMonthView;
    this.showYearView = showYearView;
    this.tvCurrMonthRate = tvCurrMonthRate;
    this.tvCurrMonthTimes = tvCurrMonthTimes;
    this.tvHint = tvHint;
    this.tvTotalCompletion = tvTotalCompletion;
    this.tvTotalCompletionName = tvTotalCompletionName;
    this.tvTotalStayRate = tvTotalStayRate;
    this.tvTotalStayRateName = tvTotalStayRateName;
    this.tvTotalTreatTimes = tvTotalTreatTimes;
    this.tvTotalTreatTimesName = tvTotalTreatTimesName;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new views stay
   * detached.
   */
  @NonNull
  public static ActivityTreatRecordCombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatRecordCombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_treat_record_comb through inflateInternal using the caller's
    // component.
    return ViewDataBinding.<ActivityTreatRecordCombBinding>inflateInternal(inflater, R.layout.activity_treat_record_comb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreatRecordCombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatRecordCombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no container.
    return ViewDataBinding.<ActivityTreatRecordCombBinding>inflateInternal(inflater, R.layout.activity_treat_record_comb, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout using the default component.
   */
  public static ActivityTreatRecordCombBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreatRecordCombBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding from the base class to this layout's type.
    return (ActivityTreatRecordCombBinding)bind(component, view, R.layout.activity_treat_record_comb);
  }
}

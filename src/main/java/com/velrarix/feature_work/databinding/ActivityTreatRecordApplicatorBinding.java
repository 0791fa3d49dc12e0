/*
 * Holds typed references to the views of activity_treat_record_applicator. These are a MonthPager
 * with lastMonth and nextMonth images and year and month labels, two current-month containers with
 * their texts, and four clTotal containers with paired value and name texts. The inflate overloads
 * build the tree from the layout, and bind wraps one already built. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms that call
 * ViewDataBinding.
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

public abstract class ActivityTreatRecordApplicatorBinding extends ViewDataBinding {
  /**
   * MonthPager comes from an external calendar library rather than Android or AndroidX. Like every
   * field here, it is final, NonNull and set once.
   */
  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final ConstraintLayout clTotalCompletion;

  @NonNull
  public final ConstraintLayout clTotalOutValue;

  @NonNull
  public final ConstraintLayout clTotalStayRate;

  @NonNull
  public final ConstraintLayout clTotalTreatTimes;

  @NonNull
  public final CardView cvCalendar;

  @NonNull
  public final CardView cvCount;

  /**
   * lastMonth and nextMonth are plain ImageViews. This class attaches no click handling, so any
   * month paging must be wired by the code holding the binding.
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

  /**
   * showMonthView and showYearView receive no text from this class. Callers set them directly.
   */
  @NonNull
  public final TextView showYearView;

  @NonNull
  public final TextView tvCurrMonthRate;

  @NonNull
  public final TextView tvCurrMonthTimes;

  /**
   * Each tvTotal value field has a matching Name field with the same stem. For example,
   * tvTotalStayRate pairs with tvTotalStayRateName and with the container clTotalStayRate.
   */
  @NonNull
  public final TextView tvTotalCompletion;

  @NonNull
  public final TextView tvTotalCompletionName;

  @NonNull
  public final TextView tvTotalOutValue;

  @NonNull
  public final TextView tvTotalOutValueName;

  @NonNull
  public final TextView tvTotalStayRate;

  @NonNull
  public final TextView tvTotalStayRateName;

  @NonNull
  public final TextView tvTotalTreatTimes;

  @NonNull
  public final TextView tvTotalTreatTimesName;

  /**
   * Takes 23 views after the three base arguments, in alphabetical field order. For example,
   * lastMonth comes before llCurrMonthRate, and clTotalStayRate before clTotalTreatTimes. Sixteen
   * of them have type TextView, so two swapped arguments would still compile and store the wrong
   * view.
   */
  protected ActivityTreatRecordApplicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MonthPager calendarView, ConstraintLayout clTotalCompletion,
      ConstraintLayout clTotalOutValue, ConstraintLayout clTotalStayRate,
      ConstraintLayout clTotalTreatTimes, CardView cvCalendar, CardView cvCount, ImageView lastMonth,
      LinearLayoutCompat llCurrMonthRate, LinearLayoutCompat llCurrMonthTimes, ImageView nextMonth,
      TextView showMonthView, TextView showYearView, TextView tvCurrMonthRate,
      TextView tvCurrMonthTimes, TextView tvTotalCompletion, TextView tvTotalCompletionName,
      TextView tvTotalOutValue, TextView tvTotalOutValueName, TextView tvTotalStayRate,
      TextView tvTotalStayRateName, TextView tvTotalTreatTimes, TextView tvTotalTreatTimesName) {
    // The base class receives the root and component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.clTotalCompletion = clTotalCompletion;
    this.clTotalOutValue = clTotalOutValue;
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
    this.tvTotalCompletion = tvTotalCompletion;
    this.tvTotalCompletionName = tvTotalCompletionName;
    this.tvTotalOutValue = tvTotalOutValue;
    this.tvTotalOutValueName = tvTotalOutValueName;
    this.tvTotalStayRate = tvTotalStayRate;
    this.tvTotalStayRateName = tvTotalStayRateName;
    this.tvTotalTreatTimes = tvTotalTreatTimes;
    this.tvTotalTreatTimesName = tvTotalTreatTimesName;
  }

  @NonNull
  public static ActivityTreatRecordApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and leaves the caller's parent and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatRecordApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_treat_record_applicator. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTreatRecordApplicatorBinding>inflateInternal(inflater, R.layout.activity_treat_record_applicator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreatRecordApplicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view, this forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatRecordApplicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityTreatRecordApplicatorBinding>inflateInternal(inflater, R.layout.activity_treat_record_applicator, null, false, component);
  }

  public static ActivityTreatRecordApplicatorBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreatRecordApplicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id on the view. The cast assumes the view
    // was built from activity_treat_record_applicator.
    return (ActivityTreatRecordApplicatorBinding)bind(component, view, R.layout.activity_treat_record_applicator);
  }
}

/*
 * Resolves the twenty-three mapped views of its layout and passes them to the parent constructor:
 * one MonthPager, four ConstraintLayouts, two CardViews, two ImageViews, two LinearLayoutCompats
 * and twelve TextViews. The ScrollView root is kept in a private field. A static id table gives
 * each view a slot, and mapBindings fills the array once per instance. The constructor then tags
 * the root and requests a binding pass. The only mutable state is mDirtyFlags, guarded by the
 * instance lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrarix.feature_work.R;

/**
 * Binding with no variables; it only keeps references to views (slots in the order of the base
 * class's fields, the root in slot 0).
 */
public class ActivityTreatRecordApplicatorBindingImpl extends ActivityTreatRecordApplicatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Table order, slot number and the parent's argument order all line up, from calendar_view
        // at 1 to tv_total_treat_times_name at 23. So bindings[n] is simply the n-th view
        // argument.
        sViewsWithIds.put(R.id.calendar_view, 1);
        sViewsWithIds.put(R.id.cl_total_completion, 2);
        sViewsWithIds.put(R.id.cl_total_out_value, 3);
        sViewsWithIds.put(R.id.cl_total_stay_rate, 4);
        sViewsWithIds.put(R.id.cl_total_treat_times, 5);
        sViewsWithIds.put(R.id.cv_calendar, 6);
        sViewsWithIds.put(R.id.cv_count, 7);
        sViewsWithIds.put(R.id.last_month, 8);
        sViewsWithIds.put(R.id.ll_curr_month_rate, 9);
        sViewsWithIds.put(R.id.ll_curr_month_times, 10);
        sViewsWithIds.put(R.id.next_month, 11);
        sViewsWithIds.put(R.id.show_month_view, 12);
        sViewsWithIds.put(R.id.show_year_view, 13);
        sViewsWithIds.put(R.id.tv_curr_month_rate, 14);
        sViewsWithIds.put(R.id.tv_curr_month_times, 15);
        sViewsWithIds.put(R.id.tv_total_completion, 16);
        sViewsWithIds.put(R.id.tv_total_completion_name, 17);
        sViewsWithIds.put(R.id.tv_total_out_value, 18);
        sViewsWithIds.put(R.id.tv_total_out_value_name, 19);
        sViewsWithIds.put(R.id.tv_total_stay_rate, 20);
        sViewsWithIds.put(R.id.tv_total_stay_rate_name, 21);
        sViewsWithIds.put(R.id.tv_total_treat_times, 22);
        sViewsWithIds.put(R.id.tv_total_treat_times_name, 23);
    }
    /**
     * Starts with every bit set. The field initializer runs after the parent constructor returns,
     * so the flags are already non-zero when invalidateAll narrows them to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTreatRecordApplicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the ScrollView root at 0 and the 23 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTreatRecordApplicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], R.id.calendar_view, goes in as the MonthPager. Each later slot is cast to
        // the type its view has, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.ldf.calendar.view.MonthPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the ScrollView root. Its tag is cleared before setRootTag records this binding
        // on root.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it requests a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports success for any id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for activity_treat_record_comb: mapBindings gathers 23 views into an array, and
 * the private constructor passes them to the parent in field order. It keeps the ScrollView root
 * and an inner ConstraintLayout in private fields. Views found by tag have their tags cleared,
 * then the binding attaches to the root and marks itself dirty. With no variables or observed
 * fields, a rebind only clears mDirtyFlags under this object's lock.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public class ActivityTreatRecordCombBindingImpl extends ActivityTreatRecordCombBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 have no entry here. Slot 0 is the root, and slots 1 and 2 are filled
        // through the views' tags instead of their ids.
        sViewsWithIds.put(R.id.cv_calendar, 3);
        sViewsWithIds.put(R.id.ll_curr_month_times, 4);
        sViewsWithIds.put(R.id.tv_curr_month_times, 5);
        sViewsWithIds.put(R.id.ll_curr_month_rate, 6);
        sViewsWithIds.put(R.id.tv_curr_month_rate, 7);
        sViewsWithIds.put(R.id.last_month, 8);
        sViewsWithIds.put(R.id.show_year_view, 9);
        sViewsWithIds.put(R.id.show_month_view, 10);
        sViewsWithIds.put(R.id.next_month, 11);
        sViewsWithIds.put(R.id.calendar_view, 12);
        sViewsWithIds.put(R.id.cv_count, 13);
        sViewsWithIds.put(R.id.cl_total_treat_times, 14);
        sViewsWithIds.put(R.id.tv_total_treat_times, 15);
        sViewsWithIds.put(R.id.tv_total_treat_times_name, 16);
        sViewsWithIds.put(R.id.cl_total_completion, 17);
        sViewsWithIds.put(R.id.tv_total_completion, 18);
        sViewsWithIds.put(R.id.tv_total_completion_name, 19);
        sViewsWithIds.put(R.id.tv_total_stay_rate, 20);
        sViewsWithIds.put(R.id.tv_total_stay_rate_name, 21);
        sViewsWithIds.put(R.id.tv_hint, 22);
    }
    /**
     * mboundView0 and mboundView1 are kept only here, since the parent class has no field for
     * them.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityTreatRecordCombBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 through 22, and 22 is the highest, used by R.id.tv_hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * For example, clTotalStayRate comes from bindings[2], a tag-filled slot, while
     * clTotalCompletion comes from bindings[17] through R.id.cl_total_completion.
     */
    private ActivityTreatRecordCombBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ldf.calendar.view.MonthPager) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // These three views were located by their tags, so each tag is cleared after mapping.
        // setRootTag then attaches this binding to the root.
        this.clTotalStayRate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only bit 0 is set; requestRebind runs outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set, so it is true from construction until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps nothing, so passed values never reach the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so no change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind only resets the flags to 0, because there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Resolves all twenty-three mapped views of activity_treat_comb by id and passes them to the
 * parent constructor, keeping the root LinearLayout privately. A static table gives each id a slot
 * from 1 to 23. mapBindings walks the view tree once to fill a 24-slot array, and the private
 * constructor reads those slots in the parent's parameter order. After tagging the root, it
 * requests a pass. The pass has nothing to evaluate, so the only state that changes is
 * mDirtyFlags, always read and written under the instance lock.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public class ActivityTreatCombBindingImpl extends ActivityTreatCombBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of this table, not field order. Each number here is the index the
        // private constructor casts for that view, so changing one side means changing the other.
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.iv_connecting, 2);
        sViewsWithIds.put(R.id.ivWorkMode, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_time_unit, 5);
        sViewsWithIds.put(R.id.cl_greasy, 6);
        sViewsWithIds.put(R.id.tv_greasy, 7);
        sViewsWithIds.put(R.id.cl_vibration, 8);
        sViewsWithIds.put(R.id.tv_vibration_low, 9);
        sViewsWithIds.put(R.id.tv_vibration_middle, 10);
        sViewsWithIds.put(R.id.tv_vibration_high, 11);
        sViewsWithIds.put(R.id.llc_items, 12);
        sViewsWithIds.put(R.id.cl_remind, 13);
        sViewsWithIds.put(R.id.tv_remind, 14);
        sViewsWithIds.put(R.id.cl_record, 15);
        sViewsWithIds.put(R.id.tv_record_name, 16);
        sViewsWithIds.put(R.id.tv_record, 17);
        sViewsWithIds.put(R.id.cl_device_info, 18);
        sViewsWithIds.put(R.id.tv_device_info_name, 19);
        sViewsWithIds.put(R.id.tv_device_info, 20);
        sViewsWithIds.put(R.id.cl_effect, 21);
        sViewsWithIds.put(R.id.cl_proposes, 22);
        sViewsWithIds.put(R.id.cl_device_service_times, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTreatCombBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: slot 0 for the root plus the 23 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTreatCombBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing one argument: clDeviceInfo, first by name, reads bindings[18], the slot given to
        // R.id.cl_device_info, and clDeviceServiceTimes then reads 23. Reordering these lines
        // without changing their indexes would put views in the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The parent has no field for the root, so it is kept here. Its tag is cleared before
        // setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

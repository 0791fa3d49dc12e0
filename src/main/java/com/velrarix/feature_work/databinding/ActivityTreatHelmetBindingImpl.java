/*
 * Concrete binding for activity_treat_helmet: it collects the layout's views from an inflated
 * tree, hands them to the parent constructor in field order, and marks itself dirty. mapBindings
 * fills a 50-slot array, using sViewsWithIds to map each view id to a slot, and slot 0 holds the
 * layout root. Nothing here stores variables or observes fields, so a rebind only clears
 * mDirtyFlags. That flag is read and written under this object's lock.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public class ActivityTreatHelmetBindingImpl extends ActivityTreatHelmetBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slots run from 1 to 49, one
        // per id, with no slot used twice. Slot 0 is absent because the root view takes it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLightModel, 1);
        sViewsWithIds.put(R.id.tvLightModelSearch, 2);
        sViewsWithIds.put(R.id.clDevice, 3);
        sViewsWithIds.put(R.id.ivDeviceHelmet, 4);
        sViewsWithIds.put(R.id.flDeviceLight, 5);
        sViewsWithIds.put(R.id.ivBottom, 6);
        sViewsWithIds.put(R.id.frame_view_right, 7);
        sViewsWithIds.put(R.id.iv_first, 8);
        sViewsWithIds.put(R.id.iv_secend, 9);
        sViewsWithIds.put(R.id.iv_third, 10);
        sViewsWithIds.put(R.id.iv_four, 11);
        sViewsWithIds.put(R.id.iv_five, 12);
        sViewsWithIds.put(R.id.iv_six, 13);
        sViewsWithIds.put(R.id.iv_seven, 14);
        sViewsWithIds.put(R.id.tvLowDot, 15);
        sViewsWithIds.put(R.id.tvLowDes, 16);
        sViewsWithIds.put(R.id.tvMidDot, 17);
        sViewsWithIds.put(R.id.tvMidDes, 18);
        sViewsWithIds.put(R.id.tvHighDot, 19);
        sViewsWithIds.put(R.id.tvHighDes, 20);
        sViewsWithIds.put(R.id.group, 21);
        sViewsWithIds.put(R.id.tv_status, 22);
        sViewsWithIds.put(R.id.iv_connecting, 23);
        sViewsWithIds.put(R.id.ivWorkMode, 24);
        sViewsWithIds.put(R.id.tv_time, 25);
        sViewsWithIds.put(R.id.tv_time_unit, 26);
        sViewsWithIds.put(R.id.tv_temp_name, 27);
        sViewsWithIds.put(R.id.tv_temp, 28);
        sViewsWithIds.put(R.id.tv_temp_unit, 29);
        sViewsWithIds.put(R.id.tv_greasy_name, 30);
        sViewsWithIds.put(R.id.tv_greasy, 31);
        sViewsWithIds.put(R.id.tv_greasy_unit, 32);
        sViewsWithIds.put(R.id.tv_greasy_help, 33);
        sViewsWithIds.put(R.id.cl_vibration, 34);
        sViewsWithIds.put(R.id.cl_remind, 35);
        sViewsWithIds.put(R.id.iv_ic_remind, 36);
        sViewsWithIds.put(R.id.tv_remind_name, 37);
        sViewsWithIds.put(R.id.tv_remind, 38);
        sViewsWithIds.put(R.id.cl_record, 39);
        sViewsWithIds.put(R.id.iv_ic_record, 40);
        sViewsWithIds.put(R.id.tv_record_name, 41);
        sViewsWithIds.put(R.id.tv_record_pre, 42);
        sViewsWithIds.put(R.id.tv_record, 43);
        sViewsWithIds.put(R.id.llc_items, 44);
        sViewsWithIds.put(R.id.tv_proposes, 45);
        sViewsWithIds.put(R.id.tv_effect, 46);
        sViewsWithIds.put(R.id.tv_device_info, 47);
        sViewsWithIds.put(R.id.tv_vocality, 48);
        sViewsWithIds.put(R.id.tvServiceTimes, 49);
    }

    public ActivityTreatHelmetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 slots are needed: indices 1 to 49 come from sViewsWithIds, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must line up with the parent constructor's parameter order. For example, the first
     * view argument is bindings[3], because sViewsWithIds maps R.id.clDevice to 3. The second is
     * bindings[0], the root, which becomes clPage. The 0 before them is the local field count,
     * matching onFieldChange never reporting a change.
     */
    private ActivityTreatHelmetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.GridLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            );
        // mapBindings has already used the root's tag to place it in slot 0, so the tag is cleared
        // before setRootTag attaches this binding to the root view.
        this.clPage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only bit 0 is ever set, as no variable or field owns any other bit. requestRebind runs after
     * the lock is released and leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. After construction the flags are 0x1, so this returns true.
     * After executeBindings they are 0, so it returns false.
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
     * Accepts any variable id and returns true without storing the value, so nothing passed here
     * reaches the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no field is observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the flags. hasPendingBindings
     * then returns false until the next invalidateAll.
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

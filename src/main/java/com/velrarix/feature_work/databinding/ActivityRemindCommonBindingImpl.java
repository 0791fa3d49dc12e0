/*
 * Builds an ActivityRemindCommonBinding from an inflated activity_remind_common tree and tracks
 * whether a rebind is pending. The public constructor has mapBindings walk the root once and drop
 * each view whose id appears in sViewsWithIds into its slot of a 22-slot array, with the root
 * LinearLayout in slot 0; the private constructor then casts each slot to the view type of the
 * matching superclass field. After construction invalidateAll marks the binding dirty and requests
 * a rebind, and executeBindings responds by clearing the flag without touching any view.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public class ActivityRemindCommonBindingImpl extends ActivityRemindCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 21 in the order of these puts, and the constructor below must read
        // the same numbers; for example sv_content at 1 becomes svContent.
        sViewsWithIds.put(R.id.sv_content, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.rl_open, 3);
        sViewsWithIds.put(R.id.switch_is_open, 4);
        sViewsWithIds.put(R.id.cl_alopicia, 5);
        sViewsWithIds.put(R.id.tvRemind, 6);
        sViewsWithIds.put(R.id.picker_hour, 7);
        sViewsWithIds.put(R.id.picker_minute, 8);
        sViewsWithIds.put(R.id.cl_am, 9);
        sViewsWithIds.put(R.id.tv_remind_name_am, 10);
        sViewsWithIds.put(R.id.picker_hour_am, 11);
        sViewsWithIds.put(R.id.picker_minute_am, 12);
        sViewsWithIds.put(R.id.cl_noon, 13);
        sViewsWithIds.put(R.id.tv_remind_name_noon, 14);
        sViewsWithIds.put(R.id.picker_hour_noon, 15);
        sViewsWithIds.put(R.id.picker_minute_noon, 16);
        sViewsWithIds.put(R.id.cl_pm, 17);
        sViewsWithIds.put(R.id.tv_remind_name_pm, 18);
        sViewsWithIds.put(R.id.picker_hour_pm, 19);
        sViewsWithIds.put(R.id.picker_minute_pm, 20);
        sViewsWithIds.put(R.id.btn_save, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRemindCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slot 0 for the root plus the 21 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRemindCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass field order, so slots are read out of sequence:
        // bindings[21] is btnSave, bindings[5] is clAlopicia, and bindings[9], [13] and [17] are
        // the other three ConstraintLayouts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[7]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[11]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[15]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[19]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[8]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[12]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[16]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag used during mapping; setRootTag then stores this binding on the
        // root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the same instance lock that hasPendingBindings and
                // executeBindings take, so the three see one consistent value.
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
        // No variable is stored; the method returns true whatever variableId and variable are.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

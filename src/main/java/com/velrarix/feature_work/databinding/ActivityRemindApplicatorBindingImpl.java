/*
 * Binds the activity_remind_applicator layout, which has no variables or expressions. The
 * constructor gathers the views once into an array and hands them to the base class in its
 * argument order. It then schedules one rebind, and that rebind only clears the dirty flag.
 * mDirtyFlags is the object's only mutable state, and every read or write of it holds this
 * object's lock.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrarix.feature_work.R;

public class ActivityRemindApplicatorBindingImpl extends ActivityRemindApplicatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has an id a fixed slot from 1 to 11 in the bindings array. Slot 0
        // is the root ConstraintLayout, which is why mapBindings is asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.rlRemindOne, 2);
        sViewsWithIds.put(R.id.tvRemindOne, 3);
        sViewsWithIds.put(R.id.switchRemindOne, 4);
        sViewsWithIds.put(R.id.rlRemindTwo, 5);
        sViewsWithIds.put(R.id.tvRemindTwo, 6);
        sViewsWithIds.put(R.id.switchRemindTwo, 7);
        sViewsWithIds.put(R.id.rlRemindThree, 8);
        sViewsWithIds.put(R.id.tvRemindThree, 9);
        sViewsWithIds.put(R.id.switchRemindThree, 10);
        sViewsWithIds.put(R.id.btnAdd, 11);
    }
    /**
     * Starts with all bits set, so the binding already counts as pending before invalidateAll
     * resets it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRemindApplicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 12-slot array, and the private constructor
        // then reads each view from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRemindApplicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the sViewsWithIds table. For example, btnAdd was put at 11 and
        // tvHint at 1. A wrong index would cast the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view for
        // later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables. Setting it makes
                // hasPendingBindings return true until executeBindings clears it.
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
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists here and no change can
        // trigger a rebind from this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the entire rebind. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

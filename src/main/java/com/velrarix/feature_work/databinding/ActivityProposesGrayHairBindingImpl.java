/*
 * Resolves the views of activity_proposes_gray_hair into the binding fields and runs a binding
 * pass that has nothing to update. A static table maps eleven view ids to slots 1 to 11.
 * mapBindings fills a twelve-slot array from the root, and the private constructor hands the slots
 * to the parent constructor before tagging the root. mDirtyFlags, guarded by this, is the only
 * mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public class ActivityProposesGrayHairBindingImpl extends ActivityProposesGrayHairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes read back in the private constructor. Slot 0 is left
        // for the root LinearLayout.
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.cl_report, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_hair_type, 4);
        sViewsWithIds.put(R.id.tv_hair_degree, 5);
        sViewsWithIds.put(R.id.rv_proposes_image, 6);
        sViewsWithIds.put(R.id.cl_proposes, 7);
        sViewsWithIds.put(R.id.tv_proposes, 8);
        sViewsWithIds.put(R.id.tv_life_proposes, 9);
        sViewsWithIds.put(R.id.bt_want_followup, 10);
        sViewsWithIds.put(R.id.bt_want_mall, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProposesGrayHairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProposesGrayHairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index. For example, btWantFollowup comes from bindings[10],
        // the slot R.id.bt_want_followup was given above. A wrong index would throw
        // ClassCastException or put the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.airsaid.statelayout.StateLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root so that a later bind on the same view finds it.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and it marks that a full rebind is due.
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
            // Returns true for any id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so a pass only clears the flags. After that,
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the tree of ActivityProposesAlopecicBinding into the parent's twelve view fields and four
 * nested ItemSuggestBinding objects, then passes each binding step on to those four children.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then on inUse, inPharmacy, inLife and inOther, in that order. The children are
 * registered with setContainedBinding, so their rebind requests go through this binding. Its own
 * executeBindings sets no view values; it only clears the flag and then runs the children's
 * bindings.
 */
package com.velrarix.feature_work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.R;

public class ActivityProposesAlopecicBindingImpl extends ActivityProposesAlopecicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layouts hang directly under the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slots 13 to 16 go to the four includes; mapBindings builds an ItemSuggestBinding for
        // each from R.layout.item_suggest and stores it in that slot.
        sIncludes.setIncludes(0, new String[] {"item_suggest", "item_suggest", "item_suggest", "item_suggest"}, new int[] {13, 14, 15, 16}, new int[] {R.layout.item_suggest, R.layout.item_suggest, R.layout.item_suggest, R.layout.item_suggest});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.cl_report, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_hair_type, 4);
        sViewsWithIds.put(R.id.iv_hair_loss_pic, 5);
        sViewsWithIds.put(R.id.rv_proposes_image, 6);
        sViewsWithIds.put(R.id.cl_proposes, 7);
        sViewsWithIds.put(R.id.tv_hair_suggest, 8);
        sViewsWithIds.put(R.id.ll_suggest, 9);
        sViewsWithIds.put(R.id.tv_suggest_hint, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        // Views with ids take slots 1 to 12, so with the root at 0 and the includes at 13 to 16,
        // each of the 17 slots is filled once.
        sViewsWithIds.put(R.id.bt_want_followup, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProposesAlopecicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root, plus 12 views with ids, plus 4 includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProposesAlopecicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include slots map as inUse 13, inPharmacy 14, inLife 15 and inOther 16, and the
        // arguments follow the parent's alphabetical parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ItemSuggestBinding) bindings[15]
            , (ItemSuggestBinding) bindings[16]
            , (ItemSuggestBinding) bindings[14]
            , (ItemSuggestBinding) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.airsaid.statelayout.StateLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking each child to this binding sends a child's rebind request through this one, so
        // the children are bound during this binding's pass.
        setContainedBinding(this.inUse);
        setContainedBinding(this.inPharmacy);
        setContainedBinding(this.inLife);
        setContainedBinding(this.inOther);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated as well, so the first executeBindings also binds each
        // include.
        inUse.invalidateAll();
        inPharmacy.invalidateAll();
        inLife.invalidateAll();
        inOther.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole binding report pending, even when this
        // binding's own flag is 0.
        if (inUse.hasPendingBindings()) {
            return true;
        }
        if (inPharmacy.hasPendingBindings()) {
            return true;
        }
        if (inLife.hasPendingBindings()) {
            return true;
        }
        if (inOther.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so any lifecycle-aware values in the includes follow the
        // same lifecycle as this screen.
        inUse.setLifecycleOwner(lifecycleOwner);
        inPharmacy.setLifecycleOwner(lifecycleOwner);
        inLife.setLifecycleOwner(lifecycleOwner);
        inOther.setLifecycleOwner(lifecycleOwner);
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
        // Runs the children's bindings in the same order used elsewhere, after this binding's flag
        // has been cleared.
        executeBindingsOn(inUse);
        executeBindingsOn(inPharmacy);
        executeBindingsOn(inLife);
        executeBindingsOn(inOther);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

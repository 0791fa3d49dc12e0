/*
 * Concrete binding for activity_base that looks up its seven views in one pass over the tree and
 * hands them to the typed fields of ActivityBaseBinding. The layout has no variables or
 * observables, so binding reduces to a dirty flag: the constructor marks everything dirty and asks
 * for a rebind, and executeBindings later sets the flag back to zero, after which
 * hasPendingBindings returns false.
 */
package com.velrarix.core_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrarix.core_common.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    /**
     * Left null: mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set) and drops to 1 when the constructor calls invalidateAll; 0 means
     * nothing is pending.
     */
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 is the root LinearLayout, so
        // seven slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.iv_base_back, 2);
        sViewsWithIds.put(R.id.tv_base_title, 3);
        sViewsWithIds.put(R.id.tv_base_second_title, 4);
        sViewsWithIds.put(R.id.iv_base_second_icon, 5);
        sViewsWithIds.put(R.id.fl_base, 6);
    }
    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a seven-element array by these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // setRootTag stores this binding on the root so a later bind on the same view can find it.
        this.llContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track separately.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}

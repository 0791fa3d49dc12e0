/*
 * Concrete binding for activity_update_order. mapBindings walks the inflated tree once into a
 * 4-slot array, and the constructor casts each slot to its field. No variables or observable
 * fields exist, so the dirty flag only tracks whether the first rebind has happened.
 */
package com.velrarix.feature_home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_home.R;

public class ActivityUpdateOrderBindingImpl extends ActivityUpdateOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slots: 0 the root LinearLayout (ll_container), 1 back icon, 2 top compose view, 3 content compose view. */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_base_back, 1);
        sViewsWithIds.put(R.id.compose_view_top, 2);
        sViewsWithIds.put(R.id.compose_view_content, 3);
    }

    public ActivityUpdateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in reverse here. compose_view_content sits in slot 3 and becomes the first
        // view argument, composeViewContent, while slot 2 becomes composeViewTop. Keep this
        // pairing if ids change.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is llContainer, so its matching tag is cleared through that field.
        this.llContainer.setTag(null);
        // Tags the root with this binding for DataBindingUtil.getBinding().
        setRootTag(root);
        // Raises the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; hasPendingBindings() stays true until
                // executeBindings() clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Nothing is bound, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

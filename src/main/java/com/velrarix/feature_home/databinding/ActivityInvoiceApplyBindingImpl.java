/*
 * Builds the concrete binding for activity_invoice_apply. mapBindings walks the inflated tree once
 * into a 3-slot array, and the constructor casts each slot to its field. The layout declares no
 * variables or observable fields, so the dirty flag only records whether the first rebind has run.
 */
package com.velrarix.feature_home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_home.R;

public class ActivityInvoiceApplyBindingImpl extends ActivityInvoiceApplyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slots: 0 the root LinearLayout, 1 back icon, 2 compose view. */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_base_back, 1);
        sViewsWithIds.put(R.id.compose_view, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityInvoiceApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: the root plus the two ids in sViewsWithIds. For example, the
        // view with id compose_view lands in bindings[2] and is passed on as composeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The abstract class has no field for the root LinearLayout, so it is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while it was matched to slot 0.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding() on that view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings() return true until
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
            // With nothing bound, running the bindings only clears the flags, after which
            // hasPendingBindings() returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_invoice_update. Its constructor maps the view tree into a
 * four-slot array and passes slots 3, 1 and 2 to the parent as the compose, back and title views.
 * No variable or observed field drives any view. mDirtyFlags only marks that a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.velrarix.feature_user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_user.R;

public class ActivityInvoiceUpdateBindingImpl extends ActivityInvoiceUpdateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view id goes to its bindings slot; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_base_back, 1);
        sViewsWithIds.put(R.id.tv_base_title, 2);
        sViewsWithIds.put(R.id.compose_view, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityInvoiceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 4 sizes the array as the root plus the three id'd views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since nothing else here can become stale.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_scan_bind that finds the root and ten id'd views in one pass over
 * the tree and passes them, reordered, to ActivityScanBindBinding's fields. No variables or
 * observables exist, so the only state is a dirty flag: the constructor sets it and requests a
 * rebind, and executeBindings clears it, after which hasPendingBindings returns false.
 */
package com.velrarix.core_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrarix.core_common.R;

public class ActivityScanBindBindingImpl extends ActivityScanBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The base class has no field for the root RelativeLayout, so it is kept here from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts at -1 (all bits set), becomes 1 in the constructor's invalidateAll, and 0 once
     * bindings have run.
     */
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers follow layout order: zxing_view is slot 1, albumIv is slot 10, and slot 0
        // is the root, giving eleven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zxing_view, 1);
        sViewsWithIds.put(R.id.base_toolbar, 2);
        sViewsWithIds.put(R.id.iv_base_back, 3);
        sViewsWithIds.put(R.id.tv_base_title, 4);
        sViewsWithIds.put(R.id.iv_scanning, 5);
        sViewsWithIds.put(R.id.flashLightLayout, 6);
        sViewsWithIds.put(R.id.flashLightIv, 7);
        sViewsWithIds.put(R.id.flashLightTv, 8);
        sViewsWithIds.put(R.id.albumLayout, 9);
        sViewsWithIds.put(R.id.albumIv, 10);
    }
    public ActivityScanBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: albumIv comes from slot 10 first,
        // while zxingView from slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to mark separately.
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
        // The local field count is 0, so no observable is registered and this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values to set; resetting the flags completes the binding pass.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the viewPager field of TakePhotoActivity to the ViewPager found by its id in the given
 * view tree, and sets that field back to null on unbind.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class TakePhotoActivity_ViewBinding implements Unbinder {
    private TakePhotoActivity target;

    public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TakePhotoActivity_ViewBinding(TakePhotoActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TakePhotoActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}

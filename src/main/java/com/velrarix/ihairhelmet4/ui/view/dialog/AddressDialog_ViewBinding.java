/*
 * Binds AddressDialog's frameLayout to the view with that id, looking either in a given view or in
 * the dialog window's decor view, and clears the field again on unbind.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class AddressDialog_ViewBinding implements Unbinder {
    private AddressDialog target;

    public AddressDialog_ViewBinding(AddressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressDialog_ViewBinding(AddressDialog target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddressDialog target = this.target;
        // unbind may run only once, because the target is cleared to null and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
    }
}

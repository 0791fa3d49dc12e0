/*
 * Links UserManualsDetailsActivity's lv_parts field to the ListView with id lv_parts, and clears
 * it again on unbind.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class UserManualsDetailsActivity_ViewBinding implements Unbinder {
    private UserManualsDetailsActivity target;

    public UserManualsDetailsActivity_ViewBinding(UserManualsDetailsActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UserManualsDetailsActivity_ViewBinding(UserManualsDetailsActivity target, View source) {
        this.target = target;

        target.lv_parts = Utils.findRequiredViewAsType(source, R.id.lv_parts, "field 'lv_parts'", ListView.class);
    }

    @Override
    public void unbind() {
        UserManualsDetailsActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_parts = null;
    }
}

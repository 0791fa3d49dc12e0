/*
 * Connects the six row views of UserManualsActivity. Each row is looked up by id and checked as a
 * LinearLayout. It is then stored in the activity's field and kept in a matching item view field
 * here, and given a debouncing click listener that forwards to onViewClicked. unbind reverses this
 * by clearing the six activity fields and removing each listener. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class UserManualsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. The null check at the top of unbind relies on this to reject a second
     * call.
     */
    private UserManualsActivity target;

    /**
     * Each item view field keeps the view that got a listener, so unbind can detach it without
     * going through the activity fields it has already cleared.
     */
    private View item1ClickView;
    private View item2ClickView;
    private View item3ClickView;
    private View item4ClickView;
    private View item5ClickView;
    private View item6ClickView;

    public UserManualsActivity_ViewBinding(UserManualsActivity target) {
        // Searches from the window's decor view, so the six rows must already be in the activity's
        // content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserManualsActivity_ViewBinding(final UserManualsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found. The description names the field and
        // method, so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.rl_user_manuals_item1, "field 'rlUserManualsItem1' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before it is stored in the field.
        target.rlUserManualsItem1 = Utils.castView(view, R.id.rl_user_manuals_item1, "field 'rlUserManualsItem1'", LinearLayout.class);
        item1ClickView = view;
        // The debouncing listener ignores a click that closely follows an accepted one, so a fast
        // double tap opens the detail page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on unchanged, so onViewClicked can tell the row by
                // its id.
                target.onViewClicked(clickedView);
            }
        });
        // Rows 2 to 6 repeat the same steps, each with its own id, field and item view.
        view = Utils.findRequiredView(source, R.id.rl_user_manuals_item2, "field 'rlUserManualsItem2' and method 'onViewClicked'");
        target.rlUserManualsItem2 = Utils.castView(view, R.id.rl_user_manuals_item2, "field 'rlUserManualsItem2'", LinearLayout.class);
        item2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_manuals_item3, "field 'rlUserManualsItem3' and method 'onViewClicked'");
        target.rlUserManualsItem3 = Utils.castView(view, R.id.rl_user_manuals_item3, "field 'rlUserManualsItem3'", LinearLayout.class);
        item3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_manuals_item4, "field 'rlUserManualsItem4' and method 'onViewClicked'");
        target.rlUserManualsItem4 = Utils.castView(view, R.id.rl_user_manuals_item4, "field 'rlUserManualsItem4'", LinearLayout.class);
        item4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_manuals_item5, "field 'rlUserManualsItem5' and method 'onViewClicked'");
        target.rlUserManualsItem5 = Utils.castView(view, R.id.rl_user_manuals_item5, "field 'rlUserManualsItem5'", LinearLayout.class);
        item5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_manuals_item6, "field 'rlUserManualsItem6' and method 'onViewClicked'");
        target.rlUserManualsItem6 = Utils.castView(view, R.id.rl_user_manuals_item6, "field 'rlUserManualsItem6'", LinearLayout.class);
        item6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserManualsActivity target = this.target;
        // Fails here on a repeated call instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding the row views after unbind.
        target.rlUserManualsItem1 = null;
        target.rlUserManualsItem2 = null;
        target.rlUserManualsItem3 = null;
        target.rlUserManualsItem4 = null;
        target.rlUserManualsItem5 = null;
        target.rlUserManualsItem6 = null;

        // Each stored view loses its listener, and the reference is then dropped. The order
        // matters because the listener must be detached while the view is still reachable.
        item1ClickView.setOnClickListener(null);
        item1ClickView = null;
        item2ClickView.setOnClickListener(null);
        item2ClickView = null;
        item3ClickView.setOnClickListener(null);
        item3ClickView = null;
        item4ClickView.setOnClickListener(null);
        item4ClickView = null;
        item5ClickView.setOnClickListener(null);
        item5ClickView = null;
        item6ClickView.setOnClickListener(null);
        item6ClickView = null;
    }
}

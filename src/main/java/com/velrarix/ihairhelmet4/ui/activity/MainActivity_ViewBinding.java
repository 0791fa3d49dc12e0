/*
 * Connects MainActivity's view fields and its two click handlers. The constructor looks up six
 * required views under a root view, casts them to their field types and gives the avatar and close
 * views debouncing listeners that call onViewClicked. Those two views are kept in fields so unbind
 * can detach their listeners after nulling the activity's fields. Binding must happen on the UI
 * thread, and unbind works only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * headPortraitView and closeView are kept only so unbind can remove the listeners set on them.
     */
    private View headPortraitView;
    private View closeView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        // The window's decor view is the search root, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The view is found first and cast separately because it serves both as a field and as a
        // click target. The message names both for the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait' and method 'onViewClicked'");
        target.ivHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'", RoundImageView.class);
        headPortraitView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not, for
        // example, open the profile screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mainNameContext = Utils.findRequiredViewAsType(source, R.id.main_name_context, "field 'mainNameContext'", TextView.class);
        target.mainLevel = Utils.findRequiredViewAsType(source, R.id.main_level, "field 'mainLevel'", TextView.class);
        // The close button is wired the same way and goes to the same onViewClicked, which tells
        // the two apart by view id.
        view = Utils.findRequiredView(source, R.id.ibtn_close, "field 'ibtnClose' and method 'onViewClicked'");
        target.ibtnClose = Utils.castView(view, R.id.ibtn_close, "field 'ibtnClose'", ImageButton.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mainRcContext = Utils.findRequiredViewAsType(source, R.id.main_rc_context, "field 'mainRcContext'", RecyclerView.class);
        target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws IllegalStateException. Without this check it would reach the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadPortrait = null;
        target.mainNameContext = null;
        target.mainLevel = null;
        target.ibtnClose = null;
        target.mainRcContext = null;
        target.serviceTime = null;

        // The anonymous listeners capture the activity. Removing them keeps the views from holding
        // the activity after unbind.
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

/*
 * Connects LogisticsActivity's view fields to the inflated layout. The constructor finds each
 * required view by id under a root view, casts it to the field's type and assigns it to the
 * activity. unbind nulls the same eight fields again. Binding must happen on the UI thread, and
 * unbind works only once per instance.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private LogisticsActivity target;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
        target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
        target.recyLogistics = Utils.findRequiredViewAsType(source, R.id.recy_logistics, "field 'recyLogistics'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.tvAddressContext = Utils.findRequiredViewAsType(source, R.id.tv_address_context, "field 'tvAddressContext'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer keeps
        // the activity reachable.
        this.target = null;

        target.tvLogisticsName = null;
        target.tvLogisticsNumber = null;
        target.recyLogistics = null;
        target.tvName = null;
        target.tvPhone = null;
        target.llUserInfo = null;
        target.tvAddressContext = null;
        target.rlAddress = null;
    }
}

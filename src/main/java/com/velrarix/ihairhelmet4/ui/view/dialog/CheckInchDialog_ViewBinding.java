/*
 * Binds CheckInchDialog's views: it looks each one up by id in the source view and casts it into
 * the dialog's fields. Clicks on the reduce, add, confirm and buy views go to onViewClicked
 * through Butter Knife debouncing listeners, which drop rapid repeat clicks. unbind reverses this
 * once, nulling every field and detaching the four click listeners; a second call throws.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CheckInchDialog_ViewBinding implements Unbinder {
    private CheckInchDialog target;

    /**
     * Clicked views are kept here so unbind can remove their listeners after the dialog's fields
     * are cleared.
     */
    private View view04c4;
    private View view03ae;
    private View view05f0;
    private View view06a0;

    /**
     * Searches the dialog window's decor view, so the dialog's content must already be set when
     * this runs.
     */
    public CheckInchDialog_ViewBinding(CheckInchDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckInchDialog_ViewBinding(final CheckInchDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field if the layout lacks the id or holds
        // a different view type.
        target.iv_adapter_grid_pic = Utils.findRequiredViewAsType(source, R.id.iv_adapter_grid_pic, "field 'iv_adapter_grid_pic'", ImageView.class);
        target.real_price_tv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'real_price_tv'", TextView.class);
        target.inventory_tv = Utils.findRequiredViewAsType(source, R.id.inventory_tv, "field 'inventory_tv'", TextView.class);
        target.has_choose_tv = Utils.findRequiredViewAsType(source, R.id.has_choose_tv, "field 'has_choose_tv'", TextView.class);
        target.recyProductType = Utils.findRequiredViewAsType(source, R.id.recy_product_type, "field 'recyProductType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pop_reduce, "field 'pop_reduce' and method 'onViewClicked'");
        target.pop_reduce = Utils.castView(view, R.id.pop_reduce, "field 'pop_reduce'", ImageView.class);
        view04c4 = view;
        // All four click listeners call the same onViewClicked, which switches on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // pop_num gets no click handler; its edits reach the dialog through the TextWatcher added
        // in initListener.
        target.pop_num = Utils.findRequiredViewAsType(source, R.id.pop_num, "field 'pop_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pop_add, "field 'pop_add' and method 'onViewClicked'");
        target.pop_add = Utils.castView(view, R.id.pop_add, "field 'pop_add'", ImageView.class);
        view03ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
        target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", Button.class);
        view05f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", Button.class);
        view06a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckInchDialog target = this.target;
        // target doubles as the bound flag and is cleared before the fields, so a second unbind is
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_adapter_grid_pic = null;
        target.real_price_tv = null;
        target.inventory_tv = null;
        target.has_choose_tv = null;
        target.recyProductType = null;
        target.pop_reduce = null;
        target.pop_num = null;
        target.pop_add = null;
        target.okTv = null;
        target.tvBuy = null;

        view04c4.setOnClickListener(null);
        view04c4 = null;
        view03ae.setOnClickListener(null);
        view03ae = null;
        view05f0.setOnClickListener(null);
        view05f0 = null;
        view06a0.setOnClickListener(null);
        view06a0 = null;
    }
}

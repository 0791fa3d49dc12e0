/*
 * The constructor turns each map entry into a row object before the dialog is shown, and initView,
 * called from the base class's init during onCreate, hands that list to the adapter. The dialog
 * sits at the bottom at full screen width.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.model.ProductParameterData;
import com.velrarix.ihairhelmet4.ui.adapter.ProductParameterAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product's parameters, one name/value row each in the order of the map; the close icon
 * dismisses it.
 */
public class ProductParameterDialog extends BaseDialog {
    private final List<ProductParameterData> parameters = new ArrayList<>();

    public ProductParameterDialog(Context context, LinkedHashMap<String, String> paramMap) {
        super(context, R.style.quick_option_dialog);
        // A LinkedHashMap iterates in insertion order, so rows keep the caller's order; an empty
        // map gives an empty list, and a null map fails here.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            parameters.add(new ProductParameterData(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_product_parameter;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView() {
        RecyclerView list = view.findViewById(R.id.rv_parameter);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same list the constructor filled.
        list.setAdapter(new ProductParameterAdaptor(R.layout.item_product_parameter, parameters));
        view.findViewById(R.id.iv_close_icon).setOnClickListener(v -> dismiss());
    }
}

// Stand-in for Android-PickerView's linked options picker (com.contrarywind:Android-PickerView): up to three
// linked wheels (android.widget.NumberPicker) in a dialog with cancel and submit; submit reports the positions.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : (List<T>) options1Items;
        items2 = (List<List<T>>) (List<?>) options2Items;
        items3 = (List<List<List<T>>>) (List<?>) options3Items;
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void show() {
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options.cancelText, options.cancelColor, options.subCalSize);
        TextView title = button(options.titleText, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(options.submitText, options.submitColor, options.subCalSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(options.context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setWrapSelectorWheel(options.cyclic1);
        wheels[1].setWrapSelectorWheel(options.cyclic2);
        wheels[2].setWrapSelectorWheel(options.cyclic3);
        root.addView(row);
        fill(wheels[0], items1, options.option1);
        refresh2(options.option2, options.option3);
        wheels[0].setOnValueChangedListener((p, o, n) -> refresh2(0, 0));
        wheels[1].setOnValueChangedListener((p, o, n) -> refresh3(0));
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            options.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            dismiss();
        });
        dialog = new Dialog(options.context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private TextView button(String text, int color, int size) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setPadding(30, 20, 30, 20);
        return view;
    }

    private void refresh2(int select2, int select3) {
        List<T> list = items2 == null || items1.isEmpty() ? null : items2.get(wheels[0].getValue());
        fill(wheels[1], list, select2);
        refresh3(select3);
    }

    private void refresh3(int select3) {
        List<T> list = null;
        if (items3 != null && !items1.isEmpty()) {
            List<List<T>> level = items3.get(wheels[0].getValue());
            list = level.isEmpty() ? null : level.get(wheels[1].getValue());
        }
        fill(wheels[2], list, select3);
    }

    private void fill(NumberPicker wheel, List<T> list, int select) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                names.add(String.valueOf(item));
            }
        }
        wheel.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        if (names.isEmpty()) {
            names.add("");
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(select, names.size() - 1)));
    }
}

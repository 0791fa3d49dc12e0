package com.velrarix.ihairhelmet4.util;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;

/** Sizes, amounts and input filters. */
public class UnitUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** an amount without trailing zeros: 12.50 gives "12.5", 3.0 gives "3" */
    public static String formatFloat(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String formatFloat(double value) {
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** the same for an amount the backend sends as text */
    public static String formatFloat(String value) {
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }

    /** no spaces can be typed */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
        editText.setFilters(new InputFilter[]{filter});
    }

    /** no special characters can be typed */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> source.toString().matches(".*[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？].*") ? "" : null;
        editText.setFilters(new InputFilter[]{filter});
    }
}

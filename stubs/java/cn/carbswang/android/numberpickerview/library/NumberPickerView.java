// Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView), which no registry here serves: a
// wheel of values minValue..maxValue (shown as the displayed values, from app:npv_DisplayedValues or set by
// code, or as two-digit numbers when none are set); it draws the picked entry, a tap picks the next one (wrapping), and the screens read the picked text.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberPickerView extends View {
    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 59;
    private int value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        // A tap steps to the next value and wraps from max to min; there is no dragging or
        // flinging here, unlike the library, whose wheel picks a value by scrolling.
        setOnClickListener(v -> setValue(value >= maxValue ? minValue : value + 1));
        int values = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "npv_DisplayedValues", 0);
        if (values != 0) setDisplayedValues(context.getResources().getStringArray(values));
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        if (values != null) {
            minValue = 0;
            maxValue = values.length - 1;
            setValue(value);
        }
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void refreshByNewDisplayedValues(String[] values) {
        setDisplayedValues(values);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public int getPickedIndexRelativeToMin() {
        return value - minValue;
    }

    public void setPickedIndexRelativeToMin(int index) {
        setValue(minValue + index);
    }

    public String getContentByCurrValue() {
        int index = value - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) return displayedValues[index];
        return String.format(java.util.Locale.ROOT, "%02d", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the picked entry is drawn, in white, where the library's wheel also shows its
        // neighbouring entries.
        canvas.drawText(getContentByCurrValue(), getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}

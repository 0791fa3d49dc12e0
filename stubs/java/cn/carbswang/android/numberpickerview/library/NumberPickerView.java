// Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView), which no registry here serves: the
// view that layouts inflate; the picking that screens call is not part of it yet.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberPickerView extends View {
    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

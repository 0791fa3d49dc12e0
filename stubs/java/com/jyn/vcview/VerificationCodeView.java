// Stand-in for VerificationCodeView (com.jyn.vcview), which no registry here serves.
// A row of one-character input cells (EditText children, one per code digit). Typing a digit
// moves on to the next cell; the listener hears each change and, once every cell is filled, the
// whole code.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    /**
     * Always six cells, whereas the library reads the cell count from a layout attribute.
     */
    private static final int CELLS = 6;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CELLS; i++) {
            addView(createCell(context, i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        onCodeFinishListener = listener;
    }

    private EditText createCell(Context context, final int index) {
        EditText cell = new EditText(context);
        cell.setGravity(Gravity.CENTER);
        cell.setInputType(InputType.TYPE_CLASS_NUMBER);
        cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        cell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1 && index + 1 < getChildCount()) {
                    getChildAt(index + 1).requestFocus();
                }
                onCellChanged();
            }
        });
        return cell;
    }

    private void onCellChanged() {
        if (onCodeFinishListener == null) {
            return;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        onCodeFinishListener.onTextChange(this, code.toString());
        if (code.length() == getChildCount()) {
            onCodeFinishListener.onComplete(this, code.toString());
        }
    }
}

/*
 * Keeps a single selection among RadioButtons at any nesting depth. Each button is hooked when its
 * view is added, and checking one unchecks all others by a recursive walk. The updating flag keeps
 * those unchecks from re-entering the handler. A newly checked button sets checkedId, then tells
 * the child listener and then the id listener.
 */
package com.velrarix.ihairhelmet4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows: checking one unchecks the others, then the
 * group reports the checked id; a checked button tells the child listener too.
 */
public class MyRadioGroup extends LinearLayout {

    private OnCheckedChangeListener onCheckedChangeListener;
    private OnChildCheckedListener onChildCheckedListener;
    private int checkedId = View.NO_ID;
    private boolean updating;

    public MyRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Unlike the code constructor, this keeps the orientation from XML, which for LinearLayout
     * defaults to horizontal.
     */
    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only buttons already inside the child when it is added get hooked, so nested rows must
        // hold their buttons before being added here.
        hook(child);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(this::onButtonChecked);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) hook(group.getChildAt(i));
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Skips the unchecks made by uncheckOthers and clearCheck, and any unchecked event, so one
        // selection fires the listeners once.
        if (updating || !isChecked) return;
        updating = true;
        uncheckOthers(this, button);
        updating = false;
        checkedId = button.getId();
        if (onChildCheckedListener != null) onChildCheckedListener.onChildChecked();
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, checkedId);
    }

    private void uncheckOthers(ViewGroup group, CompoundButton keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != keep) ((RadioButton) child).setChecked(false);
            else if (child instanceof ViewGroup) uncheckOthers((ViewGroup) child, keep);
        }
    }

    public void check(int id) {
        View view = findViewById(id);
        // Goes through setChecked, so if the button was not already checked the hook runs and the
        // listeners fire as for a tap. An id that is not a RadioButton is ignored.
        if (view instanceof RadioButton) ((RadioButton) view).setChecked(true);
    }

    public void clearCheck() {
        // The flag is set while unchecking, so no listener hears of the clear, and the id reads
        // NO_ID afterwards.
        updating = true;
        uncheckOthers(this, null);
        updating = false;
        checkedId = View.NO_ID;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setOnChildCheckedListener(OnChildCheckedListener listener) {
        onChildCheckedListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public interface OnChildCheckedListener {
        void onChildChecked();
    }
}

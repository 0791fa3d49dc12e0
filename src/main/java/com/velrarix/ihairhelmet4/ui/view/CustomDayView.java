/*
 * Draws one day cell for the calendar library's DayView. On each refresh it sets the day number
 * and the today highlight, then the selection and adjacent-month colouring, then a mark indicator
 * looked up in Utils.loadMarkData by the date's string form, and finally defers to the base
 * refreshContent. The steps overwrite one another's text colour. renderSelect sets a colour in
 * every branch, so the colour chosen by renderToday is replaced, and renderMarker then sets white
 * on marked days.
 */
package com.velrarix.ihairhelmet4.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.velrarix.ihairhelmet4.R;

public class CustomDayView extends DayView {
    /**
     * Set once in the constructor and compared with each rendered date in renderToday; it is never
     * updated afterwards.
     */
    private final CalendarDate today;
    private View todayBackground;
    private View selectedBackground;
    private TextView dateTv;
    private ImageView marker;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        today = new CalendarDate();

        // These child views come from the layout that the superclass constructor inflates from
        // layoutResource.
        dateTv = (TextView) findViewById(R.id.date);
        marker = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        // Order matters because each later renderer can overwrite the text colour and background
        // visibility set by the one before it.
        renderToday(day.getDate());
        renderSelect(day.getDate(), day.getState());
        renderMarker(day.getDate(), day.getState());
        super.refreshContent();
    }

    /**
     * For a marked date, value "2" picks the special background and any other value the normal
     * one. The marker is always shown with white text and no today background. Example: an
     * unselected date mapped to "0" gets the normal background and is enabled, while one mapped to
     * "2" gets the special background and is disabled.
     */
    private void renderMarker(CalendarDate date, State state) {

        if (Utils.loadMarkData().containsKey(date.toString())) {
            if (Utils.loadMarkData().get(date.toString()).equals("2")) {
                marker.setBackground(context.getResources().getDrawable(R.drawable.selected_maker_special_background));
            } else {
                marker.setBackground(context.getResources().getDrawable(R.drawable.selected_maker_normal_background));
            }
            // Both branches show the marker the same way. Only unselected days set the enabled
            // state, so a selected day keeps whatever enabled state it had before.
            if (state == State.SELECT) {
                marker.setVisibility(View.VISIBLE);
                dateTv.setTextColor(Color.WHITE);
                todayBackground.setVisibility(GONE);
            } else {
                marker.setVisibility(View.VISIBLE);
                dateTv.setTextColor(Color.WHITE);
                todayBackground.setVisibility(GONE);
                if (Utils.loadMarkData().get(date.toString()).equals("0")) {
                    marker.setEnabled(true);
                } else {
                    marker.setEnabled(false);
                }
            }
        } else {
            // Unmarked dates only hide the marker and keep the colours and backgrounds set by the
            // earlier steps.
            marker.setVisibility(View.GONE);
        }
    }

    /**
     * Selected days get the selection background and dark text. Days from the previous or next
     * month get light grey text, and all other days get dark text without the background.
     */
    private void renderSelect(CalendarDate date, State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(Color.parseColor("#111111"));
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(Color.parseColor("#111111"));
        }
    }

    /**
     * A null date leaves the cell untouched. Otherwise the day number is written as text, and the
     * today background is shown only when the date equals today.
     */
    private void renderToday(CalendarDate date) {
        if (date != null) {
            if (date.equals(today)) {
                dateTv.setTextColor(Color.RED);
                dateTv.setText("" + date.day);
                todayBackground.setVisibility(View.VISIBLE);
            } else {
                dateTv.setText("" + date.day);
                dateTv.setTextColor(Color.BLACK);
                todayBackground.setVisibility(GONE);
            }
        }

    }

    /**
     * Returns a fresh cell with the same context and layout, so each copy holds its own child
     * views and its own today value.
     */
    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}

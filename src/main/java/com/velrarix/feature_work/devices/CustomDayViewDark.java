/*
 * Renders one calendar day cell in a dark layout, driven by the calendar library's `DayView`. Each
 * `refreshContent` call runs three steps in a fixed order: today highlighting, then selection
 * state, then marker. Each later step can overwrite the text color and background visibility set
 * by an earlier one, so the order decides the final look. Marker data comes from
 * `Utils.loadMarkData()`, keyed by the date's string form. `copy` gives the library a fresh cell,
 * each with its own `today`.
 */
package com.velrarix.feature_work.devices;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common_tools.utils.ResourcesUtils;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.velrarix.feature_work.R;

/**
 * 深色主题
 */
public class CustomDayViewDark extends DayView {

    /**
     * Captured once at construction, so a cell compares against the date current when it was
     * built.
     */
    private final CalendarDate today;

    private TextView dateTv;
    private ImageView marker;
    private View selectedBackground, todayBackground;

    /**
     * Marker type values looked up in the mark data; any other value falls back to the normal
     * drawable.
     */
    public static final String SpecialMarkType = "2";
    public static final String NormalMarkType = "1";
    public static final String TwoMarkType = "3";
    public static final String ThreeMarkType = "4";

    public CustomDayViewDark(Context context) {
        super(context, R.layout.custom_day_drak);
        today = new CalendarDate();
        dateTv = (TextView) findViewById(R.id.date);
        marker = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        // Order matters: `renderSelect` and `renderMarker` reset the text color that `renderToday`
        // sets, and `renderMarker` hides the today background on marked days.
        renderToday(day.getDate());

        renderSelect(day.getDate(), day.getState());

        renderMarker(day.getDate(), day.getState());

        super.refreshContent();
    }

    private void renderMarker(CalendarDate date, State state) {
        // Days with no entry in the mark data get no marker. The map is fetched again for each
        // lookup below.
        if (Utils.loadMarkData().containsKey(date.toString()))
        {
            String type = (String) Utils.loadMarkData().get(date.toString());
            // Picks the drawable by type string. For example, a value of "3" matches `TwoMarkType`
            // and shows the two-marker background.
            if(SpecialMarkType.equals(type))
            {
                marker.setBackground(ResourcesUtils.getDrawable(R.drawable.selected_maker_special_background));
            }
            else if(TwoMarkType.equals(type))
            {
                marker.setBackground(ResourcesUtils.getDrawable(R.drawable.selected_maker_two_background));
            }else if(ThreeMarkType.equals(type))
            {
                marker.setBackground(ResourcesUtils.getDrawable(R.drawable.selected_maker_three_background));
            }
            else if(NormalMarkType.equals(type))
            {
                marker.setBackground(ResourcesUtils.getDrawable(R.drawable.selected_maker_normal_background));
            }else
            {
                marker.setBackground(ResourcesUtils.getDrawable(R.drawable.selected_maker_normal_background));
            }
            //判断是否选择状态
            if (state == State.SELECT) {
                marker.setVisibility(VISIBLE);
                dateTv.setTextColor(Color.WHITE);
                todayBackground.setVisibility(View.GONE);
            }else {
                marker.setVisibility(VISIBLE);
                dateTv.setTextColor(Color.WHITE);
                todayBackground.setVisibility(View.GONE);
                // On non-selected marked days the marker is enabled only when the stored value is
                // "0". Such a value matches no type above, so it also uses the normal drawable.
                if ("0".equals(Utils.loadMarkData().get(date.toString()))) {
                    marker.setEnabled(true);
                }else {
                    marker.setEnabled(false);
                }
            }

        } else {
            marker.setVisibility(GONE);
        }
    }

    private void renderSelect(CalendarDate date, State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
            dateTv.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(View.GONE);
            dateTv.setTextColor(Color.parseColor("#BDBDBD"));
        } else {
            selectedBackground.setVisibility(View.GONE);
            dateTv.setTextColor(Color.WHITE);
        }
    }

    private void renderToday(CalendarDate date) {
        // A null date leaves the cell's text and today background unchanged.
        if (date != null) {
            if (date.equals(today)) {
                dateTv.setTextColor(Color.RED);
                dateTv.setText("" + date.day);
                todayBackground.setVisibility(View.VISIBLE);
            } else {
                dateTv.setText("" + date.day);
                dateTv.setTextColor(Color.BLACK);
                todayBackground.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        // Builds a new cell instead of sharing this one, so each copy inflates its own views and
        // captures its own `today`.
        return new CustomDayViewDark(context);
    }
}

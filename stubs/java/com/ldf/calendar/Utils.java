// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: dp conversion and the marks (date "y-M-d" to a mark type) the day cells read.
package com.ldf.calendar;

import android.content.Context;
import java.util.HashMap;

public final class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    public static int dpi2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<>() : data;
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}

/*
 * Callbacks that give a calendar screen its mark map with a list of dates, the current-month text
 * and a completion-rate title.
 */
package com.velrarix.ihairhelmet4.ui.view;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public interface CalendarView {

    void getMarkData(HashMap map, List<Date> nowDate);

    void updateCurrMonthData(String currDay, String currDayString);

    void updateFinishingRate(String title, String currDay);

}

/*
 * Turns the user's treatment history into calendar marks and monthly statistics for the
 * CalendarView. getTreamentRecords fetches every treatment record, assigns a mark type to each day
 * based on time of day, counts this month's sessions into AppConst, and passes the marks and
 * completion figures to the view. getMonthRecords caches per-month summaries, and
 * updateCurrMonthData picks the summary matching the date last given to setCurrData. Because the
 * view can be updated only once both the cached records and the current date exist, it runs again
 * whenever either of them arrives.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.example.common_tools.utils.CollectionUtils;
import com.ldf.calendar.model.CalendarDate;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.MonthRecords;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentRecords;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.rxjava.FailedBean;
import com.velrarix.ihairhelmet4.rxjava.MyObserver;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CalendarView;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CalendarPresenter extends BasePresenter<CalendarView> {

    /**
     * Mark value for a day whose treatments all fell inside the allowed time window.
     */
    public static final String NormalMarkType = "1";
    /**
     * Mark value for a day with at least one treatment outside the allowed time window.
     */
    public static final String SpecialMarkType = "2";
    /**
     * Per-month summaries cached by getMonthRecords and searched by updateCurrMonthData.
     */
    private List<MonthRecords> monthRecords;
    /**
     * Month shown in the calendar, set through setCurrData; it decides which summary
     * updateCurrMonthData reports.
     */
    private CalendarDate currentDate;
    private static final String TAG = "CalendarPresenter";
    //允许这种状态的时间
    final int amTime = 330;
    /**
     * End of the window: 1200+150 = 1350 minutes, which is 22:30; both ends count as inside.
     */
    final int pmTime = 1200+150;

    public void getTreamentRecords(){
        Network.getIheimetApi().getTreamentRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        HashMap<String, String> specialMarkData = new HashMap<>();
                        List<Date> normalMarkData = new ArrayList<>();
                        Date now = new Date();
                        // The payload is cast without a check, so the server must return a list of
                        // TreatmentRecords in the data field.
                        List<TreatmentRecords> treatmentRecords = (List<TreatmentRecords>) responseData.getData();
                        int currMonthTreatCount = 0;
                        if (treatmentRecords!=null){
                            for (int i = 0 ; i<treatmentRecords.size() ; i++){
                                long time = treatmentRecords.get(i).getCreateDtm();
                                Date date = new Date(time);
                                // Counts records that fall in the device's current year and month;
                                // the total is stored in AppConst.currMonthTreatTimes.
                                if (date.getYear() == now.getYear() && date.getMonth() == now.getMonth()){
                                    currMonthTreatCount++;
                                }
                                int h = date.getHours();
                                int m = date.getMinutes();
                                // Time of day in minutes, compared against the window; for example
                                // 23:05 gives 23*60+5 = 1385, which is after 1350.
                                int currTime = h*60+m;
                                String day = TimeUtils.getDateToYYYYmDString(time);
                                Log.e(TAG, "onNext: "+ day);
                                // The first record of a day sets that day's mark. Later records
                                // can only change it to Special, never back to Normal. For
                                // example, records at 08:00 (480, Normal) and 23:00 (1380) on one
                                // day leave the day marked "2".
                                if (specialMarkData.containsKey(day)){
                                    if (currTime<amTime || currTime>pmTime)
                                        specialMarkData.put(day,SpecialMarkType);
                                }else {
                                    if (currTime>=amTime && currTime<=pmTime){
                                        specialMarkData.put(day,NormalMarkType);
                                    }else {
                                        specialMarkData.put(day,SpecialMarkType);
                                    }
                                }
                                //time 转 Date
                                normalMarkData.add(new Date(time));
                            }
                        }
                        // Set even when the list is null, in which case it resets the count to 0.
                        AppConst.currMonthTreatTimes = currMonthTreatCount;
                        if (isViewAttached()){
                            getView().getMarkData(specialMarkData,normalMarkData);
                            getView().updateFinishingRate(responseData.getFinishData(),responseData.getTotalStay());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //暂不处理
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * No schedulers are set here, so threading depends on the resultHelper transformer and
     * MyObserver; a failure is ignored.
     */
    public void getMonthRecords() {
        Network.getIheimetApi().getMonthRecords()
                .compose(RxResultHelper.<List<MonthRecords>>resultHelper())
                .subscribe(new MyObserver<List<MonthRecords>>() {
                    @Override
                    protected void onSuccess(List<MonthRecords> monthRecords) {
                        CalendarPresenter.this.monthRecords = monthRecords;
                        // Refreshes the view right away in case setCurrData already ran before the
                        // response arrived.
                        updateCurrMonthData();
                    }

                    @Override
                    protected void onFailed(FailedBean failedBean) {

                    }
                });
    }


    /**
     * Only stores the date; the caller must call updateCurrMonthData to refresh the numbers for
     * the new month.
     */
    public void setCurrData(CalendarDate data) {
        this.currentDate = data;
    }

    public void updateCurrMonthData() {

        // Does nothing until both the summaries and a date exist, so the view is updated at most
        // once per call and only with real data.
        if (CollectionUtils.isEmpty(monthRecords) || currentDate == null)
            return;

        // Builds the key used in the summaries, with the month zero-padded; for example month 3 of
        // the current date gives "<year>-03".
        String currMonth = String.format(Locale.CHINESE, "%d-%02d", currentDate.getYear(), currentDate.getMonth());

        // Defaults reported when no summary matches the month: zero treatments and "0.0%"
        // finished.
        String actualTimes = "0";
        String finishData = "0.0%";
        Iterator<MonthRecords> iterator = monthRecords.iterator();
        while (iterator.hasNext()) {
            MonthRecords monthRecords = iterator.next();
            if (StringUtils.equals(monthRecords.getDate(), currMonth)) {
                //找到了休疗数据
                actualTimes = monthRecords.getActualTimes();
                finishData = monthRecords.getFinishData();
                break;
            }
        }
        if (isViewAttached())
            getView().updateCurrMonthData(actualTimes, finishData);

    }
}

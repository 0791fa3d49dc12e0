/*
 * Drives the expert-advice screen from the patient's status code. queryStatus fetches the status
 * for the cached user and dispatches on it, telling the view that photos failed or passed review
 * or that the case is undiagnosed. For diagnosed cases it loads the latest report photos, the
 * current treatment report and the report count. Several results are written into shared static
 * fields of AppConst (four photo URLs, MID, LEFT_TIMES, codeCount) rather than only passed to the
 * view. Two upload methods send retaken photos as multipart PNG parts, for a first consultation or
 * a follow-up. A status of 404 leads to a doctor-binding check that routes the view.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.manager.DiagnosisManager;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.model.pojo.UserStatus;
import com.velrarix.ihairhelmet4.model.pojoVO.FollowUpV0sResult;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ExpertAdviceView;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.UserUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc    :专家建议presenter层
 * </pre>
 */
public class ExpertAdvicePresenter extends BasePresenter<ExpertAdviceView> {


    private static final String TAG = "ExpertAdvicePresenter";

    //第一次问诊的类型
    public static final int FIRST_QUESTION_TYPE = 1;
    //复诊
    public static final int FOLLOW_UP_TYPE = 2;

    /**
     * 得到当前的用户患者状态
     */
    public void queryStatus() {

        // The user id is read from the UserCache singleton at call time. Each call is an
        // independent request whose subscription is not added to disposables.
        Network.getIheimetApi().queryStatus(UserCache.INSTANCE.getUserId()).

                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<UserStatus>handleResult())
                .subscribe(new Observer<UserStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserStatus value) {
                        // The status is logged and the position is read before the attach check,
                        // so this runs even with no view. Position is only passed on by the two
                        // picUnpass cases.
                        Log.e("ContentValues", "onNext1: " + value.getStatus());
                        String position = value.getPosition();
                        if (!isViewAttached()) return;
                        // Codes 101 to 104 belong to the first consultation and 201 to 204 to the
                        // follow-up. 101 and 201 report unpassed photos with their position and
                        // type, 102 and 202 passed photos, 103 and 203 a diagnosis, and 104 and
                        // 204 an undiagnosed case. 404 starts the binding check. Any other code
                        // produces no callback.
                        switch (value.getStatus()) {
                            case 101:
                                getView().picUnpass(position, FIRST_QUESTION_TYPE);
                                break;
                            case 102:
                            case 202:
                                getView().picPass();
                                break;
                            case 103:
                            case 203:
                                // For a diagnosed case, DiagnosisManager is given the latest
                                // upload time. Then two independent requests start, showReportPic
                                // for the photo URLs and getReport, which chains getReportList.
                                // Their responses can arrive in either order.
                                DiagnosisManager.INSTANCE.isHave90Days(value.getLatestUploadTime());
                                showReportPic();
                                getReport();
                                break;
                            // 104 has no body of its own and falls through to the 204 branch.
                            case 104:

                            case 204:
                                getView().unDiagnosed();
                                break;
                            case 201:
                                getView().picUnpass(position, FOLLOW_UP_TYPE);
                                break;

                            case 404:
                                // 404 goes to the private binding check instead of calling the
                                // view directly. It is the last case, so no break is needed.
                                isBindDoctor();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // This path shows the throwable's raw message, while the other error
                            // paths in this class go through RxResultHelper.getErrorMessage.
                            getView().requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same evaluation-list endpoint as EvaluationPresenter, but copies only the last
     * entry's four photo URLs into static fields.
     */
    private void showReportPic() {
        Network.getIheimetApi().getEvaluationList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<List<FollowUpV0sResult>>handleResult())
                .subscribe(new Observer<List<FollowUpV0sResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FollowUpV0sResult> value) {

                        // A null list skips both the field updates and the view callback.
                        if (value != null) {
                            for (int i = 0; i < value.size(); i++) {
                                // The loop acts only at the final index, so it amounts to reading
                                // the last element. With 3 entries only index 2 is copied, and an
                                // empty list leaves the four fields unchanged while the view is
                                // still told to show the photos.
                                if (i == value.size() - 1) {
                                    AppConst.USER_HAIR_TOP_PHOTO_URL = value.get(i).getTopViewUrl();
                                    AppConst.USER_HAIR_LINE_PHOTO_URL = value.get(i).getHairlineUrl();
                                    AppConst.USER_HAIR_AFTER_PHOTO_URL = value.get(i).getAfterViewUrl();
                                    AppConst.USER_HAIR_PARTIAL_PHOTO_URL = value.get(i).getPartialViewUrl();


                                }
                            }
                            // The static URL fields are written even when the view is detached;
                            // only the view callback is guarded.
                            if (isViewAttached()) {
                                getView().showReportPic();

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getView().requestFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getReportList(final long createTime) {
        // MID is rebuilt from the int preference "mid" by string concatenation, so a stored 57
        // becomes "57". The result overwrites the shared static before the request is sent.
        AppConst.MID = "" + PrefUtils.getInt(App.getmContext(), "mid");
        Network.getIheimetApi().getReportList(AppConst.MID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<TreatmentProgramsVO>handleResult())
                .subscribe(new Observer<TreatmentProgramsVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TreatmentProgramsVO value) {
                        // Precondition: the response list is non-null, since size() is called on
                        // it with no check.
                        List<?> list = value.getList();
                        Log.e(TAG, "onNext: " + list.size());

                        // The remaining count is the user's total service times minus the number
                        // of reports. A total of 10 with 3 reports leaves LEFT_TIMES at 7, and
                        // nothing keeps it at or above zero if the reports outnumber the total.
                        AppConst.LEFT_TIMES = UserCache.INSTANCE.getTotalServiceTimes() - list.size();

                        // The report count also goes to UserUtils for its follow-up decision.
                        // Neither step uses the view, so both run even when it is detached.
                        UserUtils.INSTANCE.judgeFollowup(list.size());

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getView().requestFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the current treatment report. On success it first starts getReportList with the
     * report's creation time, then hands the report to the view.
     */
    private void getReport() {
        Network.getIheimetApi().getReport().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<TreatmentPrograms>handleResult())
                .subscribe(new Observer<TreatmentPrograms>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Of the requests in this class, only this one adds its subscription to
                        // the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TreatmentPrograms value) {
                        // getReportList is started before the attach check, so LEFT_TIMES and the
                        // follow-up decision are updated even with no view.
                        getReportList(value.getCreateDtm());
                        if (isViewAttached()) {
                            getView().diagnosed(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        getView().requestFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 复诊时上传照片；
     */
    public void upDataUnPassFollowPic(File[] file, String position) {
        // Null entries in the array are skipped, so the part list can be shorter than the array,
        // and an all-null array sends no parts. Each file goes as an image/png part under the form
        // field "files" with its own file name.
        List<MultipartBody.Part> partList = new ArrayList<>(file.length);
        for (File aFile : file) {
            if (aFile != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), aFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", aFile.getName(), requestBody);
                partList.add(part);
            }
        }
        // MID is refreshed from preferences right before the upload and replaces the shared static
        // value.
        AppConst.MID = "" + PrefUtils.getInt(App.getmContext(), "mid");
        // The follow-up endpoint takes MID, the position string and the parts. handleResult1 is
        // applied before the scheduler calls, as in ExchangeDoctorPresenter.
        Network.getIheimetApi().updateFollowPhotoList(AppConst.MID, position, partList)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        // Success passes no data to the view; the log line after it runs whether
                        // or not a view is attached.
                        if (isViewAttached()) {
                            getView().upPicSuccess();
                        }

                        Log.e(TAG, "onNext:上传照片成功 ");
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isViewAttached()) {
                            getView().upPicFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 首次咨询时上传照片
     */
    public void upDataUnPassFirstPic(File[] file, String position) {
        // Part building matches the follow-up upload: nulls are skipped and each file is sent as
        // image/png under "files".
        List<MultipartBody.Part> partList = new ArrayList<>(file.length);
        for (File aFile : file) {
            if (aFile != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), aFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", aFile.getName(), requestBody);
                partList.add(part);
            }
        }
        AppConst.MID = "" + PrefUtils.getInt(App.getmContext(), "mid");
        // Only the endpoint differs from the follow-up upload; MID and position are passed the
        // same way.
        Network.getIheimetApi().updateFirstPhotoList(AppConst.MID, position, partList)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (isViewAttached()) {
                            getView().upPicSuccess();
                        }

                        Log.e(TAG, "onNext:上传照片成功 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().upPicFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 是否绑定医生
     */
    private void isBindDoctor() {
        // This is the same lazy lookup of the binding code as in ExpertAdviceDiagnosedPresenter,
        // and it shares the static AppConst.codeCount with it.
        if (AppConst.codeCount == null) {
            AppConst.codeCount = PrefUtils.getString(App.getmContext(), "FirstCode");
        }
        if (AppConst.codeCount != null) {
            Network.getIheimetApi().isBindDoctor(AppConst.codeCount)
                    .compose(RxResultHelper.<ResponseData>handleResult2())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseData value) {

                            if (!isViewAttached()) return;
                            // The success code routes to destination 6. Any other code routes to
                            // 2, where the diagnosed screen's version uses 3.
                            if (value.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                                getView().toActivity(6);
                            } else {
                                getView().toActivity(2);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!isViewAttached()) return;
                            // Unlike the diagnosed screen's fixed text, this failure path shows
                            // the helper's message for the throwable.
                            getView().requestFail(RxResultHelper.getErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            getView().requestFail("发生未知错误！请重启应用");
        }
    }
}

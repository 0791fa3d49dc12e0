/*
 * Drives the registration screen: it asks the server to send a phone captcha, loads the picture
 * captcha image, and submits the registration form. The captcha and registration requests are
 * RxJava chains that run on the IO scheduler and report on the main thread. The picture fetch uses
 * a plain Retrofit callback because it reads raw image bytes rather than a ResponseData. Each
 * callback checks isViewAttached before touching the view, since none of these requests is
 * disposed when the view goes away.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.RegisterFragmentSecondView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter extends BasePresenter<RegisterFragmentSecondView> {

    /**
     * Used only to log a picture body that could not be decoded into a bitmap.
     */
    private static final String TAG = "RegisterPresenter";
    /**
     * 获取注册手机验证码
     *
     * @param phone
     */
    public void getCaptcha(String phone, String picCode) {

        // subscribeOn puts the network call on the IO scheduler wherever it sits in the chain.
        // observeOn moves the callbacks below onto the main thread, where the view may be touched.
        Network.getIheimetApi().getCaptchaRegister(phone, picCode)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    // The Disposable is not kept, so the request runs to its end even after the
                    // view detaches. The isViewAttached checks are what stop it reaching a gone
                    // view.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        // Only the arrival of a value counts as success; the ResponseData content
                        // itself is not read.
                        if (isViewAttached()) {
                            getView().getCaptchaSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // getErrorMessage turns the throwable into the text shown by the view,
                            // whether it comes from the network or from handleResult1.
                            getView().getCaptchaFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取图形验证码bitmap
     */
    public void getPicCodeCaptcha() {

        // enqueue runs the call asynchronously, and Retrofit on Android delivers both callbacks on
        // the main thread, so the view can be used directly.
        Network.getIheimetApi().getPicCode()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // An HTTP error status also reaches onResponse, with a null body. The
                        // view is then told through requestFail.
                        if (response.body() == null) {
                            // The view may have detached while the request was in flight.
                            if (isViewAttached()) {
                                getView().requestFail();
                            }
                            // Returning here keeps byteStream from being called on a null body.
                            return;
                        }
                        // decodeStream returns null when the bytes are not a decodable image, for
                        // example an error page served with a success status.
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        // A null bitmap is only logged; it is still handed to the view below.
                        if (bitmap == null) {
                            Log.e(TAG, "onResponse为空");
                        }
                        // The view gets the bitmap even when it is null, so getBitmap must cope
                        // with null.
                        if (isViewAttached()) {
                            getView().getBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached on transport failures such as no connection or a timeout, where
                        // no HTTP response exists.
                        if (isViewAttached()) {
                            getView().requestFail();
                        }

                    }
                });


    }


    /**
     * 注册时请求
     *
     * @param account     手机号
     * @param password    密码
     * @param captcha     验证码
     * @param age         年龄
     * @param name        昵称
     * @param height      身高
     * @param weight      体重
     * @param inviteCode  邀请码
     */
    public void toRegister(String account,
                           String password,
                           String captcha,
                           int age,
                           String name,
                           int height,
                           int weight,
                           String inviteCode) {
        // The eight arguments go to the API in the same order as the parameters. Success and
        // failure map to registerSuccess and registerFail.
        Network.getIheimetApi().Register(account, password, captcha, age, name, height, weight, inviteCode)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (isViewAttached()) {
                            getView().registerSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().registerFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}

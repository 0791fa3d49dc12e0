/*
 * Submits after-sale requests for an order and loads the user's addresses for the form. There are
 * three submissions: commitOnlyRefund sends plain fields only, commitRefund adds optional images,
 * and commitExchangeProduct adds images plus a delivery address taken from an AddressInfo. Both
 * image paths build the multipart list the same way: each non-null File becomes a "files" part
 * typed image/png, and an empty list gets one blank placeholder part. All three submissions report
 * failure through the same commitRefundFail callback. loadAddress fills the shared
 * AppConst.USER_PHONE from preferences before it asks for address data.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.model.pojo.OnlyRefundResponse;
import com.velrarix.ihairhelmet4.model.pojo.OrderExchangeResponse;
import com.velrarix.ihairhelmet4.model.pojo.RefundsOrderResponse;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.RefundOfRefundsView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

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

public class RefundOfRefundsPresenter extends BasePresenter<RefundOfRefundsView> {
/**
 * The order id is sent as a String, so 1234 becomes "1234", while refundStatus stays an int and
 * comes before the reason and description.
 */
public void commitOnlyRefund(String token,int orderId, int refundStatus, String  refundReason,String refundDescription ){
    Network.getMallApi().refundsOrder(token, String.valueOf(orderId),refundStatus,refundReason,refundDescription)
            .compose(RxResultHelper.handleResult())//得到网络请求结果结果
            .subscribeOn(Schedulers.io())   //子线程发送
            .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
            .subscribe(new Observer<RefundsOrderResponse>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RefundsOrderResponse onlyRefundResponse) {
                    if(isViewAttached()){
                        getView().commitOnlyRefundSuccess(onlyRefundResponse);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(isViewAttached()){
                        getView().commitRefundFail(RxResultHelper.getErrorMessage(e));
                    }
                }

                @Override
                public void onComplete() {

                }
            });
}
    /**
     * 提交退货
     */
    public void commitRefund(List<File> images,String token,int orderId, int refundStatus, String  refundReason,String refundDescription ){
        // Builds one part per non-null File, each named "files" with the file's own name and
        // declared as image/png whatever its real format. Null entries are skipped, so [a.png,
        // null, b.jpg] yields two parts. images itself must not be null, because the loop reads it
        // directly.
        List<MultipartBody.Part> list = new ArrayList<>();
        for (File file : images) {
            if(file!=null) {
                RequestBody fileRQ = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), fileRQ);

                // Logs the size of the whole input list, null entries included, once for each part
                // added; three non-null files log 3 three times.
                Log.e("ContentValues", "exChangeImage: " + images.size());
                list.add(part);
            }
        }

        //这个主要是为了不上传图片，以接受为空的问题

        if(list.size()==0){
            // The placeholder has an empty name and an empty value, so the request always carries
            // at least one part. For example, images [null] produces only this part.
            list.add(MultipartBody.Part.createFormData("",""));
        }
        // The argument order differs from commitOnlyRefund: here refundStatus comes last, after
        // the reason and description.
        Network.getMallApi().commitOnlyRefund(token,list, String.valueOf(orderId),refundReason,refundDescription, refundStatus)
                .compose(RxResultHelper.handleResult())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<OnlyRefundResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OnlyRefundResponse onlyRefundResponse) {
                        if(isViewAttached()){
                            getView().commitRefundSuccess(onlyRefundResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isViewAttached()){
                            getView().commitRefundFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }

    /**
     * Handles images exactly as commitRefund does and adds four address fields. addressInfo must
     * not be null, because its getters are called while the request is being built.
     */
    public void commitExchangeProduct(List<File> images, String token, int orderId, int refundStatus, String  refundReason, String refundDescription, AddressInfo addressInfo ){
        List<MultipartBody.Part> list = new ArrayList<>();
                for (File file : images) {
                    if(file!=null) {
                        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/png"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), fileRQ);

                        Log.e("ContentValues", "exChangeImage: " + images.size());
                        list.add(part);
                    }
                }
        if(list.size()==0){
           list.add(MultipartBody.Part.createFormData("",""));
        }

                // After refundStatus, the call passes phone, address, area name and consignee from
                // addressInfo, in that order.
                Network.getMallApi().commitExchangeProduct(token,list, String.valueOf(orderId),refundReason,refundDescription, refundStatus,addressInfo.getPhone(),addressInfo.getAddress(),addressInfo.getAreaName(),addressInfo.getConsignee())
                        .compose(RxResultHelper.handleResult())//得到网络请求结果结果
                        .subscribeOn(Schedulers.io())   //子线程发送
                        .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                        .subscribe(new Observer<OrderExchangeResponse>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(OrderExchangeResponse orderExchangeResponse) {
                                if(isViewAttached()){
                                    getView().commitExchangeProductSuccess(orderExchangeResponse);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(isViewAttached()){
                                    // Exchange failures reuse commitRefundFail, so the view
                                    // reports them the same way as refund failures.
                                    getView().commitRefundFail(RxResultHelper.getErrorMessage(e));
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

    }
    /**
     * 获取地址信息
     */

    public void loadAddress() {

        // An empty USER_PHONE means no phone is cached yet. It is filled once from the
        // "user_phone" preference (default empty) and stays in the shared static for later calls.
        // USER_PHONE must not be null here, because equals is called on it.
        if(AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE=PrefUtils.getString(App.getmContext(),"user_phone","");
        }

    // Asks for address data for the cached phone with the arguments 0 and 10; handleResult must
    // yield a List<AddressInfo>.
    Network.getMallApi().getAddressData(AppConst.USER_PHONE, 0, 10)
                .compose(RxResultHelper.handleResult())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<List<AddressInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AddressInfo> addressInfos) {
                        if(isViewAttached()){
                            getView().getAddressDataSuccess(addressInfos);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // An error whose message is exactly "The item is null" is treated as
                            // having no addresses: getAddressDataSuccess(null) is called, so the
                            // view must accept a null list. Any other error goes to
                            // getAddressDataFail with a readable message.
                            if("The item is null".equals(e.getMessage())){
                                getView().getAddressDataSuccess(null);
                            }else{
                                getView().getAddressDataFail(RxResultHelper.getErrorMessage(e));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}

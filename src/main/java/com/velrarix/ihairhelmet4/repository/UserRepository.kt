/*
 * Collects locally stored user, app, phone and helmet details into one parameter map and uploads
 * them as a configuration record. The upload runs on the IO scheduler, and its outcome is handled
 * on the Android main thread. Success is only logged, while a failure shows a short toast with the
 * error message. The repository is reached through a lazily created shared instance, built with
 * the same double-checked pattern as the other repositories.
 */
package com.velrarix.ihairhelmet4.repository

import android.content.Context
import android.util.Log
import com.velrarix.ihairhelmet4.app.App
import com.velrarix.ihairhelmet4.app.AppConst
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper
import com.velrarix.ihairhelmet4.model.ResponseData
import com.velrarix.ihairhelmet4.model.pojo.HelmetHandwareInfo
import com.velrarix.ihairhelmet4.model.pojo.HelmetInfo
import com.velrarix.ihairhelmet4.network.Network
import com.velrarix.ihairhelmet4.util.PrefUtils
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig
import com.velrarix.ihairhelmet4.util.StringUtils
import com.velrarix.ihairhelmet4.util.T
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 描    述：用户模块的仓库类
 */
class UserRepository {
    companion object {
        const val TAG = "UserRepository"

        fun getInstance(): UserRepository {
            if (instance == null) {
                synchronized(UserRepository::class.java) {
                    if (instance == null) {
                        instance = UserRepository()
                    }
                }
            }
            return instance!!
        }

        private var instance: UserRepository? = null
    }

    private val context: Context
        get() = App.getmContext()

    /**
     * Reads two serialized helmet records from preferences. Either parse may give null, in which
     * case that record's fields are left out of the params.
     */
    fun addUerConfig() {
        val helmetHandwareInfo: HelmetHandwareInfo? = StringUtils.getHelmetHandware(
            PrefUtils.getString(
                App.getmContext(),
                "HELMET_HARDWARE",
                ""
            )
        )
        val helmetInfo: HelmetInfo? = StringUtils.getHelmetInfo(
            PrefUtils.getString(
                App.getmContext(),
                SharePreferencesConfig.HELMET_CODE_key,
                ""
            )
        )
        // This writes the stored user id into the global AppConst.ID as a side effect. A value of
        // 0 means no user, so userId is not sent.
        AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id",0)
        val params   = HashMap<String, Any>()
        // When no work type is stored, AppConst.HELMET_WORK_TYPE is used. Only 0 (network-mode
        // label) and 1 (standalone-mode label) set workModel; for any other value the key is
        // absent.
        val helmet_work_type =
            PrefUtils.getInt(App.getmContext(),SharePreferencesConfig.HELMET_WORK_TYPE_key, AppConst.HELMET_WORK_TYPE)
        when (helmet_work_type) {
            0 -> params["workModel"] = "网络模式"
            1 -> params["workModel"] = "单机模式"
        }
        if (AppConst.ID != 0)
            params["userId"] = AppConst.ID
        // The address is sent only when it is non-empty, while appVersion, phoneModel and
        // phoneVersion are always sent as they stand.
        if (!StringUtils.isEmpty(AppConst.address))
            params["address"]= AppConst.address
        params["appVersion"]= AppConst.appVersion
        params["phoneModel"]= AppConst.phoneModel
        params["phoneVersion"]= AppConst.phoneVersion
        // The helmet code, software version and hardware version are each checked separately, so
        // one missing value does not drop the others.
        if (helmetInfo != null && !StringUtils.isEmpty(helmetInfo.helmetCode))
            params["ihelmetModel"]= helmetInfo!!.helmetCode
        if (helmetHandwareInfo != null && !StringUtils.isEmpty(helmetHandwareInfo.helmetSoftware))
            params["singleVersion"]= helmetHandwareInfo.helmetSoftware
        if (helmetHandwareInfo != null && !StringUtils.isEmpty(helmetHandwareInfo.helmethardware))
            params["hardwareVersion"]= helmetHandwareInfo.helmethardware

        // The server response passes through handleResult1 before the threading operators are
        // applied, so the callbacks below receive its output on the main thread.
        Network.getIheimetApi().adduUerConfig(params)
            .compose(RxResultHelper.handleResult1())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseData<Any>) {
                    Log.e(TAG, "onNext:上传配置信息成功 " )
                }

                override fun onError(e: Throwable) {
                    // The context getter calls App.getmContext() on each access, so the toast uses
                    // the application context and not a screen.
                    T.showShort(context, e.message)
                }

                override fun onComplete() {
                }
            })
    }

}

/*
 * Loads the helmet work-mode settings for a mode number from the network API, either through a
 * listener callback or as a suspend call. The callback path caches each successful result and, if
 * the request fails, hands back the cached copy. The suspend path returns the raw response wrapper
 * with no cache involved. It bridges the RxJava Observable into a coroutine through await. Callers
 * reach the repository through the lazily created shared instance from getInstance.
 */
package com.velrarix.ihairhelmet4.repository

import android.content.Context
import com.velrarix.ihairhelmet4.Listener.NetworkListener
import com.velrarix.ihairhelmet4.app.App
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper
import com.velrarix.ihairhelmet4.model.ResponseData
import com.velrarix.ihairhelmet4.model.pojo.WorkModeBean
import com.velrarix.ihairhelmet4.network.Network
import com.velrarix.ihairhelmet4.rxjava.FailedBean
import com.velrarix.ihairhelmet4.rxjava.MyObserver
import com.velrarix.ihairhelmet4.util.CacheUtils
import io.reactivex.Observable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 描    述：护理的仓库类
 */
class TreatRepository {
    companion object {
        /**
         * Lazily creates the shared repository; repeating the null check inside the class lock
         * means two threads that both pass the first check still create only one instance.
         */
        fun getInstance(): TreatRepository {
            if (instance == null) {
                synchronized(TreatRepository::class.java) {
                    if (instance == null) {
                        instance = TreatRepository()
                    }
                }
            }
            return instance!!
        }

        private var instance: TreatRepository? = null
    }

    private val context: Context
        get() = App.getmContext()

    /**
     * The result goes to the listener rather than being returned; each success is stored under
     * "helmet_work_mode_bean" so that a later failed request can still report the last known mode.
     */
    fun queryWorkMode(modeNo: String, listener: NetworkListener<WorkModeBean>) {
        RxResultHelper.resultHelper<WorkModeBean>(Network.getIheimetApi().queryWorkMode(modeNo))
            .subscribe(object : MyObserver<WorkModeBean>() {
                override fun onSuccess(o: WorkModeBean) {
                    CacheUtils.putObject("helmet_work_mode_bean", o)
                    listener.onSuccess(o)
                }

                override fun onFailed(failedBean: FailedBean) {
                    failedBean.e.printStackTrace()
                    // fall back to the cached work mode when the request fails
                    val workModeBean = CacheUtils.getObject(
                        "helmet_work_mode_bean",
                        WorkModeBean::class.java
                    )
                    // The caller sees the failure only when nothing was cached before; otherwise
                    // the stale bean is delivered as if the request had succeeded.
                    if (workModeBean != null)
                        listener.onSuccess(workModeBean)
                    else
                    listener.onFailed(failedBean)
                }
            })
    }

    /**
     * Unlike queryWorkMode, there is no caching or fallback here, and a failed request surfaces as
     * an exception thrown at the suspension point.
     */
    suspend fun fetchWorkMode(modelNo:String): ResponseData<WorkModeBean> {
        var result = Network.getIheimetApi().queryWorkMode(modelNo)
        return await(result)
    }

    /**
     * The coroutine stays suspended until the observer resumes it, either with the emitted value
     * or with the failure's exception.
     */
    internal suspend fun <T: Any> await(observable: Observable<T?>): T =
        suspendCoroutine { continuation ->
            observable.subscribe(object :MyObserver<T>(){
                override fun onSuccess(o: T?) {
                    // A null emission becomes an exception because the declared result type T is
                    // non-null.
                    if (o != null)
                        continuation.resume(o)
                    else
                        continuation.resumeWithException(
                            RuntimeException("response body is null"))
                }

                override fun onFailed(failedBean: FailedBean?) {
                    failedBean?.let { continuation.resumeWithException(it.e) }
                }
            })
        }
}

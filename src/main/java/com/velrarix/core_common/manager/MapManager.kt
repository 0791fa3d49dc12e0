/*
 * Wraps the AMap location SDK in two ways. init builds a shared client whose listener only calls
 * onceLocationCallback and does not pass on the fix. requestOnceLocation creates its own one-shot
 * client for each call and hands a Location to its callback.
 */
package com.velrarix.core_common.manager

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.common_tools.utils.LogUtils

/**
 * 高德地图管理类
 */
object MapManager {
    lateinit var mLocationClient: AMapLocationClient

    var onceLocationCallback : (() -> Unit)? = null

    fun init(context: Context) {
        // 隐私政策相关配置，在AMapLocationClient对象初始化之前设置
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        mLocationClient = AMapLocationClient(context)
        //设置定位回调监听
        mLocationClient.setLocationListener {
            onceLocationCallback?.invoke()
        }
    }

    fun requestOnceLocation(context: Context, callback: (l: Location) -> Unit) {
        // Each call gets a fresh client built on the application context, so the caller's Activity
        // is not held. The client is destroyed after its single result.
        val mLocationClient = AMapLocationClient(context.applicationContext)
        val mLocationOption = AMapLocationClientOption()
        //获取一次定位结果
        mLocationOption.isOnceLocation = true

        //获取最近精度最高的一次定位结果
        mLocationOption.isOnceLocationLatest = true

        //设置返回地址信息
        mLocationOption.isNeedAddress = true
        mLocationClient.setLocationOption(mLocationOption)

        //开启定位
        mLocationClient.startLocation()
        //设置定位回调监听
        mLocationClient.setLocationListener {
            LogUtils.i("MapManager requestOnceLocation $it")
            // A null result or any nonzero errorCode counts as failure: the client is released and
            // callback is never invoked.
            if (it == null || it.errorCode != 0) {
                LogUtils.i("MapManager requestOnceLocation error ${it?.errorCode} ${it?.errorInfo}")
                mLocationClient.onDestroy()
                return@setLocationListener
            }
            callback(Location(it.latitude, it.longitude, it.address, it.province, it.city, it.district))
            mLocationClient.onDestroy()
        }
    }
}

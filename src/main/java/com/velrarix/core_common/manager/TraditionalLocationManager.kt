/*
 * Fetches one device location fix and turns it into province, city, district and street names
 * through the platform Geocoder. getSingleLocation checks permission and a busy flag, then
 * requestLocationUpdates registers one listener on every enabled provider, GPS first, and arms a
 * 30-second timeout. The first fix removes that listener and hands off to getAddressFromLocation,
 * which answers through LocationResultCallback. The request, the fix and the timeout all share
 * isGettingLocation and locationListener, so each instance runs only one request at a time.
 */
package com.velrarix.core_common.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.concurrent.TimeUnit

class TraditionalLocationManager(private val context: Context) {

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var locationListener: LocationListener? = null
    /**
     * Set when getSingleLocation accepts a request, and cleared by a fix, the timeout or a
     * registration failure; while it is true, new requests are rejected.
     */
    private var isGettingLocation: Boolean = false

    companion object {
        private const val TAG = "TraditionalLocationManager"
    }

    /**
     * 获取单次位置
     */
    fun getSingleLocation(callback: LocationResultCallback) {
        if (!hasLocationPermission()) {
            callback.onLocationError("位置权限未授予")
            return
        }

        // A second call during a pending request gets an error instead of a second listener, so
        // the first caller stays the one that is answered.
        if (isGettingLocation) {
            callback.onLocationError("正在获取位置，请稍候")
            return
        }

        isGettingLocation = true
        // 请求新的位置更新
        requestLocationUpdates(callback)
    }


    /**
     * 根据位置获取地址信息
     */
    private fun getAddressFromLocation(callback: LocationResultCallback, location: Location) {
        val geocoder = Geocoder(context, Locale.getDefault())

        try {
            val addresses = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1
            )

            // Only the first result is used, and at most one is asked for; a null or empty list
            // becomes an error rather than empty names.
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                // 正常情况才获取到该地址
                val country = address.countryName     // 国家
                val province = address.adminArea     // 省份（行政区划）
                val city = address.locality           // 城市（可能为空）
                val district =
                    address.subLocality           // 区/县（如海淀区）
                val street = address.thoroughfare

                // 构建完整地址
                val fullAddress = buildString {
                    // 注意：国家一般不参与地址拼接

                    // 省份
                    province?.let { append(it) }
                    // 城市（可能与省份相同，如直辖市）
                    city?.let {
                        if (isNotEmpty()) append(" ")
                        append(it)
                    }
                    // 区县
                    district?.let {
                        if (isNotEmpty()) append(" ")
                        append(it)
                    }

                }

                // Missing parts are passed as empty strings, so the callback never receives null
                // names; the thoroughfare goes in as the address argument.
                callback.onLocationResult(location, province ?: "", city ?: "", district ?: "", street ?: "")
            } else {
                callback.onLocationError("未获取到地址信息")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onLocationError("获取地址失败: ${e.message}")
        }
    }

    /**
     * 请求位置更新
     */
    private fun requestLocationUpdates(callback: LocationResultCallback) {
        // 创建临时位置监听器
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Removing the listener first stops further fixes from every provider it was
                // registered on, so the fix that arrives first wins.
                removeLocationUpdates()
                getAddressFromLocation(callback, location)
                // The flag clears only after geocoding and the callback return, so a new request
                // made from inside the callback is rejected as busy.
                isGettingLocation = false
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
                Log.d(TAG, "onStatusChanged: $provider - $status")
            }

            override fun onProviderEnabled(provider: String) {
                Log.d(TAG, "onProviderEnabled: $provider")
            }

            override fun onProviderDisabled(provider: String) {
                Log.d(TAG, "onProviderDisabled: $provider")
            }
        }

        try {
            // 优先使用GPS
            val providers = getAvailableProviders()
            for (provider in providers) {
                // The same listener is registered on each enabled provider; the time and distance
                // thresholds matter little, since the first fix ends the request.
                locationManager.requestLocationUpdates(
                    provider,
                    10000L, // 最小时间间隔（毫秒）
                    10f,    // 最小距离间隔（米）
                    locationListener!!
                )
            }

            // 设置超时机制
            val listener = locationListener
            // If no provider is enabled, nothing is registered, and this timeout is the only
            // answer the caller gets, 30 seconds later.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isGettingLocation && locationListener === listener) {
                    removeLocationUpdates()
                    callback.onLocationError("获取位置超时")
                    isGettingLocation = false
                }
            }, 30000) // 30秒超时

        } catch (e: SecurityException) {
            callback.onLocationError("权限异常: ${e.message}")
            isGettingLocation = false
        } catch (e: Exception) {
            callback.onLocationError("请求位置更新失败: ${e.message}")
            isGettingLocation = false
        }
    }

    /**
     * 移除位置更新
     */
    private fun removeLocationUpdates() {
        // Does nothing when no listener is set, so the fix path and the timeout path can both call
        // it.
        locationListener?.let {
            locationManager.removeUpdates(it)
            locationListener = null
        }
    }

    /**
     * 获取最佳最近位置
     */
    private fun getBestLastKnownLocation(): Location? {
        var bestLocation: Location? = null

        try {
            val providers = locationManager.allProviders
            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider)
                if (location != null) {
                    // A lower accuracy value is a smaller error radius in meters, so the tightest
                    // fix wins; on a tie, the earlier provider's fix is kept.
                    if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                        bestLocation = location
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.e(TAG, "获取最近位置权限异常")
        }

        return bestLocation
    }

    /**
     * 获取可用的位置提供者（优先GPS）
     */
    private fun getAvailableProviders(): List<String> {
        val providers = mutableListOf<String>()

        // GPS is added before network, so the list order is GPS then network; with both disabled
        // the list is empty.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER)
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER)
        }

        return providers
    }

    /**
     * 判断位置是否可接受（不超过5分钟且精度足够）
     */
    private fun isLocationAcceptable(location: Location): Boolean {
        val timeDelta = System.currentTimeMillis() - location.time
        // For example, a fix 6 minutes old gives 360000 ms, which is not under 300000, so it is
        // rejected; an accuracy of exactly 100 m or no accuracy at all fails too.
        val isRecent = timeDelta < TimeUnit.MINUTES.toMillis(5)
        val isAccurate = location.hasAccuracy() && location.accuracy < 100
        return isRecent && isAccurate
    }


    /**
     * 检查位置权限
     */
    private fun hasLocationPermission(): Boolean {
        // Either fine or coarse permission is enough to pass this check.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 位置结果回调接口
     */
    interface LocationResultCallback {
        fun onLocationResult(location: Location, province: String, city: String, district: String, address: String)
        /**
         * Receives readable messages for permission, busy, timeout, registration and geocoding
         * failures, including requests that were rejected up front.
         */
        fun onLocationError(error: String)
    }
}

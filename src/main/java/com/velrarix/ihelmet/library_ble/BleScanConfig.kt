/*
 * Collects scan filters through chained setters and converts them in build into FastBle's
 * BleScanRuleConfig, which BleManager.initScanRule hands to the library.
 */
package com.velrarix.ihelmet.library_ble

import com.clj.fastble.scan.BleScanRuleConfig
import java.util.UUID

class BleScanConfig {

    private var mServiceUuids: Array<UUID>? = null

    private var mFuzzy = false
    private var mDeviceNames: Array<out String>? = null

    private var mDeviceMac: String? = null

    private var mAutoConnect = false

    /**
     * The scan timeout stays 10_000 unless setScanTimeOut is called.
     */
    private var mTimeOut: Long = 10_000

    fun setServiceUuids(uuids: Array<UUID>?): BleScanConfig {
        mServiceUuids = uuids
        return this
    }

    /**
     * 设置广播名称的过滤条件
     *
     * @param fuzzy 是否模糊查询
     * @param name  设备名称
     */
    fun setDeviceName(fuzzy: Boolean, vararg name: String): BleScanConfig {
        // The fuzzy flag only matters once names are set; calling with no names stores an empty
        // array, which build still applies.
        mFuzzy = fuzzy
        mDeviceNames = name
        return this
    }

    /**
     * 设置广播MAC地址的过滤条件
     *
     * @param mac 设备物理地址
     */
    fun setDeviceMac(mac: String?): BleScanConfig {
        mDeviceMac = mac
        return this
    }

    fun setAutoConnect(autoConnect: Boolean) :BleScanConfig{
        mAutoConnect = autoConnect
        return this
    }

    fun setScanTimeOut(timeOut: Long): BleScanConfig {
        mTimeOut = timeOut
        return this
    }

    /**
     * 按已设置的过滤条件生成扫描规则
     */
    fun build(): BleScanRuleConfig =
        BleScanRuleConfig.Builder().run {
            // Service UUIDs, names and MAC are skipped while unset, whereas auto-connect and
            // timeout are always applied, using their defaults if never set.
            mServiceUuids?.let {
                setServiceUuids(it)
            }
            mDeviceNames?.let {
                setDeviceName(mFuzzy, *it)
            }
            mDeviceMac?.let {
                setDeviceMac(it)
            }
            setAutoConnect(mAutoConnect)
                .setScanTimeOut(mTimeOut)
                .build()
        }
}

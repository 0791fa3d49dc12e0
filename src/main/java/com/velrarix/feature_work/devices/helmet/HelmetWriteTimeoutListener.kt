/*
 * Declares one callback per kind of query or update, each receiving the written command string;
 * empty defaults let implementers override only what they handle.
 */
package com.velrarix.feature_work.devices.helmet

interface HelmetWriteTimeoutListener {

    /**
     * 温度
     */
    fun onQueryTemperature(write:String){}

    /**
     * 工作状态
     * 包含工作模式，工作状态的查询，并非只有工作模式
     */
    fun onQueryWorkState(write:String){}

    /**
     * 设备编号
     */
    fun onQueryDeviceNumber(number: String){}

    /**
     * 查询最后一次治疗记录
     */
    fun onQueryLastTreatedRecord(write: String){}

    /**
     * 更新亮灯模式
     */
    fun onUpdateLightMode(write: String){}
}

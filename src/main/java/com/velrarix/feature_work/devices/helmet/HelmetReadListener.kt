/*
 * Declares the callbacks that carry parsed device replies to their consumers. Every method has an
 * empty default body, so an implementer overrides only the events it needs, and any other event is
 * silently dropped. The helmet callbacks pass parsed values such as a Float temperature, the
 * WorkMode and WorkState enums and a nullable TreatmentRecord. The applicator group mostly passes
 * raw Int and String values, plus beans from the applicator package.
 */
package com.velrarix.feature_work.devices.helmet

import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.helmet.enums.WorkMode
import com.velrarix.feature_work.devices.helmet.enums.WorkState

interface HelmetReadListener {

    /**
     * 错误回调
     */
    fun onError(result: HelmetErrorResult){}

    /**
     * 温度
     */
    fun onTemperature(temp:Float){}

    /**
     * 湿度
     */
    fun onHumidity(humidity:Float){}

    /**
     * 剩余治疗时间
     */
    fun onRemainingTime(remainingTime:Int) {}

    /**
     * 治疗开始回调
     */
    fun onTreatStart(){}

    /**
     * 治疗暂停
     */
    fun onTreatPause(){}

    /**
     * 治疗继续
     */
    fun onTreatContinue(){}

    /**
     * 治疗完成
     */
    fun onTreatFinish(data:String){}

    /**
     * 当前震动等级
     */
    fun onVibration(level:String){}

    /**
     * 设备工作模式
     */
    fun onWorkMode(mode: WorkMode) {}

    /**
     * 设备工作状态查询
     */
    fun onReadWorkState(workState: WorkState) {}

    /**
     * 硬件号
     */
    fun onHardwareNumber(hardwareNumber: String?) {}

    /**
     * 设备号
     */
    fun onHelmetNumber(number: String){}

    /**
     * 更新设备号
     */
    fun onUpdateHelmetNumber(isSuccess: Boolean) {}

    /**
     * 修改亮灯模式
     */
    fun onUpdateLightMode(isSuccess: Boolean) {}

    /**
     * 获取固件语音状态
     */
    fun onVoiceState(isOpen: Boolean) {}

    /**
     * 治疗记录
     */
    fun onTreatmentRecord(treatmentRecord: TreatmentRecord?) {}

    // the applicator's reports (BleApplicatorController)
    fun onDataSynchronization() {}
    /**
     * Success or failure of the authentication arrives as this Boolean rather than through
     * onError.
     */
    fun onEstablishCommunitatingSuc(isAuthSuc: Boolean) {}
    /**
     * Temperature comes here as an Int, unlike onTemperature's Float, and the isComplete flag
     * travels with every reading.
     */
    fun onUpdateHeatData(curTemp: Int, isComplete: Boolean) {}
    fun onUpdateWorkData(stateInt: Int) {}
    /**
     * The value is handed over as a raw String, and any parsing of it is left to the implementer.
     */
    fun onUpdateWorkModeData(value: String, curMedicine: Int) {}
    fun onMedicineOutData(medicineOutBean: com.velrarix.feature_work.devices.applicator.work.MedicineOutBean) {}
    fun onCurMedicineData(curMedicine: Int) {}
    fun onCleanTimesData(curCleanTimes: Int) {}
    fun onMaintainTimesData(curMaintainTimes: Int) {}
    fun onUpdateMedicineInData(value: String, curMedicine: Int) {}
    fun onUpdateMedicineOutData(isEnableSetting: Boolean, mode: String, result: String) {}
    fun onApplicatorUseRecord(treatmentRecord: com.velrarix.feature_work.common.ApplicatorUseRecord) {}
    fun onBatteryTooLow(result: Int) {}
    /**
     * Progress is given as two Ints; for example, progress 30 with totalProgress 120 works out to
     * 25 percent.
     */
    fun onUpdateDFU(progress: Int, totalProgress: Int, boolDone: Boolean, boolSuc: Boolean) {}
    /**
     * This callback and the next one carry no data, so only the fact of the call matters.
     */
    fun continue15sTip() {}
    fun replaceMedicineSiloTip() {}
}

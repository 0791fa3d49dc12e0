/*
 * Drives a Bluetooth session with a massage-head applicator by sending hex commands and turning
 * each reply into listener callbacks. startWork stores the listeners and, after 200 ms, sends the
 * link command; each reply reaches dispatchData keyed by its function code, and several replies
 * send the next request. The handshake runs 00, then 01 (SN), then 07 (work state), then 08 (use
 * record), then 0B (dispense info) one second later. Public setters send heat, dispense and SN
 * commands whose replies come back through the same dispatcher. The DFU fields hold the firmware
 * text and frame cursor shared by updateDFData, startUpdateDF, updateDF and the 0A reply branch.
 */
package com.velrarix.feature_work.devices.applicator.work

import com.example.common_tools.utils.DateTimeUtils
import com.example.common_tools.utils.DecimalUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ThreadUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.ApplicatorUseRecord
import com.velrarix.feature_work.devices.base.work.BleBaseController
import com.velrarix.feature_work.devices.helmet.HelmetErrorResult
import com.velrarix.feature_work.devices.helmet.HelmetReadListener
import com.velrarix.feature_work.devices.helmet.HelmetWriteTimeoutListener
import com.velrarix.feature_work.utils.HelmetUtils
import com.velrarix.ihelmet.library_ble.BleDeviceWrap

/**
 * 按摩头具业务控制器
 */
object BleApplicatorController : BleBaseController() {
    /**
     * Prefix for every log line written by dispatchData.
     */
    val TAG = "BleApplicatorController:"

    // ── 按摩头协议功能码 ────────────────────────────────────────────────────
    /** 0x00 建立通信链路 */
    private const val KEY_APPLICATOR_ESTABLISHING_COMMUNICATION_LINK_00 = "00"
    /** 0x01 获取设备 SN */
    private const val KEY_APPLICATOR_DEVICE_SN_01 = "01"
    /** 0x02 药液浸润上报 */
    private const val KEY_APPLICATOR_DEVICE_MEDICINE_IMBIBITION_DATA_02 = "02"
    /** 0x03 出药控制 / 出药上报 */
    private const val KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_03 = "03"
    /** 0x04 清洗开关 */
    private const val KEY_APPLICATOR_DEVICE_CLEAN_DATA_04 = "04"
    /** 0x05 启停加热 */
    private const val KEY_APPLICATOR_DEVICE_START_STOP_HEAT_05 = "05"
    /** 0x06 查询当前药量 */
    private const val KEY_APPLICATOR_DEVICE_CUR_MEDICINE_DATA_06 = "06"
    /** 0x07 获取按摩头工作状态 */
    private const val KEY_APPLICATOR_DEVICE_WORK_STATE_07 = "07"
    /** 0x08 获取按摩头使用记录 */
    private const val KEY_APPLICATOR_DEVICE_USE_RECORD_08 = "08"
    /** 0x09 设置 SN */
    private const val KEY_APPLICATOR_DEVICE_SN_09 = "09"
    /** 0x0A DFU 升级 */
    private const val KEY_APPLICATOR_DEVICE_DFU_0A = "0A"
    /** 0x0B 主动获取出药信息 */
    private const val KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_0B = "0B"
    /** 0x0C 工作模式上报 */
    private const val KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_0C = "0C"
    /** 0x0E 出药状态上报 */
    private const val KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_0E = "0E"
    /** 0xCE 更换药仓提示 */
    private const val KEY_APPLICATOR_REPLACE_MEDICINE_SILO_CE = "CE"
    /** 0x37 设备编号 */
    private const val KEY_HELMET_NUMBER = "37"
    /** 0xE1 错误码 */
    private const val KEY_ERROR = "E1"

    // ── 回调字段 ─────────────────────────────────────────────────────────────
    var isCleared = false
    /**
     * Listener that every parsed reply is reported to. startWork sets it, and it is null until
     * then, so replies arriving earlier raise no callbacks.
     */
    var onDispatchDataListener: HelmetReadListener? = null
    /**
     * Timeout listener passed to startWork. It is kept here but not read anywhere in this object.
     */
    var onTimeoutListener: HelmetWriteTimeoutListener? = null
    /**
     * Used only to work out elapsed seconds once the last DFU frame is sent; nothing here assigns
     * it, so it keeps its default of 0 unless set from outside.
     */
    var startTimemil: Long = 0
    /**
     * Set to the current time when updateDF sends the final DFU frame.
     */
    var endTimemil: Long = 0
    /**
     * Part of the Bluetooth name after the name prefix, kept only when DeviceType.isApplicator
     * accepts it and empty otherwise.
     */
    private var bleNameSn = ""

    // 写超时监听，全部使用接口默认实现
    private val writeTimeoutListener = object : HelmetWriteTimeoutListener {}

    // ── DFU ──────────────────────────────────────────────────────────────────
    var mDFUData = ""
    /**
     * Index of the next DFU frame to send. It is reset to 0 by startUpdateDF and raised by one
     * after each frame, so it counts frames already sent.
     */
    var mDFUDataIndex = 0
    /**
     * Frame count: length / singleLength + 1 in integer division. For 600 characters that gives
     * 600 / 256 = 2, plus 1, so 3 frames.
     */
    var mDFUDataMax = 0
    /**
     * Characters per DFU frame. The final frame is padded with F up to this length.
     */
    var singleLength = 256

    /**
     * 启动工作会话，设置回调并开始握手流程
     * @param device            已连接成功的设备
     * @param onDataListener    数据回调
     * @param onTimeoutListener 写超时回调
     */
    fun startWork(device: BleDeviceWrap?, onDataListener: HelmetReadListener, onTimeoutListener: HelmetWriteTimeoutListener) {
        // Resets the flag so a fresh session's delayed 08-to-0B step can run again after an
        // earlier onCleared.
        isCleared = false
        onDispatchDataListener = onDataListener
        this.onTimeoutListener = onTimeoutListener
        // A null device gives an empty name, which produces an empty SN below.
        val name = device?.name ?: ""
        // 设备名过短时取空串，避免越界
        val sn = name.substring((name.indexOf("iHelmet-") + 8).coerceAtMost(name.length))
        bleNameSn = if (DeviceType.isApplicator(sn)) sn else ""
        // The delay gives the connection 200 ms before the listeners are passed on and the first
        // handshake command is written.
        ThreadUtils.postDelay(200L) {
            notifyListener(readListener = onDataListener)
            writeTimeoutListener(onTimeoutListener)
            StepOneEstablingCommunicationLink()
        }
    }

    /**
     * 销毁控制器，停止所有后续回调
     */
    fun onCleared() {
        // Only the delayed 0B request scheduled in the 08 branch checks this flag. Other replies
        // are still dispatched after clearing.
        isCleared = true
    }

    /**
     * Routes a reply by function code. value is the payload from HelmetUtils.subValue, or "" when
     * that returns null, and is read in two-character hex bytes. Every branch checks value length
     * first, so payloads of unexpected length are ignored. Unknown keys fall into the empty else.
     */
    override fun dispatchData(key: String, data: String, readListener: HelmetReadListener) {
        LogUtils.e("$TAG key= $key,data= $data")
        val value = HelmetUtils.subValue(data) ?: ""
        LogUtils.e("$TAG key= $key,value= $value")
        when (key) {
            // ── 建立通信链路：立即发起下一步 SN 查询 ────────────────────────────
            KEY_APPLICATOR_ESTABLISHING_COMMUNICATION_LINK_00 -> {
                // Link reply: the next handshake step is the SN request.
                StepOneGetDeviceSn()
            }

            // ── 获取设备 SN：返回默认 SN 时改用 UserCache 中的 SN，其余正常保存 ──
            KEY_APPLICATOR_DEVICE_SN_01 -> {
                // Only a reply with this exact fixed header and trailer is parsed. Any other 01
                // reply skips straight to the work-state request.
                if (data.startsWith("5A0202330100") && data.endsWith("0202584D")) {
                    // Removes the 12-character header and the 8-character trailer, leaving the
                    // encoded SN and version text.
                    val snData = data.substring(12, data.length - 8)
                    val snStr = DecimalUtils.bytesToHexString(snData)
                    // The converted text is split at the two markers: the SN comes before
                    // "Hardware", the hardware version runs from "Hardware" up to "Software", and
                    // the software version is the rest. Each version keeps its marker word.
                    val hardwareIndex = snStr.indexOf("Hardware")
                    val softwareIndex = snStr.indexOf("Software")
                    val deviceSn = snStr.substring(0, hardwareIndex)
                    val hardwareVersion = snStr.substring(hardwareIndex, softwareIndex)
                    val softwareVersion = snStr.substring(softwareIndex, snStr.length)
                    LogUtils.e("$TAG sn= $deviceSn,hardwareNum= $hardwareVersion,softwareNum= $softwareVersion")
                    // For these two SN values the code uses the cached code in place of the SN
                    // reported by the device.
                    if (deviceSn == "D000000000000" || deviceSn == "D200000000000") {
                        // 设备返回默认 SN，改用缓存中的 SN
                        val applicatorLastCode = UserCache.applicatorLastCode
                        // The cached code is used only if it is non-null and exactly 13 characters
                        // long. Otherwise nothing further is sent from this branch.
                        if (applicatorLastCode != null) {
                            if (applicatorLastCode.length == 13) {
                                val type = DeviceType.getDeviceTypeByCode(applicatorLastCode)
                                // A 13-character code whose type is not an applicator device is
                                // reported as error "120", with the code as the detail.
                                if (!DeviceType.isApplicatorDevice(type)) {
                                    onDispatchDataListener?.onError(
                                        HelmetErrorResult("120", applicatorLastCode, R.string.start_treat_applicator_fail_not_device)
                                    )
                                } else {
                                    // Writes the cached code to the device with command 09. The 09
                                    // reply then restarts the handshake from the link command.
                                    setDeviceSn(applicatorLastCode)
                                    ApplicatorCache.saveDeviceSN(applicatorLastCode)
                                }
                            }
                        }
                    } else {
                        ApplicatorCache.saveDeviceSN(deviceSn)
                        // A real SN is stored and the handshake moves on to the work-state query
                        // (07).
                        getHeatAndMedicineOutState()
                    }
                    // Both versions are saved whichever SN branch ran.
                    ApplicatorCache.saveHardwareVersion(hardwareVersion)
                    ApplicatorCache.saveSoftwareVersion(softwareVersion)
                } else {
                    getHeatAndMedicineOutState()
                }
            }

            // ── 0x02 药液浸润上报：解析浸润数据并上报 ───────────────────────────
            KEY_APPLICATOR_DEVICE_MEDICINE_IMBIBITION_DATA_02 -> {
                // Two bytes: a medicine flag and an imbibition time. For example, "0105" gives
                // flag "01", work code 111 and time 5.
                if (value.length == 4) {
                    val medicineFlag = value.substring(0, 2)
                    val imbibitionHex = value.substring(2, 4)
                    val imbibitionTime = DecimalUtils.getHexToDecimal(imbibitionHex)
                    // 根据药液状态映射工作码
                    val workCode = if (medicineFlag == "02") {
                        113
                    } else if (medicineFlag == "01") {
                        111
                    } else {
                        112
                    }
                    onDispatchDataListener?.onUpdateWorkData(workCode)
                    // 回调上报药液浸润状态
                    if (imbibitionTime != null) {
                        // The time is reported only when the hex byte parses.
                        onDispatchDataListener?.onUpdateMedicineInData(medicineFlag, imbibitionTime!!.toInt())
                    }
                }
            }

            // ── 0x03 出药上报：解析当前出药状态 ─────────────────────────────────
            KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_03 -> {
                // Six characters form a status report: the first byte must be "03", then a flag
                // byte, then the remaining volume. Four characters are passed through raw as two
                // flags.
                if (value.length == 6) {
                    val medicineVolume = value.substring(0, 2)
                    val medicineFlag = value.substring(2, 4)
                    // Six-character payloads whose first byte is not "03" produce no callbacks.
                    if (medicineVolume == "03") {
                        // Flags "01", "02" and "03" also send a dispense update before the work
                        // code. For example, "030214" sends (true, "", "00"), then work code 123,
                        // then a remaining volume of 0x14 = 20.
                        val workCode = when (medicineFlag) {
                            "01" -> {
                                onDispatchDataListener?.onUpdateMedicineOutData(false, "", "00")
                                121
                            }
                            "02" -> {
                                onDispatchDataListener?.onUpdateMedicineOutData(true, "", "00")
                                123
                            }
                            "03" -> {
                                onDispatchDataListener?.onUpdateMedicineOutData(true, "", "03")
                                26
                            }
                            else -> {
                                122
                            }
                        }
                        // 回调出药状态解析值
                        onDispatchDataListener?.onUpdateWorkData(workCode)
                        // 当前药液量剩余值
                        val medicineRemainHex = value.substring(4, 6)
                        // The remaining volume is reported on its own after the work code.
                        val medicineRemain = DecimalUtils.getHexToDecimal(medicineRemainHex)
                        if (medicineRemain != null) {
                            onDispatchDataListener?.onCurMedicineData(medicineRemain!!.toInt())
                            // Flag "00" sends its dispense update only after the remaining volume,
                            // and only when that byte parsed.
                            if (medicineFlag == "00") {
                                onDispatchDataListener?.onUpdateMedicineOutData(true, "", "00")
                            }
                        }
                    }
                } else if (value.length == 4) {
                    val volumeFlag = value.substring(0, 2)
                    val volumeFlag2 = value.substring(2, 4)
                    // The two bytes are passed on unparsed, with the first argument fixed to true.
                    onDispatchDataListener?.onUpdateMedicineOutData(true, volumeFlag, volumeFlag2)
                }
            }

            // ── 0x04 清洗开关：解析清洗状态并上报 ──────────────────────────────
            KEY_APPLICATOR_DEVICE_CLEAN_DATA_04 -> {
                // One byte: "02" maps to 133, "01" to 131 and anything else to 132.
                if (value.length == 2) {
                    val cleanCode = when (value) {
                        "02" -> 133
                        "01" -> 131
                        else -> 132
                    }
                    onDispatchDataListener?.onUpdateWorkData(cleanCode)
                }
            }

            // ── 0x05 启停加热：解析加热状态并上报温度 ──────────────────────────
            KEY_APPLICATOR_DEVICE_START_STOP_HEAT_05 -> {
                // Two bytes: heat flag and temperature. For example, "022D" reports 45 with true,
                // then work code 143.
                if (value.length == 4) {
                    val heatFlag = value.substring(0, 2)
                    val tempHex = value.substring(2, 4)  // 加热温度十六进制
                    // If the temperature byte does not parse, 15 is used.
                    val temp = DecimalUtils.getHexToDecimal(tempHex) ?: 15
                    // Only flag "01" reports heating as false. Every other flag, including unknown
                    // ones, reports true. Each flag also selects a work code from 141 to 145.
                    val workCode = when (heatFlag) {
                        "01" -> {
                            onDispatchDataListener?.onUpdateHeatData(temp, false)
                            141
                        }
                        "02" -> {
                            onDispatchDataListener?.onUpdateHeatData(temp, true)
                            143
                        }
                        "03" -> {
                            onDispatchDataListener?.onUpdateHeatData(temp, true)
                            144
                        }
                        "04" -> {
                            onDispatchDataListener?.onUpdateHeatData(temp, true)
                            145
                        }
                        else -> {
                            onDispatchDataListener?.onUpdateHeatData(temp, true)
                            142
                        }
                    }
                    onDispatchDataListener?.onUpdateWorkData(workCode)
                }
            }

            // ── 0x06 查询当前药量：根据子指令解析药量/清洗次数/保养次数/故障码 ───
            KEY_APPLICATOR_DEVICE_CUR_MEDICINE_DATA_06 -> {
                // Two bytes: a sub-command and its value. Sub-commands not listed below are
                // ignored.
                if (value.length == 4) {
                    val param1 = value.substring(0, 2)  // 子指令
                    val param2 = value.substring(2, 4)  // 参数值
                    val param2Int = DecimalUtils.getHexToDecimal(param2)
                    // param2Int is passed on as parsed, without a null check, for every
                    // sub-command except "01".
                    when (param1) {
                        "00" -> {
                            // 电池电量过低
                            onDispatchDataListener?.onBatteryTooLow(0)
                        }
                        "01" -> {
                            // 当前药量，同时回调通信建立成功
                            if (param2Int != null) {
                                onDispatchDataListener?.onCurMedicineData(param2Int!!.toInt())
                            }
                            // In this dispatcher only sub-command "01" reports that communication
                            // is established. It does so even when the volume byte does not parse.
                            onDispatchDataListener?.onEstablishCommunitatingSuc(true)
                        }
                        "02" -> {
                            // 清洗次数
                            onDispatchDataListener?.onCleanTimesData(param2Int)
                        }
                        "04" -> {
                            // 加热温度
                            onDispatchDataListener?.onUpdateHeatData(param2Int, false)
                        }
                        "05" -> {
                            // 故障码
                            onDispatchDataListener?.onError(
                                HelmetErrorResult("120", value.substring(2, 4), R.string.start_treat_applicator_motor_fault)
                            )
                        }
                        "06" -> {
                            // 15 秒提示
                            onDispatchDataListener?.continue15sTip()
                        }
                        "07" -> {
                            // Sub-command "07" reports work code 26, the same code the 0x03 branch
                            // uses for flag "03".
                            onDispatchDataListener?.onUpdateWorkData(26)
                        }
                        "08" -> {
                            // 保养次数
                            onDispatchDataListener?.onMaintainTimesData(param2Int)
                        }
                    }
                }
            }

            // ── 0x07 获取按摩头工作状态：解析各项状态并上报 ──────────────────────
            KEY_APPLICATOR_DEVICE_WORK_STATE_07 -> {
                // Sent before the length check, so every 07 reply requests the use record, which
                // continues the handshake with 08.
                getUseRecord() // 每次刷新均获取使用记录
                // Five or six one-byte states: heat, dispense, scrub and replace, then
                // temperature, and in the longer form one more state.
                if (value.length == 10 || value.length == 12) {
                    val heatState = value.substring(0, 2)
                    val medicineOutState = value.substring(2, 4)
                    val scrubState = value.substring(4, 6)
                    val replaceState = value.substring(6, 8)
                    val tempHex = value.substring(8, 10)        // 加热温度十六进制
                    val tempInt = DecimalUtils.getHexToDecimal(tempHex)
                    // Falls back to 15 °C when the byte does not parse. For example, "0201000032"
                    // reports 50, then work codes 141 and 111.
                    val temp = if (tempInt == null) 15 else tempInt!!.toInt()
                    // 回调加热参数
                    onDispatchDataListener?.onUpdateHeatData(temp, false)
                    // Each state is checked on its own, so one reply can emit several work codes,
                    // or none if no flag matches.
                    if (heatState == "02") {
                        onDispatchDataListener?.onUpdateWorkData(141)
                    }
                    if (medicineOutState == "01") {
                        onDispatchDataListener?.onUpdateWorkData(111)
                    }
                    if (scrubState == "01") {
                        onDispatchDataListener?.onUpdateWorkData(121)
                    }
                    if (replaceState == "01") {
                        onDispatchDataListener?.onUpdateWorkData(131)
                    }
                    // 长格式多出的一项状态
                    if (value.length == 12) {
                        val lockState = value.substring(10, 12)
                        if (lockState == "01") {
                            onDispatchDataListener?.onUpdateWorkData(161)
                        }
                    }
                }
            }

            // ── 0x08 获取按摩头使用记录：解析使用记录并上报 ───────────────────────
            KEY_APPLICATOR_DEVICE_USE_RECORD_08 -> {
                // 24 bytes: 14 for the time, 9 for the user id and 1 for usage. This matches the
                // 14 + 9 characters sent by getUseRecord.
                if (value.length == 48) {
                    val timeHex = value.substring(0, 28)    // 使用时间
                    val userIdHex = value.substring(28, 46) // 用户 ID
                    val usageHex = value.substring(46, 48)
                    // The 14 decoded time characters are parsed as yyyyMMddHHmmss. If parsing
                    // fails, no record is reported, but the follow-up request is still scheduled.
                    val date = DateTimeUtils.parseYyyyMMddHHmmss(DecimalUtils.bytesToHexString(timeHex))
                    if (date != null) {
                        val userId = DecimalUtils.bytesToHexString(userIdHex)
                        if (StringUtils.isNumber(userId)) {
                            // Going through Long drops leading zeros, so "000012345" becomes
                            // "12345". Non-numeric ids drop the record.
                            val strUserId = userId.toLong().toString()
                            // 使用量，精度 0.1
                            val usageVolume = DecimalUtils.getHexToDecimal(usageHex).toFloat() / 10
                            // The record carries the date as epoch milliseconds, written as a
                            // string.
                            val record = ApplicatorUseRecord(date.time.toString(), strUserId, usageVolume.toString())
                            onDispatchDataListener?.onApplicatorUseRecord(record)
                        }
                    }
                    // 延迟 1 秒继续获取出药信息
                    ThreadUtils.postDelay(1000) {
                        if (!isCleared) getMedicineOutData()
                    }
                }
            }

            // ── 0x09 设置 SN 结果：失败则上报错误，否则重新建立通信链路 ──────────
            KEY_APPLICATOR_DEVICE_SN_09 -> {
                // Two bytes: operation type and result.
                if (value.length == 4) {
                    val opType = value.substring(0, 2)
                    val result = value.substring(2, 4)
                    // Only operation "01" with result "01" is an error. Every other pair restarts
                    // the handshake from the link command, so the stored SN is read again.
                    if (opType == "01" && result == "01") {
                        onDispatchDataListener?.onError(
                            HelmetErrorResult("120", "", R.string.start_treat_applicator_fail)
                        )
                    } else {
                        StepOneEstablingCommunicationLink()
                    }
                }
            }

            // ── 0x0A DFU 升级：根据结果上报进度并继续发送 ────────────────────────
            KEY_APPLICATOR_DEVICE_DFU_0A -> {
                // Four characters carry a sub-command and a result. Two characters carry only the
                // sub-command and are treated as a successful frame.
                if (value.length == 4) {
                    val subCmd = value.substring(0, 2)
                    val result = value.substring(2, 4)
                    var isFrameOk = true
                    // Result "02" first sends an extra progress report flagged as failed, and
                    // marks the frame as not OK for the report that follows.
                    if (result == "02") {
                        onDispatchDataListener?.onUpdateDFU(mDFUDataIndex, mDFUDataMax, false, false)
                        isFrameOk = false
                    }
                    // Sub-command "02" ends the transfer with a finished report. Any other
                    // sub-command, including the reply to the opening 0A01, reports progress and
                    // sends the next frame. The reported index counts frames already sent.
                    if (subCmd == "02") {
                        onDispatchDataListener?.onUpdateDFU(mDFUDataIndex, mDFUDataMax, true, isFrameOk)
                    } else {
                        // 继续发下一帧
                        onDispatchDataListener?.onUpdateDFU(mDFUDataIndex, mDFUDataMax, false, isFrameOk)
                        updateDF()
                    }
                } else if (value.length == 2) {
                    val subCmd = value.substring(0, 2)
                    if (subCmd == "02") {
                        onDispatchDataListener?.onUpdateDFU(mDFUDataIndex, mDFUDataMax, true, true)
                    } else {
                        onDispatchDataListener?.onUpdateDFU(mDFUDataIndex, mDFUDataMax, false, true)
                        updateDF()
                    }
                }
            }

            // ── 0x0B 主动获取出药信息：解析各项出药参数 ──────────────────────────
            KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_0B -> {
                // In both formats the first byte is skipped. The second byte is passed on as raw
                // hex, the third and fourth are tenths (0x0F = 15 gives 1.5), and the fifth is
                // passed as an integer.
                if (value.length == 10) {
                    // 正常格式：前四项各 1 字节
                    val param1Hex = value.substring(2, 4)
                    val param2Hex = value.substring(4, 6)
                    val param2Int = DecimalUtils.getHexToDecimal(param2Hex)
                    // Unlike the other branches, a byte that does not parse here is not checked
                    // for null before use.
                    val singleMedicineOut = param2Int!!.toFloat() / 10 // 除以 10
                    val param3Hex = value.substring(6, 8)
                    val param3Int = DecimalUtils.getHexToDecimal(param3Hex)
                    val totalMedicineOut = param3Int!!.toFloat() / 10 // 除以 10
                    val param4Hex = value.substring(8, 10)
                    val param4Int = DecimalUtils.getHexToDecimal(param4Hex)
                    onDispatchDataListener?.onMedicineOutData(MedicineOutBean(singleMedicineOut, totalMedicineOut, param1Hex, param4Int))
                } else if (value.length == 12) {
                    // 扩展格式：末尾多一个字段
                    val param1Hex = value.substring(2, 4)
                    val param2Hex = value.substring(4, 6)
                    val param2Int = DecimalUtils.getHexToDecimal(param2Hex)
                    val singleMedicineOut = param2Int!!.toFloat() / 10 // 除以 10
                    val param3Hex = value.substring(6, 8)
                    val param3Int = DecimalUtils.getHexToDecimal(param3Hex)
                    val totalMedicineOut = param3Int!!.toFloat() / 10 // 除以 10
                    val param4Hex = value.substring(8, 10)
                    val param4Int = DecimalUtils.getHexToDecimal(param4Hex)
                    val param5Hex = value.substring(10, 12)
                    val param5Int = DecimalUtils.getHexToDecimal(param5Hex)
                    onDispatchDataListener?.onMedicineOutData(
                        MedicineOutBean(singleMedicineOut, totalMedicineOut, param1Hex, param4Int, param5Int, true)
                    )
                }
            }

            // ── 0x0C 工作模式上报 ────────────────────────────────────────────────
            KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_0C -> {
                // Two bytes: mode flag, passed on raw, and remaining amount, passed as parsed.
                if (value.length == 4) {
                    val modeFlag = value.substring(0, 2)
                    val remainHex = value.substring(2, 4)      // 剩余量十六进制
                    val remainInt = DecimalUtils.getHexToDecimal(remainHex)
                    onDispatchDataListener?.onUpdateWorkModeData(modeFlag, remainInt)
                }
            }

            // ── 0x0E 状态上报：映射工作码并上报 ─────────────────────────────────
            KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_0E -> {
                // One byte: "02" maps to 163, "01" to 161 and anything else to 162. Work code 161
                // is also what the 07 branch emits for its sixth state.
                if (value.length == 2) {
                    val stateFlag = value
                    val workCode = when (stateFlag) {
                        "02" -> 163
                        "01" -> 161
                        else -> 162
                    }
                    onDispatchDataListener?.onUpdateWorkData(workCode)
                }
            }

            // ── 0xCE 更换药仓：上报当前药量并提示更换 ────────────────────────────
            KEY_APPLICATOR_REPLACE_MEDICINE_SILO_CE -> {
                // Two bytes: alert flag and remaining amount. Flags other than "01" are ignored.
                if (value.length == 4) {
                    val alertFlag = value.substring(0, 2) // 01-提醒换药
                    val remainVal = value.substring(2, 4) // 剩余量
                    val remainInt = DecimalUtils.getHexToDecimal(remainVal)
                    // 上报当前量
                    if (alertFlag == "01") {
                        // The remaining amount is reported before the replace prompt, so the
                        // listener already has the current volume when it shows the prompt.
                        onDispatchDataListener?.onCurMedicineData(remainInt)
                        // 提示换药
                        onDispatchDataListener?.replaceMedicineSiloTip()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 步骤一：建立通信链路（握手第一步）
     */
    private fun StepOneEstablingCommunicationLink() {
        // Tells the listener that synchronisation has started. This runs on the first handshake
        // and again every time a 09 reply restarts it.
        onDispatchDataListener?.onDataSynchronization()
        val command = HelmetUtils.generateCommandApplicator(KEY_APPLICATOR_ESTABLISHING_COMMUNICATION_LINK_00)
        writeData(command)
    }

    /**
     * 步骤一(1)：获取设备 SN
     */
    private fun StepOneGetDeviceSn() {
        // The SN request carries one extra "00" byte after the function code.
        val command = HelmetUtils.generateCommandApplicator(KEY_APPLICATOR_DEVICE_SN_01 + "00")
        writeData(command)
    }

    /**
     * 步骤二(1)：获取按摩头当前工作状态
     */
    private fun getHeatAndMedicineOutState() {
        val command = HelmetUtils.generateCommandApplicator(KEY_APPLICATOR_DEVICE_WORK_STATE_07)
        writeData(command)
    }

    /**
     * 步骤二(2)：获取使用记录（时间 + deviceId）
     */
    private fun getUseRecord() {
        // 14 timestamp digits followed by the device id padded to 9 characters. The 23 characters
        // are converted with DecimalUtils.toHexString and appended to the 08 code.
        val time = DateTimeUtils.format2yyyyMMddHHmmss(System.currentTimeMillis())
        val deviceId = StringUtils.addZeroForNum(UserCache.deviceId, 9)
        val command = HelmetUtils.generateCommandApplicator(
            KEY_APPLICATOR_DEVICE_USE_RECORD_08 + DecimalUtils.toHexString(time + deviceId)
        )
        writeData(command)
    }

    /**
     * 步骤二(3)：主动获取按摩头当前出药信息
     */
    private fun getMedicineOutData() {
        // Sends only the function code. The reply is parsed by the 0B branch.
        val command = HelmetUtils.generateCommandApplicator(KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_0B)
        writeData(command)
    }

    /**
     * 下发加热/停止加热指令
     * @param isStartHeat true-启动加热，false-停止加热
     * @param temp        目标温度（℃）
     */
    fun setHeatTemp(isStartHeat: Boolean, temp: Int) {
        // Payload is the function code 05, an on/off byte, and the temperature in hex padded to
        // two characters. For example, starting at 45 gives "05012D".
        val openFlag = if (isStartHeat) "01" else "00"
        val formatTemp = StringUtils.addZeroForNum(DecimalUtils.get10To16(temp), 2)
        val command = HelmetUtils.generateCommandApplicator(KEY_APPLICATOR_DEVICE_START_STOP_HEAT_05 + openFlag + formatTemp)
        writeData(command)
    }

    /**
     * 下发出药量指令（单次出药量取自 UserCache）
     * @param totalValue 总出药量
     */
    fun onSetSingleMedicineOutValue(totalValue: Float) {
        // Both volumes are sent in tenths and truncated by toInt: a single volume of 1.5 gives 15,
        // written as "0F", and a total of 3.0 gives 30, written as "1E", so the payload is
        // "030F1E".
        val singleVolume = StringUtils.addZeroForNum(DecimalUtils.get10To16((UserCache.singleVolume * 10).toInt()), 2)
        val totalVolume = StringUtils.addZeroForNum(DecimalUtils.get10To16((totalValue * 10).toInt()), 2)
        val command = HelmetUtils.generateCommandApplicator(
            KEY_APPLICATOR_DEVICE_MEDICINE_OUT_DATA_03 + singleVolume + totalVolume
        )
        writeData(command)
    }

    /**
     * 下发设备 SN（设置模式 01）
     * @param sn SN 字符串
     */
    fun setDeviceSn(sn: String) {
        // Mode "01" followed by the SN converted with DecimalUtils.toHexString. The 09 reply
        // decides between an error and a handshake restart.
        val command = HelmetUtils.generateCommandApplicator(KEY_APPLICATOR_DEVICE_SN_09 + "01" + DecimalUtils.toHexString(sn))
        writeData(command)
    }

    /**
     * 设置 DFU 升级数据：去除空格、计算帧数后开始升级
     */
    fun updateDFData(data: String) {
        // Spaces are removed before the frames are counted, so only the remaining characters are
        // split into 256-character frames.
        mDFUData = data.replace(" ", "")
        mDFUDataMax = mDFUData.length / singleLength + 1
        startUpdateDF()
    }

    /**
     * 开始 DFU 升级（以 0A01 指令开启升级信道）
     */
    fun startUpdateDF() {
        mDFUDataIndex = 0
        // Only opens the transfer. The first frame is sent by updateDF when the 0A reply arrives.
        val command = HelmetUtils.generateCommandApplicator("0A01")
        writeData(command)
    }

    /**
     * 发送下一帧 DFU 数据
     */
    fun updateDF() {
        // With mDFUDataMax of 1 or less nothing is sent. With 3 frames of 600 characters, calls
        // one and two send characters 0–255 and 256–511, and call three sends the padded tail.
        if (mDFUDataMax > 1) {
            if (mDFUDataMax > (mDFUDataIndex + 1)) {
                // 发送当前帧（非末帧）
                val data = mDFUData.substring(
                    mDFUDataIndex * singleLength,
                    (mDFUDataIndex + 1) * singleLength
                )
                val command = HelmetUtils.generateCommandApplicator("0A03$data")
                writeData(command)
                // Advanced after writing, so the next 0A reply selects the following frame. Once
                // the index reaches mDFUDataMax, further calls send nothing.
                mDFUDataIndex++
            } else if (mDFUDataMax == (mDFUDataIndex + 1)) {
                // 发送末帧数据，不足一帧用 F 补齐
                val data = mDFUData.substring(mDFUDataIndex * singleLength, mDFUData.length)
                // The tail is padded with F to a full frame. For 600 characters the last frame has
                // 88 characters, so 168 F are appended.
                val addF = singleLength - data.length
                val sb = StringBuffer()
                sb.append(data)
                for (i in 1..addF) sb.append("F")
                val command = HelmetUtils.generateCommandApplicator("0A03${sb.toString()}")
                writeData(command)
                mDFUDataIndex++
                endTimemil = System.currentTimeMillis()
                val temp = (endTimemil - startTimemil) / 1000
            }
        }
    }
}

/*
 * Queues hex-string command frames for a helmet and hands them to a pluggable HelmetImpl
 * transport. It splits long frames, retries failed writes and watches for late replies. Frame
 * builders pass strings to SendHandler, whose looper thread cuts anything over 152 characters into
 * a first piece plus a remainder kept in mLargeTextSendMap, records the piece for retry, and
 * writes it. The transport reports back through the one CommandListenerWarp: a success sends the
 * stored remainder after 60 ms and arms a 3 s timeout for each part HelmetUtils.splitData returns,
 * a failure resends the piece while retries last, and a reply cancels the matching timeout.
 * setHelmetImpl must run before sending, since sendHandler is created there and sends made while
 * it is null are dropped.
 */
package com.velrarix.ihairhelmet4.manager

import android.bluetooth.BluetoothGatt
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.example.common_tools.utils.DecimalUtils
import com.velrarix.ihairhelmet4.Listener.HelmetWriteTimeoutListener
import com.velrarix.ihairhelmet4.util.HeLog
import com.velrarix.ihairhelmet4.util.HelmetUtils
import com.velrarix.ihairhelmet4.util.StringUtils
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object HelmetCommandManager {
    private const val TAG = "HelmetCommandManager"

    /**
     * Milliseconds (3000) a written command may wait for a matching reply in disposeData before
     * WriteTimeout reports it.
     */
    const val SEND_DATA_TIMEOUT_DELAY = 1000L * 3

    const val PROTOCOL_CRC16_LENGTH = 4
    const val PROTOCOL_LEN_LENGTH = 2
    const val PROTOCOL_STX = "5A"
    //标准控制命令
    const val KEY_REMOTE_UPGRADE: String = "50"

    //协议结束符
    const val PROTOCOL_LF = "584D"

    //指令类型
    const val PROTOCOL_TYPE = "0101"

    /**
     * Serves two roles: the largest piece, in characters, that sendHelmetCommand writes at once,
     * and the cap on entries kept in mRepeatSendMap.
     */
    const val REPEAT_SEND_MAP_SIZE = 152

    private const val STATE_CONNECTED = 2
    private const val STATE_DISCONNECTED = 0
    private const val STATE_DISCONNECTING = 3

    private const val BLE_BLUETOOTH_MAX_LENGTH = 40

    private const val SEND_DATA = "sendData"
    /**
     * Milliseconds a Timer waits before writing the next piece of a split frame or retrying a
     * failed one.
     */
    private const val SEND_SECOND_DELAY = 60L
    /**
     * State value from the transport that onSendComplete treats as a successful write; any other
     * value takes the retry path.
     */
    private const val SEND_SUCCESS = 0

    private var mImpl: HelmetImpl? = null

    /**
     * Replacing the transport reuses the existing send thread, because the HandlerThread is
     * started only while sendHandler is still null; the wrapper listener is registered on each new
     * impl so its callbacks reach this object.
     */
    fun setHelmetImpl(impl: HelmetImpl) {
        mImpl = impl
        mImpl?.also {
            it.setCommandListener(mCommandListener)
            if (sendHandler == null) {
                val handler = HandlerThread("sendQueue")
                handler.start()
                sendHandler = SendHandler(handler.looper)
            }
        }
    }

    private var sendHandler: SendHandler? = null
    private val mSendThread: ExecutorService = Executors.newSingleThreadExecutor(ThreadFactory {
        val defaultThreadFactory = Executors.defaultThreadFactory()
        val newThread = defaultThreadFactory.newThread(it)
        newThread.name = "sendData"
        newThread
    })

    /**
     * After this, writes through mImpl become no-ops, but sendHandler and its thread stay alive
     * for the next setHelmetImpl.
     */
    fun clearHelmetImpl() {
        mImpl = null
        onDisconnected()
    }

    private fun onDisconnected() {
        mQueue.clear()
    }

    /**
     * Filled by sendWorkMode and emptied whenever onDisconnected runs.
     */
    private val mQueue = LinkedBlockingQueue<String>()
    private var mCommandListenerList =
        mutableListOf<CommandListener>()

    //保存数据发送完整的指令
    private val mLargeTextSendMap = mutableMapOf<String, String>()



    //保存单次重复发送的指令
    var remainRepeat: Int = 2
    /**
     * Remaining retries per sent piece, kept in insertion order so addRepeatSendMap can evict the
     * oldest; each new entry starts at remainRepeat, so with the default 2 a piece is resent at
     * most twice after failures.
     */
    private val mRepeatSendMap = LinkedHashMap<String, Int>()

    /**
     * WriteTimeout callbacks therefore run on the main thread.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by HelmetUtils.subKey of a write, so a newer write with the same key replaces the
     * pending timeout of the older one.
     */
    private val writeTimeouts: HashMap<String, WriteTimeout> by lazy {
        HashMap()
    }

    private var writeTimeoutListener: HelmetWriteTimeoutListener? = null

    private val mQueueThread: Thread

    private var mCurrData: String? = null
    /**
     * Volatile because await sets it on the coroutine's thread while onSendComplete reads and
     * clears it on the transport's callback thread.
     */
    @Volatile
    private var isWait: Boolean = false
    private var snippet = 0

    init {
        mQueueThread = object : Thread("sendQueue") {
            override fun run() {
                while (true) {
                    run {
                        //切片发送
                        val msg: String? = if (mCurrData != null && snippet > 0) {
                            val start = snippet * BLE_BLUETOOTH_MAX_LENGTH
                            if (start < mCurrData!!.length) mCurrData!!.substring(start) else null
                        } else {
                            mQueue.take()
                        }
                        if (msg != null) {
                            if (msg.length > BLE_BLUETOOTH_MAX_LENGTH) {
                                mCurrData = msg
                                val substring = msg.substring(0, 40)
                                snippet++
                                mSendThread.execute {
                                    HeLog.i(TAG, "消息队列发送的指令：$substring")
                                    mImpl?.sendCommandData(substring)
                                }
                            } else {
                                snippet = 0
                                mCurrData = null
                                mSendThread.execute {
                                    HeLog.i(TAG, "消息队列发送的指令：$msg")
                                    mImpl?.sendCommandData(msg)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Suspends until the next onSendComplete after the call, whatever its state, then resumes with
     * "success"; isWait lets the registered listener fire only once, and a new await replaces the
     * previous listener.
     */
    suspend fun Thread.await(): String {
        return suspendCoroutine {
            HeLog.i(TAG, "协程挂起 ：$isWait")
            mCommandListener.setListener(object : SendListener {
                override fun onSendComplete(value: String, state: Int) {
                    HeLog.i(TAG, "发送监听回调：$value")
                    it.resume("success")
                }
            })
            isWait = true
        }
    }

    /**
     * The one listener given to the transport; it fans every callback out to mCommandListenerList
     * before doing its own split, retry, timeout and await bookkeeping.
     */
    class CommandListenerWarp : CommandListener {
        var mListener: SendListener? = null

        override fun onSendComplete(value: String, state: Int) {
            HeLog.i(TAG, "发送完成：$value, 状态：$state isWait:$isWait")
            mCommandListenerList.forEach {
                it.onSendComplete(value, state)
            }

            if (state == SEND_SUCCESS) {
                // Removing the entry keyed by the piece just written yields the rest of a split
                // frame: for a 400-character frame, 152 characters go out while 248 wait here,
                // then 152 and finally 96 follow, each 60 ms after the previous success.
                val last = synchronized(mRepeatSendMap) { mLargeTextSendMap.remove(value) }
                if (null != last) {
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            sendHandler?.sendHelmetCommand(last)
                        }
                    }, SEND_SECOND_DELAY)
                }
                // 为写入完成的指令添加超时检测
                val sendWriteCmdSuc = HelmetUtils.getCompleteWriteData(value)
                // Timeouts are armed only when HelmetUtils finds write data in the completed
                // frame.
                if (StringUtils.isEmpty(sendWriteCmdSuc)) {
                    return
                }
                val arrayList = HelmetUtils.splitData(sendWriteCmdSuc)
                if (arrayList != null && arrayList.isNotEmpty()) {
                    for (write in arrayList) {
                        write?.let { addTimeoutEvent(it) }
                    }
                }
            } else {
                // On failure, a piece still tracked with retries left is resent after 60 ms with
                // its count lowered by one; pieces evicted from the map or already at zero are not
                // resent.
                synchronized(mRepeatSendMap) {
                    mRepeatSendMap[value]?.let {
                        if (it > 0) {
                            mRepeatSendMap[value] = it.minus(1)
                            Timer().schedule(object : TimerTask() {
                                override fun run() {
                                    sendHandler?.sendHelmetCommand(value)
                                }
                            }, SEND_SECOND_DELAY)
                        }
                    }
                }
            }
            // A failure, or a success with no slice in progress, resets the slice position and the
            // buffered frame.
            if (state != SEND_SUCCESS || snippet <= 0) {
                snippet = 0
                mCurrData = null
            }
            // Only a pending await is resumed, and the flag is cleared first so later completions
            // skip mListener.
            if (isWait) {
                isWait = false
                mListener?.onSendComplete(value, state)
            }
        }

        /**
         * A reply whose key is found cancels the pending timeout for that key and is forwarded;
         * replies with a null key are neither matched nor forwarded.
         */
        override fun disposeData(comm: String) {
            HeLog.i(TAG, "disposeData：$comm")
            val key = HelmetUtils.subKey(comm)
            if (key != null) {
                clearTimeoutEvent(key)
                mCommandListenerList.forEach {
                    it.disposeData(comm)
                }
            }
        }


        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            HeLog.i(TAG, "链接状态：$status, 新状态：$newState")
            mCommandListenerList.forEach {
                it.onConnectionStateChange(gatt, status, newState)
            }
            // The pending queue is emptied when the status argument equals 3.
            if (status == STATE_DISCONNECTING) {
                onDisconnected()
            }
        }

        fun setListener(listener: SendListener) {
            mListener = listener
        }
    }

    private val mCommandListener = CommandListenerWarp()


    fun setWriteTimeoutListener(writeListener: HelmetWriteTimeoutListener?) {
        this.writeTimeoutListener = writeListener
    }

    /**
     * Only cancels the posted runnable; the entry stays in writeTimeouts until a write with the
     * same key replaces it.
     */
    private fun clearTimeoutEvent(key: String) {
        this.writeTimeouts.get(key)?.let {
            this.timeoutHandler.removeCallbacks(it)
        }
    }

    /**
     * Without a timeout listener nothing is armed, so a listener set later covers only writes
     * completed after that.
     */
    private fun addTimeoutEvent(write: String) {
        if (this.writeTimeoutListener == null) {
            return
        }
        val subKey = HelmetUtils.subKey(write)

        val writeTimeout = WriteTimeout(write)
        this.clearTimeoutEvent(subKey)
        this.writeTimeouts.put(subKey, writeTimeout)
        this.timeoutHandler.postDelayed(writeTimeout, SEND_DATA_TIMEOUT_DELAY)
    }

    private fun dispatchTimeoutEvent(write: String) {
        val listener = this.writeTimeoutListener
        if (listener != null) {
            val subKey: String = HelmetUtils.subKey(write)
            val subValue: String = HelmetUtils.subValue(write)
            listener.onTimeout(subKey, subValue, write)
        }
    }


    /**
     * Posted on timeoutHandler for SEND_DATA_TIMEOUT_DELAY and removed when a reply with the same
     * key arrives; if it runs, the listener gets the write's key, value and full string.
     */
    class WriteTimeout(val write: String) : Runnable {

        override fun run() {
            HeLog.e("WriteTimeout:$write")
            dispatchTimeoutEvent(this.write)
        }
    }

    /**
     * Builds one frame for seven areas, each area's mode followed by the same duration, between
     * the fixed header "5A0101" "0F" "26" and the trailer "0000" plus PROTOCOL_LF; the frame is
     * both queued in mQueue and passed to sendHandler.
     */
    fun sendWorkMode(
        durationTime: String,
        firstArea: String,
        twoArea: String,
        threeArea: String,
        fourArea: String,
        fiveArea: String,
        sixArea: String,
        sevenArea: String
    ) {
        val stringBuilder =
            StringBuilder("5A0101" + "0F" + "26" + firstArea + durationTime + twoArea + durationTime + threeArea + durationTime + fourArea + durationTime + fiveArea + durationTime + sixArea + durationTime + sevenArea + durationTime + "0000584D")
        mQueue.offer(stringBuilder.toString())
        sendHandler?.sendMessage(stringBuilder.toString())
    }

    /**
     * 发送各区工作模式
     * @param durationTime String 单区执行时长
     * @param workMode Array<String>   各区模式
     */
    fun sendWorkMode(
        durationTime: String,
        workMode: Array<String>,
    ) {
        // Same layout as the seven-area overload but for any number of areas; an empty array gives
        // just header and trailer.
        val stringBuilder =
            StringBuilder("5A0101" + "0F" + "26")
        workMode.forEach {
            stringBuilder.append(it)
            stringBuilder.append(durationTime)
        }
        stringBuilder.append("0000584D")
        mQueue.offer(stringBuilder.toString())
        sendHandler?.sendMessage(stringBuilder.toString())
    }

    /**
     * Sent through sendHandler only, not mQueue; the count goes through DecimalUtils.get10To16 and
     * StringUtils.addZeroForNum with width 4, after the KEY_REMOTE_UPGRADE field and "01".
     */
    fun sendUpgradeCount(count: Int) {

        val msg = StringBuilder()
        msg.append("5A0101")
        msg.append("04")
        msg.append(KEY_REMOTE_UPGRADE)
        msg.append("01")
        msg.append(StringUtils.addZeroForNum(DecimalUtils.get10To16(count), 4))
        msg.append("0000584D")

        sendHandler?.sendMessage(msg.toString())
    }

    /**
     * Framing is left to HelmetUtils.generateCommand; frames longer than 152 characters go through
     * the split path in sendHelmetCommand.
     */
    fun sendUpgradePackage(page: Int, data: String) {
        val msg = HelmetUtils.generateCommand(
            "5002" +
                    StringUtils.addZeroForNum(DecimalUtils.get10To16(page), 4)
                    + data
        )
        sendHandler?.sendMessage(msg)
    }


    fun sendUpgradeFinish() {
        val msg = HelmetUtils.generateCommand("5003")
        sendHandler?.sendMessage(msg)
    }


    /**
     * Listeners are called in insertion order for every transport callback; adding the same one
     * twice makes it receive each callback twice.
     */
    fun addCommandListener(listener: CommandListener) {
        mCommandListenerList.add(listener)
    }

    fun removeCommandListener(listener: CommandListener) {
        mCommandListenerList.remove(listener)
    }

    class SendHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Data travels in the message Bundle under SEND_DATA; a missing string arrives as null
            // and is ignored.
            sendHelmetCommand(msg.data.getString(SEND_DATA))
        }

        fun sendMessage(data: String) {
            val message = Message().apply {
                val bundle = Bundle()
                bundle.putString(SEND_DATA, data)
                this.data = bundle
            }
            sendMessage(message)
        }

        /**
         * Called on the handler thread for new frames and on Timer threads for retries and
         * remainders, so map updates sit under the mRepeatSendMap lock while the transport write
         * happens outside it.
         */
        fun sendHelmetCommand(message: String?) {
            if (message == null) {
                return
            }
            var outString: String = message
            synchronized(mRepeatSendMap) {
                if (message.length > REPEAT_SEND_MAP_SIZE) {
                    outString = message.substring(0, REPEAT_SEND_MAP_SIZE)
                    val sendRemainData = message.substring(REPEAT_SEND_MAP_SIZE)
                    mLargeTextSendMap[outString] = sendRemainData
                }
                HeLog.i(TAG, "消息队列发送的指令：$outString")
                // For a short piece the message equals outString, so a retry of a piece already in
                // the map keeps its lowered count instead of being reset to remainRepeat.
                if (!mRepeatSendMap.containsKey(message)) {
                    addRepeatSendMap(outString)
                }
            }
            mImpl?.sendCommandData(outString)
        }

    }


    /**
     * Fixed value 12, whatever transport is set.
     */
    fun getMaxDataLength(): Int {
        return 12
    }

    private fun addRepeatSendMap(sendData: String) {
        mRepeatSendMap[sendData] = remainRepeat
        // LinkedHashMap keeps insertion order and re-putting an existing key keeps its place, so
        // the first entry is the oldest added piece; at most 152 entries remain.
        if (mRepeatSendMap.size > REPEAT_SEND_MAP_SIZE) {
            val first = mRepeatSendMap.entries.first().key

            mRepeatSendMap.remove(first)
        }
    }

    interface HelmetImpl {
        fun sendCommandData(data: String)
        fun setCommandListener(listener: CommandListener)
    }

    interface CommandListener {
        fun onSendComplete(value: String, state: Int) {}
        fun disposeData(comm: String) {}
        fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {}
    }

    interface SendListener {
        fun onSendComplete(value: String, state: Int)
    }
}

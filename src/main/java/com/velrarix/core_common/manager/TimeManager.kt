/*
 * Runs one shared one-second ticker that drives many periodic callbacks, grouped under owner keys.
 * addCountDown registers a callback and starts the ticker if it is idle. removeCountDown drops one
 * callback or a whole key, and stops the ticker once no callback is left. Each tick walks all keys
 * under the lock, either firing a callback or advancing its counter.
 */
package com.velrarix.core_common.manager

import android.util.Log
import com.example.common_tools.utils.ThreadUtils
import java.util.concurrent.locks.ReentrantLock

object TimeManager {

    private const val STEP = 1000L

    private val countDownMap: HashMap<Any, MutableList<CountDownBean>> by lazy {
        HashMap()
    }

    private val lock: ReentrantLock by lazy {
        ReentrantLock()
    }

    /**
     * curr counts ticks since the last firing; interval is the number of ticks between firings.
     */
    data class CountDownBean(
        val interval: Int,
        var curr: Int,
        val content: (Long) -> Unit
    )

    private var isRunPostDelay = false

    /**
     * Bumped on every start. A queued tick from an older chain sees a different value and ends
     * without rescheduling, so a quick stop and restart never leaves two chains ticking.
     */
    private var runGeneration = 0


    fun addCountDown(any: Any, interval: Int = 1, invoke: (Long) -> Unit) {
        try {
            lock.lock()
            var list = countDownMap[any]
            if (list == null) {
                list = ArrayList()
                countDownMap[any] = list
            }
            if (list.size == 0) {
                list.add(
                    CountDownBean(
                        interval, curr = 0, content = invoke
                    )
                )
            } else {
                // The same callback instance is stored only once per key; a separate lambda with
                // the same body counts as a new entry.
                if (!containsInvoke(list, invoke)) {
                    list.add(
                        CountDownBean(
                            interval, curr = 0, content = invoke
                        )
                    )
                }
            }
            // Only starts when idle; a running chain sees new entries on its next tick.
            if (hasCountDown() && !isRunPostDelay) {
                startRunPostDelay()
            }
        } finally {
            lock.unlock()
        }

    }

    private fun startRunPostDelay() {
        Log.i("HomeComposition", "startRunPostDelay: ")
        isRunPostDelay = true
        val generation = ++runGeneration
        ThreadUtils.postDelay(STEP,
            object : Runnable {
                override fun run() {
                    try {
                        lock.lock()
                        if (generation != runGeneration) {
                            return
                        }
                        val keySet = countDownMap.keys
                        keySet.forEach {key ->
                            val list = countDownMap[key]
                            if (list != null) {
                                val size = list.size
                                for (index in 0 until size) {
                                    // A throwing callback is logged and the rest of the list still
                                    // runs.
                                    try {

                                        val bean = list[index]
                                        // curr starts at 0. With interval 1, the first firing
                                        // comes on the second tick, then on every tick, with 1000.
                                        // With interval 3, curr goes 0 to 1 to 2 to 3, fires with
                                        // 3000, resets to 1, then fires every third tick.
                                        if (bean.curr >= bean.interval) {
                                            bean.content(bean.curr * 1000L)
                                            bean.curr = 1
                                        } else {
                                            bean.curr = bean.curr + 1
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        lock.unlock()
                    }

                    // Checked after unlocking. Once stopRunPostDelay clears the flag, the tick
                    // already queued still runs once, then the chain ends.
                    if (isRunPostDelay) {
                        ThreadUtils.postDelay(STEP, this)
                    }
                }

            }
        )


    }

    private fun hasCountDown(): Boolean {

        if (countDownMap.size == 0) {
            return false
        }
        countDownMap.forEach {
            if (it.value.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun removeCountDown(any: Any, invoke: ((Long) -> Unit)? = null) {
        try {
            lock.lock()
            val list = countDownMap[any]
            if (list.isNullOrEmpty()) {
                return
            }
            // A null callback drops the whole key at once.
            if (invoke == null) {
                countDownMap.remove(any)
                return
            }
            if (removeInvoke(list, invoke)) {
                if (list.isEmpty()) {
                    countDownMap.remove(any)
                }
                if (!hasCountDown()) {
                    stopRunPostDelay()
                }
            }
        } finally {
            lock.unlock()
        }
    }

    private fun stopRunPostDelay() {
        isRunPostDelay = false
    }

    /**
     * Matches by callback equality and removes only the first match; false tells the caller
     * nothing changed.
     */
    private fun removeInvoke(list: MutableList<CountDownBean>, invoke: (Long) -> Unit): Boolean {

        if (list.size == 0) {
            return false
        }
        val size = list.size
        for (index in 0 until size) {
            val get = list[index]
            if (get.content == invoke) {
                return list.remove(get)
            }
        }
        return false
    }

    private fun containsInvoke(
        list: MutableList<CountDownBean>,
        invoke: (Long) -> Unit
    ): Boolean {

        for (temp in list) {
            if (temp.content == invoke) {
                return true
            }
        }
        return false
    }


}

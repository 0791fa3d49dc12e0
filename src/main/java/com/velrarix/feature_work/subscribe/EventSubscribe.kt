/*
 * Keeps one listener per key in insertion order and calls all of them with each sent value. send
 * runs on the caller's thread, while post hands send to ThreadUtils.runOnUiThread first. A
 * LifecycleOwner key also registers this object as its observer, so onDestroy drops that listener
 * automatically. Any other key stays until remove or clear.
 */
package com.velrarix.feature_work.subscribe

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.example.common_tools.utils.ThreadUtils

/** 事件订阅 */
class EventSubscribe<T> : DefaultLifecycleObserver {

    private val eventList: LinkedHashMap<Any, Event<T>> = linkedMapOf()

    fun addEvent(lifecycle: Any, event: (T) -> Unit) {
        if (lifecycle is LifecycleOwner) {
            // An owner that is already destroyed gets no listener, because onDestroy would never
            // fire to remove it.
            if (lifecycle.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            lifecycle.lifecycle.addObserver(this)
        }
        // Adding again with the same key replaces that key's earlier listener.
        eventList[lifecycle] = Event(event)
    }

    fun send(data: T) {
        eventList.entries.forEach {
            it.value.event(data)
        }
    }

    fun post(data: T) {
        ThreadUtils.runOnUiThread {
            send(data)
        }
    }


    fun clear() {
        eventList.clear()
    }

    fun remove(lifecycle: Any) {
        eventList.remove(lifecycle)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        eventList.remove(owner)
    }

}

/*
 * Runs repeating tasks through one shared RxJava interval and delayed one-shot tasks through a
 * main-looper Handler.
 */
package com.velrarix.ihairhelmet4.manager

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * A single disposable is shared. Calling startLoop again disposes and replaces it, so stopLoop
 * stops the current loop.
 */
object TimerController {
    private var mDisposable: Disposable? = null
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 开启循环，
     * 注意：此处执行的timerTask是在主线程
     *
     * @param timerTask 执行的任务
     * @param delay     开始执行的时间
     * @param period    执行的时间间隔
     */
    fun startLoop(delay: Long, period: Long, timerTask: TimerTask) {
        mDisposable?.dispose()
        // The interval ticks on the io scheduler, and each tick is moved to the main thread before
        // the task runs, so the task may touch views.
        mDisposable = Observable.interval(delay, period, TimeUnit.MILLISECONDS)
            .map({ aLong: Long -> aLong + 1 })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { run: Long -> timerTask.run() })
    }

    /**
     * 关闭定时任务
     */
    fun stopLoop() {
        // Disposes but keeps the reference; a later startLoop disposes it again before replacing
        // it.
        if (mDisposable != null) mDisposable!!.dispose()
    }

    /**
     * Returns the same runnable so the caller can keep it and pass it to stopMain or hasMain
     * later.
     */
    fun startMain(delay: Long, runnable: Runnable): Runnable {
        mHandler.postDelayed(runnable, delay)
        return runnable
    }

    fun stopMain(runnable: Runnable) {
        // Removes only pending posts of this exact runnable instance.
        mHandler.removeCallbacks(runnable)
    }

    fun hasMain(runnable: Runnable): Boolean {
        return HandlerCompat.hasCallbacks(mHandler, runnable)
    }
}

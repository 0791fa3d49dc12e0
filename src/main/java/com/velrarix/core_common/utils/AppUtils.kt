package com.velrarix.core_common.utils

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.velrarix.core_common.cache.UserCache
import java.lang.ref.WeakReference

/**
 * App-wide context and the stack of started activities, set up by [init] from the Application.
 */
object AppUtils {

    private lateinit var app: Application
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.removeAll { it.get() == null || it.get() == activity }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun getContext(): Context = app

    @get:JvmName("context")
    val context: Context
        get() = getContext()

    /** The most recently created activity that is still alive, or null. */
    fun getTopActivity(): Activity? =
        activities.lastOrNull { it.get()?.let { a -> !a.isFinishing && !a.isDestroyed } == true }?.get()

    /** Android 12 (S) or later, where Bluetooth needs its own runtime permissions. */
    fun isSdkS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Clears the logged-in user's cached data (token, ids, profile). */
    fun clearCache() {
        UserCache.clear()
    }

    /** Finishes every open activity. */
    fun exit() {
        activities.mapNotNull { it.get() }.forEach { it.finish() }
        activities.clear()
    }

    fun clipboardSetText(text: CharSequence?) {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}

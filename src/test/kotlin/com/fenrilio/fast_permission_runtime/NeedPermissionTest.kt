/*
 * Drives the permission aspect by hand. CameraActivity.openCamera builds its own join point and
 * around closure and passes them to PermissionMethodAspect, so the aspect decides whether the
 * closure's body runs. The answer helper replays the system's reply through
 * onRequestPermissionsResult. Each test then checks whether the body ran and which annotated
 * callback got a bean. The last test makes the same kind of request through PermissionUtils with a
 * listener instead of annotations.
 */
package com.fenrilio.fast_permission_runtime

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import com.fenrilio.fast_permission_runtime.annotation.NeedPermission
import com.fenrilio.fast_permission_runtime.annotation.PermissionCanceled
import com.fenrilio.fast_permission_runtime.annotation.PermissionDenied
import com.fenrilio.fast_permission_runtime.aspect.PermissionMethodAspect
import com.fenrilio.fast_permission_runtime.bean.PermissionCanceledBean
import com.fenrilio.fast_permission_runtime.bean.PermissionBeforeBean
import com.fenrilio.fast_permission_runtime.bean.PermissionDeniedBean
import com.fenrilio.fast_permission_runtime.listener.PermissionListener
import com.fenrilio.fast_permission_runtime.util.PermissionUtils
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.reflect.Factory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** A method annotated NeedPermission, called the way the woven callers call it. */
@RunWith(RobolectricTestRunner::class)
class NeedPermissionTest {

    class CameraActivity : ComponentActivity() {
        /**
         * Counts how many times the wrapped body ran. A value of 0 means the aspect held the call
         * back.
         */
        var opened = 0
        var canceled: PermissionCanceledBean? = null
        var denied: PermissionDeniedBean? = null

        /**
         * The camera permission is named here both as what the method needs and as the key that
         * sends cancel and denial results to the two methods below.
         */
        @NeedPermission(value = [Manifest.permission.CAMERA], permissionCanceled = Manifest.permission.CAMERA, permissionDenied = Manifest.permission.CAMERA)
        fun openCamera() {
            // The closure's state holds the activity first and the join point second. The aspect
            // receives the closure, and the body runs only when the aspect lets it proceed.
            PermissionMethodAspect.aspectOf().requestPermissionAround(
                OpenCameraClosure(arrayOf(this, Factory.makeJP(openCameraPart, this, this))).linkClosureAndJoinPoint(69648)
            )
        }

        @PermissionCanceled(Manifest.permission.CAMERA)
        fun onCameraCanceled(bean: PermissionCanceledBean) {
            canceled = bean
        }

        @PermissionDenied(Manifest.permission.CAMERA)
        fun onCameraDenied(bean: PermissionDeniedBean) {
            denied = bean
        }
    }

    class OpenCameraClosure(state: Array<Any?>) : AroundClosure(state) {
        /**
         * The activity is read back from state[0], where openCamera put it. Here the body only
         * counts.
         */
        override fun run(args: Array<Any?>?): Any? {
            (state[0] as CameraActivity).opened++
            return null
        }
    }

    companion object {
        /**
         * This description of openCamera's execution is built once and shared by every call.
         */
        private val openCameraPart = Factory("NeedPermissionTest.kt", CameraActivity::class.java).let {
            it.makeSJP("method-execution", it.makeMethodSig("1", "openCamera", CameraActivity::class.java.name, "", "", "", "void"), 1)
        }
    }

    private val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

    private fun answer(result: Int) {
        // The last request Robolectric recorded must be for the camera permission alone, which
        // also shows that the aspect made a request.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // the system clears this when it hands the answer back
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // The reply is sent with the recorded request code and permissions, so it matches the
        // request that was made.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun runsTheMethodOnlyOnceTheUserGrants() {
        activity.openCamera()
        // Asking alone does not run the method. Only the grant given in answer does.
        assertEquals(0, activity.opened)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(1, activity.opened)
    }

    @Test
    fun runsAtOnceWhenAlreadyGranted() {
        // With the permission already held, the body runs straight away and no request is
        // recorded.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.openCamera()
        assertEquals(1, activity.opened)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun refusalThatMayBeAskedAgainIsCanceledAndAsksAgain() {
        // Setting the rationale flag to true makes a refusal count as one that may be asked again.
        // The canceled callback therefore gets the bean, and denied stays null.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        activity.openCamera()
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf(Manifest.permission.CAMERA), activity.canceled!!.cancelList)
        assertNull(activity.denied)
        // againRequest asks again, and a grant on that second request runs the method that was
        // held back.
        activity.canceled!!.againRequest()
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(1, activity.opened)
    }

    @Test
    fun refusalForGoodIsDeniedAndTheMethodDoesNotRun() {
        activity.openCamera()
        // Without the rationale flag, a refusal counts as final and goes to the denied callback.
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(listOf(Manifest.permission.CAMERA), activity.denied!!.deniedList)
        // proceed on a denied bean moves on without running openCamera, so the count stays 0.
        activity.denied!!.proceed()
        assertEquals(0, activity.opened)
    }

    @Test
    fun listenerRequestWaitsForItsBeforeStepAndHearsTheOutcome() {
        val heard = mutableListOf<String>()
        // The request code 7 and the listener take the place of the annotations.
        // onPermissionBefore receives the missing permissions first, and the request is made only
        // after bean.proceed(true).
        PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 7, object : PermissionListener {
            override fun onPermissionBefore(bean: PermissionBeforeBean) {
                heard += "before " + bean.notPermissions
                bean.proceed(true)
            }

            override fun onPermissionGranted() {
                heard += "granted"
            }

            override fun onPermissionCanceled(bean: PermissionCanceledBean) {
                heard += "canceled"
            }

            override fun onPermissionDenied(bean: PermissionDeniedBean) {
                heard += "denied " + bean.deniedList
            }
        })
        answer(PackageManager.PERMISSION_DENIED)
        // The listener hears the before step and then the denial, in that order, with nothing
        // granted or canceled in between.
        assertEquals(listOf("before [android.permission.CAMERA]", "denied [android.permission.CAMERA]"), heard)
    }
}

package com.velrarix.feature_user

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.Date

/**
 * The profile's picture and birthday, in a class (and JVM) of its own: the upload's Retrofit is built once per JVM,
 * so it reaches the backend that the JVM's first test started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ProfilePictureTest {
    private val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aPickedPictureAndABirthdayAreSaved() {
        StartDriver.assumeStartChainInBuild()
        StartDriver.startBackend(backend)
        val ui = UserScreens(compose, backend).apply { signIn() }
        UserCache.saveUsername(backend.state.nickName) // the seeded name, kept
        ui.open("com.velrarix.feature_user.setting.UserInfoActivity")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the gallery ignores a tap within 0.6 s of the clock's start
        ui.tap("头像")
        // the gallery (PictureSelector's own screen) hands back the picture the user picked
        val photo = File(StartDriver.app.cacheDir, "face.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = photo.path; mimeType = "image/jpeg" }))
        assertTrue(ui.idleUntil { backend.state.uploads == listOf("face.jpg") })

        ui.tap("出生日期")
        StartDriver.findByText(ui.activity.window.decorView, "确定")!!.performClick() // the picker opens on today
        ui.tap("保存")

        assertTrue(ui.idleUntil { ui.activity.isFinishing })
        val member = backend.state.user.members.getValue(backend.state.phone)
        assertEquals("/files/1/face.jpg", member.avatarUrl)
        assertEquals(TimeUtils.getDateToString(Date()), member.birthDate)
    }
}

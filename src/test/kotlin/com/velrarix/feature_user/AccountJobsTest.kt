/*
 * Each test signs in, walks from the main screen's Me tab into the settings screen (and from there
 * into account security), acts through taps, dialogs and typed fields, then checks both the screen
 * and the Backend's state. The Backend belongs to the test instance: it is started in the @Before
 * and stopped in the @After, so every test begins from the seeded member. Screens are opened one
 * at a time. follow() builds the Intent the current screen started, so each assertEquals on a
 * class name also moves the test onto that screen.
 */
package com.velrarix.feature_user

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * A signed-in member's settings, reached from the Me tab's settings icon: clear cache, logout, the profile, and
 * account security (unbinding, password, phone, cancelling the account), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the settings page's logout button is below 470dp
class AccountJobsTest {
    /**
     * JUnit builds a new instance for each test method, so edits to the member made by one test
     * (password, phone, cancellation) do not reach the next.
     */
    private val backend = Backend()
    /**
     * A getter, so each read goes to backend.state as it is at that moment.
     */
    private val user get() = backend.state.user
    /**
     * Read once at construction. The other tests use it as the key into user.members.
     */
    private val phone = backend.state.phone

    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * lateinit: set in signedIn after the backend has started, so any use before that throws.
     */
    private lateinit var ui: UserScreens

    @Before
    fun signedIn() {
        StartDriver.assumeStartChainInBuild()
        StartDriver.startBackend(backend)
        ui = UserScreens(compose, backend)
        // signIn stores a token for the seeded phone and marks both guide pages as seen, so MAIN
        // opens signed in. The nickname is saved separately so the Me tab has it to show.
        ui.signIn()
        UserCache.saveUsername(backend.state.nickName)
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * The ignored shows() result still waits, up to its timeout, until the Me tab has drawn the
     * nickname, so the icon tap lands on the loaded tab.
     */
    private fun openSettings() {
        ui.open(StartDriver.MAIN)
        ui.tap(ui.activity.getString(com.velrarix.feature_home.R.string.navigation_me))
        ui.shows(backend.state.nickName)
        ui.tapIcon("scan")
        assertEquals("com.velrarix.feature_user.setting.SettingActivity", ui.follow())
    }

    private fun openAccountSecurity() {
        openSettings()
        ui.tap("账户与安全")
        assertEquals("com.velrarix.feature_user.setting.AccountSecurityActivity", ui.follow())
    }

    @Test
    fun settingsClearTheCacheAndLogOut() {
        // A 4096-byte file is planted in the app's cache dir so the clearing has something to
        // delete.
        val cacheDir = StartDriver.app.cacheDir
        val cached = File(cacheDir, "img.cache").apply { writeBytes(ByteArray(4096)) }
        // what the clearing deletes, put back after, for the later tests of this JVM
        val kept = File(cacheDir.parentFile, "cache-kept").also { cacheDir.copyRecursively(it, overwrite = true) }
        openSettings()
        assertTrue(ui.texts().toString(), ui.shows(phone))
        ui.tap("清除缓存")
        ui.tapDialog("确定")
        assertTrue(ui.shows("0.00B"))
        assertFalse(cached.exists())
        // The copy was taken after the file was written, so restoring it brings the planted file
        // back too; it is deleted again.
        kept.copyRecursively(cacheDir, overwrite = true)
        cached.delete()

        ui.tap("退出登录")
        ui.tapDialog("确定")
        // Logout returns to MAIN with an empty token, while the home guide flag stays set.
        assertEquals(StartDriver.MAIN, StartDriver.waitForStarted(ui.activity)?.component?.className)
        assertEquals("", UserCache.getToken())
        assertTrue(UserCache.getGuideHomePageOpened())
    }

    @Test
    fun theProfileIsSavedAndShownAgain() {
        openSettings()
        ui.tap(backend.state.nickName)
        assertEquals("com.velrarix.feature_user.setting.UserInfoActivity", ui.follow())
        ui.type(0, "Alice")
        ui.tap("性别")
        ui.tap("女")
        ui.tap("保存")
        // The member's fields are read only after saving has finished the screen; gender is stored
        // as FEMALE.
        assertTrue(ui.idleUntil { ui.activity.isFinishing })
        assertEquals("Alice", user.members.getValue(phone).nickName)
        assertEquals("FEMALE", user.members.getValue(phone).gender)

        // A fresh walk to settings must show the new nickname.
        openSettings()
        assertTrue(ui.texts().toString(), ui.shows("Alice"))
    }

    @Test
    fun unbindingWeChatDropsItsRow() {
        openAccountSecurity()
        // The other withdrawal row is checked first, so seeing it again after the unbind shows
        // that only the tapped row went away.
        assertTrue(ui.shows("提现至支付宝"))
        ui.tap("提现至微信")
        ui.tapDialog("解除绑定")
        assertTrue(ui.idleUntil { !ui.texts().contains("提现至微信") })
        // An unbound account is kept as an empty string.
        assertEquals("", user.members.getValue(phone).weChat)
        assertTrue(ui.texts().contains("提现至支付宝"))
    }

    @Test
    fun changePasswordNeedsTheCodeSent() {
        openAccountSecurity()
        ui.tap("修改密码")
        assertEquals("com.velrarix.feature_user.setting.ChangePasswordActivity", ui.follow())
        assertTrue(ui.shows("请输入${phone}收到的短信验证码"))
        ui.tap("获取验证码")
        // A code exists only once the request reaches the backend, so the test waits before
        // reading it.
        assertTrue(ui.idleUntil { user.codes[phone] != null })
        val code = user.codes.getValue(phone)
        // A wrong code that can never match: 111111 if the sent code happens to be 000000,
        // otherwise 000000.
        ui.type(0, if (code == "000000") "111111" else "000000")
        ui.tap("下一步")
        assertTrue(ui.toasted("验证码输入错误"))
        // Field 0 is reused: here it is the code, and on the next step it is the new password.
        ui.type(0, code)
        ui.tap("下一步")
        ui.type(0, "Changed2025")
        ui.tap("确认")
        assertTrue(ui.shows("登录密码更新成功"))
        assertEquals("Changed2025", user.members.getValue(phone).password)
    }

    @Test
    fun changePhoneMovesTheMember() {
        val newPhone = "13700001111"
        openAccountSecurity()
        ui.tap("修改手机号")
        assertEquals("com.velrarix.feature_user.setting.ChangePhoneActivity", ui.follow())
        // The current number is shown; field 0 takes the new number and field 1 the code sent to
        // it.
        assertTrue(ui.shows(phone))
        ui.type(0, newPhone)
        ui.tap("发送验证码")
        assertTrue(ui.idleUntil { user.codes[newPhone] != null })
        ui.type(1, user.codes.getValue(newPhone))
        ui.tap("确认提交")
        assertTrue(ui.idleUntil { ui.activity.isFinishing })
        assertEquals(newPhone, UserCache.getPhone())
        // Exactly one key, the new number: the member was moved, not copied.
        assertEquals(setOf(newPhone), user.members.keys)
    }

    @Test
    fun cancellingTheAccountForgetsTheMember() {
        openAccountSecurity()
        ui.tap("注销账户")
        ui.tapDialog("注销账号")
        assertTrue(ui.idleUntil { ui.activity.isFinishing })
        assertTrue(user.members.isEmpty())
        assertEquals("", UserCache.getToken())
        assertTrue(UserCache.getGuidePageOpened())
        // Unlike logout, cancellation leads to SPLASH.
        assertEquals(StartDriver.SPLASH, StartDriver.nextStarted(ui.activity)?.component?.className)
    }
}

/*
 * The backend lives in the companion, so it is started once before the class and stopped after it,
 * and the members, codes and passwords one test creates stay for the tests after it. Before each
 * test, signedOut clears the token, marks both guide pages as seen and points the router at this
 * test's Application, so MAIN opens signed out. openLoginFromMeTab reaches LoginCodeActivity from
 * the Me tab, and enterCode fills the code boxes one character per EditText. The tests then check
 * UserCache's token and phone and the backend's members and codes.
 */
package com.velrarix.feature_user

import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.jyn.vcview.VerificationCodeView
import com.velrarix.backend.Backend
import com.velrarix.core_common.cache.UserCache
import com.velrarix.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Signing in from a signed-out MainActivity: the SMS code (one-key login is tried first and unavailable), the
 * password, and the forgotten password, against the backend stand-in; then the checks the login pages make.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the settings page's logout button is below 470dp
class LoginJobsTest {
    companion object {
        /**
         * Shared by every test in the class. This is why passwordLoginAndTheForgottenPassword
         * leaves the seeded member with NewPass2025 for any test that runs later.
         */
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() = StartDriver.startBackend(backend)

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val LOGIN_CODE = "com.velrarix.feature_user.login.LoginCodeActivity"
        const val NEW_PHONE = "13912345678"
        /** The stand-in's seeded member, who has a password. */
        private val SEED = backend.state.phone
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var ui: UserScreens

    @Before
    fun signedOut() {
        StartDriver.assumeStartChainInBuild()
        ui = UserScreens(compose, backend)
        UserCache.saveGuidePageOpened(true)
        UserCache.saveGuideHomePageOpened(true)
        // An empty token is what these tests treat as signed out; the logout test in
        // AccountJobsTest checks for the same value.
        UserCache.saveToken("")
        // startRouter, not signIn: the router gets this test's Application without a token being
        // stored.
        ui.startRouter()
    }

    /** The login page as a signed-out user reaches it: the Me tab's tap. */
    private fun openLoginFromMeTab() {
        ui.open(StartDriver.MAIN)
        ui.tap(ui.activity.getString(com.velrarix.feature_home.R.string.navigation_me))
        assertEquals(LOGIN_CODE, ui.follow())
    }

    private fun enterCode(code: String) {
        val cells = ui.find(ui.activity.window.decorView, VerificationCodeView::class.java)!!
        Thread.sleep(1100) // the page drops a login within a second of the code request (its double-tap guard)
        // Every cell is emptied first, so a second call (the right code after a wrong one) starts
        // from blank cells. Then character i goes into cell i, so the code may not be longer than
        // the number of cells.
        for (i in 0 until cells.childCount) (cells.getChildAt(i) as EditText).setText("")
        code.forEachIndexed { i, c -> (cells.getChildAt(i) as EditText).setText(c.toString()) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real glyph widths: the links are parts of one line of text
    fun theAgreementAndPrivacyLinksShowTheirTexts() {
        val line = "我已同意并已阅读《用户服务协议》及《隐私政策》"
        openLoginFromMeTab()
        // The first bracketed title covers characters 8 to 15 and the second covers 17 to 22, so
        // index 12 lands on the first link and index 20 on the second.
        ui.tapTextAt(line, 12)
        assertEquals("com.velrarix.feature_user.login.LoginPrivacyActivity", ui.follow())
        assertTrue(ui.shows("用户服务协议"))
        assertTrue(ui.webText().contains("you agree to these terms"))
        openLoginFromMeTab()
        ui.tapTextAt(line, 20)
        assertEquals("com.velrarix.feature_user.login.LoginPrivacyActivity", ui.follow())
        assertTrue(ui.webText().contains("We keep your phone number"))
    }

    @Test
    fun smsCodeSignsInAndTheMeTabShowsTheMember() {
        openLoginFromMeTab()
        assertTrue(ui.texts().toString(), ui.shows("欢迎登录")) // one-key login was unavailable: code login stays
        ui.type(0, NEW_PHONE)
        // Ticks the agreement box, which the request needs.
        ui.tapIcon("勾选")
        ui.tap("获取验证码")
        assertTrue(ui.texts().toString(), ui.shows("验证码已发送至+86 $NEW_PHONE"))
        // Read straight from the backend, which recorded the code when it was sent.
        val code = backend.state.user.codes.getValue(NEW_PHONE)

        // A wrong code chosen the same way as in the password-change test: 111111 if the real code
        // is 000000, otherwise 000000.
        enterCode(if (code == "000000") "111111" else "000000")
        assertTrue(ui.toasted("验证码错误"))
        assertEquals("", UserCache.getToken())

        enterCode(code)
        // The backend's token is token- followed by the phone, the same form signIn writes.
        assertTrue(ui.idleUntil { UserCache.getToken() == "token-$NEW_PHONE" })
        assertTrue(ui.idleUntil { ui.activity.isFinishing })
        assertEquals(NEW_PHONE, UserCache.getPhone())

        ui.open(StartDriver.MAIN)
        ui.tap(ui.activity.getString(com.velrarix.feature_home.R.string.navigation_me))
        // A new member's name ends in the phone's last four digits: 13912345678 gives Member5678.
        assertTrue(ui.texts().toString(), ui.shows("Member5678"))
    }

    @Test
    fun passwordLoginAndTheForgottenPassword() {
        val phone = SEED
        openLoginFromMeTab()
        ui.tap("其他方式登录")
        ui.tapDialog("账号密码登录")
        assertEquals("com.velrarix.feature_user.login.LoginPasswordActivity", ui.follow())
        ui.type(0, phone)
        ui.type(1, "Wrong2024")
        ui.tapIcon("勾选")
        ui.tap("登录")
        ui.tapDialog("找回密码") // the server's 501: "账号密码不正确"
        assertEquals("", UserCache.getToken())

        // The dialog's button starts ForgetPasswordActivity, which follow() opens.
        assertEquals("com.velrarix.feature_user.login.ForgetPasswordActivity", ui.follow())
        ui.type(0, phone)
        ui.tap("下一步")
        assertTrue(ui.shows("设置新密码"))
        // Next has sent a code to the phone. Field 0 then takes that code and field 1 the new
        // password.
        ui.type(0, backend.state.user.codes.getValue(phone))
        ui.type(1, "NewPass2025")
        ui.tap("登录")
        assertTrue(ui.idleUntil { ui.activity.isFinishing })
        assertEquals("NewPass2025", backend.state.user.members.getValue(phone).password)

        // Opened directly by class name to prove that the new password now signs in.
        ui.open("com.velrarix.feature_user.login.LoginPasswordActivity")
        ui.type(0, phone)
        ui.type(1, "NewPass2025")
        ui.tapIcon("勾选")
        ui.tap("登录")
        assertTrue(ui.idleUntil { UserCache.getToken() == "token-$phone" })
        assertTrue(ui.idleUntil { ui.activity.isFinishing })
    }

    @Test
    fun theLoginPagesCheckPhoneAgreementAndPasswordFirst() {
        ui.open(LOGIN_CODE)
        // Seven digits with the box ticked: the phone check refuses them first.
        ui.type(0, "1391234")
        ui.tapIcon("勾选")
        ui.tap("获取验证码")
        assertTrue(ui.toasted("请输入正确的手机号"))
        ui.type(0, NEW_PHONE)
        ui.tapIcon("勾选") // unticked again
        ui.tap("获取验证码")
        assertTrue(ui.toasted("请先勾选同意"))
        // Neither refused request reached the backend, so no code exists for the number.
        assertNull(backend.state.user.codes[NEW_PHONE])

        ui.open("com.velrarix.feature_user.login.ForgetPasswordActivity")
        // Twelve digits are refused too.
        ui.type(0, "139123456789")
        ui.tap("下一步")
        assertTrue(ui.toasted("请输入正确的手机号"))
        ui.type(0, SEED)
        ui.tap("下一步")
        assertTrue(ui.shows("设置新密码"))
        ui.type(0, backend.state.user.codes.getValue(SEED))
        // A five-letter password breaks the rule named in the toast, and the page stays open.
        ui.type(1, "short")
        ui.tap("登录")
        assertTrue(ui.toasted("密码须为8-16位数字+大小写字母组合"))
        assertFalse(ui.activity.isFinishing)
    }
}

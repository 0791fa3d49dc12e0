/*
 * Wraps one shared PhoneNumberAuthHelper for one-tap phone login and local-number verification,
 * keeping its listeners in object-level fields. sdkInit creates the helper with a check listener,
 * applies the SDK info and starts an environment check. That same listener later passes
 * verification tokens to the registered AliAuthTokenListner once verifyLocalPhone installs it
 * again. configLoginTokenPort styles the auth page, and the Activity overload of getLoginToken
 * installs a listener that hands a success token to the caller and closes the page on failure.
 * Methods that reach the helper through ?. do nothing until sdkInit or oneKeyLogin has stored it.
 */
package com.velrarix.feature_user.login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import com.example.common_tools.utils.ResourcesUtils
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.velrarix.feature_user.R

/**
 * As a Kotlin object, every field here is process-wide, so a later call to getLoginToken or
 * verifyLocalPhone replaces the auth listener an earlier call installed.
 */
object LoginManager {
    private val TAG = "LoginManager"
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * Assigned only by sdkInit and oneKeyLogin; every other method reads this field and skips its
     * SDK calls while it is null.
     */
    internal var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    //环境检测失败时置为false
    private var sdkAvailable = true

    const val BT_SWITCH_CODE = "700001" //一键登陆界面切换其它手机号登陆
    /**
     * Built in sdkInit and reused by verifyLocalPhone, so verifyLocalPhone has a listener to
     * install only after sdkInit has run in this process.
     */
    private var mCheckListener: TokenResultListener? = null
    private var mAliAuthTokenListner: AliAuthTokenListner? = null

    /**
     * The listener is registered before the token request so that the request's callbacks reach
     * it; tokenResult runs only for a success result with code "600000", and never if the JSON
     * fails to parse.
     */
    fun getLoginToken(context: Activity, timeOut: Int, tokenResult:((String)->Unit)) {
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                Log.e(TAG, "获取token失败：$s")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    //切换其它手机号登录时不关闭授权页
                    if (BT_SWITCH_CODE == tokenRet.code) {
                        // The early return skips both quitLoginPage and the listener removal
                        // below, so this listener stays attached for the next attempt.
                        return
                    }
                } catch (e: Exception) {
                    // A failure string that does not parse as TokenRet falls through, so the page
                    // is still closed in that case.
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper?.quitLoginPage()
                // Detaching the listener stops later callbacks from this flow from reaching the
                // tokenResult closure.
                mPhoneNumberAuthHelper?.setAuthListener(null)
            }

            override fun onTokenSuccess(s: String) {
                Log.i(TAG, "获取token成功0：$s")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // The two code checks are independent; a page-shown result only logs, and only
                    // the "600000" branch reads the token.
                    if ("600001" == tokenRet.code) {
                        Log.i(TAG, "唤起授权页成功：$s")
                    }
                    if ("600000" == tokenRet.code) {
                        Log.i(TAG, "获取token成功：$s")
                        val token = tokenRet.token
                        tokenResult.invoke(token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        mPhoneNumberAuthHelper?.setAuthListener(mTokenResultListener)
        //获取登录Token
        mPhoneNumberAuthHelper?.getLoginToken(context, timeOut)
        //设置授权页点击事件
        mPhoneNumberAuthHelper?.setUIClickListener { s, context, s1 ->
            Log.e(TAG, "getLoginToken: s:$s context:$context s2:$s1")
            // The switch-number branch is empty, so the early return in onTokenFailed is the only
            // handling of BT_SWITCH_CODE that has any effect.
            when (s) {
                BT_SWITCH_CODE -> {
                    //下方切换号码
                }
            }
        }
    }

    //阿里云认证主动结束流程
    fun finishOneKeyLogin() {
        // Repeats the failure path of getLoginToken: it closes the page and removes the listener,
        // so a later flow must install its own listener again.
        mPhoneNumberAuthHelper?.quitLoginPage()
        mPhoneNumberAuthHelper?.setAuthListener(null)
    }

    //阿里云登陆
    fun oneKeyLogin(context: Activity, tokenResult: ((String)->Unit)) {
        //初始化一键登录
        val mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(context.applicationContext, mTokenResultListener)
        mPhoneNumberAuthHelper.checkEnvAvailable()
        mPhoneNumberAuthHelper.userControlAuthPageCancel()
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(true)
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        // The configured helper must be stored in the field first, because getLoginToken reads
        // only the field and not this local.
        this.mPhoneNumberAuthHelper = mPhoneNumberAuthHelper
        // The Activity overload attaches the listener that hands the token to tokenResult before
        // requesting it.
        getLoginToken(context, 5000, tokenResult)
    }

    //阿里云登陆
    fun getLoginToken(context: Context, timeOut: Int) {

        //获取token，用于换取用户真实手机号码接口
        mPhoneNumberAuthHelper?.getLoginToken(context, timeOut)
    }

    //阿里云登陆
    fun sdkInit(context: Context, secretInfo: String?) {
        // Handles both the environment check started below and later verify-token requests from
        // verifyLocalPhone, telling them apart only by result code.
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    Log.i(TAG, "checkEnvAvailable：$s")
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600024" == tokenRet.code) {
                        // A "600024" result starts a page pre-fetch with a 5000 timeout; the token
                        // check below still runs for the same result.
                        accelerateLoginPage(5000)
                    }
                    //本机号码校验
                    if (mAliAuthTokenListner != null) {
                        // Only a "600000" result forwards its token; other success codes are
                        // dropped without notice.
                        if ("600000" == tokenRet.code) {
                            val token = tokenRet.token
                            mAliAuthTokenListner!!.getAliAuthToken(token)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // Any failure, from the environment check or from a later verification, sets
                // sdkAvailable to false and passes the raw string on if a listener is registered.
                sdkAvailable = false
                Log.e(
                    TAG,
                    "checkEnvAvailable：$s"
                )
                if (mAliAuthTokenListner != null) {
                    mAliAuthTokenListner!!.getAliAuthTokenFailed(s)
                }
            }
        }

        /**
         * 检测当前的环境是否支持取号
         *
         * @param context
         * 运行时的上下问对象-必填
         * @param authTokenListener
         * Token监听-必填 ,用来回调检测结果
         * @return PhoneNumberAuthHelper 实例
         */
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mCheckListener)
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true)
        //设置认证信息
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
        //鉴定当前环境是否支持取号
        mPhoneNumberAuthHelper!!.checkEnvAvailable(2)
        /**
         * 是否使用日夜间模式 true自动切换为日间模式；false为关闭
         */
        mPhoneNumberAuthHelper?.setAuthPageUseDayLight(false)
    }

    //一键登陆UI配置
    fun configLoginTokenPort() {
        // Both calls clear custom registrations left on the shared helper, so each call starts
        // from a clean page before the new config is applied.
        mPhoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()
        // The check is for equality, not for 26 and above, so an API 27 device gets SENSOR_PORT
        // and an API 26 device gets BEHIND.
        val isIll = Build.VERSION.SDK_INT == 26
        val BEHIND = 3
        val SENSOR_PORT = 7

        //Android 8.0（API 26）使用BEHIND，其它版本使用传感器竖屏
        val isSensor = if (isIll) BEHIND else SENSOR_PORT

        /**
         * 自定义授权页面样式 -- UI设置样例
         */
        mPhoneNumberAuthHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setStatusBarColor(ResourcesUtils.getColor(R.color.bg_action_bar)) //状态栏背景色
                .setStatusBarHidden(false) //是否隐藏状态栏
                .setStatusBarUIFlag(0)
                .setLightColor(true) //设置状态栏字体黑色

                .setNavReturnHidden(false)
                .setNavText("")
                .setNavColor(ResourcesUtils.getColor(R.color.bg_action_bar))
                .setNavReturnImgPath("app_bar_back")
                .setSloganHidden(true) //隐藏slogan
                //登录按钮
                .setLogBtnBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.bg_bt_capsule_primary)) //设置登录按钮可点击背景图资源
                .setLogBtnText("本机号码一键登录") //登陆按钮文案

                //切换登陆方式
                .setSwitchAccText("其他手机号登录")
                .setPrivacyBefore("我已同意并已阅读")
                .setCheckboxHidden(false) //是否隐藏协议单选框

                .setAppPrivacyOne(
                    "《用户服务协议》",
                    "https://marketing.vendor.example/privacy_policy/user_agreement.html"
                ) //自定义隐私条款协议一名称和协议连接
                .setAppPrivacyTwo(
                    "《隐私政策》",
                    "https://marketing.vendor.example/privacy_policy/privacy_policy.html"
                )
                .setAppPrivacyColor(
                    Color.GRAY,
                    Color.parseColor("#002E00")
                ) //隐私条款协议颜色  前灰色固定   第二个是自定义隐私条款协议颜色
                .setPrivacyState(false) //协议是否选中状态
                .setLogoHidden(false) //是否隐藏页面logo
                .setLogoImgPath("app_logo_login_one_key") //Logo 资源图片 资源名称

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setProtocolShakePath("protocol_shake") //隐私条款未勾选时协议抖动动画
                .setUncheckedImgPath("ic_check_unselected")
                .setCheckedImgPath("ic_check_selected")

                .setVendorPrivacyPrefix("《") //隐私条款第三方协议前缀符号
                .setVendorPrivacySuffix("》") //隐私条款第三方协议后缀符号
                .setScreenOrientation(isSensor)


                .create()
        )
    }

    /**
     * 用于加速获取登录页面
     */
    fun accelerateLoginPage(timeOut: Int) {
        // Pre-fetch results are only logged and nothing is returned to the caller; on failure the
        // log keeps only the second string.
        mPhoneNumberAuthHelper?.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                Log.e(TAG, "预取号成功: $s")
            }

            override fun onTokenFailed(s: String, s1: String) {
                Log.e(
                    TAG,
                    "预取号失败："+ ", $s1"
                )
            }
        })
    }

    /**
     * Callback pair for the verification flow: the check listener calls getAliAuthToken with a
     * "600000" token and getAliAuthTokenFailed with the raw failure string.
     */
    interface AliAuthTokenListner {
        fun getAliAuthToken(token: String)
        fun getAliAuthTokenFailed(error: String)
    }

    fun getMAliAuthTokenListner(): AliAuthTokenListner? {
        return mAliAuthTokenListner
    }

    /**
     * Passing null makes the check listener ignore both tokens and failures.
     */
    fun setMAliAuthTokenListner(mAliAuthTokenListner: AliAuthTokenListner?) {
        this.mAliAuthTokenListner = mAliAuthTokenListner
    }

    /**
     * The check listener is installed again because getLoginToken and finishOneKeyLogin replace or
     * clear the auth listener; the verify token is then requested with a 5000 timeout.
     */
    fun verifyLocalPhone(aliAuthTokenListner: AliAuthTokenListner) {
        mAliAuthTokenListner = aliAuthTokenListner
        //设置监听器
        mPhoneNumberAuthHelper?.setAuthListener(mCheckListener)
        //获取校验token
        mPhoneNumberAuthHelper?.getVerifyToken(5000)
    }
}

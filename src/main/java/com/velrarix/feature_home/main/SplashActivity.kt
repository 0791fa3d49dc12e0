/*
 * Shows a launch screen that fetches an ad sized to the display, then either asks for consent to
 * the user agreement and privacy policy or shows the ad before moving on. onCreate starts the
 * request and observes SplashViewModel.adData. Each emission is kept in data and goes to showAD
 * once consent is stored, or else to the consent dialog, whose accept button replays the kept
 * response. showAD shows the first ADBean as an image or a video and starts coundown. The timer's
 * finish, the skip label or a tap on the ad then leads to jumpToGuideOrMain or jumpActivity, and
 * isClickJump stops onFinish from navigating again after a tap has already left.
 */
package com.velrarix.feature_home.main

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.example.common_tools.utils.AppUtils
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseApp
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.R
import com.velrarix.feature_home.databinding.ActivitySplashBinding
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity
import com.velrarix.feature_home.main.model.ADBean
import com.velrarix.feature_home.product.BaseProductDetailActivity
import com.velrarix.feature_user.setting.RegulationActivity

class SplashActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Latest adData emission, kept so the consent dialog's accept button can show an ad that
     * arrived while the dialog was open.
     */
    var data: NetworkResponse<*>? = null
    /**
     * First ad of the list, set in showAD. If no ad was shown it stays null, and a tap on the
     * cover reaches jumpActivity with null, which takes its else branch to MainActivity once the
     * guide has been opened.
     */
    var mADBean: ADBean? = null
    lateinit var dataBinding: ActivitySplashBinding
    val viewModel: SplashViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, as the splash screen library expects, so the system splash
        // is set up before the layout is inflated.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        //设置布局显示在状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // When consent was given on an earlier launch, app-level init runs at once; on a first
        // launch it waits for the accept button in showProtocolDialog.
        if (UserCache.getPrivacyDialogShowed()) {
            BaseApp.appInstance.initAfterProtocol()
        }
        // Screen size in pixels, for example 1080 by 2400, is sent so the ad can be chosen for
        // this display.
        viewModel.getADData(resources.displayMetrics.widthPixels,resources.displayMetrics.heightPixels)
        viewModel.adData.observe(this, Observer {
            //判断是否同意隐私协议和服务协议
            data = it
            if (UserCache.getPrivacyDialogShowed()) {
                showAD(it)
            } else {
                //隐私政策弹窗
                showProtocolDialog()
            }
        })
        // Both ad views route to jumpActivity through onClick, and the skip label routes to
        // jumpToGuideOrMain.
        dataBinding.ivImgCover.setOnClickListener(this)
        dataBinding.videoView.setOnClickListener(this)
        dataBinding.tvJump.setOnClickListener(this)
    }

    private fun showProtocolDialog() {
        // Both link texts must occur inside the dialog text, because indexOf returns -1 when one
        // is missing and setSpan rejects that range.
        val splashString = getString(R.string.prototal_dialog)
        val userProtocolText = getString(R.string.user_protocol)
        val privacyProtocolText = getString(R.string.privacy_protocol)
        val contentString = SpannableString(splashString)

        // Colours the link text and opens RegulationActivity, passing a title in param_type and a
        // page address in param_string.
        val userProtocolSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesUtils.getColor(R.color.text_color_ff6500)
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@SplashActivity, RegulationActivity::class.java)
                intent.putExtra("param_type", "用户协议")
                intent.putExtra("param_string", "https://marketing.example/privacy_policy/user_agreement.html")
                startActivity(intent)
            }
        }
        // The span covers the match exactly: a link text of 4 characters found at index 20 spans
        // 20 to 24.
        contentString.setSpan(
            userProtocolSpan,
            contentString.indexOf(userProtocolText),
            contentString.indexOf(userProtocolText) + userProtocolText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val privacyProtocolSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesUtils.getColor(R.color.text_color_ff6500)
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@SplashActivity, RegulationActivity::class.java)
                intent.putExtra("param_type", "隐私政策")
                intent.putExtra("param_string", "https://marketing.example/privacy_policy/privacy_policy.html")
                startActivity(intent)
            }
        }
        contentString.setSpan(
            privacyProtocolSpan,
            contentString.indexOf(privacyProtocolText),
            contentString.indexOf(privacyProtocolText) + privacyProtocolText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Accept stores the consent flag, runs the deferred app init and then shows the kept
        // response, while decline exits the app through AppUtils.exit.
        DialogManager.showNormalDoubleWhiteDialog(
            this,
            "服务协议和隐私政策",
            contentString,
            "同意并继续",
            { dilog, view ->
                dilog.dismiss()
                //保存同意协议按钮显示
                UserCache.savePrivacyDialogShowed(true)
                BaseApp.appInstance.initAfterProtocol()
                // If the request has not answered yet, data is still null and showAD goes straight
                // to jumpToGuideOrMain.
                showAD(data)
            },
            "不同意",
            { dilog, view ->
                dilog.dismiss()
                AppUtils.exit()
            })

    }

    private fun showAD(data: NetworkResponse<*>?) {
        // Only a code 200 response with a body is used; every other case skips the ad and leaves
        // this screen.
        if (data != null && data.code == 200 && data.data != null) {
            // The body is treated as a list of ADBean, and only the first entry counts; it needs a
            // non-empty adImage.
            val list: List<ADBean> = data.data as List<ADBean>
            if (list != null && !list.isEmpty() && null != list[0].adImage && !list[0].adImage.isEmpty()) {
                mADBean = list[0]
                // The adImage address decides the kind: a value ending in .mp4 is played as a
                // video, and anything else is loaded as an image.
                val adImage = mADBean!!.adImage
                //判断是否是视频
                if (adImage.endsWith(".mp4")) {
                    //播放视频
                    dataBinding.clContainer.alpha = 0f
                    // The container stays transparent until the player is prepared, then becomes
                    // visible and playback starts.
                    dataBinding.videoView.setOnPreparedListener { mp ->
                        Log.e("SplashActivity", "videoView setOnPreparedListener")
                        dataBinding.clContainer.alpha = 1f
                        dataBinding.videoView.requestFocus()
                        dataBinding.videoView.start()
                    }
                    // The cover hides once the first frame renders. The first info event of any
                    // kind starts the countdown, and the null check stops later events from
                    // starting another timer.
                    dataBinding.videoView.setOnInfoListener { mp, what, extra ->
                        Log.e("SplashActivity", "videoView setOnInfoListener")
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            dataBinding.ivImgCover.visibility = View.GONE
                            //视频开始播放
                        }
                        if (countDownTimer == null) {
                            coundown(mADBean!!)
                        }
                        //返回 false 表示未消耗这个事件，消耗了才不会接着显示缓冲
                        true
                    }
                    // Setting the path starts preparation, which calls the prepared listener, so
                    // both listeners are registered before this line.
                    dataBinding.videoView.setVideoPath(adImage)
                } else {
                    // For an image, the countdown starts at once without waiting for the bitmap to
                    // finish loading.
                    ImageManager.initImageLoader(this);
                    ImageManager.preLoadBitmap(this, dataBinding.ivImgCover, adImage);
                    ImageManager.loadBitmap(dataBinding.ivImgCover, adImage)
                    //倒计时
                    coundown(mADBean!!)
                }
            } else {
                jumpToGuideOrMain()
            }
        } else {
            jumpToGuideOrMain()
        }
    }

    /**
     * A first launch goes to GuideActivity and marks the guide as opened, so later launches go to
     * MainActivity; in both cases this screen finishes.
     */
    private fun jumpToGuideOrMain() {
        if (!UserCache.getGuidePageOpened()) {
            startActivity(Intent(this, GuideActivity::class.java))
            UserCache.saveGuidePageOpened(true)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Set when a tap has already navigated, so the timer's onFinish does not start a second
     * screen.
     */
    var isClickJump: Boolean = false
    /**
     * The skip label leaves for the guide or main screen, and any other registered view, that is
     * the cover image or the video, opens the ad's target.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvJump -> {
                isClickJump = true
                jumpToGuideOrMain()
                finish()
            }
            else -> {
                jumpActivity(mADBean)
            }
        }
    }

    /**
     * Null until coundown first runs; the video info listener relies on this to start the timer
     * only once.
     */
    var countDownTimer: CountDownTimer? = null
    fun coundown(bean: ADBean) {
        // The ad's isSkip flag decides whether the skip label can be seen at all.
        if (bean.isSkip) {
            dataBinding.tvJump.visibility = View.VISIBLE
        } else {
            dataBinding.tvJump.visibility = View.GONE
        }

        // loadTime is in seconds, so loadTime 3 gives a 3000 ms timer that ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(bean.loadTime * 1000L, 1000) { // 倒计时，参数1:倒计时时间，参数2:每隔多少时间执行一次，单位：毫秒
            override fun onTick(millisUntilFinished: Long) { // 每隔countDownInterval毫秒执行一次
                // Integer division truncates: with 2999 ms left the label reads 跳过2, and anything
                // below 1000 ms gives 0, which leaves the previous text in place.
                val second = millisUntilFinished / 1000
                if (second != 0L) {
                    dataBinding.tvJump.text = ("跳过$second")

                }
                Log.d(
                    "SplashActivity",
                    "onTick second+ $second 秒"
                )
            }

            override fun onFinish() {
                // Navigates only if no tap has already taken the user off this screen.
                if (!isClickJump) {
                    jumpToGuideOrMain()
                }
            }
        }.start()
    }

    private fun jumpActivity(bean: ADBean?) {
        // A tap that opens nothing ("not") leaves the countdown running to the next screen.
        if (bean?.jumpType != "not") countDownTimer?.cancel()
        // Before the guide has been opened, any tap goes to GuideActivity whatever the ad's
        // jumpType, even "not".
        if (!UserCache.getGuidePageOpened()) {
            isClickJump = true
            UserCache.saveGuidePageOpened(true)
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
            return
        } else {
            // jumpType picks the target, and null or unknown values fall through to MainActivity.
            when (bean?.jumpType) {
                "not" -> {

                }
                "product" -> {
                    isClickJump = true
                    val toHome = Intent(this, MainActivity::class.java)
                    // targetValue is passed on unchanged as param_id.
                    val toDetail = Intent(this, BaseProductDetailActivity::class.java)
                    toDetail.putExtra(
                        "param_id",
                        bean.targetValue
                    )
                    // MainActivity is placed below the detail screen, so Back from the detail
                    // returns home instead of closing the app.
                    startActivities(arrayOf(toHome, toDetail))
                    finish()
                }
                "hairSchool" -> {
                    isClickJump = true
                    val toHome = Intent(this, MainActivity::class.java)
                    val toDetail = Intent(this, HariEncyclopediaDetailActivity::class.java)
                    // targetValue must be a decimal integer here, because parseInt throws
                    // NumberFormatException for any other text.
                    toDetail.putExtra(
                        "param_index",
                        Integer.parseInt(bean.targetValue)
                    )
                    startActivities(arrayOf(toHome, toDetail))
                    finish()
                }
                else -> {
                    isClickJump = true
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
    /**
     * Cancelling the timer keeps onFinish from opening a screen after this one is gone, and
     * suspend releases the video player.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        dataBinding.videoView.suspend()
    }
}

/*
 * Lets the user pick the alopecia or white-hair first inquiry and routes to the matching question
 * flow. The back-hint flag is read from the launching intent before the layout is set, then
 * forwarded as param_back_hint on each route the user chooses. initView binds the two cards, and
 * it must run before initData attaches their click listeners. Every route finishes this screen so
 * it leaves the back stack.
 */
package com.velrarix.feature_work.devices.base.question

import android.os.Bundle
import androidx.cardview.widget.CardView
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_work.R
import com.velrarix.feature_work.base.BaseStarryBindingActivity
import com.velrarix.feature_work.databinding.ActivityFirstQuestionSelectBinding

/**
 * @description 在线问诊：脱发问题和白发问题选择页
 */

class FirstQuestionSelectActivity : BaseStarryBindingActivity<ActivityFirstQuestionSelectBinding>() {

    companion object {
        const val INTENT_KEY_HOME = "to_home_page_enable"
    }

    private lateinit var cvAlopeciaProblem: CardView
    private lateinit var cvWhiteProblem: CardView

    /**
     * Defaults to true when the extra is absent. True makes the back icon ask for confirmation,
     * and false closes the screen at once.
     */
    private var toHomeEnable = true

    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)

        toHomeEnable = intent.getBooleanExtra("param_back_hint", true)
    }


    override fun provideContentViewId(): Int = R.layout.activity_first_question_select

    override fun initToolBarTitle(): String {
        return ResourcesUtils.getString(R.string.first_question)
    }

    override fun initView() {
        cvAlopeciaProblem = findViewById<CardView>(R.id.cv_alopecia_problem)!!
        cvWhiteProblem = findViewById<CardView>(R.id.cv_white_problem)!!
    }

    override fun initData() {
        // Clinic-trial users skip the choice and go straight to the question page with param_type
        // 1, the same type the white-hair card sends. This bundle carries no back-hint flag.
        if (UserCache.isClinicTrials()) {
            val bundle = Bundle()
            bundle.putInt("param_type", 1)
            ActivityManager.router("/Work/Question", bundle)
            finish()
        }

        cvAlopeciaProblem.setOnClickListener {
            // If a first inquiry was saved before, the user can reuse it: accepting jumps to photo
            // upload, and declining restarts the alopecia questions.
            if (UserCache.hasFirstQuestion()) {
                DialogManager.showNormalDoubleDarkDialog(this,
                    ResourcesUtils.getString(R.string.dialog_title_tip),
                    "您已经填写过脱发问题首诊信息，是否延用之前的数据？",
                    "延用", { dialog, _ ->
                        dialog.dismissDialog()
                        queryAnswerToPhotoActivity()
                    }, "不延用",
                    { dialog, _ ->
                        dialog.dismissDialog()
                        toAlopeciaActivity()
                    })
            } else {
                toAlopeciaActivity()
            }
        }

        cvWhiteProblem.setOnClickListener {
            finish()
            val bundle = Bundle()
            bundle.putBoolean("param_back_hint", toHomeEnable)
            bundle.putInt("param_type", 1)
            ActivityManager.router("/Work/Question", bundle)
        }
    }

    /**
     * Reuse route: it keeps param_type 2 from the alopecia flow and adds Where set to FirstInquiry
     * and continue_to_use_data set to true.
     */
    fun queryAnswerToPhotoActivity() {
        val bundle = Bundle()
        bundle.putBoolean("param_back_hint", toHomeEnable)
        bundle.putInt("param_type", 2)
        bundle.putString("Where", "FirstInquiry")
        bundle.putBoolean("continue_to_use_data", true)
        ActivityManager.router("/Work/QuestionImgUploadWhite", bundle)
        finish()
    }

    fun toAlopeciaActivity() {
        val bundle = Bundle()
        bundle.putBoolean("param_back_hint", toHomeEnable)
        bundle.putInt("param_type", 2)
        ActivityManager.router("/Work/Question", bundle)
        finish()
    }

    /**
     * When the flag is true, only the dialog's cancelClick action closes the screen, after warning
     * that skipping enters trial mode.
     */
    override fun onBackIconClicked() {
        if (!toHomeEnable) {
            finish()
        } else {
            // Button texts and the second action keep their defaults
            DialogManager.showNormalDoubleDarkDialog(
                this, getString(R.string.tips),
                "跳过首次问诊为体验模式，是否跳过？", cancelClick = { dialog, _ ->
                    dialog.dismissDialog()
                    finish()
                })
        }
    }

}

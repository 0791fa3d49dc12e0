/*
 * Runs the question flow. It reads the flow type and home-page flag from the launch intent and
 * passes them to the shared QuestionViewModel. It then either skips straight to photo upload when
 * answers are already cached, or asks the view model to query the question groups. When the groups
 * arrive it builds one QuestionFragment per group and swaps them inside fl_first_question,
 * following the position pairs from onNextFragment. When the view model signals the end, it caches
 * the answers and opens QuestionImgUploadActivity.
 */
package com.velrarix.feature_work.devices.base.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.example.common_tools.dialog.NormalCenterDialog
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.showToast
import com.velrarix.feature_work.R
import com.velrarix.feature_work.base.BaseStarryMvvmActivity
import com.velrarix.feature_work.common.QuestionFragmentListener
import com.velrarix.feature_work.databinding.ActivityQuestionBinding
import com.velrarix.feature_work.devices.base.question.QuestionFactory.TYPE_FIRST_ALOPECIA_COMB
import com.velrarix.feature_work.devices.base.question.QuestionFactory.TYPE_FIRST_ALOPECIA_HELMET
import com.velrarix.feature_work.devices.base.question.QuestionFactory.TYPE_FIRST_WHITE_COMB
import com.velrarix.feature_work.devices.base.question.viewModel.QuestionViewModel
import com.velrarix.feature_work.devices.helmet.enums.LightMode

class QuestionActivity : BaseStarryMvvmActivity<ActivityQuestionBinding, QuestionViewModel>(),
    QuestionFragmentListener<QuestionViewModel> {

    companion object {
        const val INTENT_KEY_LEVEL = "param_type"
        const val INTENT_VALUE_LEVEL_FIRST = 1
        const val INTENT_VALUE_LEVEL_FOLLOW = 2


        const val INTENT_KEY_HOME = "param_back_hint"
        /**
         * Starts the flow. questionLevel is stored under INTENT_KEY_LEVEL, which initContentBefore
         * reads back as the QuestionFactory type in questionModel.
         */
        fun startActivity(context: Context, toHomePageEnable: Boolean, questionLevel: Int) {
            val intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra(INTENT_KEY_HOME, toHomePageEnable)
            intent.putExtra(INTENT_KEY_LEVEL, questionLevel)
            context.startActivity(intent)
        }
    }

    private var flFirstQuestion: FrameLayout? = null
    private lateinit var questionFragments: ArrayList<QuestionFragment>
    private var homePageEnable: Boolean = true
    private var questionModel = TYPE_FIRST_ALOPECIA_COMB

    init {
        questionFragments = arrayListOf()
    }

    override fun initContentBefore(savedInstanceState: Bundle?) {
        // These literal keys equal INTENT_KEY_HOME and INTENT_KEY_LEVEL. A missing home flag reads
        // as false, not as the field's initial true, and a missing type falls back to
        // TYPE_FIRST_ALOPECIA_COMB.
        homePageEnable = intent.getBooleanExtra("param_back_hint", false)
        questionModel = intent.getIntExtra("param_type", TYPE_FIRST_ALOPECIA_COMB)
    }

    override fun createViewModel(): QuestionViewModel {
        // The view model is a shared instance that is re-initialised with this launch's values, so
        // homePageEnable and questionModel must already be set by initContentBefore.
        return QuestionViewModel.instance.apply {
            init(homePageEnable,questionModel)
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_question
    }

    override fun initToolBarTitle(): String {
        // Types 1, 2, 6 and 7 get the first-visit title, while 3, 4, 5 and any other value get the
        // follow-up title.
        return when (questionModel) {
            TYPE_FIRST_WHITE_COMB,
            TYPE_FIRST_ALOPECIA_COMB,
            TYPE_FIRST_ALOPECIA_HELMET,
            QuestionFactory.TYPE_FIRST_APPLICATOR -> {
                getString(R.string.action_first_question)
            }
            else -> {
                getString(R.string.action_follow_question)
            }
        }
    }

    override fun initView() {
        flFirstQuestion = findViewById(R.id.fl_first_question)
    }

    override fun initData() {
        mViewModel.apply {
            val questionData = getQuestionData()
            // Null or empty cached answers mean the questions must be fetched; otherwise the user
            // goes straight to photo upload.
            if(questionData.isNullOrEmpty()){
                queryFirstQuestionWhite()
            }else {
                toPhotoActivity()
            }
        }
    }

    override fun initObserver() {
        mViewModel.onQuestionGroups.observe(this, Observer {
            it ?: return@Observer
            generateFragments(it.size)

            // No fragment is tagged "-1", so this first switch only shows or adds the fragment at
            // currPosition and hides nothing.
            switchFragment(-1, mViewModel.currPosition)
        })

        mViewModel.onNextFragment.observe(this, Observer {
            it ?: return@Observer
            switchFragment(it.component1(), it.component2())
        })

        mViewModel.onNextActivity.observe(this, Observer {
            it ?: return@Observer
            if (it) {
                onNextActivity()
            }
        })
    }

    private fun onNextActivity() {
        //缓存数据
        mViewModel.cacheFirstQuestionData()
        toPhotoActivity()
    }

    private fun toPhotoActivity() {
        val intent = Intent(this@QuestionActivity, QuestionImgUploadActivity::class.java)
        intent.putExtra("Where","FirstInquiry")
        startActivity(intent)
        // Finishing takes the question screen off the back stack, so Back from the upload screen
        // does not return here.
        finish()
    }

    /**
     * Fragments are tagged with their position, so an existing one is shown again rather than
     * added twice. For example, switchFragment(0, 1) shows or adds tag "1" and hides tag "0".
     */
    private fun switchFragment(currPosition:Int,nextPosition:Int) {
        val nextFragment = supportFragmentManager.findFragmentByTag(nextPosition.toString())
        val currFragment = supportFragmentManager.findFragmentByTag(currPosition.toString())
        val ft = supportFragmentManager.beginTransaction()
        if (nextFragment != null) {
            ft.show(nextFragment)
        } else {
            val fragment = getFragment(nextPosition)
            ft.add(R.id.fl_first_question, fragment, nextPosition.toString() );
        }

        if (currFragment != null) {
            ft.hide(currFragment)
        }
        ft.commit()
    }

    private fun getFragment(position: Int): Fragment {
        return questionFragments[position]
    }

    /**
     * Builds one fragment per group, each told its index through the "position" argument. The list
     * is appended to and never cleared, and an empty result only shows a toast.
     */
    private fun generateFragments(size: Int) {
        if (size == 0) {
            showToast("查询的数据列表为空")
            return
        }
        for (i in 0 until size) {
            val fragment = QuestionFragment()
            val bundle = Bundle()
            bundle.putInt("position", i)
            fragment.arguments = bundle
            questionFragments.add(fragment)
        }
    }



    override fun onBackIconClicked() {
        // Without the home-page option, Back simply closes. Otherwise a confirmation dialog
        // appears whose message depends on whether questionLevel equals INTENT_VALUE_LEVEL_FIRST,
        // and agreeing stores LightMode.EXPERIENCE before the activity closes.
        if (!mViewModel.toHomePage) {
            this@QuestionActivity.finish()
            return
        }
        DialogManager.showNormalDoubleDarkDialog(this@QuestionActivity,
            getString(R.string.tips),
            if (mViewModel.questionLevel == INTENT_VALUE_LEVEL_FIRST) "跳过首次问诊为体验模式，是否跳过？" else "您确定要跳过随诊环节？",
            agreeClick =             { dialog: NormalCenterDialog, _: View ->
                dialog.dismiss()
                mViewModel.saveLightMode(LightMode.EXPERIENCE)
                this@QuestionActivity.finish()
                toScanActivity()
            }
        )
    }



    /**
     * Gives the hosted fragments, through QuestionFragmentListener, the same view model this
     * activity observes.
     */
    override fun getSharePresenter(): QuestionViewModel {
        return mViewModel
    }

    private fun toScanActivity() {

    }


}

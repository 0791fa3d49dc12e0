/*
 * Shows the expert-advice report for gray hair measured by the comb device: either one stored
 * report chosen by id, or the user's current status when no id is passed. The id and back flag are
 * read from the intent first, and the toolbar, views, data request and observers all depend on the
 * id. initView binds the cards and the horizontal image list, and initData asks the view model for
 * data. Observers in initObserver then switch the StateLayout between loading, a not-diagnosed
 * placeholder and the filled report.
 */
package com.velrarix.feature_work.devices.comb.proposes.white

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airsaid.statelayout.StateLayout
import com.example.common_tools.utils.DensityUtil
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.adapter.BaseNormalAdapter
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.base.BaseStarryMvvmActivity
import com.velrarix.feature_work.databinding.ActivityProposesGrayHairBinding
import com.velrarix.feature_work.devices.base.effect.EffectImgAdapterBean
import com.velrarix.feature_work.devices.comb.proposes.StateNotDiagnosed
import com.velrarix.feature_work.devices.comb.proposes.WhiteDegree
import com.velrarix.feature_work.devices.comb.proposes.WhiteType
import com.velrarix.feature_work.widget.stateLayout.state.LoadingState
import com.velrarix.ihairhelmet4.adapter.MyViewHolder
import com.dralerex.blur_shape.BlurShape
import kotlin.properties.Delegates

class ProposesWhiteCombActivity :
    BaseStarryMvvmActivity<ActivityProposesGrayHairBinding, ProposesWhiteHairViewModel>() {
    /**
     * Set from the "param_id" extra, which defaults to -1; -1 means no stored report was chosen.
     * Because it is a Delegates.notNull property, reading it before initContentBefore assigns it
     * throws IllegalStateException.
     */
    private var id by Delegates.notNull<Int>()
    private var isCanBack by Delegates.notNull<Boolean>()
    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        id = intent.getIntExtra("param_id", -1)
        isCanBack = intent.getBooleanExtra("param_back_hint", true)
    }

    override fun provideContentViewId() = R.layout.activity_proposes_gray_hair

    override fun initToolBarTitle(): String {
        return getString(R.string.expert_advice)
    }

    override fun initToolBarSecondTitle(tvBaseSecondTitle: TextView): String? {
        tvBaseSecondTitle.setTextColor(ResourcesUtils.getColor(com.velrarix.core_common.R.color.text_primary_dark))
        // The history link shows only when no report id was given; for example, id 42 returns
        // null, so no second title is shown.
        return if (id != -1) null else getString(R.string.report_history)
    }

    override fun onSecondTitleClicked() {
        super.onSecondTitleClicked()
        // Opens the report history list, passing param_type 3.
        ActivityManager.router("/Work/HistoryProposes", Bundle().apply {
            putInt("param_type", 3)
        })
    }

    private lateinit var stateLayout: StateLayout
    private lateinit var rvProposesImage: RecyclerView
    private lateinit var imgAdapter: BaseNormalAdapter<EffectImgAdapterBean>

    private lateinit var clReport: ConstraintLayout
    private lateinit var clProposes: ConstraintLayout

    private lateinit var tvTime: TextView
    private lateinit var tvHairType: TextView
    private lateinit var tvHairDegree: TextView
    private lateinit var tvProposes: TextView
    private lateinit var tvLifeProposes: TextView
    private lateinit var btWantFollowup: View
    private lateinit var btWantMall: View
    override fun initView() {
        stateLayout = findViewById<StateLayout>(R.id.state_layout)!!
        rvProposesImage = findViewById<RecyclerView>(R.id.rv_proposes_image)!!
        clReport = findViewById<ConstraintLayout>(R.id.cl_report)!!
        clProposes = findViewById<ConstraintLayout>(R.id.cl_proposes)!!

        tvTime = findViewById<TextView>(R.id.tv_time)!!
        tvHairType = findViewById<TextView>(R.id.tv_hair_type)!!
        tvHairDegree = findViewById<TextView>(R.id.tv_hair_degree)!!
        tvProposes = findViewById<TextView>(R.id.tv_proposes)!!
        tvLifeProposes = findViewById<TextView>(R.id.tv_life_proposes)!!
        btWantFollowup = findViewById<View>(R.id.bt_want_followup)!!
        btWantMall = findViewById<View>(R.id.bt_want_mall)!!

        // When viewing a stored report, the follow-up button is hidden but still takes up its
        // place in the layout.
        if (id != -1) {
            btWantFollowup.visibility = View.INVISIBLE
        }

        // The mall button is only ever made visible here; otherwise it keeps the visibility set in
        // the layout.
        if (UserCache.isShowShop()) {
            btWantMall.visibility = View.VISIBLE
        }
        // Must run before any data arrives, because the onProposes observer writes into the
        // lateinit imgAdapter.
        initRv()

        // The report card gets a BlurShape background built from the content view and the card,
        // tinted white at alpha 20 of 255, with 10dp corners; the advice card below gets the same
        // treatment.
        ShapeDrawable(BlurShape(getContentView(), clReport, Color.argb(20, 255, 255, 255)).apply {
            radius = DensityUtil.dp2px(10f)
        }).apply {
            clReport.background = this
        }

        ShapeDrawable(BlurShape(getContentView(), clProposes, Color.argb(20, 255, 255, 255)).apply {
            radius = DensityUtil.dp2px(10f)
        }).apply {
            clProposes.background = this
        }
    }

    override fun initData() {
        // Without a comb nothing is requested, so the screen keeps whatever state the layout
        // starts in.
        if (!UserCache.hasComb()) return
        // A given id loads that single report; otherwise the current status is queried, and the
        // observers below handle whichever result arrives.
        if (id != -1) mViewModel.queryProposes(id)
        else mViewModel.queryStatus()
    }

    override fun initObserver() {
        // The checks run in order: remaining follow-up service times first, then the waiting gap
        // since the latest report. Only when both pass does it open the question flow with
        // param_type 4 and finish this screen, so back does not return here.
        btWantFollowup.setOnClickListener {
            if (!UserCache.hasServiceTimesComb()) {
                DialogManager.showHintDarkDialog(this, "您的随诊服务次数已经用完")
                return@setOnClickListener
            }

            if (!UserCache.isCanFollowQuestionComb()) {
                val followGapDay = UserCache.followGapDayComb
                DialogManager.showHintDarkDialog(
                    this,
                    "最新报告上传${followGapDay}天以后才可以随诊，请耐心等待"
                )
                return@setOnClickListener
            }

            ActivityManager.router("/Work/Question", Bundle().apply {
                putInt("param_type", 4)
            })
            finish()
        }

        btWantMall.setOnClickListener { }

        // Only true shows the loading state; false is ignored, and the loading view is replaced
        // when onProposes or onNotDiagnose swaps the state.
        mViewModel.isShowLoading.observe(this) {
            if (!it) return@observe
            stateLayout.showState(LoadingState(), false)
        }

        mViewModel.onNotDiagnose.observe(this) {
            // Only the second element of the emitted pair, the question level, is used; the status
            // text is always the pending-review string.
            showNotDiagnosedView(getString(R.string.pending_review), it.second)
        }

        mViewModel.onProposes.observe(this) {
            // Replaces any loading or placeholder state with the report content before it is
            // filled.
            stateLayout.showContent(false)
            tvTime.text = ResourcesUtils.getString(
                this,
                R.string.parentheses,
                TimeUtils.getDateToString(it.createDtm)
            )
            // Raw codes are turned into display text through WhiteType and WhiteDegree lookups.
            tvHairType.text = ResourcesUtils.getString(
                R.string.gray_hair_situation,
                WhiteType.getByCode(it.whiteHairType).describe
            )
            tvHairDegree.text = ResourcesUtils.getString(
                R.string.gray_hair_level,
                WhiteDegree.getByCode(it.whiteHairDegree).describe
            )
            tvProposes.text = it.ihelmetAdvice
            tvLifeProposes.text = it.lifeAdvice

            // Replaces the whole image list with the report's images.
            imgAdapter.setList(it.imageBean.items)
        }
    }


    private fun showNotDiagnosedView(tipStatus: String? = null, questionLevel: Int) {
        // A question level of 0 shows the undiagnosed text, which includes the user's service
        // duration; any other level shows the submission-success hint.
        val tips =
            if (questionLevel == 0) ResourcesUtils.getString(R.string.undiagnosed_status_comb, UserCache.serviceDuration) else ResourcesUtils.getString(R.string.question_submit_success_hint_comb)
        stateLayout.showState(StateNotDiagnosed(getContentView(), tips), false)

        // The status view may not be laid out yet; wait for the next layout pass if so
        var statusText = stateLayout.findViewById<TextView>(R.id.tv_undiagnosed_status)
        // If the view is found at once, tipStatus is written even when it is null. The listener
        // path below only writes a non-null value.
        if (statusText != null) statusText!!.text = tipStatus
        else stateLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The lookup is repeated on every layout pass until the view exists. The listener
                // then removes itself so it updates the text only once.
                statusText = stateLayout.findViewById(R.id.tv_undiagnosed_status)
                if (statusText != null) {
                    v?.removeOnLayoutChangeListener(this)
                    tipStatus?.let { statusText!!.text = it }
                }
            }
        })
    }


    private fun initRv() {
        // Each image cell is forced to 94 by 126 dp. The item at position 0 also gets a 10dp start
        // margin, so the row is inset from the screen edge.
        imgAdapter = object : BaseNormalAdapter<EffectImgAdapterBean>(R.layout.rv_item_effect_img) {
            override fun bindData(holder: MyViewHolder, data: EffectImgAdapterBean) {
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = DensityUtil.dp2px(94f)
                    height = DensityUtil.dp2px(126f)

                    if (holder.adapterPosition == 0) {
                        marginStart = DensityUtil.dp2px(10f)
                    }
                }

                // Shows the item's part label and loads its image url into the portrait ImageView.
                holder.setText(R.id.tv_part, data.part)
                val imgView = holder.getView<ImageView>(R.id.iv_head_portrait)
                ImageManager.loadImage(imgView, data.url)
            }
        }

        // Lays the report images out in one horizontal, non-reversed row.
        rvProposesImage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvProposesImage.adapter = imgAdapter
        imgAdapter.onAttachedToRecyclerView(rvProposesImage)

        imgAdapter.setOnItemClickListener { _, _, position ->
            imgAdapter.getItem(position)?.let {
                imgAdapter.data.map { t ->
                    t.url
                }.toList()
            }
        }
    }

    companion object {
        const val INTENT_KEY_ID = "intent_id"
    }

    override fun onBackIconClicked() {
        isCanBack
        super.onBackIconClicked()
    }
}

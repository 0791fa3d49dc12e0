/*
 * Shows the expert advice for a hair-loss report, or the user's status when no report is given.
 * The intent's report id and device type are read first; the type picks the view model and its
 * setup. initData then either loads one report by id or shows a loading state and asks for status.
 * The observers fill the report UI, show a not-diagnosed state, or close the screen. The follow-up
 * button checks the user's remaining services and waiting period before routing to the question
 * screen.
 */
package com.velrarix.feature_work.devices.base.proposes.alopecia

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airsaid.statelayout.StateLayout
import com.example.common_tools.utils.ResourcesUtils
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.velrarix.core_common.adapter.BaseNormalAdapter
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.drawable.NormalBlurDrawable
import com.velrarix.feature_work.databinding.ActivityProposesAlopecicBinding
import com.velrarix.feature_work.devices.base.effect.EffectImgAdapterBean
import com.velrarix.feature_work.devices.base.proposes.ProposesBaseActivity
import com.velrarix.feature_work.devices.base.proposes.ProposesFactory
import com.velrarix.feature_work.devices.comb.proposes.StateNotDiagnosed
import com.velrarix.feature_work.widget.stateLayout.state.LoadingState
import com.velrarix.ihairhelmet4.adapter.MyViewHolder
import kotlin.properties.Delegates

/**
 * 生发专家建议
 */
class ProposesAlopeciaActivity :
    ProposesBaseActivity<ActivityProposesAlopecicBinding, ProposesAlopeciaViewModel>() {
    /**
     * Report id from the intent, or -1 when none was passed; -1 triggers the status query, returns
     * the history title text and leaves the bottom bar visible.
     */
    private var id: Int by Delegates.notNull()
    /**
     * Device type, defaulting to 1; 2 and 3 take the comb branch of the follow-up check, and any
     * other value takes the helmet branch.
     */
    private var type: Int by Delegates.notNull()
    private lateinit var imgAdapter: BaseNormalAdapter<EffectImgAdapterBean>
    /**
     * Assigned in initView; initData and the observers call showState or showContent on it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var stateLayout: StateLayout

    /**
     * type must be set before createViewModel reads it, or the notNull delegate throws
     * IllegalStateException.
     */
    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        id = intent.getIntExtra("param_id", -1)
        type = intent.getIntExtra("param_type", 1)
    }

    override fun provideContentViewId(): Int = R.layout.activity_proposes_alopecic

    /**
     * The factory chooses the view model by type, and init receives the same type.
     */
    override fun createViewModel(): ProposesAlopeciaViewModel =
        ProposesFactory.createViewModelByType(this, type).apply {
            init(type)
        }

    override fun initToolBarTitle(): String = getString(R.string.expert_advice)

    /**
     * Returns null when a report id was passed; only the id == -1 case gets the history text.
     */
    override fun initToolBarSecondTitle(tvBaseSecondTitle: TextView): String? {
        tvBaseSecondTitle.setTextColor(
            ResourcesUtils.getColor(
                com.velrarix.core_common.R.color.text_primary_dark
            )
        )
        return when {
            id != -1 -> null
            else -> getString(R.string.report_history)
        }
    }

    /**
     * Opens the history list for the same device type, so the history page queries matching
     * reports.
     */
    override fun onSecondTitleClicked() {
        super.onSecondTitleClicked()
        ActivityManager.router("/Work/HistoryProposes", Bundle().apply {
            putInt("param_type", type)
        })
    }

    override fun initView() {
        stateLayout = mDataBinding.stateLayout
        mDataBinding.apply {
            // Each panel gets a blur drawable built from the content view and the panel itself.
            clReport.background = NormalBlurDrawable(getContentView(), clReport)
            clProposes.background = NormalBlurDrawable(getContentView(), clProposes)
        }

        this.initRv()
        if (id != -1) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout while a single report
            // is viewed.
            mDataBinding.llBottom.visibility = View.INVISIBLE
        }
    }

    private fun initRv() {
        imgAdapter = object : BaseNormalAdapter<EffectImgAdapterBean>(R.layout.rv_item_effect_img) {
            override fun bindData(
                holder: MyViewHolder,
                data: EffectImgAdapterBean
            ) {
                // Every item is fixed at 94 by 126 dp; only the item at position 0 gets a 10 dp
                // start margin.
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = DensityUtil.dp2px(94f)
                layoutParams.height = DensityUtil.dp2px(126f)
                if (holder.adapterPosition == 0) {
                    layoutParams.marginStart = DensityUtil.dp2px(10f)
                }
                holder.setText(R.id.tv_part, data.part)
                val ivHair = holder.getView<ImageView>(R.id.iv_head_portrait)
                ImageManager.loadImage(ivHair, data.url)
            }
        }
        mDataBinding.rvProposesImage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mDataBinding.rvProposesImage.adapter = imgAdapter
        imgAdapter.onAttachedToRecyclerView(mDataBinding.rvProposesImage)
    }

    /**
     * With a report id, that report is fetched directly; without one, the loading state covers the
     * screen until the status result arrives.
     */
    override fun initData() {
        if (id != -1) {
            mViewModel.queryProposes(id)
        } else {
            stateLayout.showState(LoadingState(), false)
            mViewModel.queryStatus()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mDataBinding.btWantFollowup.setOnClickListener {
            // types 2 and 3 are the comb device (hair loss, white hair), anything else the helmet
            val rType = when (type) {
                // Checks run in order: remaining comb service count, then whether the waiting
                // period has passed. Either failure shows a dialog and returns without routing.
                2, 3 -> {
                    if (!UserCache.hasServiceTimesComb()) {
                        DialogManager.showHintDarkDialog(this, "您的随诊服务次数已经用完")
                        return@setOnClickListener
                    }
                    val followGapDay = UserCache.followGapDayComb
                    if (!UserCache.isCanFollowQuestionComb) {
                        DialogManager.showHintDarkDialog(this, "最新报告上传" + followGapDay + "天以后才可以随诊，请耐心等待")
                        return@setOnClickListener
                    }
                    // Route type for the comb's hair-loss or white-hair follow-up question flow.
                    if (type == 3) 4 else 3
                }
                else -> {
                    // The same two checks run against the helmet counters; on success the route
                    // type is 5.
                    if (!UserCache.hasServiceTimesHelmet()) {
                        DialogManager.showHintDarkDialog(this, "您的随诊服务次数已经用完")
                        return@setOnClickListener
                    }
                    val followGapDay = UserCache.followGapDayHelmet
                    if (!UserCache.isCanFollowQuestionHelmet) {
                        DialogManager.showHintDarkDialog(this, "最新报告上传" + followGapDay + "天以后才可以随诊，请耐心等待")
                        return@setOnClickListener
                    }
                    5
                }
            }
            ActivityManager.router("/Work/Question", Bundle().apply {
                putInt("param_type", rType)
            })
            // Closes this screen after routing, so returning from the question flow skips it.
            finish()
        }

        // The notice text embeds the view model's follow-up gap day count.
        mDataBinding.tvSuggestHint.text = ResourcesUtils.getString(this, R.string.notice, mViewModel.getFollowGapDay())
        mViewModel.onFinish.observe(this,{
            if (it==true){
                finish()
            }
        })
        // Runs once per report result: shows content, then fills the date, the hair-loss summary,
        // images and advice sections.
        mViewModel.onProposes.observe(this
        ) { bean ->
            stateLayout.showContent(false)
            mDataBinding.tvTime.text =
                ResourcesUtils.getString(this, R.string.parentheses, TimeUtils.getDateToString(bean.createDtm))
            // HTML string whose degree text is wrapped in a font tag coloured with the primary
            // dark colour, so only that part stands out.
            var proposesStr =
                "${bean.hairLossTypeStr}，脱发级别为<font color='${
                    ResourcesUtils.getColor(this, R.color.text_primary_dark)
                }'>${bean.hairLossDegreeStr}</font>"
            // The disease clause is appended only when the value is non-empty and not "0".
            if (bean.hairLossDisease.isNotEmpty() && bean.hairLossDisease != "0") {
                proposesStr = "$proposesStr,并伴有<font color='${
                    ResourcesUtils.getColor(
                        this,
                        R.color.text_primary_dark
                    )
                }'>${bean.hairLossDiseaseStr}</font>"
            }
            // FROM_HTML_MODE_LEGACY is passed on API 24 and above; older devices use the
            // single-argument fromHtml.
            mDataBinding.tvHairType.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    proposesStr,
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(proposesStr)
            ImageManager.loadImage(mDataBinding.ivHairLossPic, bean.hairLossSortUrl)
            imgAdapter.setList(bean.imageBean.items)
            // With no helmet advice, the whole suggestion block is hidden and the plain graphic
            // text is shown instead of graphicText.
            if (TextUtils.isEmpty(bean.ihelmetAdvice)) {
                mDataBinding.llSuggest.visibility = View.GONE
                mDataBinding.tvHairSuggest.text = bean.graphic
            } else {
                mDataBinding.llSuggest.visibility = View.VISIBLE
                mDataBinding.tvHairSuggest.text = bean.graphicText
                mDataBinding.inUse.tvSuggestContent.text = bean.ihelmetAdvice
                // The pharmacy, life and other sections are each shown only when their advice
                // string is non-empty, and each sets its own title.
                if (TextUtils.isEmpty(bean.drugAdvice)) {
                    mDataBinding.inPharmacy.llSuggest.visibility = View.GONE
                } else {
                    mDataBinding.inPharmacy.llSuggest.visibility = View.VISIBLE
                    mDataBinding.inPharmacy.tvSuggestTitle.setText(R.string.expert_proposes_pharmacy_title)
                    mDataBinding.inPharmacy.tvSuggestContent.text = bean.drugAdvice
                }
                if (TextUtils.isEmpty(bean.lifeAdvice)) {
                    mDataBinding.inLife.llSuggest.visibility = View.GONE
                } else {
                    mDataBinding.inLife.llSuggest.visibility = View.VISIBLE
                    mDataBinding.inLife.tvSuggestTitle.setText(R.string.expert_proposes_life_title)
                    mDataBinding.inLife.tvSuggestContent.text = bean.lifeAdvice
                }
                if (TextUtils.isEmpty(bean.othersAdvice)) {
                    mDataBinding.inOther.llSuggest.visibility = View.GONE
                } else {
                    mDataBinding.inOther.llSuggest.visibility = View.VISIBLE
                    mDataBinding.inOther.tvSuggestTitle.setText(R.string.expert_proposes_other_title)
                    mDataBinding.inOther.tvSuggestContent.text = bean.othersAdvice
                }
            }
        }
        // A true value replaces the content with the not-diagnosed state and its comb submission
        // hint.
        mViewModel.onNotDiagnose.observe(this){
            if (it==true){
                stateLayout.showState(StateNotDiagnosed(getContentView(),ResourcesUtils.getString(R.string.question_submit_success_hint_comb)), false)
            }
        }
    }
}

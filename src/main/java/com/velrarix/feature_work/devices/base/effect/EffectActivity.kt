/*
 * Lists effect-evaluation records by time, each with a four-column grid of part images, and opens
 * EffectDetailsActivity when an image is tapped. The effect type from the "param_type" extra is
 * handed to the view model when the model is created. initData asks the view model to query, and
 * initObserver reacts to three streams. Loaded data fills the outer adapter, failure messages
 * become toasts, and an empty flag switches to an empty state.
 */
package com.velrarix.feature_work.devices.base.effect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airsaid.statelayout.StateLayout
import com.velrarix.core_common.adapter.BaseNormalAdapter
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.manager.showToast
import com.velrarix.feature_work.R
import com.velrarix.feature_work.base.BaseStarryMvvmActivity
import com.velrarix.feature_work.databinding.ActivityEffectGrayHairCombBinding
import com.velrarix.feature_work.devices.base.effect.viewModel.EffectViewModel
import com.velrarix.feature_work.widget.stateLayout.state.EmptyNoBtnState
import com.velrarix.ihairhelmet4.adapter.MyViewHolder

class EffectActivity :
    BaseStarryMvvmActivity<ActivityEffectGrayHairCombBinding, EffectViewModel>() {

    override fun provideContentViewId(): Int =
        R.layout.activity_effect_gray_hair_comb

    /**
     * The !! throws if the base factory returns null. init receives effectModel as it is at this
     * moment, so it only gets the intent value if initContentBefore has already run.
     */
    override fun createViewModel(): EffectViewModel {
        val effectViewModel = super.createViewModel()!!
        effectViewModel.init(effectModel)
        return effectViewModel
    }

    override fun initToolBarTitle() = getString(R.string.effect_evaluation)

    private lateinit var stateLayout: StateLayout

    private lateinit var rvEffect: RecyclerView

    /**
     * The default of 6 matches the getIntExtra fallback, so a missing extra and a model created
     * before initContentBefore both give 6.
     */
    private var effectModel = 6
    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        effectModel = intent.getIntExtra("param_type", 6)
    }


    override fun initView() {
        stateLayout = findViewById<StateLayout>(R.id.state_layout)!!
        rvEffect = findViewById<RecyclerView>(R.id.rv_effect)!!
        initRv()
    }

    override fun initData() {
        mViewModel.queryEffectData()
    }

    override fun initObserver() {
        val effectData = mViewModel.effectData
        // Each emitted list shows the content state, replaces all outer rows through setList and
        // reveals the tip. The adapter must already be set by initRv when this runs.
        effectData.observe(this) {
            mDataBinding.stateLayout.showContent()
            adapter.setList(it)
            mDataBinding.tvTip.visibility = View.VISIBLE
        }
        val showFailHint = mViewModel.showFailHint
        showFailHint.observe(this) {
            showToast(it)
        }
        val showEmptyPage = mViewModel.showEmptyPage
        // The tip is made visible first and hidden again only for an empty page, so a false value
        // restores it.
        showEmptyPage.observe(this) {
            mDataBinding.tvTip.visibility = View.VISIBLE
            if (it) {
                mDataBinding.tvTip.visibility = View.INVISIBLE
                stateLayout.showState(
                    EmptyNoBtnState::class.java,
                    false
                )
                stateLayout.getStateView(EmptyNoBtnState::class.java)
            }
        }
    }

    /**
     * Set only in initRv, which initView calls. The effectData observer reads it directly, so it
     * must be assigned before data arrives.
     */
    lateinit var adapter: BaseNormalAdapter<EffectAdapterBean>
    private fun initRv() {
        adapter = object : BaseNormalAdapter<EffectAdapterBean>(R.layout.rv_item_effect) {
            override fun bindData(holder: MyViewHolder, data: EffectAdapterBean) {
                holder.setText(R.id.tv_time, data.time)
                val rvEffectImage = holder.getView<RecyclerView>(R.id.rv_effect_image)
                // Every bind creates a new grid layout manager and a new inner adapter, so a
                // recycled row rebuilds its image grid from scratch.
                rvEffectImage.layoutManager = GridLayoutManager(context, 4)
                // The outer row's adapterPosition is captured at bind time and later sent as the
                // "position" extra.
                bindEffectImage(rvEffectImage, data.items, holder.adapterPosition)
            }

            fun bindEffectImage(
                rvEffectImage: RecyclerView,
                datas: MutableList<EffectImgAdapterBean>,
                position: Int
            ) {
                object : BaseNormalAdapter<EffectImgAdapterBean>(
                    R.layout.rv_item_effect_img,
                    datas
                ) {
                    override fun bindData(
                        holder: MyViewHolder,
                        data: EffectImgAdapterBean
                    ) {
                        holder.setText(R.id.tv_part, data.part)
                        val ivHeadPortrait = holder.getView<ImageView>(R.id.iv_head_portrait)
                        ImageManager.loadImage(ivHeadPortrait, data.url)
                    }
                }.apply {
                    rvEffectImage.adapter = this
                    onAttachedToRecyclerView(rvEffectImage)
                    // i indexes this row's image list. datas[i] gives the tapped part, and the
                    // same index goes to getSameParts. Tapping the third image in outer row 1
                    // sends datas[2].part with position 1.
                    setOnItemClickListener { _, _, i ->
                        val sameParts = mViewModel.getSameParts(i)
                        val part = datas[i].part
                        val intent = Intent(context, EffectDetailsActivity::class.java)
                        // The first list of the pair goes under "time" and the second under
                        // "picUrl", so the detail screen gets times and picture URLs as two
                        // parallel lists.
                        intent.putStringArrayListExtra("time", sameParts.first)
                        intent.putStringArrayListExtra("picUrl", sameParts.second)
                        intent.putExtra("part", part)
                        intent.putExtra("position", position)
                        startActivity(intent)
                    }
                }
            }
        }
        rvEffect.adapter = adapter

    }
}

/*
 * Lets the user photograph or pick an image for each part card in a list, uploads each image
 * through QuestionViewModel, and then submits the questionnaire answers. The view model supplies
 * the card list through onPartImgList. It maps between a flat image position and a (card, slot)
 * pair through generatePosition and getPosition. It reports each finished upload through
 * uploadImgSuccess, which marks cards complete. Tapping a slot stores the card and slot in
 * mPosition and mIndex before the camera or gallery flow starts, so the asynchronous result
 * reaches that slot. When the activity is opened with INTENT_CONTINUE_DATA, the answers to submit
 * are loaded separately into answerDtoData.
 */
package com.velrarix.feature_work.devices.base.question

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.common_tools.utils.DensityUtil
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.manager.showToast
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.adapter.MyMultiItemAdapter
import com.velrarix.ihairhelmet4.adapter.MyViewHolder
import com.velrarix.feature_work.base.BaseStarryMvvmActivity
import com.velrarix.feature_work.databinding.ActivityQuestionImgUploadBinding
import com.velrarix.feature_work.devices.base.question.viewModel.FirstQuestionSelectViewModel
import com.velrarix.feature_work.devices.base.question.viewModel.QuestionViewModel
import com.velrarix.feature_work.devices.base.work.TakePhotoActivity
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.dialog.showImgUploadFailDialog
import com.dralerex.blur_shape.BlurShape
import java.io.File

/**
 * 图片上传页面
 */
class QuestionImgUploadActivity : BaseStarryMvvmActivity<ActivityQuestionImgUploadBinding, QuestionViewModel>() {

    /**
     * Intent extra keys and values; of these, only INTENT_CONTINUE_DATA is read in this class.
     */
    companion object {
        const val INTENT_KEY_WHERE = "Where"
        const val INTENT_WHERE_FIRST = "FirstInquiry"
        const val INTENT_WHERE_FOLLOW = "FirstInquiry"
        const val INTENT_CONTINUE_DATA = "continue_to_use_data"
    }

    /**
     * Answers passed to submitQuestion on submit and on retry. It stays null unless the activity
     * was opened with INTENT_CONTINUE_DATA and the first-question data has arrived.
     */
    var answerDtoData: Map<String, String>? = null
    private lateinit var mAdapter: MyMultiItemAdapter<ImgUploadAdapterBean>
    /**
     * Index of the card last toggled open or closed; showContentChange uses it to close that card
     * when another opens. It starts at 0.
     */
    private var selectPosition = 0
    private lateinit var rvPhoto: RecyclerView
    private lateinit var btnSubmit: Button

    override fun provideContentViewId(): Int {
        return R.layout.activity_question_img_upload
    }

    /**
     * Returns QuestionViewModel.instance rather than one from ViewModelProvider, so state set on
     * that instance, such as by init below, is what this screen reads.
     */
    override fun createViewModel(): QuestionViewModel {
        return QuestionViewModel.instance
    }

    override fun initToolBarTitle(): String {
        return getString(R.string.photo_upload)
    }

    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        // Only when continuing with saved data, the view model is initialised from the intent
        // extras, with param_type defaulting to 2. The first-question answers are then loaded
        // asynchronously into answerDtoData.
        if (intent.getBooleanExtra(INTENT_CONTINUE_DATA, false)) {
            val paramBackHint = intent.getBooleanExtra("param_back_hint", false)
            val paramType = intent.getIntExtra("param_type", 2)
            QuestionViewModel.instance.init(paramBackHint,paramType)
            val mViewModel = ViewModelProvider(this)[FirstQuestionSelectViewModel::class.java]
            mViewModel.firstQestionData.observe(this) {
                answerDtoData = it
            }
            mViewModel.getHelmetFirstQuestionData()
        }
        // Registration happens here because registerForActivityResult must be called before the
        // activity reaches STARTED.
        initActivityLauncher()
    }

    override fun initView() {
        rvPhoto = findViewById(R.id.rv_photo)!!
        val tvHint = findViewById<TextView>(R.id.tv_hint)!!
        tvHint.text = getString(R.string.photo_notice)
        btnSubmit = findViewById(R.id.btn_submit)!! // 初始化 btnSubmit
        initRv()

        //BlurShape 模糊背景
        val drawable = BlurShape(getContentView(), tvHint, Color.argb(20, 255, 255, 255))
        drawable.setRadius(DensityUtil.dp2px(16f))
        tvHint.background = ShapeDrawable(drawable)
    }

    override fun initData() {
        btnSubmit.setOnClickListener {
            // The loading dialog shown here is hidden by the submitResult observer when any result
            // arrives.
            mViewModel.showLoading.postValue(true)
            mViewModel.submitQuestion(answerDtoData)
        }
    }

    override fun initObserver() {
        mViewModel.showLoading.observe(this) {
            if (it) {
                DialogManager.showLoadingDialog(this)
            } else {
                DialogManager.dismissLoadingDialog()
            }
        }
        // A true result shows the success dialog; false or null only hides the loading dialog. The
        // undiagnosed hint with UserCache.serviceDuration is used only when questionLevel is 1 and
        // type is 1 or 2, for example level 1 with type 2; other cases get the generic success
        // text. Confirming clears the view model data before closing.
        mViewModel.submitResult.observe(this) {
            mViewModel.showLoading.postValue(false)
            it?.let {
                if (it) {
                    val submitSuccessHint = if (mViewModel.questionLevel == 1 && arrayOf(2, 1).contains(mViewModel.type)) {
                        ResourcesUtils.getString(R.string.undiagnosed_status_comb, UserCache.serviceDuration)
                    } else {
                        ResourcesUtils.getString(R.string.question_submit_success_hint_comb)
                    }
                    DialogManager.showHintDarkDialogImgUpload(this, content = submitSuccessHint, agree = ResourcesUtils.getString(R.string.confirm), agreeClick = { dialog, v ->
                        dialog.dismissDialog()
                        mViewModel.clearData()
                        if (mViewModel.toHomePage) {
                            toScanActivity()
                        }
                        finish()
                    })
                }
            }
        }
        mViewModel.showFail.observe(this) {
            if (it != null) {
                showToast(it)
            }
        }
        // Empty messages are ignored. Otherwise a failure dialog offers a retry that resubmits the
        // same answerDtoData.
        mViewModel.showCommitFail.observe(this) {
            if (StringUtils.isEmpty(it)) {
                return@observe
            }
            showImgUploadFailDialog(this) { dialog, _ ->
                dialog.dismissDialog()
                mViewModel.submitQuestion(answerDtoData)
            }
        }


        // Each finished upload reports its flat position, and getPosition turns it back into a
        // card index. A type 1 card holds one image, so one success completes it. A type 2 card
        // counts as complete only when the last four entries of imgUrls are non-null; with 10
        // URLs, indices 6 to 9 are checked. Other item types leave the card unchanged.
        mViewModel.uploadImgSuccess.observe(this) { res ->
            if (res == null) return@observe
            val paresResult = mViewModel.getPosition(res)
            val itemPosition = paresResult.first
            val itemData = mAdapter.getItem(itemPosition)
            val isComplete = when (itemData.itemType) {
                1 -> {
                    true
                }
                2 -> {
                    val totalNum = mViewModel.imgUrls.size
                    // 检查最后 4 张图片是否都已上传
                    var isCompleteItem = true
                    for (i in totalNum - 4 until totalNum) {
                        if (mViewModel.imgUrls[i] == null) {
                            isCompleteItem = false
                            break
                        }
                    }
                    isCompleteItem
                }
                else -> {
                    return@observe
                }
            }
            itemData.isComplete = isComplete
            mAdapter.notifyItemChanged(itemPosition) // the card shows its "uploaded" mark
        }
        // Replaces the whole card list. initPartBean requests this list at the end of initRv.
        mViewModel.onPartImgList.observe(this) {
            mAdapter.setList(it)
        }

    }

    /**
     * Accordion behaviour: tapping the open card closes it, and tapping a closed card opens it and
     * closes the previous one. With selectPosition 0 and position 2, card 0 is closed and redrawn,
     * card 2 is opened and redrawn, and selectPosition becomes 2. Both indices must exist in the
     * adapter, including the initial 0.
     */
    private fun showContentChange(position: Int) {
        val bean = mAdapter.getItem(position)
        if (selectPosition == position) {
            bean.showContent = !bean.showContent
        } else {
            mAdapter.getItem(selectPosition).showContent = false
            bean.showContent = true
            mAdapter.notifyItemChanged(selectPosition)
        }
        mAdapter.notifyItemChanged(position)
        selectPosition = position

    }

    private fun initRv() {
        // Type 1 uses a layout with one image slot; type 2 uses a layout whose three slots are
        // bound as iv_image, iv_image2 and iv_image3.
        mAdapter = object : MyMultiItemAdapter<ImgUploadAdapterBean>() {
            init {
                addItemType(1, R.layout.rv_item_question_img)
                addItemType(2, R.layout.rv_item_question_img3)
            }

            override fun bindData(holder: MyViewHolder, data: ImgUploadAdapterBean) {
                holder.setText(R.id.tv_part, data.part)
                holder.setText(R.id.tv_describe, data.describe)
                holder.setImageResource(R.id.iv_sample, data.sample)
                // The tv_complete mark shows only after the uploadImgSuccess observer has set
                // isComplete on this card.
                if (data.isComplete) {
                    //零件照片全部上传成功
                    holder.setGone(R.id.tv_complete, false)
                } else {
                    holder.setGone(R.id.tv_complete, true)
                }
                // Local file paths written by updateImg are shown when set; empty slots show the
                // take-photo placeholder.
                if (data.img != null) {
                    ImageManager.loadImage(holder.getView(R.id.iv_image), data.img!!)
                } else {
                    ImageManager.loadImage(holder.getView(R.id.iv_image), R.drawable.take_photo_dark)
                }
                if (data.itemType == 2) {
                    if (data.img2 != null) {
                        ImageManager.loadImage(holder.getView(R.id.iv_image2), data.img2!!)
                    } else {
                        ImageManager.loadImage(holder.getView(R.id.iv_image2), R.drawable.take_photo_dark)
                    }

                    if (data.img3 != null) {
                        ImageManager.loadImage(holder.getView(R.id.iv_image3), data.img3!!)
                    } else {
                        ImageManager.loadImage(holder.getView(R.id.iv_image3), R.drawable.take_photo_dark)
                    }
                }

                // group_content is visible only for the expanded card, and the arrow and title
                // colour follow the same flag.
                holder.setGone(R.id.group_content, !data.showContent)
                if (data.showContent) {
                    holder.setImageResource(R.id.iv_icon, R.drawable.arrow_up)
                    holder.setTextColor(R.id.tv_part, ResourcesUtils.getColor(R.color.text_primary_dark))
                } else {
                    holder.setImageResource(R.id.iv_icon, R.drawable.arrow_down)
                    holder.setTextColor(R.id.tv_part, ResourcesUtils.getColor(R.color.text_card_title))
                }
                // Rows are recycled, so the 110dp bottom margin given to the last row must be
                // reset to 0 on every other row, or a reused view would keep it.
                if (holder.adapterPosition == itemCount - 1) {
                    val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = DensityUtil.dp2px(110f)
                } else {
                    val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = 0
                }
            }
        }
        rvPhoto.adapter = mAdapter
        this.mAdapter.onAttachedToRecyclerView(rvPhoto)
        // A header tap toggles the card; a tap on an image view opens the picker for slot 0, 1 or
        // 2 of that card.
        mAdapter.addChildClickViewIds(R.id.cl_part, R.id.iv_image, R.id.iv_image2, R.id.iv_image3)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val monId = mAdapter.getItem(position).monId
            when (view.id) {
                R.id.cl_part -> {
                    //显示 隐藏
                    showContentChange(position)
                }
                R.id.iv_image -> {
                    //点击拍照或者选择照片
                    showSelectDialog(position,0)
                }

                R.id.iv_image2 -> {
                    showSelectDialog(position,1)
                }
                R.id.iv_image3 -> {
                    showSelectDialog(position,2)
                }
            }
        }
        initPartBean()
    }

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private fun initActivityLauncher() {
        // Handles the result of TakePhotoActivity. The Uri under the extra uriStr is compressed
        // and mapped by generatePosition from the saved mPosition and mIndex. Error messages
        // onStart and onCompletion are not treated as failures; any other message shows a retake
        // toast. A result without the extra does nothing.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val uriStr = it.data?.getParcelableExtra<Uri>("uriStr")
            if (uriStr != null) {
                ImageUtils.compress(
                    this,
                    uriStr,
                    {
                        Log.e("TakePhotoActivity---", "Photo capture succeeded: ${it.length()} ${it.absolutePath}")
                        val position = mViewModel.generatePosition(mPosition,mIndex)
                        updateImg(it, position)
                    }
                ) { mThrowable,flag ->
                    val error = mThrowable.message
                    if (error != "onStart" && error != "onCompletion") {
                        ToastUtils.showShort("拍照异常，请重新拍照!")
                    }
                }
            }
        }
    }

    /**
     * Card and slot of the last tapped image, stored before the dialog so the later camera or
     * gallery callback writes to the right slot. A second tap before the result arrives overwrites
     * them.
     */
    var mPosition: Int = 0
    var mIndex: Int = 0
    private fun showSelectDialog(position: Int, index: Int) {
        mPosition = position
        mIndex = index
        DialogManager.showSelectTakePhotoOrPicDialog(this) {
            // All four media and camera permissions must be granted for either choice; otherwise a
            // toast asks the user to allow them. Choice 0 opens TakePhotoActivity with the card's
            // monId, and choice 1 opens the picture selector with mimeType 1.
            XXPermissions.with(this)
                .permission(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO,
                    android.Manifest.permission.CAMERA
                )
                .request(OnPermissionCallback { permissions: MutableList<String>, all: Boolean ->
                    if (all) {
                        when (it) {
                            0 -> {
                                val intent = Intent(this, TakePhotoActivity::class.java)
                                intent.putExtra("typeRes", mAdapter.getItem(position).monId)
                                activityLauncher.launch(intent)
                            }
                            1 -> {
                                ImageManager.selectorPicture(this, mimeType = 1) { data ->
                                    val paramsIndex = mViewModel.generatePosition(mPosition,mIndex)
                                    handleImage(paramsIndex, data)
                                }
                            }
                        }
                    } else {
                        ToastUtils.showLong("请在i黑密->权限管理->中允许访问相机和存储权限")
                    }
                })
        }
    }

    private fun initPartBean() {
        mViewModel.queryPartImgList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    //上传图片
    internal fun handleImage(position: Int, data: List<LocalMedia>?) {
        // Only the first picked item is used.
        if (data.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.images_is_empty)
            return
        }
        if (!data[0].path.isNullOrEmpty()) {
            // islast lets only one compress callback call updateImg, so a success and a later
            // error report cannot both upload the image.
            var islast = true
            ImageUtils.compress(this, data[0].path.toUri(), { file ->
                if (islast) {
                    islast = false
                    updateImg(file, position)
                }
            }, { mThrowable,flag ->
                val path = data[0]?.realPath
                // If compression reports an error, the original realPath is uploaded uncompressed,
                // unless the item is over 30,000,000 bytes. A message of onStart is skipped as a
                // progress event rather than a failure.
                if (!path.isNullOrEmpty()) {
                    if (data[0].size > 30000000L) {
                        showToast("请上传小于30M的图片")
                    } else {
                        if (islast && mThrowable.message != "onStart") {
                            islast = false
                            updateImg(File(path), position)
                        }

                    }
                } else {
                    showToast("未获取到图片")
                }
            })
        } else {
            ToastUtils.showShort(R.string.images_is_empty)
        }
    }

    /**
     * Stores the file path in the card slot so it shows at once, then starts the upload with the
     * same flat position; uploadImgSuccess later returns that position. For example, if
     * getPosition gives (3, 1) for a type 2 card, img2 of card 3 is set. On a type 1 card the slot
     * index is ignored.
     */
    internal fun updateImg(file: File, position: Int) {
        if (!file.exists()) {
            ToastUtils.showShort("压缩后图片不存在")
            return
        }
        val result = mViewModel.getPosition(position)
        val itemPosition = result.first
        val itemIndex = result.second
        val item = mAdapter.getItem(itemPosition)
        when (item.itemType) {
            1 -> {
                item.img = file.path
            }
            2 -> {
                when (itemIndex) {
                    0 -> item.img = file.path
                    1 -> item.img2 = file.path
                    2 -> item.img3 = file.path
                }
            }
        }
        mAdapter.notifyItemChanged(itemPosition)
        mViewModel.uploadImage(file, position)
    }

    /**
     * Closes at once when toHomePage is false. Otherwise a skip confirmation is shown. At
     * questionLevel 2, agreeing only closes the screen; at other levels it also saves
     * LightMode.EXPERIENCE in CombCache. No cancel handler is given.
     */
    override fun onBackIconClicked() {
        if (!mViewModel.toHomePage) {
            finish()
            return
        }
        if (mViewModel.questionLevel == 2) {
            DialogManager.showNormalDoubleDarkDialog(
                this,
                getString(R.string.tips),
                "跳过拍照上传将无法获得后续专家服务，是否跳过？",
                agreeClick = { dialog, v ->
                    dialog.dismissDialog()
                    finish()
                    if (mViewModel.toHomePage) {
                        toScanActivity()
                    }
                },
                cancelClick = null
            )
            return
        }
        DialogManager.showNormalDoubleDarkDialog(
            this,
            getString(R.string.tips),
            "跳过拍照上传为体验模式，是否跳过？",
            agreeClick = { dialog, v ->
                dialog.dismissDialog()
                finish()
                CombCache.saveLightMode(LightMode.EXPERIENCE)
                if (mViewModel.toHomePage) {
                    toScanActivity()
                }
            },
            cancelClick = null
        )


    }

    internal fun toScanActivity() {

    }
}

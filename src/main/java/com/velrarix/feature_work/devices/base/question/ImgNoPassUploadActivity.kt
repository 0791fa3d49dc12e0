/*
 * Collects photos of body parts for an inquiry whose earlier pictures were rejected, and uploads
 * each one as soon as it is taken or picked. The view model supplies the part list through
 * onPartImgList, and the activity shows it as expandable cards of two layouts: type 1 holds one
 * image and type 2 holds three. Tapping an image slot stores its row and slot in mPosition and
 * mIndex, then asks for camera or gallery. The view model's generatePosition packs row and slot
 * into one int, and getPosition unpacks it into first (row) and second (slot). updateImg previews
 * the compressed file in the card and hands it to uploadImage, and the submit button finishes the
 * activity when submitResult is true.
 */
package com.velrarix.feature_work.devices.base.question

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.common_tools.utils.DensityUtil
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.manager.showFailToast
import com.velrarix.core_common.manager.showToast
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.adapter.MyMultiItemAdapter
import com.velrarix.ihairhelmet4.adapter.MyViewHolder
import com.velrarix.feature_work.base.BaseStarryMvvmActivity
import com.velrarix.feature_work.databinding.ActivityQuestionImgUploadBinding
import com.velrarix.feature_work.devices.base.question.viewModel.ImgNoPassUploadViewModel
import com.velrarix.feature_work.devices.base.work.TakePhotoActivity
import com.dralerex.blur_shape.BlurShape
import java.io.File

class ImgNoPassUploadActivity :  BaseStarryMvvmActivity<ActivityQuestionImgUploadBinding, ImgNoPassUploadViewModel>() {

    companion object {
        const val INTENT_KEY_WHERE = "Where"
        const val INTENT_WHERE_FIRST = "FirstInquiry"
        const val INTENT_WHERE_FOLLOW = "FirstInquiry"
    }

    private lateinit var rvPhoto: RecyclerView
    var mIndex: Int = 0
    var mPosition: Int = 0
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var btnSubmit: Button
    private lateinit var mAdapter: MyMultiItemAdapter<ImgUploadAdapterBean>
    private var selectPosition: Int = 0
    override fun provideContentViewId(): Int {
        return R.layout.activity_question_img_upload
    }

    override fun initToolBarTitle(): String {
        return "拍照上传"
    }

    override fun initToolBarSecondTitle(tvBaseSecondTitle: TextView): String? {
        tvBaseSecondTitle.setTextColor(ResourcesUtils.getColor(R.color.text_primary_dark))
        return getString(R.string.report_history)
    }
    /**
     * Maps questionModel to the history page's param_type: 2 or 3 give 2, 5 or 6 give 1, and any
     * other value gives 3. With no param_type extra, questionModel is 6, so the page opens with
     * type 1.
     */
    override fun onSecondTitleClicked() {
        super.onSecondTitleClicked()
        // 跳转病史上报页面
        val type = when (questionModel) {
            2, 3 -> 2
            5, 6 -> 1
            else -> 3
        }
        ActivityManager.router("/Work/HistoryProposes",Bundle().apply {
            putInt("param_type",type)
        })
    }
    private var questionModel = 2
    private var positions: String = ""

    /**
     * Reads the extras before the view model is built, because createViewModel passes both to
     * init. The photo launcher is registered here since registerForActivityResult has to be called
     * before the activity reaches STARTED.
     */
    override fun initContentBefore(savedInstanceState: Bundle?) {
        super.initContentBefore(savedInstanceState)
        val mIntent = intent
        positions = mIntent.getStringExtra("param_position")?:""
        questionModel = mIntent.getIntExtra("param_type",6)
        initActivityLauncher()
    }
    /**
     * Depends on questionModel and positions being read already; if it ran earlier, init would get
     * the field defaults 2 and "".
     */
    override fun createViewModel(): ImgNoPassUploadViewModel {
        val mViewModel = super.createViewModel()!!
        mViewModel.init(questionModel,positions)
        return mViewModel
    }

    override fun initView() {
        rvPhoto=findViewById(R.id.rv_photo)!!
        val tvHint = findViewById<TextView>(R.id.tv_hint)!!
        tvHint.text=getString(R.string.unPicPass_notice2)
        btnSubmit=findViewById(R.id.btn_submit)!!
        initRv()
        // 模糊背景
        val blurShape = BlurShape(getContentView(), tvHint, Color.argb(20, 255, 255, 255)).apply {
            radius = DensityUtil.dp2px(16.0f)
        }
        tvHint.background= ShapeDrawable(blurShape)
    }
    override fun initData() {
        btnSubmit.setOnClickListener{
            mViewModel.onClickCommit()
        }
    }

    override fun initObserver() {
        // A true result finishes the activity; false or null shows the failure toast.
        mViewModel.submitResult.observe(this) { result ->
            if (result == true) {
                finish()
            } else {
                showFailToast("上传失败，请重试")
            }
        }

        mViewModel.showFail.observe(this) {
            if (it != null) {
                showToast(it)
            }
        }
        mViewModel.showCommitFail.observe(this) {
            // Empty messages are skipped, so the view model can clear the value without a toast
            // appearing.
            if (StringUtils.isEmpty(it)) return@observe
            if (it != null) {
                showToast(it)
            }
        }
        // The value is a packed position, so only its row part is used. A type 1 card counts as
        // complete after its single upload. A type 2 card counts as complete only when none of the
        // last four entries of imgUrls is null.
        mViewModel.uploadImgSuccess.observe(this) {
            if (it == null) return@observe
            val position = mViewModel.getPosition(it).first
            val bean = mAdapter.getItem(position)
            when (bean.itemType) {
                1 -> bean.isComplete = true
                2 -> {
                    val size = mViewModel.imgUrls.size
                    var isComplete = true
                    for (i in size - 4 until size) {
                        if (mViewModel.imgUrls[i] == null) {
                            isComplete = false
                            break
                        }
                    }
                    bean.isComplete = isComplete
                }
            }

        }
        mViewModel.onPartImgList.observe(this){
            mAdapter.setList(it)
        }


    }

    /**
     * Keeps at most one card expanded. Tapping the expanded card again collapses it, and tapping
     * another card collapses the old one and expands the new one, refreshing both rows. Example:
     * selectPosition 0 and a tap on row 2 collapse row 0, expand row 2 and set selectPosition to
     * 2. Because selectPosition starts at 0, the first tap on row 0 toggles that row.
     */
    private fun showContentChange(position: Int) {
        val curBean = mAdapter.getItem(position)
        if (selectPosition == position) {
            curBean.showContent = !curBean.showContent
        } else {
            val lastBean = mAdapter.getItem(selectPosition)
            lastBean.showContent = false
            curBean.showContent = true
            mAdapter.notifyItemChanged(selectPosition)
        }
        mAdapter.notifyItemChanged(position)
        selectPosition = position
    }

    private fun initRv() {
        mAdapter = object : MyMultiItemAdapter<ImgUploadAdapterBean>() {
            init {
                addItemType(1, R.layout.rv_item_question_img)
                addItemType(2, R.layout.rv_item_question_img3)
            }

            // Each missing image slot shows the take_photo_dark placeholder. Type 2 rows also fill
            // img2 and img3.
            override fun bindData(holder: MyViewHolder, data: ImgUploadAdapterBean) {
                holder.setText(R.id.tv_part, data.part)
                holder.setText(R.id.tv_describe, data.describe)
                holder.setImageResource(R.id.iv_sample,data.sample)
                if (data.isComplete) {
                    holder.setGone(R.id.tv_complete, false)
                } else {
                    holder.setGone(R.id.tv_complete, true)
                }
                if (data.img != null) {
                    ImageManager.loadImage(holder.getView(R.id.iv_image), data.img!!)
                } else {
                    ImageManager.loadImage(
                        holder.getView(R.id.iv_image), R.drawable.take_photo_dark
                    )
                }
                if (data.itemType == 2) {
                    if (data.img2 != null) {
                        ImageManager.loadImage(holder.getView(R.id.iv_image2), data.img2!!)
                    } else {
                        ImageManager.loadImage(
                            holder.getView(R.id.iv_image2), R.drawable.take_photo_dark
                        )
                    }
                    if (data.img3 != null) {
                        ImageManager.loadImage(holder.getView(R.id.iv_image3), data.img3!!)
                    } else {
                        ImageManager.loadImage(
                            holder.getView(R.id.iv_image3), R.drawable.take_photo_dark
                        )
                    }
                }

                // Expanded cards show the content group, an up arrow and the dark title colour,
                // and collapsed cards show a down arrow and the card title colour.
                holder.setGone(R.id.group_content, !data.showContent)
                if (data.showContent) {
                    holder.setImageResource(R.id.iv_icon, R.drawable.arrow_up)
                    holder.setTextColor(R.id.tv_part, ResourcesUtils.getColor(R.color.text_primary_dark))
                } else {
                    holder.setImageResource(R.id.iv_icon, R.drawable.arrow_down)
                    holder.setTextColor(R.id.tv_part, ResourcesUtils.getColor(R.color.text_card_title))
                }
                holder.getView<View>(R.id.iv_icon).visibility = View.GONE
                holder.getView<View>(R.id.tv_complete).visibility = View.GONE
                // Only the last row gets a 110dp bottom margin. Every other row resets it to 0,
                // because recycled holders would otherwise keep a margin set on an earlier last
                // row.
                if (holder.adapterPosition == itemCount - 1) {
                    val layoutParams: ViewGroup.MarginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = DensityUtil.dp2px(110.0f)
                } else {
                    val layoutParams: ViewGroup.MarginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                }
            }
        }
        rvPhoto.adapter = mAdapter
        mAdapter.onAttachedToRecyclerView(rvPhoto)
        // Image views map to slots: iv_image is slot 0, iv_image2 is slot 1 and iv_image3 is slot
        // 2. cl_part only expands or collapses the card.
        mAdapter.addChildClickViewIds(R.id.cl_part, R.id.iv_image, R.id.iv_image2, R.id.iv_image3);
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            val monId = bean.monId
            when(view.id){
                R.id.cl_part -> { // 点击选择身体部位
                    showContentChange(position)
                }
                R.id.iv_image3 -> { // 点击选择拍照
                    showSelectDialog(position,2)
                }
                R.id.iv_image2 -> { // 点击选择拍照
                    showSelectDialog(position,1)
                }
                R.id.iv_image -> { // 点击选择拍照
                    showSelectDialog(position,0)
                }
            }
        }
        // Only asks the view model to load the list; the adapter is filled later by the
        // onPartImgList observer.
        initPartBean()
    }

    /**
     * Handles the result from TakePhotoActivity, which returns the image Uri under "uriStr". A
     * null result or missing Uri is ignored. The photo is compressed, and the target is rebuilt
     * from the saved mPosition and mIndex, since the callback has no other record of which slot
     * was tapped. Compression errors whose message is "onStart" or "onCompletion" produce no
     * toast.
     */
    private fun initActivityLauncher() {
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            val imageUri: Uri? = data?.getParcelableExtra("uriStr")
            if (imageUri != null) {
                ImageUtils.compress(this,imageUri,onSuccess={
                    Log.e("TakePhotoActivity---", "Photo capture succeeded: ${it.length()} ${it.absolutePath}")
                    val position = mViewModel.generatePosition(mPosition, mIndex)
                    updateImg(it, position)
                }, onError = {mThrowable, _ ->
                    if (mThrowable.message != "onStart" && mThrowable.message != "onCompletion") {
                        ToastUtils.showShort("拍照异常，请重新拍照!")
                    }
                })
            }
        }
    }



    /**
     * Saves the row and slot in fields before the dialog opens, because both camera and gallery
     * results arrive later in callbacks. Nothing is taken or picked unless every listed permission
     * is granted; otherwise a toast points to the permission settings.
     */
    private fun showSelectDialog(position: Int, index: Int){
        mPosition = position
        mIndex = index
        DialogManager.showSelectTakePhotoOrPicDialog(this) {type->
            XXPermissions.with(this)
                .permission(
                    Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_VIDEO,
                    Permission.READ_MEDIA_AUDIO,
                    Permission.CAMERA
                )// 申请多个权限
                .request { _, allGranted ->
                    if (allGranted) {
                        when(type){
                            0 -> { // 拍照
                                val bean = mAdapter.getItem(position)
                                val monId = bean.monId
                                val secondIntent = Intent(this@ImgNoPassUploadActivity, TakePhotoActivity::class.java)
                                // The part's monId is passed as "typeRes" so the camera screen
                                // knows which part it is shooting.
                                secondIntent.putExtra("typeRes",monId) // 本活动向TakePhotoActivity传入要拍摄图片的部位
                                activityLauncher.launch(secondIntent)


                            }
                            1 -> { // 选择图片
                                // Only one picture may be picked, and the result goes to
                                // handleImage with the packed position.
                                ImageManager.selectorPicture(this,maxSelectNum = 1) { result ->
                                    val position = mViewModel.generatePosition(mPosition, mIndex)
                                    handleImage(position, result)
                                }
                            }
                        }
                    } else {
                       ToastUtils.showLong("请在i黑密->权限管理->中允许访问相机和存储权限")
                    }

                }
        }
    }

    private fun initPartBean() {
        mViewModel.queryImgList()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the first picked item is used, and an empty list or empty path shows a toast and stops.
     * isFirstUpload makes sure at most one upload starts, even if compression reports more than
     * once or fails after succeeding. If compression fails, the original file at realPath is
     * uploaded instead, unless realPath is empty or the size is over 30,000,000 bytes. Example: a
     * 25,000,000-byte picture whose compression fails is uploaded uncompressed, while a
     * 40,000,000-byte one only shows the size toast. An error with the message "onStart" is not
     * treated as a failure.
     */
    fun handleImage(position: Int, mediaList: List<LocalMedia>) {
        if (mediaList.isEmpty() || mediaList[0].path.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.images_is_empty)
            return
        }
        // 只上传一次
        var isFirstUpload = true
        val imagePath = mediaList[0].path
        val imageUri: Uri = Uri.parse(imagePath)
        val media = mediaList[0]
        ImageUtils.compress(this, imageUri, onSuccess={
            if (isFirstUpload) {
                isFirstUpload = false
                updateImg(it, position)
            }
        }, onError = {mThrowable, _ ->
            if (media.realPath.isNullOrEmpty()) {
                showToast("未获取到图片")
            } else if (media.size > 30 * 1000 * 1000) {
                showToast("请上传小于30M的图片")
            } else if (isFirstUpload && mThrowable.message != "onStart") {
                isFirstUpload = false
                val file = File(media.realPath)
                updateImg(file, position)
            }
        })
    }

    /**
     * Decodes the packed position into a row and slot, previews the local file in that card slot,
     * then uploads it with the packed position unchanged so the view model can route the result
     * back. A missing file shows a toast and uploads nothing.
     */
    fun updateImg(file: File, position: Int) {
        if (!file.exists()) {
            ToastUtils.showShort("压缩后图片不存在")
        } else {
            val position1 = mViewModel.getPosition(position)
            val pos = position1.first
            val index = position1.second
            //通知view
            val bean = mAdapter.getItem(pos)
            // Type 1 cards always use img and ignore the slot index. For type 2, slots 0 to 2 map
            // to img, img2 and img3, and any other index changes no image.
            when (bean.itemType) {
                1 -> bean.img = file.path
                2 -> { //按index回显图片
                    when (index) {
                        0 -> bean.img = file.path
                        1 -> bean.img2 = file.path
                        2 -> bean.img3 = file.path
                    }
                }
            }
            mAdapter.notifyItemChanged(pos)
            mViewModel.uploadImage(file, position)
        }
    }

    private fun toScanActivity() {
    }


}

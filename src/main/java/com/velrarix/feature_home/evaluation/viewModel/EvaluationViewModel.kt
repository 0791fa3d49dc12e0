/*
 * Drives the evaluation edit screen: it uploads images or videos, keeps the uploaded media in UI
 * state, and submits a new review or adds to an existing one. Uploaded media build up in
 * fileUrlList. Each add or delete publishes a fresh copy of that list to the UI state. Text and
 * star rating come in through LiveData setters. submitEvaluation chooses the new or the append
 * path, and both turn the media into JSON, derive a review type, call the repository, open the
 * result screen and set evaluationStatus.
 */
package com.velrarix.feature_home.evaluation.viewModel

import com.velrarix.feature_home.evaluation.model.OrderItem
import android.os.Bundle
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_common.utils.ImageUtils
import com.velrarix.feature_home.evaluation.EditEvaluationActivity
import com.velrarix.feature_home.evaluation.model.EvaluateMediaData
import com.velrarix.feature_home.evaluation.model.EvaluateMediaModel
import com.velrarix.feature_home.network.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import javax.inject.Inject

@HiltViewModel
class EvaluationViewModel @Inject constructor(
    private val homeRepository: HomeRepository
) : BaseStateViewModel<EvaluationEditUiState>() {

    /**
     * Working list of uploaded media. The UI state always gets a new state-list copy of it, never
     * this list itself.
     */
    val fileUrlList = mutableListOf<EvaluateMediaModel>()

    override val _uiState: MutableStateFlow<EvaluationEditUiState> = MutableStateFlow(EvaluationEditUiState())

    /**
     * Set with postValue, so onEditChange can be called from any thread.
     */
    val mEditValue = MutableLiveData<String>()
    fun updateLoadingDialog(isShowLoading: Boolean) {
        showLoading.postValue(isShowLoading)
    }


    /**
     * 上传图片或视频
     */
    fun upLoadFile(file: File, mType: String) {
        this.launch {
            // Starts empty, so an mType other than "image" or "video" uploads nothing and adds no
            // media.
            var data: List<String> = mutableListOf<String>()
            if (mType == "image") {
                data = CommonRepository.upLoadFile(file, "image/jpeg") ?: emptyList()
            } else if (mType == "video") {
                delay(1000)
                data = CommonRepository.upLoadFile(file, "application/octet-stream") ?: emptyList()
            }
            // The loading dialog is hidden whether or not the upload returned a URL.
            showLoading.postValue(false)
            if (data.isNotEmpty()) {
                // Only the first URL the upload returns is used.
                val url = data[0]
                val uri = ImageUtils.getCoverImgUrl(mType, url)
                val data2 = EvaluateMediaData(url, mType)
                val media = EvaluateMediaModel(uri, data2)
                fileUrlList.add(media)
                // The qualified receiver is needed because the local list named data shadows the
                // state property here.
                update(this@EvaluationViewModel.data.copy(fileUrl = fileUrlList.toMutableStateList()))
            }
        }
    }

    /**
     * 删除图片
     */
    fun deleteImg(item: EvaluateMediaModel) {
        // remove matches by equals and drops only the first matching item.
        fileUrlList.remove(item)
        update(data.copy(fileUrl = fileUrlList.toMutableStateList()))
    }



    fun onEditChange(it: String) {
        mEditValue.postValue(it)
    }

    // 1.综合评分
    val mStarValue = MutableLiveData<Int>(5)

    fun onStarChange(it: Int) {
        mStarValue.postValue(it)
    }

    /**
     * Starts false and becomes true only after a submit has routed to the result screen.
     */
    val evaluationStatus = MutableLiveData<Boolean>(false)

    fun postEvaluation(
        orderItemId: Int,
        score: Int,
        content: String,
        video: List<EvaluateMediaData>
    ) {
        // Only exactly empty text is rejected, so whitespace-only content is still sent.
        if (content.isEmpty()) {
            ToastUtils.showShort("请填写评价内容")
            return
        }
        this.launch {
            val jsonString = JsonUtils.toJson(video)
            val data = homeRepository.productEvaluate(
                orderItemId,
                score,
                content,
                jsonString,
                getReviewType(video)
            )
            val bundle = Bundle()
            // param_type tells the result screen what kind of submit this was: 1 here for a new
            // review, 2 in appendEvaluation.
            bundle.putParcelable("param_parcelable", data)
            bundle.putInt("param_type", 1)
            ActivityManager.router("/Home/EvaluationResult", bundle)
            evaluationStatus.postValue(true)
        }
    }

    /**
     * Type 1 posts a new evaluation keyed by orderItemId; any other type appends to the review keyed
     * by reviewId. A null item or id sends nothing; an unset rating sends 5 stars, unset text "".
     */
    fun submitEvaluation(
        orderItem: OrderItem?,
        type: Int,
        uiState: EvaluationEditUiState,
        starValue: Int?,
        editValue: String?
    ) {
        // Reads the media from the uiState argument, not from fileUrlList.
        val list = uiState.fileUrl.map { it.evaluateMediaData }
        if (type == EditEvaluationActivity.TYPE_WAIT) {
            orderItem?.orderItemId?.let { postEvaluation(it, starValue ?: 5, editValue ?: "", list) }
        } else {
            orderItem?.reviewId?.let { appendEvaluation(it, starValue ?: 5, editValue ?: "", list) }
        }
    }

    fun appendEvaluation(
        reviewId: Int,
        score: Int,
        content: String,
        video: List<EvaluateMediaData>,
    ) {

        if (content.isEmpty()) {
            ToastUtils.showShort("请填写评价内容")
            return
        }
        this.launch {
            val jsonString = JsonUtils.toJson(video)
            val data = homeRepository.productAppendEvaluate(
                reviewId,
                score,
                content,
                jsonString,
                getReviewType(video)
            )
            val bundle = Bundle()
            bundle.putParcelable("param_parcelable", data)
            bundle.putInt("param_type", 2)
            ActivityManager.router("/Home/EvaluationResult", bundle)
            evaluationStatus.postValue(true)
        }
    }

    /**
     * Combines the media types into one label, for example [image, video] gives "TextImageVideo",
     * [image, image] gives "TextImage", and an empty list gives "Text". Types other than "image"
     * and "video" are ignored.
     */
    private fun getReviewType(mediaList: List<EvaluateMediaData>): String {
        // 检查是否有图片和视频
        var hasImage = false
        var hasVideo = false

        mediaList.takeIf { it.isNotEmpty() }?.let {
            for (item in it) {
                when (item.type) {
                    "image" -> hasImage = true
                    "video" -> hasVideo = true
                }
            }
        }

        // 根据检查结果返回不同的 type
        return when {
            hasImage && hasVideo -> "TextImageVideo"  // 包含图片和视频
            hasImage -> "TextImage"  // 包含图片
            hasVideo -> "TextVideo"  // 包含视频
            else -> "Text"  // 既不包含图片也不包含视频
        }
    }
}

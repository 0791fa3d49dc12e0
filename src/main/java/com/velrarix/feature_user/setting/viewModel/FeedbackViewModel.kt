/*
 * Uploads feedback images one file at a time and submits the feedback. Each upload or deletion
 * edits the plain fileImgList, then copies it into a fresh snapshot list in the UI state so
 * observers receive a new value. feedback posts feedbackOk once the network call returns.
 */
package com.velrarix.feature_user.setting.viewModel

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.feature_user.network.UserNetwork
import com.velrarix.feature_user.setting.model.FeedbackImg
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class FeedbackViewModel @Inject constructor(val userNetwork: UserNetwork): BaseStateViewModel<FeedbackUiState>() {
    /**
     * Holds the images and their order; the UI state only holds copies of it.
     */
    val fileImgList = mutableListOf<FeedbackImg>()
    val feedbackOk = MutableLiveData<Boolean>(false)

    override val _uiState: MutableStateFlow<FeedbackUiState> = MutableStateFlow(FeedbackUiState())
    fun upLoadFile(file: File) {
        launch {
            val files = CommonRepository.upLoadFile(file, "image/jpeg")
            if (!files.isNullOrEmpty()) {
                // Only the first returned URL is kept; a null or empty result leaves the list and
                // state unchanged.
                fileImgList.add(FeedbackImg(files[0]))
                update(data.copy(
                    fileImgList.toMutableStateList()
                ))
            }
        }
    }

    fun deleteImg(item: FeedbackImg) {
        // Removes only the first element equal to item.
        fileImgList.remove(item)
        update(data.copy(
            fileImgList.toMutableStateList()
        ))
    }

    fun feedback(content: String, imageList: String) {
        launch {
            userNetwork.feedback(content, imageList)
            ToastUtils.showSuccessToast("提交成功")
            feedbackOk.postValue(true)
        }
    }
}

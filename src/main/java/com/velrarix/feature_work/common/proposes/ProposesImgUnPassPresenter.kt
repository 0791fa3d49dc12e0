/*
 * A view model that uploads images through a swappable repository and exposes the outcome as
 * LiveData. Helpers pack a topic index and an image index into one int.
 */
package com.velrarix.feature_work.common.proposes

import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_data.network.RepositoryResult
import java.io.File
import kotlin.Pair

class ProposesImgUnPassPresenter constructor(
    questionLevel: Int
) : BaseViewModel() {
    companion object {
        const val QUESTION_LEVEL_FIRST = 1// 一级问题
        const val QUESTION_LEVEL_FOLLOW = 2// 二级问题
    }

    var repository: ProposesImgUnPassRepository = ProposesImgUnPassFollowWhiteRepository

    val uploadImgResult = MutableLiveData<Boolean>()
    val showFail = MutableLiveData<String>()

    fun uploadImg(files: Array<File>, positions: String) {
        // postValue lets the repository call back from any thread; on failure, the message is
        // posted before the false result.
        repository.updateImageList(files, positions) { result: RepositoryResult<String> ->
            result.success = {
                uploadImgResult.postValue(true)
            }
            result.fail = {
                showFail.postValue(it.message)
                uploadImgResult.postValue(false)
            }
        }
    }

    /** 功能描述: 获取图片的position
     * */
    fun getPosition(compoundPosition: Int): Pair<Int, Int> {
        // The low four bits hold the first value and bits 4 to 7 hold the second, so 35 unpacks to
        // (3, 2).
        val topic = compoundPosition and 0xf// 问题实际的position(0~15)
        val realPosition = (compoundPosition and 0xf0).shr(4)//图片实际的存储的position(0~15)
        return Pair(topic, realPosition)
    }

    /** 功能描述: 生成页面对应topic和图片Position对应的关系position
     * @param realPosition 问题实际的position
     * @param index 图片实际的存储的position
     * */
    fun generatePosition(realPosition: Int, index: Int): Int {
        // This reverses getPosition: generatePosition(3, 2) = 3 or 32 = 35. Both inputs must stay
        // within 0..15, or their bits overlap.
        return realPosition or index.shl(4)
    }
}

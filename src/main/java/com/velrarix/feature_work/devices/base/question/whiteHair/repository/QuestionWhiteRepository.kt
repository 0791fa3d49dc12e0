/*
 * Supplies a fixed set of five photo slots for the question flow. Subclasses inherit both image
 * queries, which read one list held in the companion object, so every instance shares the same
 * entries.
 */
package com.velrarix.feature_work.devices.base.question.whiteHair.repository

import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.base.question.ImgUploadAdapterBean
import com.velrarix.feature_work.devices.base.question.QuestionRepository

abstract class QuestionWhiteRepository :QuestionRepository() {
    /**
     * Looks up by zero-based position, so valid indexes are 0 to 4; any other index makes the list
     * throw IndexOutOfBoundsException.
     */
    override suspend fun queryImg(index: Int): ImgUploadAdapterBean = uploadImages[index]
    /**
     * Returns the shared list itself rather than a copy, so a change made through the result shows
     * up in every later query.
     */
    override suspend fun queryImgList(): List<ImgUploadAdapterBean> = uploadImages
    companion object {
        /**
         * Built once, when the companion is first accessed, so the labels and hints are read from
         * resources at that moment and kept. The four view entries carry 1 and a camera drawable.
         * The part entry carries 2 and 0 in its last slot. Only the top entry passes true.
         */
        val uploadImages = arrayListOf(
            ImgUploadAdapterBean(
                1,
                true,
                ResourcesUtils.getString(R.string.question_top_view),
                ResourcesUtils.getString(R.string.question_img_hint_top),
                R.drawable.sample_diagnose_top,
                R.drawable.sample_diagnose_camera_top
            ),
            ImgUploadAdapterBean(
                1,
                false,
                ResourcesUtils.getString(R.string.question_right_view),
                ResourcesUtils.getString(R.string.question_img_hint_right),
                R.drawable.sample_diagnose_right,
                R.drawable.sample_diagnose_camera_right
            ),
            ImgUploadAdapterBean(
                1,
                false,
                ResourcesUtils.getString(R.string.question_left_view),
                ResourcesUtils.getString(R.string.question_img_hint_left),
                R.drawable.sample_diagnose_left,
                R.drawable.sample_diagnose_camera_left
            ),
            ImgUploadAdapterBean(
                1,
                false,
                ResourcesUtils.getString(R.string.question_front_view),
                ResourcesUtils.getString(R.string.question_img_hint_front),
                R.drawable.sample_diagnose_front,
                R.drawable.sample_diagnose_camera_front
            ),  ImgUploadAdapterBean(
                2,
                false,
                ResourcesUtils.getString(R.string.question_part_view),
                ResourcesUtils.getString(R.string.question_img_hint_part),
                R.drawable.sample_diagnose_part,
                0
            )
        )
    }
}

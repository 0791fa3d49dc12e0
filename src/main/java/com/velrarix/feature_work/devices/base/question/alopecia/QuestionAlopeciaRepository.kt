/*
 * Supplies the alopecia questionnaire with four fixed photo-upload slots and turns answer texts
 * into option index strings. Both image queries read one companion-level list, so every subclass
 * instance shares the same slot objects. The two converters differ only in their tables, so the
 * caller must pick the one for the right questionnaire stage.
 */
package com.velrarix.feature_work.devices.base.question.alopecia

import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.base.question.ImgUploadAdapterBean
import com.velrarix.feature_work.devices.base.question.QuestionRepository

abstract class QuestionAlopeciaRepository : QuestionRepository() {

    /**
     * Indexes the shared list directly, so an index outside 0..3 throws IndexOutOfBoundsException
     * instead of returning null.
     */
    override suspend fun queryImg(index: Int): ImgUploadAdapterBean {
        return uploadImages[index]
    }

    override suspend fun queryImgList(): List<ImgUploadAdapterBean> {
        // Returns the shared list itself, so a change any caller makes to the list or an entry is
        // seen by every other caller.
        return uploadImages
    }

    // Maps an answer text to its option index; unknown text is returned unchanged
    fun convertFirstAnswer(origin: String): String {
        var result = origin

        // The stages run in sequence, but each emits a digit and no stage lists a digit, so an
        // answer is matched at most once. For example, "是" yields "1" here while
        // convertFollowAnswer maps it to "0", so the two converters are not interchangeable.
        result = when (result) {
            "无", "是", "一般", "已婚", "阴性", "越脱越慢", "有效但停用后病情反复" -> "1"
            else -> result
        }
        result = when (result) {
            "有", "否", "好", "未婚", "有效", "阳性", "非常多", "越脱越快" -> "0"
            else -> result
        }
        //差,无效,正常,不知道,不再脱发,养护发机构
        result = when (result) {
            "差", "无效", "正常", "不知道", "不再脱发","养护发机构"-> "2"
            else -> result
        }

        result = when (result) {
            "植发医院" -> "3"
            else -> result
        }

        result = when (result) {
            "中医馆" -> "4"
            else -> result
        }

        result = when (result) {
            "多" -> "5"
            else -> result
        }
        return result
    }

    // Maps a follow-up answer text to its option index; unknown text is returned unchanged
    fun convertFollowAnswer(origin: String): String {
        var result = origin

        // Uses the same staged lookup as convertFirstAnswer with its own table; text found in no
        // stage, such as an empty string, passes through unchanged.
        result = when (result) {
            "是", "有", "米诺地尔" -> "0"
            else -> result
        }
        result = when (result) {
            "无", "否", "没有", "非那雄胺" -> "1"
            else -> result
        }
        result = when (result) {
            "两者都有用", "本来就没有，不好判断", "本来就很好", "本来就没有", "本来就没有白发", "使用前就停止掉发，不好判断", "本来就不油" -> "2"
            else -> result
        }
        result = when (result) {
            "都没有", "出汗多，不好判断" -> "3"
            else -> result
        }
        return result
    }

    companion object {

        /**
         * Built once when the companion is first touched, so titles and hints are read through
         * ResourcesUtils at that moment. Only the first slot has the boolean set to true, and the
         * last has 0 in place of a sample drawable.
         */
        val uploadImages: ArrayList<ImgUploadAdapterBean> = arrayListOf(
            ImgUploadAdapterBean(
                1,
                true,
                ResourcesUtils.getString(R.string.question_top_view),
                ResourcesUtils.getString(R.string.question_img_hint_top),
                R.drawable.photo_test_bg_1,
                R.drawable.sample_diagnose_camera_top,
            ),
            ImgUploadAdapterBean(
                1,
                false,
                ResourcesUtils.getString(R.string.question_hairline_view),
                ResourcesUtils.getString(R.string.hair_line_view_notice),
                R.drawable.photo_test_bg_2,
                R.drawable.sample_diagnose_camera_front,
            ),
            ImgUploadAdapterBean(
                1,
                false,
                ResourcesUtils.getString(R.string.question_rear_view),
                ResourcesUtils.getString(R.string.question_img_hint_front),
                R.drawable.photo_test_bg_3,
                R.drawable.sample_diagnose_camera_back,
            ),
            ImgUploadAdapterBean(
                1,
                false,
                ResourcesUtils.getString(R.string.question_part_view),
                ResourcesUtils.getString(R.string.question_img_hint_part),
                R.drawable.photo_test_bg_4,
                0
            ),
        )
    }
}

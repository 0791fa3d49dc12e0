package com.velrarix.feature_work.devices.base.question

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description 01: 图片上传的组装类
 *
 * @param itemType 多条目位置
 * @param showContent 当单张图片的情况下，你可以做一个PART和dec，如果是三个问题则值为隐藏
 * @param part 部位【默认文字】如：头顶
 * @param describe 问题描述【XX部位有无发际线】
 * @param sample 展示的样式【一张||三张】详细到a1,a2,b4,c4,等
 * @param monId 后台的Int提交
 * @param img 第一张图片
 * @param img2 第二张图片
 * @param img3 第三张图片
 * @param isComplete 是上传成功
 */

data class ImgUploadAdapterBean(
    override var itemType: Int,
    var showContent: Boolean,
    val part: String,
    val describe: String,
    val sample: Int,
    val monId: Int,
    var img: String? = null,//单张图保存
    var img2: String? = null,//b-X拍图1
    var img3: String? = null,//b-X拍图2
    var isComplete: Boolean = false //是否已上传成功
) : MultiItemEntity {
    /**
     * Values for itemType, which the multi-item adapter uses to pick the row layout. The doc above
     * describes them as one-image and three-image rows.
     */
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_THREE = 2
    }
}

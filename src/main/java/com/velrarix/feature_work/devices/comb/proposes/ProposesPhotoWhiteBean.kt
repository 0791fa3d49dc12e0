/*
 * Holds one photo record and turns it into the adapter bean used for effect display: seven
 * labelled image entries plus a date string built from createDtm. Many fields are typed Any and
 * none of them are read here. Only the seven view URLs and createDtm feed toAdapterBean.
 */
package com.velrarix.feature_work.devices.comb.proposes

import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectImgAdapterBean

data class ProposesPhotoWhiteBean(
        val id: Int,
        val age: Int,
        val topViewUrl: String,
        val leftViewUrl: String,
        val rightViewUrl: String,
        val beforeViewUrl: String,
        val partialViewUrlOne: String,
        val partialViewUrlTwo: String,
        val partialViewUrlThree: String,
        val createDtm: Long,
        val birthDate: String,
        val content: String,
        val continueDrug: Any,
        val del: Int,
        val delDtm: Any,
        val drugBad: Any,
        val hairTime: Any,
        val isQualified: Any,
        val is_diagnosis: Int,
        val latestUploadTime: Any,
        val name: String,
        val patient_first: Int,
        val phone: String,
        val remark: Any,
        val remindDoctor: Any,
        val remindFollow: Any,
        val remindNum: Int,
        val remindTime: Any,
        val sex: Int,
        val sideEffects: Any,
        val timeAsleep: Any,
        val userId: Int
) {

    /**
     * Builds the list in a fixed order: top, then beforeViewUrl, left, right, and the three
     * partial views, which share one label. This differs from the constructor's field order. Only
     * the top label comes from string resources; the rest are literals. Every URL is added even
     * when empty, so the list always has seven entries.
     */
    fun toAdapterBean(): EffectAdapterBean {
        val imgList = mutableListOf<EffectImgAdapterBean>()
        imgList.add(EffectImgAdapterBean(ResourcesUtils.getString(R.string.effect_top), this.topViewUrl))
        imgList.add(EffectImgAdapterBean("正", this.beforeViewUrl))
        imgList.add(EffectImgAdapterBean("左", this.leftViewUrl))
        imgList.add(EffectImgAdapterBean("右", this.rightViewUrl))
        imgList.add(EffectImgAdapterBean("局", this.partialViewUrlOne))
        imgList.add(EffectImgAdapterBean("局", this.partialViewUrlTwo))
        imgList.add(EffectImgAdapterBean("局", this.partialViewUrlThree))
        // createDtm is passed unchanged, so its unit and the resulting text are whatever
        // TimeUtils.getDateToString expects and produces.
        val date = TimeUtils.getDateToString(createDtm)

        return EffectAdapterBean(date, imgList)
    }
}

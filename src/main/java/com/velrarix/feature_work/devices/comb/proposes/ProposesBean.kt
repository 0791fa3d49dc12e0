/*
 * Holds one advice record with hair loss, white hair degree and type, and several advice texts,
 * plus a generic imgBean slot that is set after construction.
 */
package com.velrarix.feature_work.devices.comb.proposes

data class ProposesBean<B>(
    val adminId: Any,
    val allStatus: Any,
    val createDtm: Long,
    val currentStatus: Any,
    val del: Int,
    val delDtm: Any,
    val docName: String,
    val drugAdvice: Any,
    val graphic: String,
    val graphicText: String,
    val hairLossDisease: String,
    val hairLossSortUrl: String,
    val id: Int,
    val ihelmetAdvice: String,
    val lifeAdvice: String,
    val othersAdvice: Any,
    val patientId: Int,
    val scheduleTitle: Any,
    val status: Int,
    val times: Any,
    val type: Int,
    val updateDtm: Any,
    val userId: Int,
    val whiteHairDegree: Int,
    val whiteHairType: Int,
) {
    /**
     * Declared in the body rather than the constructor, so it starts null and is left out of
     * equals, hashCode, copy and toString.
     */
    var imgBean: B? = null//自定义属性,主要作用适配两种类型数据
    companion object{
        const val TYPE_FIRST = 1
    }
}

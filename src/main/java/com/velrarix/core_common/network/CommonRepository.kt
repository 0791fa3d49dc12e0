/*
 * Wraps CommonApi in a singleton repository and runs each request through the call or callNoReturn
 * helpers of BaseRepository. Fetching the archival record also copies many of its fields into
 * UserCache, so later readers of UserCache see the values from the latest successful fetch. The
 * device-info update passes its arguments straight through. The upload builds a multipart part
 * from a local file before posting it.
 */
package com.velrarix.core_common.network

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.UserArchivalInfoBean
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object CommonRepository : BaseRepository() {

    /**
     * The object is created on first access, and every method shares this single API instance.
     */
    val network: CommonApi = NetworkManager.networkApi(CommonApi::class.java, true)


    /**
     * 查询档案信息
     */
    suspend fun queryUserArchivalInfo(): UserArchivalInfoBean? = call {
        // apply returns the response itself, so this block only writes to the cache and does not
        // change the value handed to call.
        network.queryUserArchivalInfo().apply {
            // When data is null nothing is written, and earlier UserCache values stay in place.
            data?.let {
                UserCache.setCid(it.csnm.cid)
                UserCache.combState = it.getCombState()
                UserCache.followGapDayComb = it.other.combFollowDay
                UserCache.imgNoPassPositionComb = it.ucps.position
                UserCache.serviceDuration = it.ucps.useTime
                UserCache.setMid(it.hsnm.mid)
                UserCache.helmetState = it.getHelmetState()
                UserCache.followGapDayHelmet = it.other.followDay
                UserCache.imgNoPassPositionHelmet = it.ups.position
                UserCache.saveDeviceId(it.user.id.toString())
                UserCache.clinicTrials = it.isClinicTrials()
                UserCache.combBuySource = it.other.combBuySource ?: ""
                UserCache.helmetBuySource = it.other.buySource ?: ""
                UserCache.supplement = it.isSupplement
                UserCache.surplusServiceTimesComb = it.csnm.surplusServiceNumber
                UserCache.surplusServiceTimesHelmet = it.hsnm.surplusServiceNumber
                UserCache.diagnosisType = it.ucps.hairType_2
                UserCache.setIsExperience(it.getCombExperience())
                // -1 is stored when either tp or its hairLossDegree is null.
                UserCache.hairLossDegree = it.tp?.hairLossDegree ?: -1
                UserCache.hasFirstQuestion = it.ups.isHasFirstQuestion
                // Only the first list entry's code is kept. The emptiness check avoids an index
                // error, and on an empty list the previously cached code is left unchanged.
                if (it.csnm.list.isNotEmpty()) {
                    UserCache.combLastCode = it.csnm.list[0].code
                }
                if (it.hsnm.list.isNotEmpty()) {
                    UserCache.helmetLastCode = it.hsnm.list[0].code
                }
            }
        }
    }


    /**
     * agent defaults to "0" while the other optional fields default to null, so agent is always
     * sent unless a caller passes null explicitly.
     */
    suspend fun updateAppAndDeviceInfo(
        userId: Int,
        appVersion: String,
        phoneModel: String,
        phoneVersion: String,
        address: String? = null,
        ihelmetModel: String? = null,
        singleVersion: String? = null,
        hardwareVersion: String? = null,
        agent: String? = "0",
        workModel: String? = null,
        combModel: String? = null,
        combSingleVersion: String? = null,
        combHardwareVersion: String? = null,
        combWorkModel: String? = null
    ) {
        callNoReturn {
            network.updateAppAndDeviceInfo(
                userId,
                appVersion,
                phoneModel,
                phoneVersion,
                address,
                ihelmetModel,
                singleVersion,
                hardwareVersion,
                agent, workModel, combModel, combSingleVersion, combHardwareVersion, combWorkModel
            )
        }
    }

    /**
     * If mimeType cannot be parsed, toMediaTypeOrNull gives null and the part carries no content
     * type.
     */
    suspend fun upLoadFile(file: File, mimeType: String): List<String>? {
        return call {
            val body: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
            // The form field name is "files" and the local file name becomes the part's filename.
            // The file contents are read when the body is written during the request, not at this
            // point.
            val part = MultipartBody.Part.createFormData("files", file.name, body)
            network.upLoadFile(part)
        }
    }

}

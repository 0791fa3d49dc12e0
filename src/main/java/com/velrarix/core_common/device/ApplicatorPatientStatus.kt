package com.velrarix.core_common.device

/**
 * latestUploadTime may be null when no upload time exists.
 */
data class ApplicatorPatientStatus(
    // 页面切换码
    val status: Int,
    // 最新上传的时间戳，毫秒
    val latestUploadTime: Long?,
    // patientType 为 believe 表示是我的病人；patientId 为我的病人id
    val position: String,
    val patientId: String,
    val patientType: String,
    // 查看报告url
    val viewReport:String
)

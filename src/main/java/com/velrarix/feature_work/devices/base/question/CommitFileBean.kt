/*
 * Immutable file entry with url, file and position; every field has a default.
 */
package com.velrarix.feature_work.devices.base.question

import java.io.File

data class CommitFileBean(
    val url: String?="", // 地址
    val file: File?=null, // 文件
    val position: Int=0 // 位置
)

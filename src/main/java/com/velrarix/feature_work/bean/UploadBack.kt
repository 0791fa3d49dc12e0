package com.velrarix.feature_work.bean

/**
 * The server's answer to a submitted first or follow-up question: the id of the record it made.
 */
data class UploadBack(val id: Int = 0)

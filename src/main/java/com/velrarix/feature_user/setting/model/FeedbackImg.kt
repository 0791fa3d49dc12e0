package com.velrarix.feature_user.setting.model

/**
 * One uploaded feedback image: the address the upload returned. Sent to the server as part of the
 * JSON image list.
 */
data class FeedbackImg(val url: String)

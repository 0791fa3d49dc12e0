/*
 * Pairs the huaweiAdapter flag with an optional ADBean list, null when omitted.
 */
package com.velrarix.feature_home.main.model

data class ADHWBean(
    val huaweiAdapter: Boolean,
    val adPages: List<ADBean>? = null
)

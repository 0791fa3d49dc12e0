/*
 * Holds an Int imgUrl, a name, a routParams string and a flag.
 */
package com.velrarix.feature_home.main.model

data class KingKongData(
    val imgUrl: Int,
    val name: String,
    val routParams: String,
    val isSign: Boolean
)

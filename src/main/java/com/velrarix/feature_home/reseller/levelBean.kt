/*
 * Data class pairing a next position and a current level, each with its own float percent.
 */
package com.velrarix.feature_home.reseller

data class levelBean(val nextPosition: Int, val percent: Float,
                     val curLevel: Int, val curPercent: Float)

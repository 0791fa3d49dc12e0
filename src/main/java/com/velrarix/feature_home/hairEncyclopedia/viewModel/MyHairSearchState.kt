/*
 * Recommended search terms, held in a Compose snapshot list that starts empty.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel

import androidx.compose.runtime.mutableStateListOf

data class MyHairSearchState(
    val searchRecommend: MutableList<String> = mutableStateListOf()
){
}

/*
 * Builds the fixed four-entry shortcut row for the home list and hands it to KingKongRegion, with
 * RecommendKingKongClick as the tap handler. Only the last entry's sign flag comes from the
 * constructor; the other three are always false.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.R
import com.velrarix.feature_home.main.model.KingKongData

internal class RecommendKingKongItem(
    private val isSign: Boolean
) {

    @Composable
    fun LazyItemScope.invoke() {

        // Rebuilt each time this composable runs, with no remember; the last entry's route is the
        // one RecommendKingKongClick sends to login when no token is cached.
        val data = arrayListOf(
            KingKongData(
                imgUrl = R.drawable.home_ic_encyclopedia,
                name = "毛发百科",
                routParams = "/Home/HariEncyclopedia",
                isSign = false
            ),
            KingKongData(
                imgUrl = R.drawable.home_ic_seckill,
                name = "限时秒杀",
                routParams = "/Home/LimitedTime",
                isSign = false
            ),
            KingKongData(
                imgUrl = R.drawable.home_ic_integral,
                name = "积分商城",
                routParams = "/Home/IntegralProducts",
                isSign = false
            ),
            KingKongData(
                imgUrl = R.drawable.home_ic_sign,
                name = "签到",
                routParams = "/Home/MyIntegral",
                isSign = isSign
            )
        )

        KingKongRegion(
            list = data,
            modifier = Modifier.padding(top = 20.dp, start = 14.dp, end = 14.dp),
            onClick = RecommendKingKongClick
        )

    }

}

/*
 * Starts the view model's countdown toward the data's closeDate and cancels it when the effect is
 * disposed.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.velrarix.feature_home.main.HomeViewModel
import com.velrarix.feature_home.seckill.model.SecondKillData

internal class TimeKillEffect(
    private val viewModel: HomeViewModel,
    private val dataState: State<SecondKillData?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(eff: DisposableEffectScope): DisposableEffectResult {
        // Throws on a null state, so the effect must run only after the data has loaded.
        val data = dataState.value!!
        viewModel.countDownTime(data.closeDate)
        return eff.onDispose {
            viewModel.cancelTime()
        }
    }
}

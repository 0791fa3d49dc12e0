package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : Hilt_BaseProductDetailActivity() {

    // Top tab bar; the first tab stays highlighted for indices 0 to 3.
    @Composable
    fun TopTitleBar(
        currIndex: Int,
        modifier: Modifier = Modifier,
        onClickTab: (Int) -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This takes the status bar height, so the tabs sit below it while the card colour
            // fills behind the bar.
            Spacer(modifier = Modifier.statusBarsPadding())
            Box(
                modifier = modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard),
                contentAlignment = Alignment.TopStart
            ) {
                // The Row is centred in the full-width Box, so the three tabs stay grouped in the
                // middle at any screen width.
                Row(
                    modifier = Modifier.align(Alignment.Center).padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A 60dp minimum width keeps each two-character label a wide enough tap
                    // target.
                    Text(
                        text = "商品",
                        color = when (currIndex) {
                            // Clicking this tab always reports 0, not the current index within 0
                            // to 3.
                            0,1,2,3 -> HelmetTheme.colors.textPrimary
                            else -> HelmetTheme.colors.textContent
                        },
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .defaultMinSize(minWidth = 60.dp, minHeight = 0.dp)
                            .clickable { onClickTab(0) },
                    )
                    Text(
                        text = "评价",
                        color = when (currIndex) {
                            // Index 4 is both what highlights this tab and what its click sends,
                            // so selection and taps stay in step.
                            4 -> HelmetTheme.colors.textPrimary
                            else -> HelmetTheme.colors.textContent
                        },
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .defaultMinSize(minWidth = 60.dp, minHeight = 0.dp)
                            .clickable { onClickTab(4) },
                    )
                    Text(
                        text = "详情",
                        color = when (currIndex) {
                            // Any index above 5 or below 0 matches no branch in the three tabs, so
                            // every label takes the content colour and none looks selected.
                            5 -> HelmetTheme.colors.textPrimary
                            else -> HelmetTheme.colors.textContent
                        },
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .defaultMinSize(minWidth = 60.dp, minHeight = 0.dp)
                            .clickable { onClickTab(5) },
                    )
                }
            }
        }
    }
}

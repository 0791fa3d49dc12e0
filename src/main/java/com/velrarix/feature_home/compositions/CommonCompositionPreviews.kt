/*
 * Preview lambdas for the home composables, held as values of an internal object with fixed sample
 * inputs. flowLayoutPreview reuses the flowLabels lambda as its content, and each other value
 * makes a single call.
 */
package com.velrarix.feature_home.compositions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.feature_home.R

import unnamed.HelmetTheme

internal object CommonCompositionPreviews{
        /**
         * Passes 100,000 ms, one hundred seconds, to CountDownCompose.
         */
        val countDownPreview: @Composable () -> Unit = {
            CountDownCompose((100 * 1000).toLong())
        }

        /**
         * Emits the labels 流式布局0 to 流式布局10. The first padding comes before the border, so that gap
         * sits outside the border and the 4 dp padding sits inside it.
         */
        val flowLabels: @Composable () -> Unit = {

            for(i in 0..10) {
                Text(
                    text = "流式布局$i",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .border(
                            1.dp,
                            HelmetTheme.colors.borderLabel,
                            HelmetTheme.shapes.borderLabel
                        )
                        .wrapContentSize()
                        .padding(4.dp)
                )
            }
        }

        /**
         * Reuses flowLabels as the content, so the flow layout receives those eleven labels.
         */
        val flowLayoutPreview: @Composable () -> Unit = {
            FlowLayoutCompose(
                content = flowLabels
            )
        }

        /**
         * The default onChange ignores taps, so the preview always shows 4.
         */
        val addSubButtonPreview: @Composable () -> Unit = {
            AddSubButtonCompose(4)
        }
        
        /**
         * "24" is drawn above the title "我的收藏".
         */
        val textPiecePreview: @Composable () -> Unit = {
            TextPieceCompose("我的收藏", "24")
        }
        /**
         * The drawable resource and the stringImage value are both passed.
         */
        val imagePiecePreview: @Composable () -> Unit = {
            ImagePieceCompose("我的收藏", R.drawable.me_ic_order_pending_received, stringImage = "dd")
        }
}

/*
 * Shows a help screen with two shortcut tiles, a refreshable, pageable list of common problems and
 * a link that opens a customer service chat session. The activity reads one state flow from its
 * view model. The problem list is fetched when the screen first composes and again on
 * pull-to-refresh, and more pages are requested on load-more. Tapping a problem routes to a
 * solution screen and passes the problem as a parcelable. The rules tile either routes straight
 * away with loaded regulation data, or asks the view model to load it and lets an effect keyed on
 * that data finish the navigation.
 */
package com.velrarix.feature_user.setting

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.ImageTextPieceCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R
import com.velrarix.feature_user.setting.model.CommonProblemData
import com.velrarix.feature_user.setting.model.RegulationData
import com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn

@AndroidEntryPoint
class HelpCenterActivity : Hilt_HelpCenterActivity() {

    companion object {
        private const val TAG = "HelpCenterActivity"
    }

    /**
     * The view model is scoped to the activity through viewModels, so the same instance and its
     * state survive configuration changes. Hilt supplies its factory because the class is an entry
     * point.
     */
    val viewModel: HelpCenterViewModel by viewModels()

    /**
     * Returns the bar as a lambda instead of drawing it, so the caller decides where and when it
     * is composed.
     */
    override fun initActionBar(): @Composable () -> Unit {
        return {
            HelmetActionBar(
                this@HelpCenterActivity,
                title = "帮助中心"
            )
        }
    }

    @Composable
    override fun InitScreen() {
        // Each new emission of the state recomposes the screen, so the list, its refresh state and
        // the regulation data below read the current value.
        val uiState by viewModel.uiState.collectAsState()
        // Keyed on Unit, so it fires once when this composable enters composition and not on later
        // recompositions; later reloads go through onRefresh.
        LaunchedEffect(Unit) {
            viewModel.getProblemList()
        }
        Column(
            Modifier.fillMaxSize(), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            HandbookCompose(
                Modifier.padding(top = 14.dp),
                uiState.regulationData
            )
            // weight(1f) gives the list whatever height is left under the tile row inside the
            // Column, so the list scrolls within that space rather than pushing past the screen.
            SwipeLazyColumn(
                state = uiState.problemList.refreshState,
                onRefresh = {
                    viewModel.getProblemList()
                },
                onLoadMore = {
                    viewModel.loadMoreProblemList()
                },
                Modifier
                    .weight(1f)
                    .padding(top = 14.dp)
                    .background(HelmetTheme.colors.bgScreen)
            ) {
                item(content = HelpCenterFaqTitle.content)
                item {
                    GapVertical(Modifier.height(2.dp))
                }
                uiState.problemList.list.let {
                    // No key or content type is supplied, so rows are tracked by index only.
                    items(it.size, null, { null }) { index ->
                        val item = it[index]
                        CommonProblemCompose(
                            data = item,
                            Modifier
                                .background(HelmetTheme.colors.bgCard)
                                .padding(horizontal = 14.dp, vertical = 5.dp)
                        )
                    }
                }
                item {
                    GapVertical(Modifier.height(2.dp))
                }
                item(content = HelpCenterFeedbackItem.content)
                item {
                    Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.Top) {
                        val clickedInfo =
                            buildAnnotatedString {
                                // This base style is never popped, so it stays open to the end of
                                // the text. The link part therefore keeps the 12sp size and
                                // overrides only the color.
                                pushStyle(
                                    SpanStyle(
                                        color = HelmetTheme.colors.textAffiliated,
                                        fontSize = 12.sp
                                    )
                                )
                                append("如未解决您的问题？")
                                // Tags the link text that follows. The pop() below closes this
                                // annotation, because withStyle has already popped its own style.
                                pushStringAnnotation("customer_service", "customer_service")
                                withStyle(
                                    style = SpanStyle(
                                        color = HelmetTheme.colors.textPrimary
                                    )
                                ) {
                                    append("请联系客服")
                                }
                                pop()
                            }

                        // Any tap on the text opens the service session, not only taps on the
                        // link. The annotation lookup at the tapped offset only decides whether a
                        // log line is written. For example, a tap on the plain prefix finds no
                        // annotation and logs nothing.
                        ClickableText(
                            text = clickedInfo,
                            modifier = Modifier.padding(vertical = 10.dp),
                            onClick = {
                                // 设置咨询来源信息
                                val source = ConsultSource(
                                    "com.velrarix.feature_user.setting.HelpCenterActivity",
                                    "帮助中心",
                                    "帮助中心"
                                )
                                // 启动服务会话
                                Unicorn.openServiceActivity(
                                    this@HelpCenterActivity,  // 上下文
                                    "i黑密客服",  // 聊天窗口的标题
                                    source // 咨询来源信息
                                )
                                clickedInfo.getStringAnnotations(
                                    "customer_service",
                                    it,
                                    it
                                ).firstOrNull()
                                    ?.let { annotation ->
                                        Log.d(TAG, "click${annotation.item}")
                                    }
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun CommonProblemCompose(data: CommonProblemData, modifier: Modifier) {
        // Tapping a row routes to the solution screen with the whole problem under the parcelable
        // key, which requires CommonProblemData to be Parcelable.
        HelmetItemText(
            data.title, "", modifier = modifier, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, fontSize = 13.sp,
            arrowValueColor = HelmetTheme.colors.textHint,
            onClick = {
                ActivityManager.router("/User/Solution",
                    Bundle().apply {
                        putParcelable(
                            "param_parcelable",
                            data
                        )
                    })
            }
        )
        // A default-height gap follows each row inside the same list item, which spaces the
        // entries apart.
        GapVertical()
    }

    //帮助、规则
    @Composable
    private fun HandbookCompose(modifier: Modifier, data: RegulationData?) {
        // Runs as an effect keyed on the data: once regulation data reaches the state, this
        // composable routes to the regulation screen. This is what completes a tap made before
        // the data had loaded.
        LaunchedEffect(data) {
            // The effect also fires on first composition, so regulation data already in the state
            // when this composable enters composition routes at once. A null value does nothing.
            data?.let {
                toRegulation(it)
            }
        }
        Row(
            modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard)
                .padding(14.dp), Arrangement.SpaceAround, Alignment.Top
        ) {
            ImageTextPieceCompose(
                "用户手册",
                ResourceUtils.getPainter(R.drawable.help_ic_operation_guide),
                fontSize = 16.sp
            ) {
                ActivityManager.router("/User/UserManual")
            }
            ImageTextPieceCompose(
                "相关规则",
                ResourceUtils.getPainter(R.drawable.help_ic_rule),
                fontSize = 16.sp
            ) {
                // let returns Unit here, so the elvis branch runs only when data is null. In that
                // case the load is requested, and the effect above completes the navigation once
                // the data arrives.
                data?.let {
                    toRegulation(it)
                } ?: viewModel.getRegulation()
            }
        }
        GapVertical(Modifier.height(10.dp))
    }

    /**
     * Passes the regulation text itself as a string argument, with a fixed title under param_type.
     * It is called both from the tile tap and from the effect keyed on the data.
     */
    fun toRegulation(regulationData: RegulationData) {
        ActivityManager.router("/User/Regulation",
            Bundle().apply {
                putString("param_type",
                    "相关规则"
                )
                putString("param_string",
                    regulationData.content
                )
            })
    }
}

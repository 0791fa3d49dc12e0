/*
 * Shows one common-problem answer, its title plus content rendered by WebViewCompose, and asks
 * whether it solved the user's problem. Both composables read commonProblemData, so onCreateBefore
 * must fill it before either draws. Tapping the resolved button sends positive feedback at once.
 * Tapping the unresolved button opens a drawer where the user picks or types a reason, and
 * submitting there sends negative feedback through HelpCenterViewModel. The selectState and
 * commitNoSolution flags together stop any second submission, and a link at the bottom opens the
 * Unicorn customer-service screen.
 */
package com.velrarix.feature_user.setting

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ToastUtils
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetEditArea
import com.velrarix.core_common.compose.HelmetRadioGroupText
import com.velrarix.core_common.compose.HelmetSelectBorderButton
import com.velrarix.core_common.compose.HelmetTextAction
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.compose.HelmetTopAppBar
import com.velrarix.core_common.compose.SubfieldCompose
import com.velrarix.core_common.compose.WebViewCompose
import com.velrarix.core_common.compose.defaultSelectButtonConfig
import com.velrarix.feature_user.setting.model.CommonProblemData
import com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Hilt injects into the generated Hilt_SolutionActivity base, and this class overrides its
 * DrawerCompose, InitScreen, onCreateBefore and initTitle hooks.
 */
@AndroidEntryPoint
class SolutionActivity : Hilt_SolutionActivity() {
    /**
     * Set from the "param_parcelable" extra in onCreateBefore; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonProblemData: CommonProblemData

    /**
     * Index of the chosen reason in disapproveDesc: -1 means none chosen yet and 3 selects the
     * free-text reason.
     */
    val disapplaudCause = mutableStateOf(-1)

    /**
     * The viewModels delegate creates the activity-scoped view model on first access, and feedback
     * from both the button and the drawer goes through it.
     */
    val viewModel by viewModels<HelpCenterViewModel>()
    /**
     * Becomes true only after negative feedback is submitted, which highlights the unresolved
     * button and, together with selectState, blocks both buttons.
     */
    var commitNoSolution by mutableStateOf(false)

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun DrawerCompose() {
        // The submit handler treats index 3 as the free-text entry, so reordering or adding
        // entries must keep "其他" at that index.
        val disapproveDesc = listOf("字太多,不想阅读", "描述不清楚", "有错别字", "其他")

        // Holds the typed reason; it is read only when index 3 is selected.
        val textDesc = remember {
            mutableStateOf("")
        }
        // The controller can be null, hence the safe calls; the keyboard is hidden before closing
        // so the edit area's keyboard does not stay open.
        val currentKeyboardController = LocalSoftwareKeyboardController.current
        Column(
            Modifier
                .fillMaxHeight(0.5f)
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard)
        ) {
            HelmetTopAppBar {
                HelmetTextAction(
                    text = "关闭",
                    modifier = Modifier.align(Alignment.CenterStart),
                    textColor = HelmetTheme.colors.textHint,
                    onclick = {
                        currentKeyboardController?.hide()
                        closeDrawer()
                    }
                )
                HelmetTextTitleContent(
                    text = "感谢您的反馈!",
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 14.sp
                )
                HelmetTextAction(
                    text = "提交",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onclick = {
                        val commitStr = when (disapplaudCause.value) {
                            -1 -> {
                                ToastUtils.showShort("请选择未解决原因")
                                return@HelmetTextAction
                            }
                            3 -> textDesc.value
                            else -> disapproveDesc[disapplaudCause.value]
                        }
                        if (commitStr.isEmpty()) {
                            ToastUtils.showShort("请简要描述原因")
                            return@HelmetTextAction
                        }
                        viewModel.commonProblemFeedback(commonProblemData.id, false, commitStr)
                        ToastUtils.showShort("感谢您的反馈")
                        commitNoSolution = true
                        currentKeyboardController?.hide()
                        closeDrawer()
                    }
                )
            }
            GapVertical()
            Column(Modifier.run {
                padding(20.dp)
                    .verticalScroll(rememberScrollState())
            }) {
                HelmetTextAffiliated(text = "选择您觉得未解决的原因", fontSize = 14.sp)
                HelmetRadioGroupText(
                    list = disapproveDesc,
                    modifier = Modifier.padding(top = 10.dp),
                    selectedIndex = disapplaudCause.value,
                    onSelectChanged = {
                        disapplaudCause.value = it
                    },
                    unselectedConfig = defaultSelectButtonConfig.copy(textColor = HelmetTheme.colors.textContent),
                    selectedConfig = defaultSelectButtonConfig.copy(textColor = HelmetTheme.colors.textContent)
                )
                // The edit area shows only for index 3; choosing another reason hides it but keeps
                // textDesc, which is then ignored on submit.
                if (disapplaudCause.value == 3) {
                    HelmetEditArea(
                        value = textDesc.value,
                        onValueChange = {
                            textDesc.value = it
                        },
                        modifier = Modifier
                            .padding(vertical = 14.dp)
                            .fillMaxWidth()
                            .height(100.dp)
                            .background(
                                color = HelmetTheme.colors.bgEditNormal,
                                shape = HelmetTheme.shapes.bgCard
                            )
                            .padding(10.dp),
                        placeholder = {
                            Text(
                                text = "请简要描述您的问题",
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp,
                                    color = HelmetTheme.colors.textHint
                                )
                            )
                        },
                        maxInputNumber = 300
                    )
                }
            }
        }
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        // The !! throws NullPointerException when the extra is missing, so callers must always
        // supply the parcelable.
        commonProblemData = intent.getParcelableExtra<CommonProblemData>("param_parcelable")!!
    }


    @Composable
    override fun InitScreen() {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .run {
                    background(HelmetTheme.colors.bgCard)
                        .padding(14.dp)
                }
        ) {
            // Marks that positive feedback was sent; it lives only in this composition, unlike
            // commitNoSolution on the activity.
            var selectState by remember {
                mutableStateOf(false)
            }
            HelmetTextTitleContent(commonProblemData.title, fontSize = 15.sp)
            WebViewCompose(commonProblemData.content, modifier = Modifier.padding(top = 10.dp))
            SubfieldCompose(
                content = "以上方案是否解决了您的问题？",
                modifier = Modifier.padding(vertical = 20.dp),
                textColor = HelmetTheme.colors.textAffiliated,
                colors = listOf(HelmetTheme.colors.subfieldColor1, HelmetTheme.colors.subfieldColor1)
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                HelmetSelectBorderButton(content = SolutionResolvedLabel.content, isSelect = selectState, onClick = {
                    // 状态变更后禁止重复提交
                    if (!commitNoSolution && !selectState) {
                        // true records the answer as resolved; no reason text is passed on this
                        // path.
                        viewModel.commonProblemFeedback(commonProblemData.id, true)
                        selectState = true
                        ToastUtils.showShort("感谢您的反馈")
                    }
                })
                // This button only opens the drawer; the actual submission and the
                // commitNoSolution update happen in the drawer's submit action.
                HelmetSelectBorderButton(content = SolutionUnresolvedLabel.content, isSelect = commitNoSolution, onClick = {
                    // 状态变更后禁止重复提交
                    if (!commitNoSolution && !selectState) openDrawer()
                })
            }
            // The gray prefix is plain text, and the "customer_service" annotation spans only
            // "请联系客服", which inherits the outer font size and gets the primary color.
            val linkText = buildAnnotatedString {
                withStyle(SpanStyle(color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp)) {
                    append("如未解决您的问题？")
                    pushStringAnnotation("customer_service", "customer_service")
                    withStyle(style = SpanStyle(color = HelmetTheme.colors.textPrimary)) {
                        append("请联系客服")
                    }
                    pop()
                }
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The service screen opens on a tap at any character offset; the annotation lookup
                // runs afterwards and does not gate the call.
                ClickableText(text = linkText, modifier = Modifier.padding(vertical = 30.dp), onClick = {
                    //打开客服
                    val source = ConsultSource("com.velrarix.feature_user.setting.SolutionActivity", "解决方案", "解决方案")
                    Unicorn.openServiceActivity(this@SolutionActivity, "示例客服", source)
                    linkText.getStringAnnotations(tag = "customer_service", start = it, end = it).firstOrNull()
                })
            }


        }
    }

    /**
     * Title text supplied to the base class for the screen's title bar.
     */
    override fun initTitle() = "解决方案"

}

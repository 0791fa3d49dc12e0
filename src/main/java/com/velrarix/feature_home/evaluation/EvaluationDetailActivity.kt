package com.velrarix.feature_home.evaluation

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import unnamed.HelmetTheme
import androidx.compose.ui.text.TextStyle

@AndroidEntryPoint
class EvaluationDetailActivity : BaseComponentActivity() {

    /**
     * Reading this before onCreateBefore assigns it throws IllegalStateException, so InitScreen
     * must run after onCreateBefore.
     */
    var reviewId: Int by Delegates.notNull()

    /**
     * Mirrors the ViewModel's edit text so the commit lambda reads the latest input directly. It
     * must be cleared together with onEditChange("") or the two drift apart.
     */
    var commentContent: String = ""

    override fun onCreateBefore() {
        super.onCreateBefore()
        // -1 is the fallback when "param_id" is absent; InitScreen then returns early and renders
        // nothing.
        reviewId = intent.getIntExtra("param_id", -1)
    }

    @Composable
    override fun InitScreen() {
        if (reviewId == -1) return
        val mViewModel: EvaluationDetailViewModel by viewModels()
        val detailUiState by mViewModel.uiState.collectAsState()
        val editValue by mViewModel.mEditValue.observeAsState()
        val replyLiveData by mViewModel.replyLiveData.observeAsState()
        val showInput by mViewModel.showInput.observeAsState()

        val type by mViewModel.replyType.observeAsState()

        // Keyed on Unit, so detail and reply list load once when the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            mViewModel.getEvaluateDetail(reviewId)
            mViewModel.getEvaluationReplyList(reviewId)
        }

        Scaffold(
            modifier = Modifier
                .background(HelmetTheme.colors.bgScreen),
            topBar = {
                HelmetActionBar(
                    context = this, title = "评价详情"
                )
            }, content = {
                EvaluationDetailScreen(mViewModel, detailUiState, reviewId, Modifier.padding(it))
            },
            bottomBar = {
                BottomBar(model = mViewModel)
            }
        )
        // The overlay is emitted after the Scaffold and fills the screen, dimming it while the
        // input is open.
        if (showInput == true) {
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }

            // This sits inside the showInput branch, so focus is requested each time the overlay
            // appears, not only the first time.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // With type 1 and no selected reply, the hint has no nickname.
            val hint = if (type == 1) {
                if (replyLiveData != null) "回复" + replyLiveData!!.nickname else "回复"
            } else "说点什么呗~"
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        HelmetTheme.colors.textHint.copy(alpha = 0.2f)
                    ),
                verticalArrangement = Arrangement.Bottom,   // 垂直居底部
                horizontalAlignment = Alignment.Start
            ) {
                // Takes all space above the input; tapping it closes the overlay and discards the
                // typed text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable {
                            mViewModel.onEditChange("")
                            commentContent = ""
                            mViewModel.showInput(false)
                            focusManager.clearFocus()
                        }
                )
                InputCompose(
                    modifier = Modifier.focusRequester(focusRequester),
                    value = editValue ?: "",
                    hint = hint, onValueChange = {
                        if (it.length <= 255) {
                            mViewModel.onEditChange(it)
                            commentContent = it
                        }
                    },
                    onClickCommit = {
                        if (commentContent.isEmpty()) {
                            ToastUtils.showShort("请输入回复内容")
                            return@InputCompose
                        }
                        when (type) {
                            // With no reply type set, the overlay stays open and the text is kept.
                            null -> {}

                            // Type 0 targets the review itself, so reviewId is passed as both
                            // target and review id with "REVIEW".
                            0 -> {
                                mViewModel.evaluationAddReply(
                                    reviewId, reviewId, "REVIEW", commentContent
                                )
                                commentContent = ""
                                mViewModel.onEditChange("")
                                focusManager.clearFocus()
                                mViewModel.showInput(false)
                            }

                            else -> {
                                // Without a selected reply there is no target id, so nothing is
                                // sent and the overlay stays open.
                                if (replyLiveData == null) return@InputCompose
                                // The target is the selected reply's id, while reviewId still
                                // identifies the owning review.
                                mViewModel.evaluationAddReply(
                                    replyLiveData!!.reviewReplyId,
                                    reviewId,
                                    "REPLY", commentContent
                                )
                                commentContent = ""
                                mViewModel.onEditChange("")
                                focusManager.clearFocus()
                                mViewModel.showInput(false)
                            }
                        }

                    })
            }

        }
    }

    @Composable
    private fun InputCompose(
        modifier: Modifier = Modifier,
        value: String = "",
        hint: String = "说点什么呗~",
        onValueChange: (String) -> Unit,
        onClickCommit: () -> Unit
    ) {
        Row(modifier = modifier
            .fillMaxWidth()
            .background(
                HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgDrawerBottom
            )
            .padding(horizontal = 0.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            HelmetNormalEditCompose(value = value, onValueChange = onValueChange, modifier = Modifier
                .padding(start = 14.dp)
                .height(34.dp)
                .weight(1f), hint = hint, textStyle = TextStyle.Default.copy(
                fontSize = 12.sp
            ), contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp))

            HelmetPrimaryButton(text = "提交", modifier = Modifier.padding(
                start = 18.dp, end = 14.dp
            ), onClick = onClickCommit)

        }
    }

    @Composable
    private fun BottomBar(
        modifier: Modifier = Modifier,
        model: EvaluationDetailViewModel
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, shape = HelmetTheme.shapes.bgDrawerBottom)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 14.dp)
                    .background(
                        HelmetTheme.colors.bgEditNormal,
                        shape = HelmetTheme.shapes.bgEditCapsule
                    )
                    .height(32.dp)
                    .clickable {
                        // The bar only opens the overlay as a top-level comment (type 0).
                        // Submission happens from InputCompose.
                        model.showInput(true)
                        model.changeReplyType(0)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier.padding(start = 10.dp), text = "说点什么呗~",
                    color = HelmetTheme.colors.textHint, fontSize = 12.sp
                )

            }
            // Despite its "提交" label, this button only opens the overlay, like the field beside
            // it.
            HelmetPrimaryButton(
                text = "提交",
                modifier = Modifier.padding(
                    start = 18.dp, end = 14.dp
                ),
                onClick = {
                    model.showInput(true)
                    model.changeReplyType(0)
                })
        }
    }
}

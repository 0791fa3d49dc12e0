/*
 * Shows a detail screen for one hair encyclopedia entry, identified by an id taken from the
 * launching intent or from a pending share held in the global ShareManager. InitScreen loads the
 * entry and its review list once, then builds a share drawer around a Scaffold whose bottom bar
 * and content read the view model's UI state. The bottom bar's comment capsule sets the view
 * model's input flag and reply type, which makes InitScreen lay a dimmed input overlay on top.
 * Submitting sends either a top-level comment or a reply, then clears the text, the focus and the
 * flag.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.hairEncyclopedia.compositions.likeCheckbox
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDtlUiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

@AndroidEntryPoint
class HariEncyclopediaDetailActivity : Hilt_HariEncyclopediaDetailActivity() {

    /**
     * Stays 0 when the intent has no "param_index" extra and no matching share is pending; every
     * load, refresh, like and comment call uses this id.
     */
    var hairSchoolId: Int = 0

    /**
     * Both lateinit fields are assigned during each InitScreen composition, so BottomBar's share
     * click can use them only after InitScreen has run.
     */
    lateinit var scope: CoroutineScope
    lateinit var drawerState: BottomDrawerState

    val viewModel: HairEncyclopediaDetailViewModel by viewModels()

    /**
     * Mirrors the view model's edit value so the submit check and the request read the typed text
     * directly; each place that clears one of them also clears the other.
     */
    var commentContent = ""

    /**
     * A pending share of type "hairEncyclopedia" overrides the intent id. The share fields are
     * then cleared, so the same share does not open this screen again.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        hairSchoolId = intent.getIntExtra("param_index", 0)
        if (!ShareManager.shareProductId.isNullOrEmpty() && ShareManager.shareType == "hairEncyclopedia") {
            hairSchoolId = ShareManager.shareProductId.toInt()
            ShareManager.shareProductId = ""
            ShareManager.shareDistributionId = ""
            ShareManager.shareType = ""
        }
    }

    /**
     * Clears any share state when the activity ends, including share state that onCreateBefore did
     * not consume.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShareManager.shareProductId = ""
        ShareManager.shareDistributionId = ""
        ShareManager.shareType = ""
    }

    /**
     * Builds the screen from the view model's LiveData and StateFlow, so it recomposes when any of
     * the read values changes.
     */
    @Composable
    override fun InitScreen() {
        val mReplyData by viewModel.replyLiveData.observeAsState()

        val mEditValue by viewModel.mEditValue.observeAsState()

        val uiState by viewModel.uiState.collectAsState()

        val isEdit by viewModel.showInput.observeAsState()

        val replyType by viewModel.replyType.observeAsState()

        scope = rememberCoroutineScope()

        // Keyed on Unit, so the detail and the first page of reviews are requested only when this
        // composition first enters, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.queryHairEncyclopediaDtl(hairSchoolId)
            viewModel.hairSchoolReviewList(hairSchoolId)
        }

        val hairEncyclopediaDetailData = uiState.hairEncyclopediaDetailData

        // Holds the count shown next to the share icon. It starts at 0, and the same state object
        // is passed to both the drawer content and the bottom bar.
        val shareLinkNumber = remember {
            mutableStateOf(0)
        }

        drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)

        // Registers the report observer once with the activity as lifecycle owner, so each emitted
        // report value is passed to ReportSuccessHandler.
        LaunchedEffect(Unit) {
            viewModel.mReport.observe(this@HariEncyclopediaDetailActivity) {
                ReportSuccessHandler(it)
            }
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            HelmetDrawerBottom({
                DetailShareDrawerContent(hairEncyclopediaDetailData, this@HariEncyclopediaDetailActivity, shareLinkNumber)
            }, Modifier, drawerState, false, 0.4f) {
                // The bottom bar shows only after the detail data has loaded, because BottomBar
                // needs a non-null entry.
                Scaffold(
                    topBar = {
                    },
                    bottomBar = {
                        hairEncyclopediaDetailData?.let { BottomBar(
                            shareLinkNumber = shareLinkNumber,
                            drawerState = drawerState,
                            hairDtl = it
                        ) }
                    }
                ) {
                    DetailContent(hairEncyclopediaDetailData, this@HariEncyclopediaDetailActivity, uiState, it)
                }
            }

            // Drawn after the drawer inside a Box aligned to BottomCenter, so the overlay sits on
            // top of the whole screen while the view model's input flag is true.
            if(isEdit == true){
                val focusManager = LocalFocusManager.current
                val focusRequester = remember { FocusRequester() }
                // Requests focus as soon as the overlay appears, so the text field is focused
                // without a tap.
                LaunchedEffect(Unit){
                    focusRequester.requestFocus()
                }

                // Type 1 uses the reply target's name when reply data exists. Type 0, null and any
                // other value fall back to the default hint.
                val hint = when (replyType) {
                    0 -> "说点什么呗~"
                    1 -> mReplyData?.let { "回复${it.name}" } ?: "回复"
                    else -> "说点什么呗~"
                }
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(HelmetTheme.colors.textHint.copy(0.2f))
                ) {
                    // Fills the space above the input. Tapping it discards the draft, hides the
                    // overlay and drops focus.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable {
                            viewModel.onEditChange("")
                            commentContent = ""
                            viewModel.showInput(false)
                            focusManager.clearFocus()
                        })
                    InputCompose(
                        Modifier.focusRequester(focusRequester),
                        value = mEditValue?:"", hint = hint, onValueChange = {
                            if (it.length <= 255) {
                                viewModel.onEditChange(it)
                                commentContent = it
                            }
                        }, onClickCommit = {
                            when {
                                // Only a fully empty draft is rejected here; text made only of
                                // spaces is still sent.
                                commentContent.isEmpty() -> {
                                    ToastUtils.showShort("请输入回复内容")
                                }

                                else -> {
                                    // Nothing happens when replyType is null. A non-zero type with
                                    // no reply data also does nothing, and the overlay stays open.
                                    replyType?.let { type ->
                                        if (type == 0) {
                                            // Type 0 posts a top-level comment on this entry. Any
                                            // other type replies to the selected target using that
                                            // target's own reply type.
                                            viewModel.hairSchoolComment(hairSchoolId, commentContent)
                                            commentContent = ""
                                            viewModel.onEditChange("")
                                            focusManager.clearFocus()
                                            viewModel.showInput(false)
                                        } else {
                                            mReplyData?.let {
                                                viewModel.hairSchoolReply(it.targetValue, it.replyType, commentContent)
                                                commentContent = ""
                                                viewModel.onEditChange("")
                                                focusManager.clearFocus()
                                                viewModel.showInput(false)
                                            }
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
    }


    /**
     * Wraps the review list in pull-to-refresh and load-more, both using the current entry id. The
     * refresh indicator follows uiState's swipe refresh state.
     */
    @Composable
    fun ContentCompose(url: String, modifier: Modifier, uiState: HairEncyclopediaDtlUiState) {
        SwipeLazyColumn(modifier = modifier,
            state = uiState.swipeRefreshState.refreshState,
            onRefresh = {
                viewModel.onRefreshList(hairSchoolId)
            },
            onLoadMore = {
                viewModel.onLoadMoreList(hairSchoolId)
            }) {
            // SwipeLazyColumnBody returns a function, which is called here with the column's
            // receiver scope to add the list items.
            SwipeLazyColumnBody(url, uiState)(this)
        }
    }


    /**
     * Renders one row holding the text field and the submit button. The empty clickable on the row
     * consumes taps on it, and those taps do nothing.
     */
    @Composable
    private fun InputCompose(
        modifier: Modifier = Modifier,
        value: String = "",
        hint: String = "说点什么呗~",
        onValueChange: (String) -> Unit,
        onClickCommit: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgDrawerBottom)
                .clickable { }
                .padding(horizontal = 0.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field takes the row's leftover width through weight, which leaves the button its
            // natural size.
            HelmetNormalEditCompose(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .padding(start = 14.dp)
                    .height(34.dp)
                    .weight(1f),
                textStyle = TextStyle.Default.copy(fontSize = 12.sp),
                hint = hint,
                contentPadding = PaddingValues(10.dp, 2.dp),
            )
            HelmetPrimaryButton(
                text = "提交", modifier = Modifier.padding(start = 18.dp, end = 14.dp), onClick = onClickCommit
            )
        }
    }

    /**
     * Receives the share counter and drawer state from InitScreen. It opens the drawer through the
     * activity-level scope, not a scope of its own.
     */
    @Composable
    fun BottomBar(
        modifier: Modifier = Modifier,
        shareLinkNumber: MutableState<Int>,
        drawerState: BottomDrawerState,
        hairDtl: HairEncyclopediaDetailData,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgDrawerBottom)
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the capsule opens the input overlay in top-level comment mode (reply type
            // 0).
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .background(HelmetTheme.colors.bgEditNormal, HelmetTheme.shapes.bgEditCapsule)
                    .height(32.dp)
                    .clickable {
                        viewModel.showInput(true)
                        viewModel.changeReplyType(0)
                    }
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ImageTextCompose(
                    ResourceUtils.getPainter(R.drawable.ic_edit_hint), "说点什么...", modifier = Modifier.padding(start = 10.dp), textColor = HelmetTheme.colors.textHint, fontSize = 10.sp, imageSize = 15.dp
                )
            }
            ImageTextCompose(
                ResourceUtils.getPainter(R.drawable.product_ic_share), shareLinkNumber.value.toString(), modifier = Modifier.padding(start = 16.dp), spacing = 5.dp, onClick = {
                    scope.launch {
                        drawerState.open()
                    }
                })
            // The like state and count come from the loaded entry. Toggling sends only the entry
            // id, and the displayed values change when the view model updates the entry.
            likeCheckbox(hairDtl.isLike, hairDtl.likeNumber, modifier = Modifier.padding(start = 10.dp)) {
                viewModel.hairSchoolLike(hairSchoolId)
            }
            // The view count is display only; its click handler is empty.
            ImageTextCompose(
                ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_look), hairDtl.viewNumber.toString(), modifier = Modifier.padding(start = 10.dp), spacing = 5.dp, onClick = {})
        }
    }

}

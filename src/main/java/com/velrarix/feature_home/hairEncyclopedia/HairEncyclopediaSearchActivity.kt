/*
 * Shows a search screen with a title bar holding a back icon, a text field and a search button,
 * and below it the saved search history and recommended terms as tappable capsules. Field text
 * lives in the view model's mEditValue LiveData: edits flow back through onEditChange, and the
 * composable re-reads the value on each emission. History comes from a LiveData and
 * recommendations from the uiState flow's searchRecommend. Submitting the field, or tapping any
 * capsule, routes to the result path with the text under the key "param_string". History is
 * reloaded on first composition, on every onResume and after the user confirms clearing it.
 */
package com.velrarix.feature_home.hairEncyclopedia

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetTextPrimary
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.TextLabelCapsule
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.FlowLayoutCompose

@AndroidEntryPoint
class HairEncyclopediaSearchActivity : Hilt_HairEncyclopediaSearchActivity() {

    /**
     * Obtained lazily through viewModels(); the same instance is passed to HintCompose so its
     * clear action reloads the history this screen observes.
     */
    val viewModel: HairEncyclopediaSearchViewModel by viewModels()

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        // Null until the LiveData first emits; HintCompose treats null like an empty list and
        // draws no history section.
        val history by viewModel.history.observeAsState()
        // Kept as a State object instead of a delegate so the submit lambda reads the current text
        // when it runs, not a value captured at composition.
        val editValue = viewModel.mEditValue.observeAsState()
        // Keyed on Unit, so it runs once when the screen enters composition. On first display,
        // both this effect and onResume request the history.
        LaunchedEffect(key1 = Unit) {
            viewModel.hairSchoolSearch()
            viewModel.getSearchHistory()
        }
        // Before the first emission the field shows an empty string rather than failing on null.
        val value = editValue.value ?: ""

        Column(
            Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(HelmetTheme.colors.bgActionBar)
        ) {
            //顶部搜索框
            TitleBar(value = value, onValueChange = { viewModel.onEditChange(it) }) {
                val str = editValue.value
                // Only null or zero-length text is ignored; nothing is trimmed, so a query of "  "
                // (length 2) is still routed.
                if (null != str && 0 < str.length) {
                    val bun = Bundle()
                    bun.putString("param_string", str)
                    ActivityManager.router("/Home/HariEncyclopediaSearchResult", bun)
                }

            }
            // The hint column sits alone in this Box below the title bar.
            Box {
                HintCompose(this@HairEncyclopediaSearchActivity,
                    history,
                    uiState.searchRecommend,
                    Modifier.padding(horizontal = 14.dp),
                    viewModel
                )
            }
        }
    }

    /**
     * Both the keyboard's Search action and the "搜索" text call the same onClickCommit, so the two
     * ways of submitting behave identically.
     */
    @Composable
    private fun TitleBar(
        modifier: Modifier = Modifier, value: String = "",
        onValueChange: (String) -> Unit, onClickCommit:() -> Unit
    ) {
        Row(
            modifier.padding(end = 14.dp, top = 10.dp, bottom = 10.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(com.velrarix.core_common.R.drawable.app_bar_back),
                stringResource(com.velrarix.feature_home.R.string.back),
                Modifier
                    .padding(10.dp)
                    .clickable {
                        onBackClick()
                    })
            // The trailing clear icon calls viewModel.onEditChange("") directly instead of the
            // onValueChange parameter, so clearing always goes to the view model whatever callback
            // the caller passes.
            HelmetNormalEditCompose(
                value,
                onValueChange,
                Modifier
                    .weight(1f)
                    .height(32.dp),
                hint = "请输入查询内容",
                textStyle = TextStyle.Default.copy(fontSize = 12.sp),
                trailingIcon = {
                    Image(ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.close_circle_filled),
                        contentDescription = "",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable { viewModel.onEditChange("") })},
                    hintColor = HelmetTheme.colors.editHint,
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onClickCommit()} ),
                    singleLine = true
            )

            // clickable is applied before padding, so the padded area around the text also
            // responds to taps.
            HelmetTextPrimary(
                text = "搜索", modifier = Modifier
                    .clickable {   onClickCommit()}
                    .padding(start = 12.dp, end = 10.dp),
                fontSize = 12.sp
            )

        }
    }

    /**
     * Reloads the history whenever the activity returns to the foreground, so the list is read
     * fresh after another screen has been shown on top.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getSearchHistory()
    }

}

/**
 * Draws up to two sections, history then recommendations, and each appears only when its list is
 * non-null and non-empty; if both lists are empty, the column draws nothing.
 */
@Composable
private fun HintCompose(
    context: Context,
    historyList: List<String>?,
    recommendList: List<String>?,
    modifier: Modifier = Modifier,
    model: HairEncyclopediaSearchViewModel
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        if (historyList != null && historyList.isNotEmpty()){
            Row(
                modifier = with(Modifier) {
                    // Inside with(Modifier) this is the same as Modifier.fillMaxWidth(), so the
                    // title and bin icon sit at opposite edges under SpaceBetween.
                    fillMaxWidth()
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                HelmetTextContent(text = "历史记录", fontWeight = FontWeight.SemiBold)
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.ic_dustbin_gray),
                    contentDescription = "",
                    modifier = with(Modifier){
                        clickable {
                            // Asks for confirmation first; cancelling only dismisses the dialog,
                            // and the records are touched only in agreeClick.
                            DialogManager.showNormalDoubleDialog(context = context,
                                title = ResourcesUtils.getString(context, com.example.common_tools.R.string.dialog_title_tip),
                                content = "确定要清空查询历史吗？",
                                cancel = "我再想想",
                                cancelClick = { dialog, _ -> dialog.dismissDialog() },
                                agree = "确定",
                                agreeClick = {dialog, _ ->
                                    UserCache.clearSearchRecord("hair")
                                    model.getSearchHistory()
                                    dialog.dismissDialog()
                                })
                        }
                    }
                )
            }

            FlowLayoutCompose {
                // Tapping a history capsule routes straight to the result path with that term; it
                // does not change the text field.
                historyList.forEach {
                    TextLabelCapsule(
                        text = it,
                        modifier = with(Modifier){
                            // Padding comes before clickable, so the 10 dp gaps between capsules
                            // are not part of the tap area.
                            padding(
                                top = 10.dp,
                                end = 10.dp
                            ).clickable {
                                val bundle = Bundle()
                                bundle.putString("param_string", it)
                                ActivityManager.router(
                                    path = "/Home/HariEncyclopediaSearchResult",
                                    bundle = bundle
                                )
                            }
                        },
                        textColor = HelmetTheme.colors.textContent,
                        textSize = 12.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
                    )
                }
            }
        }

        if (recommendList != null && recommendList.isNotEmpty()){
            // Header image for the recommendation block; its top padding separates it from the
            // history section above, or from the title bar when no history is shown.
            Image(painter = ResourceUtils.getPainter(R.drawable.search_text_recommend),
                contentDescription = "",
                modifier = with(Modifier){
                    padding(top = 12.dp)
                })
            FlowLayoutCompose {
                // Each recommended term routes the same way as a history entry, using the same
                // "param_string" key and result path.
                recommendList.forEach {
                    TextLabelCapsule(
                        text = it,
                        modifier = with(Modifier){
                            padding(
                                top = 10.dp,
                                end = 10.dp
                            ).clickable {
                                val bundle = Bundle()
                                bundle.putString("param_string", it)
                                ActivityManager.router(
                                    path = "/Home/HariEncyclopediaSearchResult",
                                    bundle = bundle
                                )
                            }
                        },
                        textColor = HelmetTheme.colors.textContent,
                        textSize = 12.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}

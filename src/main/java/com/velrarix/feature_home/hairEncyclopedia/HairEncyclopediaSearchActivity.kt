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

@AndroidEntryPoint
class HairEncyclopediaSearchActivity : BaseActivity() {

    val viewModel: HairEncyclopediaSearchViewModel by viewModels()

    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        val history by viewModel.history.observeAsState()
        val editValue = viewModel.mEditValue.observeAsState()
        // Keyed on Unit, so this runs once when the screen is first composed, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.hairSchoolSearch()
            viewModel.getSearchHistory()
        }
        // Before the LiveData has a value the field shows empty.
        val value = editValue.value ?: ""

        Column(
            Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(HelmetTheme.colors.bgActionBar)
        ) {
            //顶部搜索框
            TitleBar(value = value, onValueChange = { viewModel.onEditChange(it) }) {
                // Reads the LiveData at click time, not the captured value, so the latest text is
                // used. Null or empty text does nothing; whitespace-only text still counts as
                // non-empty and navigates.
                val str = editValue.value
                if (null != str && 0 < str.length) {
                    val bun = Bundle()
                    // The routed screen receives the query under this key, so it must stay in step
                    // with the route below.
                    bun.putString("param_string", str)
                    ActivityManager.router("/Home/HariEncyclopediaSearchResult", bun)
                }

            }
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
            // Both the keyboard search action and the search label call the same commit, so the
            // empty-text check applies to each.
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
                    editHint = HelmetTheme.colors.editHint,
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onClickCommit()} ),
                    singleLine = true
            )

            HelmetTextPrimary(
                text = "搜索", modifier = Modifier
                    .clickable {   onClickCommit()}
                    .padding(start = 12.dp, end = 10.dp),
                fontSize = 12.sp
            )

        }
    }

    /**
     * Reload history every time the screen returns to the foreground. The LaunchedEffect runs only
     * once per composition, so it alone could leave the list stale after the result screen is
     * closed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getSearchHistory()
    }

}

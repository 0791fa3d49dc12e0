/*
 * Shows a product search screen: a title bar with a back button, a single-line text field and a
 * search action, above a hint area that gets the search history and recommendations. The typed
 * text lives in the view model as LiveData. Each keystroke goes through onEditChange and comes
 * back to the field through observeAsState. On entry the screen asks for recommendations once and
 * reloads the history each time the activity resumes. Submitting, by the keyboard search key or
 * the search label, strips the spaces from the text, routes to the result screen with it, then
 * clears the field.
 */
package com.velrarix.feature_home.product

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetTextPrimary
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.viewModel.SearchProductViewModel

import dagger.hilt.android.AndroidEntryPoint

import unnamed.HelmetTheme

@AndroidEntryPoint
class SearchProductActivity : Hilt_SearchProductActivity() {

    /**
     * Scoped to this activity, so the typed text, history and recommendations survive
     * recomposition and configuration changes.
     */
    val viewModel: SearchProductViewModel by viewModels()

    @Composable
    override fun InitScreen() {
        // A null state before the LiveData first emits is treated like an empty field, both here
        // and in the title bar.
        val editValue by viewModel.mEditValue.observeAsState()
        val history by viewModel.mHistory.observeAsState()
        val uiState by viewModel.uiState.collectAsState()
        // Keyed on Unit, so the block starts once when the screen enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            viewModel.productSearchRecommend()
            // The block suspends while the activity is paused and runs again on each return to
            // RESUMED, so the history is reloaded after coming back from the result screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getSearchHistory()
            }
        }

        // Both the keyboard search action and the search label call this lambda, so both follow
        // the same validation and routing.
        val onClickCommit = {
            if (editValue.isNullOrEmpty()) {
                ToastUtils.showShort("请输入搜索内容")
            } else {
                // Removes every space, not just the ends: "red helmet" becomes "redhelmet" before
                // it is passed on.
                val replace = editValue!!.replace(" ", "")
                val bundle = Bundle()
                // The result screen reads the query under the "param_string" key, so the two must
                // stay the same.
                bundle.putString("param_string", replace)
                ActivityManager.router("/Home/SearchProductResult", bundle)
                // Clears the field after routing, so the box is empty when the user navigates
                // back.
                viewModel.onEditChange("")
            }
        }
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(HelmetTheme.colors.bgActionBar)
        ) {
            TitleBar(value = editValue ?: "", onValueChange = {
                viewModel.onEditChange(it)
            }, onClickCommit = onClickCommit)
            Box() {
                // The activity and view model are passed in along with the observed history and
                // the recommendations from uiState.
                HintCompose(this@SearchProductActivity, history, uiState.mSearchRecommend, Modifier.padding(horizontal = 14.dp),viewModel)
            }
        }
    }

    @Composable
    private fun TitleBar(
        modifier: Modifier = Modifier,
        value: String = "",
        onValueChange: (String) -> Unit,
        onClickCommit: () -> Unit
    ) {
        Row(
            modifier = modifier
                .padding(top = 10.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(com.velrarix.core_common.R.drawable.app_bar_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .padding(10.dp)
                    .clickable { onBackClick() })
            // Given a weight of 1, the field takes all the row width left between the back icon
            // and the search label.
            HelmetNormalEditCompose(
                value,
                onValueChange,
                Modifier
                    .weight(1f)
                    .height(32.dp),
                hint = "请输入查询内容",
                textStyle = TextStyle.Default.copy(fontSize = 12.sp),
                colors = com.velrarix.core_common.compose.normalEditColors(textColor = HelmetTheme.colors.editHint),
                trailingIcon = {
                    Image(
                        painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.close_circle_filled),
                        contentDescription = "",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable { viewModel.onEditChange("") }
                    )
                },
                contentPadding =
                PaddingValues(horizontal = 10.dp, vertical = 2.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    onClickCommit()
                }),
                singleLine = true
            )
            HelmetTextPrimary(
                "搜索",
                modifier = Modifier
                    .clickable { onClickCommit() }
                    .padding(start = 12.dp, end = 10.dp),
                fontSize = 12.sp
            )
        }
    }


}

/*
 * Shows a product search screen whose search term, sort choice and result list are all held by
 * SearchProductViewModel. The activity only forwards input to it. Before the screen is built,
 * onCreateBefore may seed the search term from the launching intent. InitScreen then asks for a
 * search once and re-renders from two sources: the view model's edit-value LiveData and its
 * uiState flow. Submitting a term records it in UserCache's search history and queries again. The
 * three sort chips call onSortChange, and the list's refresh and load-more gestures call back into
 * the view model.
 */
package com.velrarix.feature_home.product

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetImageSelectWithTextSort
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetTextPrimary
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.compositions.productListLazyColumnCompose
import com.velrarix.feature_home.product.viewModel.SearchProductViewModel

import dagger.hilt.android.AndroidEntryPoint

import unnamed.HelmetTheme

@AndroidEntryPoint
class SearchProductResultActivity : Hilt_SearchProductResultActivity() {

    /**
     * Scoped to this activity via the viewModels() delegate, so it survives configuration changes
     * and is shared by InitScreen, TitleBar and onCreateBefore.
     */
    val viewModel: SearchProductViewModel by viewModels()
    /**
     * Set only from the intent in onCreateBefore; the submit handler declares its own local
     * keyWord, which shadows this field and leaves it unchanged.
     */
    var keyWord: String? = null

    @Composable
    override fun InitScreen() {
        // observeAsState yields null until the LiveData has a value, which is why the uses below
        // fall back to an empty string or check isNullOrEmpty.
        val editValue by viewModel.mEditValue.observeAsState()
        val uiState by viewModel.uiState.collectAsState()

        // The Unit key runs this block once when InitScreen enters composition, not on every
        // recomposition, so the initial query is not repeated as state changes.
        LaunchedEffect(Unit) {
            viewModel.queryProductSearch()

        }

        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(HelmetTheme.colors.bgScreen)
        ) {

            TitleBar(
                value = editValue ?:"",
                onValueChange = {
                    viewModel.onEditChange(it)
                },
                onClickCommit = {
                    if(editValue.isNullOrEmpty()){
                        // An empty or null term only shows a toast; nothing is recorded and no
                        // query is made.
                        ToastUtils.showShort("请输入搜索内容")
                    }else{
                        // Only space characters are removed, and the result is used only for the
                        // history record; for example, "red helmet" is stored as "redhelmet".
                        // queryProductSearch takes no argument, so the query itself uses whatever
                        // term the view model holds.
                        val keyWord =   editValue!!.replace(" ","")
                        UserCache.addSearchRecord("product",keyWord)
                        viewModel.queryProductSearch()
                    }
                }
            )

            Column {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HelmetTheme.colors.bgActionBar)
                        .padding(bottom = 10.dp)
                ) {

                    // The three flags are remembered inside this Row. They keep their values
                    // across recompositions but not if the activity is recreated, while the view
                    // model's sort may persist.
                    var select1 by remember {
                        mutableStateOf(false)
                    }

                    var select2 by remember {
                        mutableStateOf(false)
                    }

                    var select3 by remember {
                        mutableStateOf(false)
                    }

                    // Each chip flips its own flag and clears the other two, so at most one chip
                    // is highlighted. The order follows the new flag: "desc" when it turns on and
                    // "asc" when it turns off. For example, tapping the sales chip twice sends
                    // ("sales","desc") and then ("sales","asc"). Tapping the price chip afterwards
                    // sends ("price","desc") because its own flag was false.
                    HelmetImageSelectWithTextSort(
                        selected = select1,
                        content = "最新",
                        onClick = {
                            select1 = !select1
                            select2 = false
                            select3 = false
                            viewModel.onSortChange("createDate", if (select1) "desc" else "asc")
                        })

                    HelmetImageSelectWithTextSort(
                        selected = select2,
                        content = "销量",
                        onClick = {
                            select1 = false
                            select2 = !select2
                            select3 = false
                            viewModel.onSortChange("sales", if (select2) "desc" else "asc")
                        })

                    HelmetImageSelectWithTextSort(
                        selected = select3,
                        content = "价格",
                        onClick = {
                            select1 = false
                            select2 = false
                            select3 = !select3
                            viewModel.onSortChange("price", if (select3) "desc" else "asc")
                        })


                }
                //list
                uiState.mProductList?.let {

                    // When there are no rows, load-more is not offered, so the list cannot page
                    // beyond an empty result.
                    val withContent = uiState.mProductList.list.isNotEmpty()
                    SwipeLazyColumn(
                        state = it.refreshState,
                        onRefresh = viewModel::onRefreshList,
                        onLoadMore = viewModel::onLoadMoreList,
                        modifier = Modifier.fillMaxSize(),
                        showMore = withContent,
                        content = {
                            if (uiState.mProductList.list.isNotEmpty()) {
                                // Rows are added through a LazyListScope extension, so they become
                                // items of SwipeLazyColumn's lazy list.
                                productListLazyColumnCompose(uiState.mProductList.list)

                            } else {
                                // The empty state is a single lazy item, so the pull-to-refresh
                                // container still wraps it. Tapping it triggers the same refresh
                                // as a swipe.
                                item {
                                    EmptyCompose(
                                        painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                                        text = "暂无商品~",
                                        onClick = viewModel::onRefreshList
                                    )
                                }
                            }
                        }
                    )
                }

            }


        }
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        // The term is read from the "param_string" extra. A null or empty value leaves both the
        // history and the edit field untouched.
        keyWord = intent.getStringExtra("param_string")
        if (keyWord!=null && keyWord!!.isNotEmpty()){
            // The incoming term is recorded in the "product" history as received, without the
            // space removal applied on manual submit.
            UserCache.addSearchRecord("product",keyWord!!)
            viewModel.onEditChange(keyWord!!)
        }
    }


    /**
     * Lays out the back arrow, the search field and the submit text in one row. Both the
     * keyboard's search action and the submit text call the same onClickCommit.
     */
    @Composable
    private fun TitleBar(
        modifier: Modifier = Modifier,
        value: String = "",
        onValueChange: (String) -> Unit,
        onClickCommit: () -> Unit
    ) {
        Row(
            modifier = modifier
                .background(HelmetTheme.colors.bgCard)
                .padding(top = 10.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow's 10dp padding sits inside the clickable area, so the tap target is
            // larger than the drawn icon.
            Image(
                painter = painterResource(id = com.velrarix.core_common.R.drawable.app_bar_back),
                contentDescription = stringResource(id = R.string.back),
                modifier = Modifier
                    .padding(10.dp)
                    .clickable {
                        onBackClick()
                    }
            )

            // weight(1F) gives the field all the width the back arrow and submit text do not use.
            HelmetNormalEditCompose(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1F)
                    .height(32.dp),
                textStyle = TextStyle.Default.copy(fontSize = 12.sp),
                hint = "请输入查询内容",
                trailingIcon = {
                    Image(
                        painter = ResourceUtils.getPainter(id = com.velrarix.core_common.R.drawable.close_circle_filled),
                        contentDescription = "",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable {
                                // Clearing goes straight to the view model and re-queries with an
                                // empty term. It skips onClickCommit, so no toast is shown and no
                                // history entry is written.
                                viewModel.onEditChange("")
                                viewModel.queryProductSearch()
                            }
                    )
                },
                colors = com.velrarix.core_common.compose.normalEditColors(cursorColor = HelmetTheme.colors.editHint),
                contentPadding = PaddingValues(10.dp, 2.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    onClickCommit.invoke()
                }),
                singleLine = true
            )

            HelmetTextPrimary(
                text = "搜索",
                modifier = Modifier
                    .clickable {
                        onClickCommit()
                    }
                    .padding(start = 12.dp, end = 10.dp),
                fontSize = 12.sp
            )
        }

    }


}

/*
 * Shows a searchable, sortable list of distributable goods, with pull-to-refresh and load-more,
 * inside a bottom drawer that shows a single chosen item. InitScreen observes the view model's
 * LiveData and keeps the chosen sort key in remembered state. It passes that key and the search
 * text down to SearchProductCompose and showGoodsList. Search, sort, refresh, load-more and
 * empty-state taps all call back into getGoodsList or getGoodsListMore, and the page comes back
 * through mDistributionData. The lateinit drawerState and mCoroutineScope are set while InitScreen
 * composes, so they exist only after its first composition. The top-level HintCompose and
 * SearchRecommendCompose render tag lists and a plain text list from the string lists they are
 * given.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.FlowLayoutCompose
import com.velrarix.feature_home.product.compositions.OptionCompose
import com.velrarix.feature_home.reseller.model.DistributionGoodsData
import com.velrarix.feature_home.reseller.model.ProductFilterData
import com.velrarix.feature_home.reseller.viewModel.ResellerProductViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.HelmetTheme
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.text.font.FontWeight
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.TextLabelCapsule
import com.velrarix.core_common.manager.DialogManager

/**
 * The class-level opt-in covers BottomDrawerState and rememberBottomDrawerState, which belong to
 * Material's experimental API; the property below repeats the same opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
class ResellerProductActivity : BaseComponentActivity() {

    /**
     * viewModels() creates this lazily on first access and scopes it to this activity, so it
     * survives configuration changes; every LiveData read and list request on this screen goes
     * through it.
     */
    val viewModel: ResellerProductViewModel by viewModels()

    /**
     * Assigned in InitScreen from rememberCoroutineScope, so the scope is tied to that composition
     * and is cancelled when it leaves; reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCoroutineScope: CoroutineScope

    /**
     * Holds the drawer state created in InitScreen; because that call is remember-based, each
     * recomposition writes back the same instance, so any use of this field acts on the drawer
     * that is on screen.
     */
    @OptIn(ExperimentalMaterialApi::class)
    lateinit var drawerState: BottomDrawerState

    /**
     * observeAsState turns each LiveData into Compose state, so every value the view model posts
     * recomposes the parts of the screen that read it.
     */
    @Composable
    override fun InitScreen() {
        // Stays null until the view model first posts; showGoodsList treats null like an empty
        // page.
        val mDistributionGoodsData by viewModel.mDistributionData.observeAsState()
        val editValue by viewModel.mEditValue.observeAsState()
        val mHistory by viewModel.mHistory.observeAsState()
        val mRecommend by viewModel.mRecommend.observeAsState()
        val mSearchRecommend by viewModel.mSearchRecommend.observeAsState()
        val mProductList by viewModel.mProductList.observeAsState()
        val mFilterInfo by viewModel.mFilterInfo.observeAsState()
        // The sort key shared by the three sort options and every list request. remember keeps it
        // across recompositions, but it is not saved state, so it returns to "createDate" when the
        // screen is recreated.
        val distributionProductOrder = remember { mutableStateOf("createDate") }

        // Keyed on Unit, so this runs once when InitScreen enters composition and not on
        // recomposition. The first load uses the current sort key, an empty keyword and "desc".
        LaunchedEffect(Unit) {
            viewModel.getGoodsList(distributionProductOrder.value, "", "desc")
        }

        // Both calls are remember-based and return the same objects on every recomposition, so
        // rewriting the fields here keeps them stable.
        mCoroutineScope = rememberCoroutineScope()
        drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        val curClickItemData by viewModel.mCurClickItemData.observeAsState()
        HelmetDrawerBottom(
            {
                // When no item has been picked, the sheet composes nothing; otherwise it reuses
                // the same row layout as the list.
                curClickItemData?.let { ResellerProductItemCompose(it) }
            },
            Modifier,
            drawerState,
            false,
            0.4f
        ) {
            // The title bar gets zIndex(1f) so that it draws above the list body beneath it.
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxSize()
                    .background(HelmetTheme.colors.bgActionBar),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // title bar
                TitleBar(
                    modifier = Modifier
                        .zIndex(1f)
                        .background(HelmetTheme.colors.bgActionBar),
                    value = editValue ?: "",
                    onValueChange = {
                        viewModel.mEditValue.value = it
                    },
                    onSearch = {
                        viewModel.getGoodsList(distributionProductOrder.value, editValue ?: "", "desc")
                    },
                    onClickClear = { viewModel.clearAll() }
                )
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // editValue is the observed value at this composition, so requests started
                    // from the list use the text as of the last recomposition.
                    SearchProductCompose(mDistributionGoodsData, editValue, distributionProductOrder)
                }
            }
        }
    }

    /**
     * Each sort option writes its key into distributionProductOrder and reloads at once. checked
     * is derived by comparing the key, so as long as the key holds one of the three values,
     * exactly one option shows as chosen.
     */
    @Composable
    private fun SearchProductCompose(
        distributionGoodsData: SwipePageDto<DistributionGoodsData>?,
        editValue: String?,
        distributionProductOrder: MutableState<String>,
        modifier: Modifier = Modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .background(HelmetTheme.colors.bgActionBar)
                    .padding(bottom = 10.dp)
                    .zIndex(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(Modifier.width(14.dp))
                // The keyword is read from mEditValue when the option is tapped, so it matches
                // what is typed even if this row has not recomposed; no direction is passed, so
                // getGoodsList's default applies.
                OptionCompose(
                    ResourceUtils.getPainter(R.drawable.search_ic_sort_unchecked),
                    ResourceUtils.getPainter(R.drawable.search_ic_sort_choose),
                    "最新",
                    checked = distributionProductOrder.value == "createDate",
                    onCheckedChange = {
                        distributionProductOrder.value = "createDate"
                        viewModel.getGoodsList(distributionProductOrder.value, viewModel.mEditValue.value ?: "")
                    }
                )
                Spacer(Modifier.width(14.dp))
                OptionCompose(
                    ResourceUtils.getPainter(R.drawable.search_ic_sort_unchecked),
                    ResourceUtils.getPainter(R.drawable.search_ic_sort_choose),
                    "销量",
                    checked = distributionProductOrder.value == "sales",
                    onCheckedChange = {
                        distributionProductOrder.value = "sales"
                        viewModel.getGoodsList(distributionProductOrder.value, viewModel.mEditValue.value ?: "")
                    }
                )
                Spacer(Modifier.width(14.dp))
                // Price is the only option that passes "asc" explicitly; the other two rely on
                // getGoodsList's default direction.
                OptionCompose(
                    ResourceUtils.getPainter(R.drawable.search_ic_sort_unchecked),
                    ResourceUtils.getPainter(R.drawable.search_ic_sort_choose),
                    "价格",
                    checked = distributionProductOrder.value == "price",
                    onCheckedChange = {
                        distributionProductOrder.value = "price"
                        viewModel.getGoodsList(distributionProductOrder.value, viewModel.mEditValue.value ?: "", "asc")
                    }
                )
            }
            GapVertical()
            showGoodsList(distributionGoodsData, distributionProductOrder, editValue)
        }
    }

    /**
     * A null page, a null list and an empty list all take the placeholder branch, and tapping the
     * placeholder retries the first-page request with the current sort key and keyword.
     */
    @Composable
    fun showGoodsList(
        goodsList: SwipePageDto<DistributionGoodsData>?,
        distributionProductOrder: MutableState<String>,
        editValue: String?
    ) {
        if (goodsList?.list.isNullOrEmpty()) {
            EmptyCompose(
                ResourceUtils.getPainter(R.drawable.product_img_empty),
                "暂无商品",
                onClick = { viewModel.getGoodsList(distributionProductOrder.value, editValue ?: "") }
            )
        } else {
            // The !! cannot fail here, because isNullOrEmpty returned false only when goodsList
            // and its list were non-null. onRefresh reloads through getGoodsList, while onLoadMore
            // calls getGoodsListMore, both with the current sort key and the keyword captured at
            // composition.
            SwipeLazyColumn(
                goodsList!!.refreshState,
                onRefresh = { viewModel.getGoodsList(distributionProductOrder.value, editValue ?: "") },
                onLoadMore = { viewModel.getGoodsListMore(distributionProductOrder.value, editValue ?: "") },
                modifier = Modifier
                    .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                    .padding(14.dp)
            ) {
                val list = goodsList.list.orEmpty()
                itemsIndexed(list) { i: Int, item: DistributionGoodsData ->
                    Column {
                        ResellerProductItemCompose(item)
                        // A divider follows every row except the last; with three items, dividers
                        // appear after indices 0 and 1.
                        if (i != list.lastIndex) {
                            GapVertical(Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Three full-width text rows separated by dividers, each padded 14dp vertically, with 42dp of
     * empty space at the bottom.
     */
    @Composable
    private fun SortCompositeCompose() {
        Column(
            modifier = Modifier
                .background(HelmetTheme.colors.bgCard)
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HelmetTextContent(
                "综合",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {})
                    .padding(vertical = 14.dp),
                fontSize = 14.sp
            )
            GapVertical()
            HelmetTextContent(
                "评价最多",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {})
                    .padding(vertical = 14.dp),
                fontSize = 14.sp
            )
            GapVertical()
            HelmetTextContent(
                "其他规则",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {})
                    .padding(vertical = 14.dp),
                fontSize = 14.sp
            )
            Spacer(Modifier.height(42.dp))
        }
    }

    /**
     * One product row: an 86dp square image on the left and, to its right, the name with the
     * purchase count beneath it. The drawer sheet uses this layout too. The click handler is
     * whatever ResellerProductItemClick(data) returns when the row composes.
     */
    @Composable
    fun ResellerProductItemCompose(
        data: DistributionGoodsData
    ) {
        // clickable comes after padding, so the touch area is the padded-in content and excludes
        // the 10dp above and below.
        Row(
            modifier = Modifier
                .background(HelmetTheme.colors.bgCard)
                .padding(vertical = 10.dp)
                .clickable(onClick = ResellerProductItemClick(data)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HelmetImageSquare(
                painter = ImageManager.loadImageDefaultPlaceholder(data.image),
                size = 86.dp
            )
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth()
            ) {
                // Two references, the title and the purchase-count row; the row is linked to the
                // title's bottom so it always sits directly under the name.
                val (title, spuList) = createRefs()

                Text(
                    text = data.name,
                    style = TextStyle.Default.copy(
                        fontSize = 14.sp,
                        color = HelmetTheme.colors.textPrimary,
                        lineHeight = 20.sp
                    ),
                    modifier = Modifier
                        .constrainAs(title) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // fillToConstraints sets the name's width to the space between the
                            // parent's start and end, so long names wrap instead of running past
                            // the row.
                            width = Dimension.fillToConstraints
                        }
                )

                Row(
                    modifier = Modifier
                        .constrainAs(spuList) {
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    // The weighted spacer takes all free width and pushes the count text to the
                    // right edge.
                    Spacer(Modifier.weight(1f))
                    // getSaledNum returns "" for an empty fakeSales, and then only the fixed
                    // suffix is shown.
                    Text(
                        text = getSaledNum(data.fakeSales) + "人购买",
                        style = TextStyle.Default.copy(
                            fontSize = 12.sp,
                            color = HelmetTheme.colors.subText1
                        )
                    )
                }
            }
        }
    }

    /**
     * Shortens a sales count string using integer division, which truncates. For example, "25000"
     * gives 2 and "2万+", while "10000" is not above 10000 and becomes "10千+". "1000" and smaller
     * values come back unchanged. Text that is not an integer, such as "12.5" or a number with
     * spaces around it, makes toInt throw NumberFormatException.
     */
    fun getSaledNum(str: String): String {
        if (str.isEmpty()) return ""
        val parseInt = str.toInt()
        // Both thresholds are strict, so exactly 10000 or 1000 falls through to the next branch.
        return if (parseInt > 10000) {
            "${parseInt / 10000}万+"
        } else if (parseInt > 1000) {
            "${parseInt / 1000}千+"
        } else {
            str
        }
    }

    /**
     * The caller owns the text, so typing only reports changes through onValueChange, and a search
     * runs only when the keyboard's search action fires.
     */
    @Composable
    private fun TitleBar(
        modifier: Modifier = Modifier,
        // 搜索内容
        value: String = "",
        // 编辑框内容改变监听
        onValueChange: (String) -> Unit,
        // 搜索事件
        onSearch: () -> Unit,
        // 清空事件
        onClickClear: () -> Unit
    ) {
        Row(
            modifier =
            modifier
                .padding(top = 10.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // padding comes before clickable, so only the icon itself reacts to taps, not its 10dp
            // margin; the tap calls onBackClick.
            Image(
                painter = painterResource(id = com.velrarix.core_common.R.drawable.app_bar_back),
                contentDescription = stringResource(R.string.back),
                modifier =
                Modifier
                    .padding(10.dp)
                    .clickable { onBackClick() }
            )

            // weight(1f) gives the field all the width left after the back image. ImeAction.Search
            // together with KeyboardActions makes the keyboard's search key call onSearch, and the
            // trailing clear icon calls onClickClear, which the screen maps to viewModel.clearAll.
            HelmetNormalEditCompose(
                value,
                onValueChange,
                Modifier
                    .weight(1f)
                    .border(
                        1.dp,
                        HelmetTheme.colors.borderPrimary,
                        HelmetTheme.shapes.bgEditCapsule
                    )
                    .height(32.dp),
                hint = "请输入查询内容",
                textStyle = TextStyle.Default.copy(
                    fontSize = 12.sp,
                ),
                trailingIcon = {
                    Icon(
                        Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.clickable { onClickClear() }
                    )
                },
                hintColor = HelmetTheme.colors.editHint,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = HelmetTheme.colors.bgActionBar,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                ),
                contentPadding = PaddingValues(10.dp, 2.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { onSearch() }
                ),
                singleLine = true
            )
        }
    }
}

/**
 * Renders a history block and a recommendation block, each only when its list is non-null and
 * non-empty; if both are empty, the column has no children. Entries appear as bordered capsule
 * labels wrapped by FlowLayoutCompose.
 */
@Composable
private fun HintCompose(
    context: Context,
    historyList: List<String>?,
    recommendList: List<String>?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!historyList.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                HelmetTextContent(text = "历史记录", fontWeight = FontWeight.SemiBold)
                Image(
                    painter = ResourceUtils.getPainter(id = com.velrarix.feature_home.R.drawable.ic_dustbin_gray),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .clickable {
                            // The dialog title comes from the common tools string resources and
                            // the message is fixed text; each button handler receives the dialog
                            // and calls dismissDialog on it.
                            DialogManager.showNormalDoubleDialog(
                                context,
                                ResourcesUtils.getString(context, com.example.common_tools.R.string.dialog_title_tip),
                                "确定要清空查询历史吗？",
                                true,
                                "我再想想",
                                { dialog, _ -> dialog.dismissDialog() },
                                "确定",
                                { dialog, _ -> dialog.dismissDialog() })
                        }
                )
            }

            FlowLayoutCompose {
                // Inside the isNullOrEmpty check the list is smart-cast to non-null. Each entry
                // becomes its own capsule, so repeated strings show as separate labels.
                historyList.forEach { history ->
                    TextLabelCapsule(
                        text = history,
                        textColor = HelmetTheme.colors.textContent,
                        textSize = 14.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                        modifier = Modifier.padding(top = 10.dp, end = 10.dp)
                    )
                }
            }
        }

        // The recommendation header image and its labels appear only when recommendList has at
        // least one entry, independent of the history block above.
        if (!recommendList.isNullOrEmpty()) {
            Image(
                painter = ResourceUtils.getPainter(id = com.velrarix.feature_home.R.drawable.search_text_recommend),
                contentDescription = "",
                modifier = Modifier.padding(top = 12.dp)
            )
            FlowLayoutCompose {

                recommendList.forEach { recommend ->
                    TextLabelCapsule(
                        text = recommend,
                        textColor = HelmetTheme.colors.textContent,
                        textSize = 14.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                        modifier = Modifier.padding(top = 10.dp, end = 10.dp)
                    )
                }
            }
        }
    }
}

/**
 * A null list composes nothing at all, while an empty list still composes an empty LazyColumn with
 * the modifier applied. The let parameter shadows the function parameter with the same value, now
 * non-null.
 */
@Composable
private fun SearchRecommendCompose(
    searchRecommendList: List<String>?,
    modifier: Modifier = Modifier
) {
    searchRecommendList?.let { searchRecommendList ->
        LazyColumn(modifier = modifier) {
            // Each string gets one text row with 20dp beneath it; no key is given, so rows are
            // identified by their position.
            items(searchRecommendList) { searchRecommend ->
                HelmetTextContent(
                    text = searchRecommend,
                    modifier = Modifier.padding(
                        bottom = 20.dp,
                    )
                )
            }
        }
    }
}

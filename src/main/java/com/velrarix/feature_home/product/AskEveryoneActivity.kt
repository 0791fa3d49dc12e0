/*
 * Shows a product's question list. The product arrives as a parcelable extra before creation, and
 * when the screen first composes it seeds the view model and queries the first page. The screen
 * stacks a product summary card over a swipe list that refreshes and pages through questions, with
 * a bottom bar for typing and submitting a new question. The edit text and submit result are
 * LiveData in the view model, and a true submit result triggers another query. Tapping the summary
 * or a question routes to a detail screen, which gets the product under the same extra key.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetHorizontalGradientButton
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import com.velrarix.feature_home.product.model.AskItemData
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class AskEveryoneActivity: Hilt_AskEveryoneActivity() {

    /**
     * Stays null when the launching intent lacks the extra, and InitScreen then draws nothing.
     */
    var productData: ProductDtlData? = null
    var commentContent = ""

    /**
     * Obtained through the activity's viewModels delegate, so recomposition reuses the same
     * instance instead of creating a new one.
     */
    val viewModel by viewModels<AskEveryoneViewModel>()

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Runs before InitScreen reads the field. The key is the same one used when routing to
        // product detail and to question detail below.
        productData = intent.getParcelableExtra("param_parcelable")
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        // An asked question is listed at once
        viewModel.askValue.observe(this) {
            // Only a true value queries again. A false emission leaves the list as it is.
            if (it) viewModel.queryList()
        }
    }

    @Composable
    override fun InitScreen() {
        // Returning early skips the LaunchedEffect, so no query is made without a product.
        val data = productData?:return
        // Keyed on Unit, so this runs once when InitScreen enters composition, not on every
        // recomposition. initData is called before queryList in the same coroutine.
        LaunchedEffect(Unit){
            viewModel.initData(data)
            viewModel.queryList()
        }
        // The State holder is kept alongside the delegated value so the list content builder gets
        // the holder itself and can read the current state when it runs.
        val uiStateHolder = viewModel.uiState.collectAsState()
        val uiState by uiStateHolder


        // Null until the LiveData first emits, so the bottom bar falls back to an empty string.
        val mEditValue by viewModel.mEditValue.observeAsState();

        Scaffold(
            topBar = {
                HelmetActionBar (this@AskEveryoneActivity, title = "问大家")
            },
            bottomBar = {
                val manager = LocalFocusManager.current

                BottomBar(
                    value = mEditValue?:"",
                    onValueChange = InitScreenCommentChange(this@AskEveryoneActivity),
                    onClickCommit = InitScreenSubmit(this@AskEveryoneActivity, data, manager))
            }
        ){

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                // The count comes from the page total of the current list state and is redrawn
                // whenever uiState changes.
                ProductInfoCompose(data,uiState.questionList.pageDto.total)

                // The Scaffold's inner padding goes to the list only, not to the summary card
                // above it.
                SwipeLazyColumn(
                    state = uiState.questionList.refreshState,
                    onLoadMore = InitScreenLoadMore(this@AskEveryoneActivity),
                    onRefresh = InitScreenRefresh(this@AskEveryoneActivity),
                    modifier = Modifier.padding(it),
                    content = QuestionListContent(uiStateHolder, this@AskEveryoneActivity),
                )
            }

        }
    }

    @Composable
    private fun ProductInfoCompose(data: ProductDtlData, total: Int){
        Box(
            modifier = Modifier
                .padding(top = 14.dp)
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard),
            contentAlignment = Alignment.TopStart
        ) {
            // The first padding sits outside the background, leaving a 15dp card-coloured margin
            // around the inner panel. The second padding spaces the content inside that panel.
            Row(
                modifier = Modifier
                    .padding(15.dp)
                    .background(HelmetTheme.colors.bgScreen)
                    .padding(vertical = 10.dp, horizontal = 15.dp)
                    .clickable {
                        val bundle = Bundle()
                        bundle.putParcelable("param_parcelable", data)
                        // Opens product detail with the same product this screen was given.
                        ActivityManager.router("/Home/ActivityProductDetail", bundle)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HelmetImageSquare(
                    ImageManager.loadImage(data.image),
                    48.dp,
                )
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    // Limited to one line so a long name doesn't push the question count out of
                    // the 48dp-high row.
                    HelmetTextProductTitle(
                        text = data.name,
                        fontSize = 12.sp,
                        maxLines = 1
                    )

                    HelmetTextHint(
                        text = "共${total}个问题",
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }
            }
        }

    }


    /**
     * 问题item
     */
    @Composable
    fun AskItemCompose(
        askData: AskItemData,
        total: Int,
        modifier: Modifier = Modifier
    ){
        // The caller's modifier comes first, so width filling and click handling are added on top
        // of whatever it sets.
        HelmetColumnCard (
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    val b = Bundle()
                    // This reads the activity field, not a parameter, so it passes whatever the
                    // launching intent supplied.
                    b.putParcelable("param_parcelable", productData)
                    b.putParcelable("param_ask", askData)
                    // The list total is forwarded with the question so the detail screen gets the
                    // same count shown in the summary card.
                    b.putInt("total", total)
                    ActivityManager.router("/Home/ActivityAskEveryoneDetail", b)
                },
            content = { AskItemComposeContent(askData) }
        )
    }


    /**
     * 底部评论栏
     */
    @Composable
    private fun BottomBar(
        modifier: Modifier = Modifier,
        value: String = "",
        onValueChange: (String) -> Unit,
        onClickCommit: () -> Unit
    ) {

        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgDrawerBottom)
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){

            // weight(1f) gives the field all the width the button leaves, so the button keeps its
            // own size at the end of the row.
            HelmetNormalEditCompose(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .padding(start = 14.dp)
                    .height(32.dp)
                    .weight(1f),
                hint = "向已买过的人提问~",
                textStyle = TextStyle.Default.copy(fontSize = 12.sp),
                contentPadding = PaddingValues(vertical = 2.dp,horizontal = 10.dp)
            )

            // The two colours form the button's horizontal gradient. Tapping only calls the submit
            // callback supplied by InitScreen.
            HelmetHorizontalGradientButton(
                text = "提问",
                modifier = Modifier.padding(start = 18.dp, end = 14.dp),
                colors = listOf(
                    Color(0xFFFFCF34),
                    Color(0xFFFFB01D)
                ),
                onClick = onClickCommit
            )
        }
    }

}

/*
 * Shows encyclopedia entries as a two-column staggered grid of cards, under an action bar and a
 * search bar that routes to a search page. The screen collects the view model's uiState and
 * triggers one refresh when it first composes. Pull-to-refresh and load-more are wired back to the
 * view model, always with a null argument. EncyclopediaItemCompose draws each card: cover image,
 * an optional video badge, title, and an author row with a view count. Tapping a card routes to
 * the detail page with the entry's id and raises only the card's local count.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.StaggeredVerticalGrid
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.compositions.HelmetSearchBar
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.hairEncyclopedia.model.HariEncyclopediaItemData
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle

@AndroidEntryPoint
class HariEncyclopediaActivity : Hilt_HariEncyclopediaActivity(){
    @Composable
    override fun InitScreen() {
        // viewModels() resolves through the activity's ViewModelStore, so each recomposition gets
        // the same view model instance rather than a new one.
        val viewModel: HariEncyclopediaViewModel by viewModels()
        // Every new uiState emission recomposes the screen, which rebuilds the grid from
        // swipeRefreshState.list.
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, so the first refresh runs once when the composition starts, not on every
        // recomposition.
        LaunchedEffect(Unit){
            viewModel.onRefreshList(null)
        }

        Scaffold(
            topBar = {
                Column(modifier = Modifier.background(HelmetTheme.colors.bgActionBar)) {
                    HelmetActionBar(this@HariEncyclopediaActivity, title = "毛发百科")
                    HelmetSearchBar(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                        text = "请输入查找内容",
                        backgroundColor = HelmetTheme.colors.bgEditNormal,
                        onClick = {
                            ActivityManager.router("/Home/HariEncyclopediaSearch")
                        }
                    )
                }

            },
            backgroundColor = HelmetTheme.colors.bgScreen,
        ) {
            // Refresh and load-more state come from uiState, so the spinners reflect whatever the
            // view model last emitted.
            SwipeLazyColumn(
                state = uiState.swipeRefreshState.refreshState,
                onRefresh = {viewModel.onRefreshList(null)},
                onLoadMore = {viewModel.onLoadMoreList(null)},
                modifier = Modifier.padding(it)
            ) {
                // The whole grid sits in a single lazy item, so every loaded entry is composed at
                // once instead of on scroll.
                item {
                    // The grid padding of 7dp plus each card's 7dp padding gives 14dp at the outer
                    // edges and 7 + 7 = 14dp between neighbouring cards.
                    StaggeredVerticalGrid(
                        modifier = Modifier.padding(7.dp),
                        maxColumnCount = 2
                    ) {
                        for (data in uiState.swipeRefreshState.list){
                            EncyclopediaItemCompose(data = data, modifier = Modifier.padding(7.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun EncyclopediaItemCompose(data: HariEncyclopediaItemData, modifier: Modifier = Modifier) {
    // Seeded from data.viewNumber and seeded again whenever the entry or its count changes; the
    // local count is never written back.
    val viewNum = remember(data.id, data.viewNumber) { mutableStateOf(data.viewNumber) }
    ConstraintLayout(
        modifier = modifier
            .clip(HelmetTheme.shapes.bgCard)
            .fillMaxWidth()

            .background(color = HelmetTheme.colors.bgCard)
            .clickable {
                // Open the detail page and count the view locally
                val bundle = Bundle()
                // The entry id is passed under the key "param_index", so the detail route has to
                // read that same key.
                bundle.putInt("param_index", data.id)
                ActivityManager.router("/Home/HariEncyclopediaDetail", bundle)
                // The new count shows in the row below, but it is lost once data.viewNumber
                // changes or the card leaves composition.
                viewNum.value += 1
            }
    ) {
        // videoPlay is only constrained when the entry is a video, and the other refs are used on
        // every card.
        val (imageView, titleView, otherView, videoPlay) = createRefs()
        // This is an exact, case-sensitive comparison, so any other mediaType value gets no badge.
        if (data.mediaType == "video") {
            HelmetImageSquare(
                painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_video_pause),
                size = 30.dp,
                modifier = Modifier
                    .constrainAs(videoPlay) {
                        // The badge is pinned 14dp from the top and 10dp from the end. Its zIndex
                        // of 1 keeps it above the image, which is drawn later.
                        top.linkTo(parent.top, 14.dp)
                        end.linkTo(parent.end, 10.dp)
                    }
                    .zIndex(1f)
            )
        }
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.coverPhoto),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(21f / 25f)
                .constrainAs(imageView) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Crop
        )
        HelmetTextProductTitle(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .height(33.dp)
                .constrainAs(titleView) {
                    top.linkTo(imageView.bottom, 10.dp)
                    start.linkTo(parent.start, 10.dp)
                    end.linkTo(parent.end, 10.dp)
                },
            text = data.title,
            maxLines = 2
        )
        Row(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .constrainAs(otherView) {
                    // Linking this row to both the title and the parent bottom is what sets the
                    // card's overall height.
                    top.linkTo(titleView.bottom, 10.dp)
                    bottom.linkTo(parent.bottom, 10.dp)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            HelmetImagePortrait(
                url = data.avatarUrl,
                size = 20.dp
            )
            // weight(1f) gives the nickname the leftover width, pushing the count to the end and
            // truncating long names to one line.
            HelmetTextContent(
                text = data.nickName,
                fontSize = 12.sp,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                maxLines = 1,
            )
            // Shows the local viewNum rather than data.viewNumber, so a tap is visible
            // immediately.
            ImageTextCompose(
                painter = ResourceUtils.getPainter(R.drawable.icon_hair_saw),
                text = viewNum.value.toString(),
                fontSize = 12.sp
            )

        }
    }
}

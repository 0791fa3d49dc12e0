/*
 * Shows a scrollable, refreshable list of buyer-show posts, each with an author header, a media
 * carousel, a linked product card, text, and like and share actions. The view model supplies both
 * the list state and the share data, and receives every user action. The id read from the
 * launching intent is stored on the view model, and onCreateAfter then starts the detail query.
 * Tapping share stores the tapped post as share data before opening the drawer, so the drawer
 * always builds its ShareDto from the last post shared.
 */
package com.velrarix.feature_home.product

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.rememberPagerState
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.BannerCompose
import com.velrarix.core_common.compose.BannerDto
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.ImageNickNameCompose
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.ShareDrawer
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.core_common.manager.ShareListener
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.compositions.TextPrice
import com.velrarix.feature_home.product.model.BuyShowBean
import com.velrarix.feature_home.product.viewModel.BuyShowViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * Screen entry point; the Hilt-generated base it extends supplies the drawer, title and create
 * hooks overridden here.
 */
@AndroidEntryPoint
class BuyShowDetailActivity: Hilt_BuyShowDetailActivity() {
    /**
     * Shared by every composable in this activity, so the list, likes, cart and share drawer all
     * act on one view model instance.
     */
    val viewModel by viewModels<BuyShowViewModel>()

    @Composable
    override fun DrawerCompose() {
        // Recomposes the drawer whenever setShareData replaces the post, so the drawer content
        // follows the most recent share tap.
        val shareBean by viewModel.shareBean.observeAsState()
        // Stays null until a post is shared; a null productName becomes an empty string and a
        // missing shareLink falls back to a fixed link.
        val shareDto=shareBean?.let {
            ShareDto(it.productName ?: "",it.content,it.productImage, shareLink = it.shareLink?:"https://www.brand.example")
        }
        // Only a completed share reports back to the view model; the trailing lambda just closes
        // the drawer.
        ShareDrawer(shareDto,object :ShareListener{
            override fun onComplete() {
                viewModel.onShareSuccess()
            }

        }){
            closeDrawer()
        }
    }
    override fun initTitle(): String {
        return "内容详情"
    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing extra yields 0L, which is stored as the id all the same.
        intent.getLongExtra("param_id",0L).let {
            viewModel.productGrowId = it
        }
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        // Loads the detail list that InitScreen reads from uiState.
        viewModel.queryBuyShowDetail()

    }




    @Composable
    override fun InitScreen() {
        val uiState by viewModel.uiState.collectAsState()
        // Pull-to-refresh and reaching the end call separate view model methods, and both feed the
        // same swipeRefreshState list.
        SwipeLazyColumn(uiState.swipeRefreshState.refreshState,{viewModel.onRefreshDetail()},{viewModel.onLoadMoreDetail()}, Modifier){
            items(uiState.swipeRefreshState.list){
                // Each post gets 14dp of top spacing, so consecutive cards stay apart.
                BuyShowDetailCompose(it, Modifier.padding(top = 14.dp))
            }
        }
    }

    @Composable
    fun BuyShowDetailCompose(showBean: BuyShowBean,modifier: Modifier = Modifier){
        val mList = remember { showBean.getMediaList().map{ BannerDto() } }
        val pageState= rememberPagerState(0)
        HelmetColumnCard(modifier) {
            ImageNickNameCompose(ImageManager.loadImage(showBean.avatarUrl), showBean.nickName,  Modifier.padding(bottom = 10.dp), imageSize = 34.dp)
            //轮播图
            BannerCompose(showBean.getMediaList(),
                Modifier.clip(HelmetTheme.shapes.clipRoundedCorner),
                pageState,
                content = {item->
                    Image(ImageManager.loadImage(item.coverImgUrl), contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.3f)
                            .clickable {
                                // Video items open the video player with their videoUrl, while all
                                // other items open the image pager.
                                if (item.type == "video") {
                                    Bundle().run {
                                        this.putString("param_string", item.videoUrl)
                                        ActivityManager.router("/Common/ActivityVideoPlay", this)
                                    }
                                } else {
                                    Bundle().run {
                                        // The pager opens at the visible page: with four media
                                        // items and the third one showing, index 2 is sent along
                                        // with all four cover URLs, video covers included, so
                                        // index and list stay aligned.
                                        this.putInt("param_index", pageState.currentPage)
                                        this.putStringArrayList("param_image_urls", ArrayList(showBean.getMediaList().map { it.coverImgUrl }))
                                        ActivityManager.router("/Common/ActivityImagePager", this)
                                    }
                                }

                            }, contentScale = ContentScale.Crop
                    )
                    if (item.type == "video") {
                        // Drawn over the cover only for video items, marking them as playable.
                        HelmetImageSquare(ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.ic_video_pause), 30.dp, Modifier.align(Alignment.Center))
                    }
                },
                masking = {
                    Text(text = "${pageState.currentPage + 1}/${pageState.pageCount}", Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 10.dp, bottom = 28.dp)
                        .background(HelmetTheme.colors.bgTextCover, HelmetTheme.shapes.bgTextCapsule)
                        .padding(vertical = 2.dp, horizontal = 8.dp), color = HelmetTheme.colors.textWhite, fontSize = 14.sp)
                }

            )
            //产品信息
            ProductInfoCompose(showBean,Modifier.padding(top = 10.dp))
            //文本内容
            HelmetTextContent(showBean.content, Modifier.padding(top = 14.dp))
            //点赞
            Row (Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp), Arrangement.End, Alignment.Top) {
                // The icon and count come straight from the bean, so they change only once the
                // view model supplies an updated bean.
                ImageTextCompose(ResourceUtils.getPainter(if (showBean.isLike) com.velrarix.core_common.R.drawable.ic_like_selected else com.velrarix.core_common.R.drawable.ic_like_unselected), showBean.likeNumber.toString(), fontSize = 12.sp){
                    // With no stored token the user is sent to login, and no like request is made.
                    if (UserCache.token.isNullOrEmpty()) { //未登录
                        ActivityManager.router("/User/LoginCode")
                    } else {
                        viewModel.onClickLike(showBean)
                    }
                }
                // Shares this buyer show through the drawer; a completed share is counted
                ImageTextCompose(ResourceUtils.getPainter(R.drawable.product_ic_share), showBean.shareNumber.toString(), Modifier.padding(start = 14.dp), fontSize = 12.sp) {
                    // The share data must be set before the drawer opens, because DrawerCompose
                    // builds its ShareDto from it.
                    viewModel.setShareData(showBean)
                    openDrawer()
                }
            }

        }


    }

    @Composable
    fun ProductInfoCompose(data: BuyShowBean,modifier: Modifier = Modifier){
        // Because the whole card is clickable, a tap anywhere except the cart icon opens the
        // product detail page; IntrinsicSize.Min keeps the row only as tall as its tallest child.
        Row (modifier
            .background(HelmetTheme.colors.bgScreen, HelmetTheme.shapes.bgCard)
            .height(IntrinsicSize.Min)
            .clickable {
                Bundle().run {
                    // The product detail route is given productId, while the cart button below
                    // uses skuId.
                    this.putString("param_id", data.productId)
                    ActivityManager.router("/Home/ProductDetail",this)
                }

            }, horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically){
            // Uses the placeholder variant of the loader, unlike the avatar and carousel images.
            Image(ImageManager.loadImageDefaultPlaceholder(data.productImage), contentDescription = "",Modifier
                .size(60.dp)
                .clip(HelmetTheme.shapes.clipRoundedCorner),contentScale = ContentScale.Crop)
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 10.dp),Arrangement.Top, Alignment.Start) {
                // Long names are cut to one line with an ellipsis, so every card keeps the same
                // height.
                Text(data.productName ?: "", modifier = Modifier.fillMaxWidth(), color = HelmetTheme.colors.textContent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis,maxLines = 1)
                // The price is shown as its toString form and passed to TextPrice for styling.
                TextPrice(data.price.toString(), Modifier.padding(top = 6.dp), 16.sp)
            }
            // The icon's own clickable handles its taps, so adding to the cart does not also open
            // the product page.
            HelmetImageSquare(ResourceUtils.getPainter(R.drawable.ic_cart_bt),24.dp, Modifier
                .clickable {
                    // The clickable is placed before the 10dp padding, so the tap area spans the
                    // padding too: 24dp icon plus 10dp on each side makes 44dp.
                    viewModel.addCart(data.skuId)
                }
                .padding(10.dp)
            )
        }
    }
}

/*
 * Lays out one collection entry inside a ConstraintLayoutScope supplied by the caller. The layout
 * is a full-width 168dp cropped image, a 60dp title box under it, and then the price and collect
 * count stacked under the title. A 22dp collect icon sits at the title's end edge and spans from
 * the price's top to the count's bottom. The icon's drawable is held in a remembered state that
 * starts as the collected drawable, and the view model's unCollectLiveData writes to it. A click
 * passes the current collected flag and that state to collectProduct.
 */
package com.velrarix.feature_home.my

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.Observer
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.my.model.CollectionData
import com.velrarix.feature_home.product.compositions.TextPrice
import unnamed.HelmetTheme

@Composable
internal fun CollectionItemContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    data: CollectionData,
    viewModel: MyCollectionViewModel,
    activity: MyCollectionActivity
) {
    with(scope) {
        // All five references come from the same scope, so siblings can link to each other: image,
        // then title, price and count in a column, with the icon anchored to price, title and
        // count.
        val (img, title, price, count, icon) = createRefs()
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.image),
            modifier = Modifier
                .fillMaxWidth()
                .height(168.dp)
                .constrainAs(img) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
        Box(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .constrainAs(title) {
                    // The padding is applied after constrainAs, so the 10dp inset falls inside the
                    // fixed 60dp box rather than adding to its height.
                    top.linkTo(img.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(10.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = data.productName,
                color = HelmetTheme.colors.textContent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        TextPrice(
            data.price.toString(),
            Modifier.constrainAs(price) {
                // Aligning with the title box's start edge does not pick up that box's inner
                // padding, so the 10dp start padding here lines the price up with the title text.
                top.linkTo(title.bottom)
                start.linkTo(title.start)
            }.padding(start = 10.dp)
        )

        // The label is built by string concatenation around collectQuantity, so a quantity of 12
        // is inserted as the characters 12.
        HelmetTextHint(
            text = "\u5DF2\u6709" + data.collectQuantity + "\u4EBA\u6536\u85CF",
            fontSize = 12.sp,
            modifier = Modifier.constrainAs(count) {
                // Linking to both price.bottom and parent.bottom gives the column a bottom anchor
                // 10dp above the parent's bottom.
                top.linkTo(price.bottom, margin = 4.dp)
                start.linkTo(title.start)
                bottom.linkTo(parent.bottom, margin = 10.dp)
            }.padding(start = 10.dp)
        )

        // Reading this state's value when choosing the icon painter makes the icon redraw whenever
        // a click or a live-data emission changes it.
        val collectedIcon = remember { mutableStateOf(R.drawable.collection_ic_collected) }
        // 监听改变取消收藏
        val onUnCollect: (Boolean) -> Unit = remember(collectedIcon) {
            { complete ->
                if (complete) {
                    collectedIcon.value = R.drawable.collection_ic_collected
                }
            }
        }
        // The observer is bound to the activity's lifecycle and is removed when this item leaves
        // composition or the activity is destroyed.
        DisposableEffect(viewModel, activity) {
            // The wrapper is kept in a local so that onDispose removes this exact instance.
            val observer = Observer<Boolean> { onUnCollect(it) }
            // With the activity as the lifecycle owner, LiveData delivers values only while the
            // activity is at least started.
            viewModel.unCollectLiveData.observe(activity, observer)
            onDispose { viewModel.unCollectLiveData.removeObserver(observer) }
        }
        Image(painter = ResourceUtils.getPainter(collectedIcon.value),
            contentDescription = "收藏",
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(price.top)
                    end.linkTo(title.end)
                    bottom.linkTo(count.bottom)
                }
                .size(22.dp)
                .clickable {
                    // The second argument is true while the icon shows the collected drawable, and
                    // the same state the icon reads is handed over with it.
                    viewModel.collectProduct(data.productId, collectedIcon.value == R.drawable.collection_ic_collected, collectedIcon)
                }
        )
    }
}

package com.velrarix.feature_home.integral

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetPrimaryButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.IntegralTaskItemData
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.integral.viewModel.MyIntegralViewModel
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import unnamed.HelmetTheme

@Composable
private fun TaskItemCompose(data: IntegralTaskItemData, modifier: Modifier = Modifier) {
    // hiltViewModel() resolves against the nearest ViewModelStoreOwner, so every task row shares
    // one MyIntegralViewModel instance rather than creating its own.
    val viewmodel: MyIntegralViewModel = hiltViewModel()
    Row(modifier = modifier.padding(vertical = 10.dp)) {

        HelmetImageSquare(
            image = ImageManager.loadImage(data.taskIcon),
            size = 40.dp
        )
        // weight(1f) gives the text column all width left after the icon and button, so the button
        // stays at the row's end.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HelmetTextContent(
                    text = data.taskName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(550),
                    maxLines = 1
                )
                Image(
                    modifier = Modifier.padding(start = 9.dp, top = 1.dp),
                    painter = painterResource(id = R.drawable.ic_integral_task),
                    contentDescription = "logo"
                )
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = "+",
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 11.sp
                )
                Text(
                    text = data.point.toString(),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 12.sp
                )
            }

            // A null description renders as empty text.
            HelmetTextContent(
                modifier = Modifier.padding(top = 4.dp),
                text = data.taskDescribe ?: "",
                fontSize = 12.sp,
                maxLines = 1
            )
        }

        // Label and background follow isSuccess. Every branch below acts only while the task is
        // unfinished, so tapping a completed task does nothing. A type not matched below is also
        // ignored.
        HelmetPrimaryButton(
            text = if (!data.isSuccess) "立即完成" else "已完成",
            fontSize = 12.sp,
            contentPadding = PaddingValues(vertical = 6.dp),
            bg = if (!data.isSuccess) HelmetTheme.colors.bgBtPrimary else HelmetTheme.colors.bg33000000,
            onClick = {
                when (data.integraActivityType) {
                    "shareGoods" -> {
                        if (!data.isSuccess) {
                            val bundle = Bundle().apply {
                                // shareGoods and buyGoods both open the main route with
                                // param_index 0. useDevice opens it with 2.
                                putInt("param_index", 0)
                            }
                            ActivityManager.router("/Home/Main", bundle)
                        }
                    }

                    "buyGoods" -> {
                        if (!data.isSuccess) {
                            val bundle = Bundle().apply {
                                putInt("param_index", 0)
                            }
                            ActivityManager.router("/Home/Main", bundle)
                        }
                    }

                    "useDevice" -> {
                        if (!data.isSuccess) {
                            val bundle = Bundle().apply {
                                putInt("param_index", 2)
                            }
                            ActivityManager.router("/Home/Main", bundle)
                        }
                    }

                    "signIn" -> {
                        if (!data.isSuccess) {
                            viewmodel.updateSign(3)
                        }
                    }

                    "relay" -> {
                        if (!data.isSuccess) {
                            ActivityManager.router("/Home/HariEncyclopedia")
                        }
                    }
                }
            }
        )
    }
}

@Composable
private fun ProductItemCompose(data: ProductData, modifier: Modifier = Modifier) {

    // 商品卡片
    ConstraintLayout(
        modifier = modifier
            .clip(HelmetTheme.shapes.bgCard)
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard)
            .clickable {
                // The card and the exchange button pass the same ProductData under the same key to
                // the same route, so both open an identical detail screen. ProductData must stay
                // Parcelable for putParcelable.
                val bundle = Bundle().apply {
                    putParcelable("param_parcelable", data)
                }
                ActivityManager.router("/Home/IntegralProductDetail", bundle)
            }
    ) {
        // The chain is priceRow below tvTitle and btn below priceRow, which stacks image, title,
        // price and button top to bottom.
        val (img, tvTitle, priceRow, btn) = createRefs()

        // 图片
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .constrainAs(img) {
                    // Linked at both start and end and filling the width, the image spans the
                    // card. Crop fills the fixed 170dp height without empty bars.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Crop,
            painter = ImageManager.loadImageDefaultPlaceholder(data.image),
            contentDescription = ""
        )

        // 商品标题
        data.productName?.let { productName ->
            HelmetTextProductTitle(
                modifier = Modifier
                    .constrainAs(tvTitle) {
                        // The title sits 5dp below the image.
                        top.linkTo(img.bottom, margin = 5.dp)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 10.dp, end = 10.dp),
                text = productName,
                fontSize = 12.sp,
                maxLines = 1
            )
        }

        // 价格
        Row(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .constrainAs(priceRow) {
                    top.linkTo(tvTitle.bottom, margin = 5.dp)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The point cost and the struck-through market price share one row, with the market
            // price 8dp to the right.
            Text(
                text = "${data.exchangePoint}黑豆",
                color = HelmetTheme.colors.textPrimary,
                fontSize = 12.sp
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = "￥${data.marketPrice}",
                color = HelmetTheme.colors.textOldPrice,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )
        }

        // 立即兑换
        HelmetPrimaryButton(
            modifier = Modifier.constrainAs(btn){
                // Linking both start and end to the parent centres the fixed 108dp button directly
                // under the price row.
                top.linkTo(priceRow.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.width(108.dp),
            text = "立即兑换",
            fontSize = 12.sp,
            contentPadding = PaddingValues(vertical = 6.dp),
            onClick = {
                val bundle = Bundle().apply {
                    putParcelable("param_parcelable", data)
                }
                ActivityManager.router("/Home/IntegralProductDetail", bundle)
            }
        )
    }
}

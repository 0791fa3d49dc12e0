package com.velrarix.feature_home.product.compositions

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.main.HomeViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.product.model.ProductItemData
import unnamed.HelmetTheme

/**
 * 商品列表：每个商品一行，点击进入商品详情（参数 param_id 为商品id）
 */
fun LazyListScope.productListLazyColumnCompose(list: List<ProductItemData>, viewModel: HomeViewModel? = null) {
    items(list) { product ->
        ProductItemCompose(product, viewModel = viewModel)
    }
}

@Composable
fun ProductItemCompose(data: ProductItemData, modifier: Modifier = Modifier, viewModel: HomeViewModel? = null) {
    Row(
        modifier
            .padding(start = 14.dp, top = 10.dp, end = 14.dp)
            .fillMaxWidth()
            .clip(HelmetTheme.shapes.bgCard)
            .background(HelmetTheme.colors.bgCard)
            .clickable {
                ActivityManager.router("/Home/ProductDetail", Bundle().apply {
                    putString("param_id", data.id)
                })
            }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.image),
            contentDescription = "",
            modifier = Modifier
                .size(90.dp)
                .clip(HelmetTheme.shapes.clipRoundedCorner),
            contentScale = ContentScale.Crop
        )
        Column(Modifier.padding(start = 10.dp).weight(1f)) {
            Text(
                text = data.name,
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            TextPrice(data.price, Modifier.padding(top = 10.dp), 16.sp)
        }
        // 首页列表：加入购物车
        if (viewModel != null) {
            Image(painter = ResourceUtils.getPainter(R.drawable.ic_cart_bt), contentDescription = stringResource(R.string.add_cart),
                modifier = Modifier.size(28.dp).clickable(onClick = ProductItemAddToCart(viewModel, data)))
        }
    }
}

/**
 * 两列商品：每行两个，[content] 拿到商品和它的宽度 modifier
 */
fun <T> LazyListScope.nestRowInLazyColumnComposeT(data: List<T>, content: @Composable (T, Modifier) -> Unit) {
    items(data.chunked(2)) { row ->
        Row(Modifier.padding(horizontal = 8.dp)) {
            row.forEach { content(it, Modifier.weight(1f)) }
            if (row.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * 两列列表中的商品：图、名称、价格；秒杀商品（activityType 为 "skill"）下面放 [skillContent] 的倒计时
 */
@Composable
fun RecommendProductItemCompose(
    data: ProductItemData,
    modifier: Modifier = Modifier,
    skillContent: @Composable (Modifier) -> Unit = {},
    onClick: () -> Unit,
) {
    Column(
        modifier
            .padding(6.dp)
            .clip(HelmetTheme.shapes.bgCard)
            .background(HelmetTheme.colors.bgCard)
            .clickable(onClick = onClick)
            .padding(8.dp)
    ) {
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(data.image),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(HelmetTheme.shapes.clipRoundedCorner),
            contentScale = ContentScale.Crop
        )
        Text(
            text = data.name,
            modifier = Modifier.padding(top = 6.dp),
            color = HelmetTheme.colors.textContent,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        TextPrice(data.price, Modifier.padding(top = 4.dp))
        if (data.activityType == "skill") skillContent(Modifier.padding(top = 4.dp))
    }
}

/**
 * 价格：前面加上"￥"
 */
@Composable
fun TextPrice(
    price: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = HelmetTheme.colors.textProductLabel,
) {
    Text(text = "￥$price", modifier = modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.SemiBold)
}

/** A recommended product's card (image, name, price, and [timeCompose] for a flash sale's time left); a tap hands it to [productDetail]. */
@Composable
fun RecommendProductItemCompose(data: ProductItemData, modifier: Modifier, timeCompose: @Composable (Modifier) -> Unit, productDetail: (ProductItemData) -> Unit) {
    Column(modifier.padding(top = 10.dp).clip(HelmetTheme.shapes.bgCard).background(HelmetTheme.colors.bgCard).clickable { productDetail(data) }.padding(10.dp)) {
        Image(ImageManager.loadImageDefaultPlaceholder(data.image), "", Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
        Text(data.name, color = HelmetTheme.colors.textContent, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text("¥${data.price}", color = HelmetTheme.colors.textPrice, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        timeCompose(Modifier)
    }
}

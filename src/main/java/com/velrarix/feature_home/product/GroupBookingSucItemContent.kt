/*
 * Builds the scrollable body of the group-buy result page from a GroupBookingSucState and a
 * countdown value, and nothing in it holds state of its own. A Box stacks three layers: an 85dp
 * gradient header, a white column pushed down 83dp, and a product card drawn last at 43dp so it
 * sits over both. The bean's status string decides the header text and whether the countdown and
 * invite button appear. The two click helpers at the end return lambdas that call back into
 * GroupBookingSucActivity, so all navigation and sharing are handled there.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetUnitText
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.TimeDownUnitCompose
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

/**
 * 拼团成功和拼团中，页面主要内容
 */
@Composable
internal fun LazyItemScope.GroupBookingSucItemContent(
    uiState: State<GroupBookingSucState>,
    countTime: State<Long?>,
    activity: GroupBookingSucActivity
) {
        // Children draw in order, so the product card declared after the white column is painted
        // on top of it; moving the card earlier would hide it under the column's white background.
        Box(modifier = Modifier.fillMaxSize()){
            //渐变背景
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFFFE3962),
                            Color(0xFFFD594B)
                        )
                    )
                )
            )

            // The outer 83dp top padding overlaps the 85dp gradient by 2dp, and the inner 112dp
            // padding reserves room for the card. The card spans 43dp to 161dp (43 + 118), which
            // ends inside this column's blank band of 83dp to 195dp, so the card never covers the
            // status text.
            Column(modifier = Modifier
                .padding(top = 83.dp)
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = 112.dp),
                horizontalAlignment = Alignment.CenterHorizontally){

                //还差*人拼团成功
                //时间仅剩：
                Text(text = if(uiState.value.mGroupBookingSucBean?.status == "grouping"){
                    "还差${uiState.value.mGroupBookingSucBean?.differencePeople}人拼团成功，时间仅剩："
                }else if(uiState.value.mGroupBookingSucBean?.status == "close"){
                    "拼购关闭"
                }else{
                    "拼团成功！"
                }

                    ,color = unnamed.HelmetTheme.colors.textContent
                    , fontSize = 14.sp
                    , fontWeight = FontWeight.SemiBold)

                //拼团记时
                if(uiState.value.mGroupBookingSucBean?.status == "grouping"){
                    // countTime may be null before the first tick; it then falls back to 0L. The
                    // countdown is shown only while status is "grouping".
                    TimeDownUnitCompose(
                        countTime.value?:0L,
                        false,
                        Modifier.padding(start = 5.dp,top = 6.dp)
                        , timeTvColor = Color(0xFFFFFFFF)
                        , unitDayColor = Color(0xFFE34D59)
                        , unitColonColor = Color(0xFFE34D59)
                    )
                }

                //拼团头像
                Row(modifier = Modifier.padding(top = 26.dp),
                    verticalAlignment = Alignment.Bottom){

                    // The box is 10dp taller than the 42dp avatar, so the leader badge aligned
                    // TopStart rides above the avatar's top edge. The avatar is aligned
                    // BottomStart, which keeps its bottom level with the other avatars under the
                    // row's Bottom alignment.
                    Box(modifier = Modifier.size(width = 42.dp,height = 52.dp)){
                        // A null avatar still goes to the loader, which is responsible for any
                        // placeholder image.
                        Image(
                            painter = ImageManager.loadImageDefaultPlaceholder(uiState.value.mGroupBookingSucBean?.avatar),
                            contentDescription = "",
                            modifier = Modifier
                                .size(42.dp)
                                .clip(CircleShape)
                                .align(Alignment.BottomStart),
                            contentScale = ContentScale.Crop
                        )
                        // Fixing the width at 42dp makes the badge exactly as wide as the avatar
                        // beneath it.
                        Box(contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .width(42.dp)
                                .background(Color(0xFFF81400), RoundedCornerShape(23.dp))
                                .padding(horizontal = 8.dp, vertical = 2.dp)){
                            Text(text = "团长",color = Color.White,fontSize = 12.sp)
                        }
                    }

                    // Each joined member's URL gets one 42dp circle, spaced 20dp from the previous
                    // one. The same drawable is passed as both fallback images.
                    uiState.value.mGroupBookingSucBean?.avatars?.forEach { url->
                        Image(
                            painter = ImageManager.loadImageDefaultPlaceholder(url, R.drawable.ic_group_booking_suc_why,R.drawable.ic_group_booking_suc_why),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .size(42.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // If the bean or differencePeople is null, the let block is skipped and no
                    // empty seats are drawn.
                    uiState.value.mGroupBookingSucBean?.differencePeople?.let {
                        // The loop draws one placeholder seat per missing person, so a value of 3
                        // gives three seats. With 0 the range `0 until 0` is empty and nothing is
                        // drawn.
                        for (index in 0 until it){
                            // Empty seats use a static resource painter instead of the image
                            // loader, because there is no URL to fetch.
                            Image(
                                painter = ResourceUtils.getPainter(R.drawable.ic_group_booking_suc_why),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .size(42.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

                }

                //邀请好友拼团
                if(uiState.value.mGroupBookingSucBean?.status == "grouping"){
                    // The invite button shares the "grouping" condition with the countdown, so a
                    // closed or completed group shows neither of them.
                    Box(modifier = Modifier
                        .padding(top = 24.dp)
                        .width(264.dp)
                        .background(Color(0xFFF81400), RoundedCornerShape(30.dp))
                        .padding(vertical = 14.dp)
                        .clickable(onClick = inviteFriendClick(activity, uiState)), contentAlignment = Alignment.Center){
                        // The label checks ACTIVITY_TYPE_GROUP, so every other acType, including the
                        // bargain type, shows "立即参团".
                        Text(text = if(uiState.value.acType == GroupBookingSucActivity.ACTIVITY_TYPE_GROUP){
                            "邀请好友"
                        }else{
                            "立即参团"
                        }
                            ,color = Color.White,
                            fontSize = 16.sp)
                    }
                }




                // The divider separates the invite area from the strategy row and appears whatever
                // the status is.
                Divider(modifier = Modifier
                    .padding(top = 16.dp)
                    .background(Color(0xFFEEEEEE)),
                    )


                //攻略
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp
                        , vertical = 16.dp)
                    .clickable(onClick = ruleClick(activity)),verticalAlignment = Alignment.CenterVertically){
                    // The fixed label sits at the start of the row, and the whole row opens the
                    // rule page through ruleClick.
                    Text(text = "攻略",
                        color = unnamed.HelmetTheme.colors.textContent,
                        fontSize = 14.sp)

                    // weight(1f) lets this text take up the width between the label and the arrow,
                    // and TextAlign.End pushes it against the arrow.
                    Text(text = "好友参团.人满发货.不满退款",
                        modifier = Modifier.weight(1f),
                        color = unnamed.HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        textAlign = TextAlign.End)

                    // The arrow is a static resource painter with no size modifier, so it keeps
                    // the drawable's own dimensions.
                    Image(painter = ResourceUtils.getPainter(R.drawable.ic_group_booking_arrow), contentDescription ="")
                }
            }


            //商品信息
            Row(modifier = Modifier
                .padding(start = 14.dp, top = 43.dp, end = 14.dp)
                .fillMaxWidth()
                .height(118.dp)
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(10.dp),
                verticalAlignment = Alignment.Top){

                // The 98dp square exactly fills the card's 118dp height minus 10dp of padding on
                // each side.
                HelmetImageSquare(painter = ImageManager.loadImageDefaultPlaceholder(uiState.value.mGroupBookingSucBean?.skuImage), size = 98.dp)

                // SpaceBetween spreads the name, the price row and the sales line from the top of
                // the card to the bottom. Because fillMaxSize takes the whole remaining space, the
                // gaps grow when the optional sales line is absent.
                Column(modifier = Modifier
                    .padding(start = 10.dp)
                    .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ){
                    // A missing bean or name renders as an empty string, not null.
                    val productName = uiState.value.mGroupBookingSucBean?.productName?:""
                    Text(text = productName, color = unnamed.HelmetTheme.colors.textContent, fontSize = 14.sp)

                    // Top alignment keeps the sale price and the struck-through market price on
                    // the same top line.
                    Row(verticalAlignment = Alignment.Top) {
                        // Price is passed to HelmetUnitText as-is, with the "¥" unit drawn
                        // separately at 12sp.
                        val price = uiState.value.mGroupBookingSucBean?.price?:""
                        HelmetUnitText(unit = "¥", unitSize = 12.sp, text =price, textColor = Color(0xFFE4251C), unitColor = Color(0xFFE4251C), textSize = 18.sp, fontWeight = FontWeight.SemiBold)

                        // The market price uses the hint colour and a LineThrough decoration to
                        // set it apart from the sale price.
                        val marketPrice = uiState.value.mGroupBookingSucBean?.marketPrice?:""
                        // The 10dp start padding is the only spacing between the two price texts.
                        HelmetUnitText(modifier = Modifier.padding(start = 10.dp)
                            , unit = "¥"
                            , unitSize = 12.sp
                            , text = marketPrice
                            , textColor = unnamed.HelmetTheme.colors.bgTextHint
                            , unitColor = unnamed.HelmetTheme.colors.bgTextHint
                            , textSize = 18.sp
                            , fontWeight = FontWeight.SemiBold
                            , textDecoration = TextDecoration.LineThrough)
                    }

                    // A null bean or null fakeSales becomes 0, which hides the line.
                    val fakeSales = uiState.value.mGroupBookingSucBean?.fakeSales?:0
                    // Only a strictly positive count is shown; zero or a negative value skips the
                    // text.
                    if(fakeSales > 0){
                        // Inside the guard fakeSales is known to be positive, so the `?: ""`
                        // fallback does not change what is displayed.
                        Text(text = "${uiState.value.mGroupBookingSucBean?.fakeSales?:""}人已拼团",color = unnamed.HelmetTheme.colors.textHint, fontSize = 12.sp)
                    }

                }


            }

        }
}

/**
 * 邀请好友拼团
 */
private fun inviteFriendClick(activity: GroupBookingSucActivity, uiState: State<GroupBookingSucState>): () -> Unit {
    // A fresh lambda is built on each recomposition. It reads uiState.value when tapped rather
    // than when composed, so it always acts on the latest acType and bean.
    return {
        // The acType decides which activity share flow runs. A value matching neither constant
        // makes the tap do nothing.
        if(uiState.value.acType == GroupBookingSucActivity.ACTIVITY_TYPE_GROUP){
            // The whole bean, possibly null, is handed to the activity's combined-payment share.
            activity.doShareCombinePay(uiState.value.mGroupBookingSucBean)
        }else if(uiState.value.acType == GroupBookingSucActivity.ACTIVITY_TYPE_BARGAIN){
            // The bargain path passes the same bean to a separate share method on the activity.
            activity.doShareBargain(uiState.value.mGroupBookingSucBean)
        }
    }
}

/**
 * 攻略
 */
private fun ruleClick(activity: GroupBookingSucActivity): () -> Unit {
    // Only the activity reference is captured, so the lambda carries no page state.
    return {
        // Opening the rule page is left entirely to the activity.
        activity.doOpenRuleAct()
    }
}

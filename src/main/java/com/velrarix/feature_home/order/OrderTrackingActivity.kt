/*
 * Shows an order's delivery progress: the order id comes from the launching intent, the view model
 * is asked once for logistics data, and the screen renders a scrolling column with a shipping
 * address card and a tracking card. The address comes from the view model's mAddress LiveData and
 * the tracking data from its uiState flow; each card stays hidden until its value is non-null. The
 * tracking card lists the carrier, the tracking number with a copy label, and a timeline of
 * transit steps drawn through ScheduleItemCompose. In each step's description, a mobile number
 * found by RegexUtils is coloured and tagged so that taps on it can be detected. InitScreen
 * depends on orderId having been read in onCreateBefore.
 */
package com.velrarix.feature_home.order

import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.RegexUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextHint
import com.velrarix.core_common.compose.HelmetTextLabel
import com.velrarix.core_common.compose.HelmetTextNameValue
import com.velrarix.core_common.compose.ScheduleItemCompose
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.LogisticsInfoData
import com.velrarix.feature_home.order.model.TransitStep
import com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * 订单跟踪
 */
@AndroidEntryPoint
class OrderTrackingActivity : Hilt_OrderTrackingActivity() {
    /**
     * getStringExtra returns null when the extra is missing, so this ends up either null or the
     * passed value; null and empty both make InitScreen render nothing.
     */
    var orderId: String? = ""
    override fun onCreateBefore() {
        super.onCreateBefore()
        orderId = intent.getStringExtra("param_id")
    }

    override fun initActionBar(): @Composable () -> Unit = {
        HelmetActionBar(this, title = "订单跟踪")
    }

    @Composable
    override fun InitScreen() {
        // The viewModels() delegate is scoped to the activity, so every recomposition gets the
        // same instance and its state.
        val viewModel: OrderTrackingViewModel by viewModels()
        val uiState by viewModel.uiState.collectAsState()
        val mAddress by viewModel.mAddress.observeAsState()
        // Returning here skips both the request and the layout; because orderId is a mutable
        // property it cannot be smart-cast, hence the !! below, which this check keeps from
        // throwing.
        if (orderId.isNullOrEmpty()) return
        // Keyed on Unit, the effect runs once when it enters composition, so state updates from
        // the load do not send the request again.
        LaunchedEffect(Unit) {
            viewModel.getLogisticsInfo(orderId!!)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(HelmetTheme.colors.bgScreen),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // AddressCompose returns early while mAddress is still null.
            AddressCompose(
                data = mAddress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 14.dp, end = 14.dp)
            )

            // The tracking card appears only after logisticsInfoData has been loaded into uiState.
            uiState.logisticsInfoData?.let {
                TrackingCompose(
                    data = it,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)
                )
            }
        }
    }

    @Composable
    private fun TrackingCompose(data: LogisticsInfoData, modifier: Modifier) {
        HelmetColumnCard(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 14.dp),
        ) {
            HelmetTextNameValue(
                name = "快递公司：",
                value = data.deliveryCorp,
                nameFontSize = 12.sp,
                nameColor = HelmetTheme.colors.textHint,
            )
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HelmetTextNameValue(
                    name = "运单号：",
                    value = data.trackingNo,
                    nameFontSize = 12.sp,
                    nameColor = HelmetTheme.colors.textHint,
                )
                // clickable is applied before padding, so the 8dp start padding is part of the tap
                // target that copies the tracking number.
                HelmetTextLabel(
                    modifier = Modifier
                        .clickable(onClick = {
                            AppUtils.clipboardSetText(data.trackingNo)
                        })
                        .padding(start = 8.dp),
                    text = "复制",
                    color = HelmetTheme.colors.textContent,
                    fontSize = 10.sp,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
                    backgroundColor = HelmetTheme.colors.bgBtUnable,
                    shape = HelmetTheme.shapes.bgLabel
                )
            }
            TrackingInfoCompose(data.transitSteps)
        }
    }

    @Composable
    fun TrackingInfoCompose(trackingItems: List<TransitStep>) {
        // The last index, not the count, is passed as totalSize: three steps give indices 0, 1, 2
        // with totalSize 2.
        trackingItems.forEachIndexed { index, item ->
            TrackingItemCompose(item, index, trackingItems.size - 1)
        }
    }

    @Composable
    private fun TrackingItemCompose(item: TransitStep, index: Int, totalSize: Int) {
        // isFirst goes both to ScheduleItemCompose and to the description text, where it selects
        // the brighter text colour when a number is found.
        val isFirst = index == 0
        ScheduleItemCompose(
            isFirst,
            ResourceUtils.getPainter(R.drawable.ic_logistics_select),
            ResourceUtils.getPainter(R.drawable.ic_logistics_unselect),
            index,
            totalSize,
            content = {
                Column {
                    HelmetTextContent(
                        text = item.status,
                        modifier = Modifier.padding(start = 18.dp, top = 8.dp, bottom = 8.dp),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    TrackingItemContentCompose(isFirst, item.time, item.context)
                }
            })
    }

    @Composable
    private fun TrackingItemContentCompose(isFirst: Boolean, time: String, describe: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Needs at least 16 characters; for a time shaped like yyyy-MM-dd HH:mm:ss, characters
            // 5 to 9 give MM-dd and 11 to 15 give HH:mm, shown on two lines.
            HelmetTextHint(
                text = time.substring(5, 10)+ "\n" + time.substring(11, 16),
            )
            // 查找手机号码的index
            val startIndex = RegexUtils.findMobileIndex(describe)
            // endIndex (exclusive) is only used when startIndex >= 0. A negative startIndex means no
            // number was found, and the plain branch below is taken.
            val endIndex = startIndex + RegexUtils.mobileLength
            // The description is split into three pieces, [0, startIndex), [startIndex, endIndex)
            // and [endIndex, end); because they are appended in order, builder positions equal
            // positions in describe.
            val annotatedText = if (startIndex >= 0) {
                buildAnnotatedString {
                    // This outer style covers the whole text, and the nested red style overrides
                    // only the colour of the number; pop() at the end closes it.
                    pushStyle(SpanStyle(color = if(isFirst) HelmetTheme.colors.textContent else HelmetTheme.colors.textAffiliated, fontSize = 12.sp))
                    append(describe.substring(0, startIndex))
                    // Annotation ranges refer to the final text, so it can be added before the
                    // number is appended; the offsets match because the text is exactly describe.
                    addStringAnnotation(
                        tag = "mobile",
                        annotation = "mobile",
                        start = startIndex,
                        end = endIndex
                    )
                    withStyle(
                        style = SpanStyle(color = HelmetTheme.colors.textRed)
                    ) {
                        append(describe.substring(startIndex, endIndex))
                    }
                    append(describe.substring(endIndex))
                    pop()
                }
            } else {
                // Without a number the description always uses the affiliated colour, even for the
                // first step.
                AnnotatedString(describe, SpanStyle(color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp))
            }
            // The click lambda receives the tapped character offset; a zero-width query at that
            // offset returns only annotations whose range covers it, so only taps on the tagged
            // number match.
            ClickableText(
                text = annotatedText,
                modifier= Modifier
                    .padding(start = 20.dp)
                    .fillMaxWidth()
                    .background(HelmetTheme.colors.bgHint, HelmetTheme.shapes.bgHint)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
            ) { offset ->
                annotatedText.getStringAnnotations("mobile", offset, offset).firstOrNull()?.let{
                    // A tap on the number is only logged, with the annotation value "mobile".
                    Log.d(TAG, "click" + it.item)
                }
            }
        }
    }

    @Composable
    private fun AddressCompose(data: ShippingAddressData?, modifier: Modifier = Modifier) {
        // Nothing is drawn until the view model supplies an address.
        if (data == null) return
        HelmetColumnCard(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 14.dp),
        ) {
            HelmetTextContent(
                text = "收货地址",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            HelmetTextHint(
                text = data.consignee + "   " + data.phone,
                modifier = Modifier.padding(top = 8.dp)
            )

            // Area name and street address are joined with no separator, while consignee and phone
            // above are separated by three spaces.
            HelmetTextHint(
                text = data.areaName + data.address,
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 12.sp,
            )
        }
    }

    companion object {
        /**
         * Tag used for the Log.d call on number taps.
         */
        private const val TAG = "OrderTrackingActivity"
    }
}

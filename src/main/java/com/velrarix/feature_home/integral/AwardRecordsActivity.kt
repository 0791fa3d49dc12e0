/*
 * Shows the user's prize records as a pull-to-refresh, load-more list fed by the LiveData in
 * AwardRecordsViewModel. Tapping a product prize opens a confirm or detail screen, chosen by its
 * exchange status, and stores the tapped row's index. An AwardRecordsItemEvent from EventBus only
 * raises a flag. The next time the screen reaches RESUMED, that flag makes the stored row be
 * replaced by a copy whose last constructor argument is "success". Registration happens in
 * onCreateBefore and is undone in onDestroy, so events can arrive only while the activity exists.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.example.common_tools.utils.DateTimeUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetText
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.AwardRecordsData
import com.velrarix.feature_home.integral.viewModel.AwardRecordsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HelmetTheme

/**
 * introduce: 获奖记录
 */
class AwardRecordsActivity : BaseComponentActivity() {
    val viewModel by viewModels<AwardRecordsViewModel>()

    /**
     * Position of the row tapped last, written by the row click handler and read by the RESUMED
     * block to pick the row to rewrite.
     */
    var itemIndex = 0
    /**
     * Set by updateState and cleared by the RESUMED block, so each received event rewrites at most
     * one row once.
     */
    var itemUpdate = false

    @Composable
    override fun initBackground(): Color {
        return HelmetTheme.colors.bgF2F3F5
    }

    override fun initTitle(): String {
        return "获奖记录"
    }


    override fun onCreateBefore() {
        super.onCreateBefore()
        // Registering here lets events sent while another screen covers this one reach
        // updateState; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread and leaves the list alone; the row is changed later, when the screen
     * resumes, using itemIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateState(bean: AwardRecordsItemEvent) {
        itemUpdate = true


    }

    @Composable
    override fun InitScreen() {

        val recordData by viewModel.mAwardRecordsData.observeAsState()
        val owner: LifecycleOwner = LocalLifecycleOwner.current
        // The Unit key starts this effect once per composition entry: it loads the first page,
        // then repeatOnLifecycle re-runs the block every time the lifecycle reaches RESUMED, for
        // example on return from the confirm screen.
        LaunchedEffect(key1 = Unit) {
            viewModel.getAwardRecord()
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                if (itemUpdate) {
                    itemUpdate = false
                    // Guards against a list that shrank after the tap. With itemIndex 3 and a
                    // refreshed list of 2 rows, nothing is replaced.
                    var size = recordData?.list?.size ?: 0
                    if (itemIndex < size) {
                        val itemInfo = recordData?.list?.get(itemIndex)
                        if (itemInfo != null) {
                            // Copies the stored row with null fields turned into empty strings,
                            // createDate passed unchanged and "success" as the last argument.
                            var temp = AwardRecordsData(
                                itemInfo.icon ?: "",
                                itemInfo.prizeType ?: "",
                                itemInfo.createDate,
                                itemInfo.id ?: "",
                                itemInfo.name ?: "",
                                itemInfo.productId ?: "",
                                itemInfo.couponId ?: "",
                                itemInfo.orderId ?: "",
                                "success"
                            )
                            // Replaces the element in the list held by the current page data
                            // instead of posting a new value.
                            recordData?.list?.set(itemIndex, temp)
                        }
                    }

                }

            }
        }
        showRecords(recordData)
    }

    @Composable
    private fun showRecords(dto: SwipePageDto<AwardRecordsData>?) {

        // Null before the first response arrives, or an empty page, both show the placeholder, and
        // tapping it requests the records again.
        if ((dto == null) || dto.list.isEmpty()) {

            EmptyCompose(
                ResourceUtils.getPainter(R.drawable.product_img_empty),
                "暂无数据", onClick = {
                    viewModel.getAwardRecord()
                }
            )

        } else {
            // The first lambda reloads from the start on pull-to-refresh, and the second asks the
            // view model for the next page.
            SwipeLazyColumn(dto.refreshState, { viewModel.getAwardRecord() }, {
                viewModel.getAwardRecordMore()
            }, Modifier
                .background(HelmetTheme.colors.bgF2F3F5)
                .padding(14.dp)) {
                itemsIndexed(dto.list) { index, item ->
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .background(
                                HelmetTheme.colors.bgWhite,
                                HelmetTheme.shapes.bgCard
                            )
                            .padding(10.dp)
                            .clickable {
                                // Stored before routing so the RESUMED handler knows which row a
                                // later event refers to.
                                itemIndex = index
                                // Only "product" prizes navigate: pending goes to confirmation,
                                // success goes to detail, and both pass item.id under
                                // "param_award_id". Any other type or status makes the tap do
                                // nothing.
                                if (item.prizeType == "product" && item.prizeExchangeStatus == "pending") {
                                    var bundle = Bundle()
                                    bundle.putString("param_award_id", item.id)
                                    ActivityManager.router("/Home/AwardConfirmActivity", bundle)
                                } else if (item.prizeType == "product" && item.prizeExchangeStatus == "success") {
                                    var bundle = Bundle()
                                    bundle.putString("param_award_id", item.id)
                                    ActivityManager.router("/Home/AwardDetailActivity", bundle)
                                }
                            }) {
                        val paint = ImageManager.loadImageDefaultPlaceholder(item.icon)
                        Image(
                            painter = paint,
                            contentDescription = "奖品图片",
                            modifier = Modifier.size(40.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        // Weights 3 and 1 split the width left after the 40dp icon three to one
                        // between the name/time column and the status text.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .weight(3f)
                        ) {
                            HelmetText(item.name, fontSize = 14.sp)
                            Spacer(modifier = Modifier.height(5.dp))
                            var time = DateTimeUtils.getLongToDataStr(item.createDate, "")
                            HelmetText(time, fontSize = 12.sp)
                        }
                        val type = getExchangeText(item.prizeExchangeStatus)
                        Text(
                            type, color = getExchangeColor(item.prizeExchangeStatus), fontSize = 14.sp,
                            textAlign = TextAlign.End, modifier = Modifier.weight(1f)
                        )
                    }
                }

            }
        }


    }


    /**
     * Maps an exchange status to its label; any value other than "pending" or "success" gives an
     * empty string, leaving the status column blank.
     */
    fun getExchangeText(type: String): String {
        return if (type == "pending")
            "待兑现"
        else if (type == "success")
            "已兑现"
        else
            ""
    }

    /**
     * Only "pending" is drawn in the red tone; "success" and every unknown status get the same
     * grey.
     */
    fun getExchangeColor(type: String): Color {
        return if (type == "pending")
            Color(0xfff9302f)
        else if (type == "success")
            Color(0xff999999)
        else
            Color(0xff999999)
    }
}

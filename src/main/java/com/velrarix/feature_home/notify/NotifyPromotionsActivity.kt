/*
 * Lists promotion notifications for one id taken from the launching intent, backed by
 * NotifyViewModel. The id and title are read in onCreateBefore and the id is handed to initData,
 * while onCreateAfter asks for the first page. InitScreen observes mNotifyData and shows either an
 * empty view or a refreshable, pageable list. Tapping an item with a targetValue routes to the
 * product detail screen.
 */
package com.velrarix.feature_home.notify

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.notify.compositions.NotifyItemNormal
import com.velrarix.feature_home.notify.viewModel.NotifyViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class NotifyPromotionsActivity() : Hilt_NotifyPromotionsActivity() {
    val viewModel: NotifyViewModel by viewModels()
    var title: String? = null

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing extra yields 0, which is still passed to initData.
        val targetId = intent.getLongExtra("param_id", 0)
        title = intent.getStringExtra("param_title")
        viewModel.initData(targetId)
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        viewModel.queryRecordList()
    }

    override fun initTitle(): String {
        // Falls back to a fixed default title when the intent carried no title.
        return title ?: "活动消息"
    }

    @Composable
    override fun InitScreen() {
        val data = viewModel.mNotifyData.observeAsState()
        // A null state or an empty list shows the empty view, whose action reruns the query, and
        // the return skips the list.
        if (data.value == null || data.value?.list.isNullOrEmpty()) {
            EmptyCompose(ResourceUtils.getPainter(R.drawable.product_img_empty), "暂无数据") { viewModel.queryRecordList() }
            return
        }
        // The non-null assertions hold because the check above already returned on null;
        // pull-to-refresh reloads the list and reaching the end loads more.
        SwipeLazyColumn(state = data.value!!.refreshState, onRefresh = { viewModel.queryRecordList() }, onLoadMore = { viewModel.loadMoreRecordList() }, modifier = Modifier.fillMaxSize()) {
            val item = data.value!!.list

            items(item.size) { index ->
                NotifyItemNormal(item[index], Modifier.padding(start = 14.dp, top = 4.dp, end = 14.dp), onClick = {
                    item[index].targetValue?.let {
                        // Items whose targetValue is null do nothing on click, and a non-null
                        // value is passed on as a String under "param_id".
                        val bundle = Bundle()
                        bundle.putString("param_id", it)
                        ActivityManager.router("/Home/ProductDetail", bundle)
                    }
                }) {
                    Box(modifier = Modifier.padding(start = 10.dp, top = 10.dp), contentAlignment = Alignment.CenterStart) {
                        Image(painter = ResourceUtils.getPainter(R.drawable.notify_bg_promontion), contentDescription = "")
                        // The 30dp start padding places the label over the background image, and a
                        // null params shows as empty text.
                        Text(
                            modifier = Modifier.padding(start = 30.dp),
                            text = item[index].params ?: "", color = HelmetTheme.colors.borderPromotionLabel, fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}

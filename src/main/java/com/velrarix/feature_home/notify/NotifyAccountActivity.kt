/*
 * Shows a refreshable, pageable list of account notifications and opens a bill detail screen when
 * a record is tapped. onCreateBefore keeps the intent's title and passes its id to the view model,
 * and onCreateAfter starts the first query. InitScreen renders whatever the view model's
 * notification LiveData holds, with refresh and load-more both delegated to the view model.
 */
package com.velrarix.feature_home.notify

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.notify.compositions.NotifyItemNormal
import com.velrarix.feature_home.notify.viewModel.NotifyViewModel

class NotifyAccountActivity : BaseComponentActivity() {

    val viewModel : NotifyViewModel by viewModels()

    var titel: String? = null

    override fun onCreateBefore() {
        super.onCreateBefore()
       // A missing "param_id" extra yields 0, which is still passed to initData.
       val id=  intent.getLongExtra("param_id",0)
        titel =  intent.getStringExtra("param_title")
        viewModel.initData(id)
    }

    override fun initTitle(): String {
        // A fixed fallback title is used when the intent carried no "param_title".
        return titel ?: "账户通知"
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        viewModel.queryRecordList()
    }


    @Composable
    override fun InitScreen() {
        val notifyList = viewModel.mNotifyData.observeAsState()

        // A null state and an empty list both show the placeholder, whose retry reruns the query,
        // so the swipe list appears only when there is at least one record.
        if (notifyList.value == null || notifyList.value?.list.orEmpty().isEmpty()) {
            EmptyCompose(
                ResourceUtils.getPainter(R.drawable.product_img_empty),
                "暂无数据"
            ) { viewModel.queryRecordList() }
        } else {
            // The non-null assertion relies on the else branch being reached only when the
            // observed value is non-null.
            val state = notifyList.value!!.refreshState
            SwipeLazyColumn(
                state,
                { viewModel.queryRecordList() },
                { viewModel.loadMoreRecordList() },
                Modifier.fillMaxSize()
            ) {
                // Each record's targetValue is passed as the "param_id" string of the bill-detail
                // route.
                items(notifyList.value!!.list) { item: MessageRecord ->
                        NotifyItemNormal(
                            item, Modifier.padding(
                                start = 14.dp,
                                top = 4.dp,
                                end = 14.dp,
                            )
                        , onClick ={
                                // open the bill detail of the clicked record
                                val bundle = Bundle()
                                bundle.putString("param_id", item.targetValue)
                                ActivityManager.router("/Home/BillDetail", bundle)
                            }
                        )

                }
            }
        }
    }

}

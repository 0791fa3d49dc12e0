/*
 * Base activity for notification list screens, built on a NotifyViewModel. It reads a record id
 * from the launching intent and hands it to the view model, then starts the first query once
 * creation has finished. The screen observes the view model's notify data and shows either an
 * empty placeholder or a refreshable, pageable list. Subclasses supply only the layout of each
 * row.
 */
package com.velrarix.feature_home.notify

import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.message.model.MessageRecord
import com.velrarix.feature_home.notify.viewModel.NotifyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseNotifyActivity : Hilt_BaseNotifyActivity() {
    val viewModel: NotifyViewModel by viewModels()

    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing "param_id" extra yields 0L, which is passed to initData unchanged.
        val recordId = intent.getLongExtra("param_id", 0L)
        viewModel.initData(recordId)
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        // First load runs after initData has received the record id in onCreateBefore.
        viewModel.queryRecordList()
    }

    @Composable
    override fun InitScreen() {
        val notifyList by viewModel.mNotifyData.observeAsState()

        // Both a null value and an empty list show the empty view, and tapping it repeats the
        // query.
        if (notifyList == null || notifyList?.list.isNullOrEmpty()) {
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无数据",
                onClick = {
                    viewModel.queryRecordList()
                }
            )
        } else {
            // The !! is reached only when the check above found a non-empty list. Pull-to-refresh
            // reloads with queryRecordList, while reaching the end pages in with
            // loadMoreRecordList.
            SwipeLazyColumn(
                state = notifyList!!.refreshState,
                onRefresh = {
                    viewModel.queryRecordList()
                },
                onLoadMore = {
                    viewModel.loadMoreRecordList()
                },
                modifier = Modifier.fillMaxSize()
            ) {
                items(notifyList!!.list) {
                    ItemCompose(it)
                }
            }
        }
    }

    /**
     * Draws one MessageRecord row; each subclass must provide it.
     */
    @Composable
    abstract fun ItemCompose(model: MessageRecord)
}

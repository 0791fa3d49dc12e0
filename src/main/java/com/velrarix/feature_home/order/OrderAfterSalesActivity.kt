/*
 * Shows a screen of three tabbed after-sale lists (apply, processing and completed), each drawn
 * from a paging list in the view model's uiState. The activity registers with the default EventBus
 * before creation and unregisters in onDestroy, and a String event naming one of the three list
 * types reloads that list. The apply list is fetched when InitScreen first composes, while the
 * processing and completed lists are fetched the first time their tab content composes, guarded by
 * flags in qaStatus. Every list supports pull-to-refresh and load-more through the view model, and
 * tapping a card runs an action built from that item.
 */
package com.velrarix.feature_home.order

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetTextTabs
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.order.viewModel.AfterSaleListUiState
import com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.HelmetTheme

@AndroidEntryPoint
class OrderAfterSalesActivity: Hilt_OrderAfterSalesActivity() {
    val viewModel:OrderAfterSalesViewModel by viewModels()
    /**
     * Its status2 and status3 flags are read and cleared only in AfterSalesCompose, and this class
     * never sets them again, so each lazy tab query is issued from here at most once per activity
     * instance.
     */
    private val qaStatus = QueryAfterStatus()
    private var tabIndex:Int = 0

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Must stay paired with the unregister in onDestroy, or the default bus keeps a reference
        // to the finished activity and keeps delivering events to it.
        EventBus.getDefault().register(this)
    }
    /**
     * With no thread mode given, EventBus calls this on the posting thread; any string other than
     * the three list types is ignored.
     */
    @Subscribe
    fun onStateChange(data :String) {
        when(data) {
            "completed" -> viewModel.getAfterSaleList("completed")
            "apply" -> viewModel.getAfterSaleList("apply")
            "processing" -> viewModel.getAfterSaleList("processing")
        }
    }


    @Composable
    override fun InitScreen() {
        val state by viewModel.uiState.collectAsState()
        // Because queryLists wraps a LaunchedEffect keyed on Unit, the apply fetch runs when
        // InitScreen enters composition, not on every recomposition.
        queryLists("apply")
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HelmetActionBar(title = "\u9000\u6362/\u552e\u540e")
            AfterSalesCompose(state)
        }
    }
    @Composable
    private fun AfterSalesCompose(
        state: AfterSaleListUiState,
        modifier: Modifier = Modifier
    ) {
        HelmetTextTabs(
            texts = ResourceUtils.getStringArray(R.array.aftersales).toList(),
            selectedIndex = 0,
            modifier = modifier.background(HelmetTheme.colors.bgActionBar),
            tabItemContainerModifier = Modifier.background(HelmetTheme.colors.bgScreen),
            ) {
            tabIndex = it
            // the processing and completed lists are loaded the first time their tab is shown
            when (it) {
                0 -> AfterSalesContent(state.afterSalesApplyList, "apply")
                1 -> {
                    // The flag is cleared in the same composition that enters queryLists, so later
                    // recompositions skip this branch and do not start a second processing query.
                    if(qaStatus.status2) {
                        queryLists("processing")
                        qaStatus.status2 = false
                    }
                    ProcessingContent(state.afterSalesProcessList, "processing")
                }
                2 -> {
                    if(qaStatus.status3) {
                        queryLists("completed")
                        qaStatus.status3 = false
                    }
                    CompleteSalesContent(state.afterSalesCompleteList, "completed")
                }
            }
        }
    }
    /**
     * The effect key is Unit, so calling this again at the same call site with another type does
     * not restart it; each list type therefore needs its own call site.
     */
    @Composable
    fun queryLists(type:String) {
        LaunchedEffect(Unit) {
            viewModel.getAfterSaleList(type)
        }
    }

    @Composable
    private fun ProcessingContent(
        dto: SwipePageDto<AfterSaleItemData>,
        type:String,
        modifier: Modifier = Modifier
    ) {
        // Load-more is offered only while the list is non-empty; refresh re-requests the list for
        // this type and load-more asks the view model for more of the same type.
        SwipeLazyColumn(
            state = dto.refreshState,
            onRefresh = {viewModel.getAfterSaleList(type)},
            onLoadMore = {viewModel.loadMoreList(type)},
            modifier = modifier,
            showMore = dto.list.isNotEmpty(),
            content = {
                items(dto.list) { item ->
                    ProcessingItemCompose(type, item)
                }
            },
        )
    }
    @Composable
    private fun AfterSalesContent(
        dto: SwipePageDto<AfterSaleItemData>,
        type:String,
        modifier: Modifier = Modifier
    ) {
        SwipeLazyColumn(
            state = dto.refreshState,
            onRefresh = {viewModel.getAfterSaleList(type)},
            onLoadMore = {viewModel.loadMoreList(type)},
            modifier = modifier,
            showMore = dto.list.isNotEmpty(),
            content = {
                items(dto.list) { item ->
                    AfterSalesItemCompose(item)
                }
            },
        )
    }
    @Composable
    private fun CompleteSalesContent(
        dto: SwipePageDto<AfterSaleItemData>,
        type:String,
        modifier: Modifier = Modifier
    ) {
        // Completed records reuse the processing card and receive "completed" as their type.
        SwipeLazyColumn(
            state = dto.refreshState,
            onRefresh = {viewModel.getAfterSaleList(type)},
            onLoadMore = {viewModel.loadMoreList(type)},
            modifier = modifier,
            showMore = dto.list.isNotEmpty(),
            content = {
                items(dto.list) { item ->
                    ProcessingItemCompose(type, item)
                }
            },
        )
    }
    @Composable
    fun ProcessingItemCompose(type:String,data: AfterSaleItemData,modifier: Modifier = Modifier) {
        HelmetColumnCard(
            modifier = modifier.clickable{
                // The action object is built from the tapped item and then invoked straight away.
                OpenAfterSaleDetailAction(data)()
            },
            contentPadding = PaddingValues(10.dp,10.dp),
            content = {
                ProcessingItemComposeColumn(data, type, this@OrderAfterSalesActivity)
            }
        )
    }

  @Composable
  fun AfterSalesItemCompose(data: AfterSaleItemData, modifier: Modifier = Modifier) {
      HelmetColumnCard(
          modifier = modifier.clickable {
              AfterSalesItemClickAction(data)()
          },
          contentPadding = PaddingValues(10.dp, 10.dp),
          content = {
              AfterSalesItemColumnContent(data, this@OrderAfterSalesActivity)(this)
          }
      )
  }
  override fun onDestroy() {
        super.onDestroy()
      // Runs after super.onDestroy, so no event is delivered once the activity is gone.
      EventBus.getDefault().unregister(this)
    }

}

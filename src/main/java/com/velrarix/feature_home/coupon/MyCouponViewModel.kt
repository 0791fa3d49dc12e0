/*
 * Loads coupon lists for three tabs (usable, used and expired), each kept in its own SwipePageDto
 * inside MyCouponUiState. Each public method launches a coroutine that reads its tab's current
 * page from data. It passes that page with a status string to the repository and stores the
 * returned page back into that tab's field only. The query and load-more variants differ only in
 * the leading number they hand to queryCouponList.
 */
package com.velrarix.feature_home.coupon

import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class MyCouponViewModel @Inject constructor(
    val repository: HomeRepository,
) : BaseStateViewModel<MyCouponUiState>(){
    override val _uiState = MutableStateFlow(MyCouponUiState())
    /**
     * Goes through queryCouponPage with status "UnUsed". The result replaces usablePage, while
     * usedPage and expirePage keep their values because copy changes only the named field.
     */
    fun queryUsablePage() {
        launch {
            val pageDto = data.usablePage
            val result = queryCouponPage(pageDto, "UnUsed")
            update(data.copy(usablePage = result))
        }
    }
    fun queryUsedPage() {
        launch {
            val pageDto = data.usedPage
            val result = queryCouponPage(pageDto, "Used")
            update(data.copy(usedPage = result))
        }
    }
    fun queryExpirePage() {
        launch {
            val pageDto = data.expirePage
            val result = queryCouponPage(pageDto, "expire")
            update(data.copy(expirePage = result))
        }
    }

    /**
     * Same shape as queryUsablePage, but routed through loadMoreCouponPage, so the repository
     * receives 2 instead of 1 together with the current usablePage.
     */
    fun loadMoreUsablePage() {
        launch {
            val pageDto = data.usablePage
            val result = loadMoreCouponPage(pageDto, "UnUsed")
            update(data.copy(usablePage = result))
        }
    }
    fun loadMoreUsedPage() {
        launch {
            val pageDto = data.usedPage
            val result = loadMoreCouponPage(pageDto, "Used")
            update(data.copy(usedPage = result))
        }
    }
    fun loadMoreExpiredPage() {
        launch {
            val pageDto = data.expirePage
            val result = loadMoreCouponPage(pageDto, "expire")
            update(data.copy(expirePage = result))
        }
    }

    /**
     * The only difference from loadMoreCouponPage is the leading argument 1; the return type is
     * inferred from queryCouponList.
     */
    private suspend fun queryCouponPage(pageDto: SwipePageDto<CouponItemData>, status: String) = repository.queryCouponList(
        1,
        pageDto,
        status
    )
    private suspend fun loadMoreCouponPage(pageDto: SwipePageDto<CouponItemData>, status: String): SwipePageDto<CouponItemData> {
        val newPageDto = repository.queryCouponList(
            2,
            pageDto,
            status
        )
        // callSwipePageList has put the already loaded items in front of the fetched ones
        return newPageDto
    }
}

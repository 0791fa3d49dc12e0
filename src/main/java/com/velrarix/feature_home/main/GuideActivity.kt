/*
 * Shows one full-screen pager page per guideList entry, each laid out by
 * GuidePageConstraintContent inside its own ConstraintLayout.
 */
package com.velrarix.feature_home.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.feature_home.R

/**
 * First-launch guide: four swipeable pages; the last one's button opens MainActivity.
 */
class GuideActivity : BaseComponentActivity() {

    /**
     * The list size sets the page count, so adding or removing an entry changes the pager; each
     * entry's second argument matches its index.
     */
    private val guideList = listOf(
        GuideBean(R.drawable.ic_guide_0, 0, "智能护发头盔", "连接头盔，开始每天的护理疗程"),
        GuideBean(R.drawable.ic_guide_1, 1, "护发梳", "梳理时护理，记录每一次使用"),
        GuideBean(R.drawable.ic_guide_2, 2, "涂抹器", "按时用药，疗程提醒不遗漏"),
        GuideBean(R.drawable.ic_guide_3, 3, "商城", "护理产品与服务，一站购齐"),
    )

    @Composable
    override fun InitScreen() {
        val pagerState = rememberPagerState()
        HorizontalPager(count = guideList.size, state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // this is the ConstraintLayoutScope of the page's layout; page indexes run from 0
                // to guideList.size - 1, so guideList[page] stays in range.
                GuidePageConstraintContent(this, {}, guideList[page], page, this@GuideActivity).Content()
            }
        }
    }
}

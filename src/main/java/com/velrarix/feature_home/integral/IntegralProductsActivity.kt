package com.velrarix.feature_home.integral

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.GsonUtils
import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetTextScrollableTabs
import com.velrarix.core_common.model.RedundancySwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.IntegralPoint
import com.velrarix.feature_home.integral.model.ProductData
import com.velrarix.feature_home.integral.viewModel.IntegralProductsViewModel

import dagger.hilt.android.AndroidEntryPoint

import unnamed.HelmetTheme

@AndroidEntryPoint
class IntegralProductsActivity : Base2AppCompatActivity() {

    val viewModel: IntegralProductsViewModel by viewModels()

    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    @Composable
    override fun InitScreen() {
        val integralMap = viewModel.integralMap
        val integralQuestMap = viewModel.integralQuestMap

        // Keyed on Unit, so the query runs once when this screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.queryIntegralProduct("0-300")
        }

        Column(
            modifier = Modifier.background(HelmetTheme.colors.bgScreen),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            IntegralHeadCompose()
            IntegralContent(integralMap, integralQuestMap)
        }
    }


    @Composable
    fun IntegralHeadCompose() {
        Box(contentAlignment = Alignment.BottomStart) {
            Image(
                painter = ResourceUtils.getPainter(R.drawable.integral_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // The status bar is translucent, so statusBarsPadding keeps the back button from
            // drawing under it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.app_bar_back_white),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 15.dp, top = 20.dp)
                        .clickable {
                            onBackClick()
                        }
                )
            }

            Row {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .statusBarsPadding()
                        .padding(start = 15.dp)
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.integral_icon2),
                        contentDescription = ""
                    )
                    Text(text = "黑豆换购火热进行中", color = HelmetTheme.colors.textWhite)
                }


                Image(
                    painter = ResourceUtils.getPainter(R.drawable.integral_icon1),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 15.dp)
                )

            }
        }

    }

    @Composable
    fun IntegralContent(
        map: Map<String, RedundancySwipePageDto<ProductData, String>>?,
        dataQuest: Map<String, Boolean>
    ) {

        // A null or empty map shows the empty state, whose retry repeats the initial "0-300"
        // query.
        if (map.isNullOrEmpty()) {
            EmptyCompose(img = ResourceUtils.getPainter(R.drawable.product_img_empty),
                hintText = "暂无数据") {
                viewModel.queryIntegralProduct("0-300")
            }
        } else {
            // The "0-300" page doubles as the tab source: each arrayList entry is a JSON string
            // parsed as IntegralPoint, and its point value is both a tab label and the key into
            // map for that tab's page.
            val dto = map["0-300"]

            // If the "0-300" entry or its list is missing, temp stays empty and no tabs are built.
            val arrayList = dto?.arrayList

            val temp = mutableListOf<String>()
            if (arrayList != null) {
                for (i in arrayList) {
                    val point = GsonUtils.fromJson(i, IntegralPoint::class.java)
                    // A null point still yields a tab, keyed by the empty string.
                    val point1 = point?.point ?: ""
                    temp.add(point1)
                }
            }
            // The last tab is labelled as an open-ended range
            val MutableList = temp.mapIndexed { index, s ->
                if (index != temp.size - 1)
                    // With points "a", "b", "c" the labels are "a黑豆", "b黑豆", "c黑豆以上".
                    s + "黑豆"
                else
                    s + "黑豆以上"
            }

            HelmetTextScrollableTabs(MutableList, modifier = Modifier.background(HelmetTheme.colors.bgScreen), pageSpacing = 10.dp) {

                // temp and the label list share indexes because mapIndexed keeps order, so tab it
                // reads map[temp[it]]; that page may be absent until it is loaded.
                IntegralTypeCompose(dataQuest, map[temp[it]], point = temp[it], viewModel = viewModel)
            }
        }
    }
}

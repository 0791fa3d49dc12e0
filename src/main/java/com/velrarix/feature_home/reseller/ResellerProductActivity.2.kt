package com.velrarix.feature_home.reseller

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.TextLabelCapsule
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.compositions.FlowLayoutCompose
import unnamed.HelmetTheme

/**
 * Shows the search history and the recommended terms as wrapped tags. The Context is passed in
 * because the confirmation dialog is opened from a click handler, not from composition.
 */
@Composable
private fun HintCompose(
    context: Context,
    historyList: List<String>?,
    recommendList: List<String>?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNullOrEmpty smart-casts historyList to non-null inside this block, which the forEach
        // below relies on; a null or empty list hides the header and the delete icon too.
        if (!historyList.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                HelmetTextContent(text = "历史记录", fontWeight = FontWeight.SemiBold)
                Image(
                    painter = ResourceUtils.getPainter(id = com.velrarix.feature_home.R.drawable.ic_dustbin_gray),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .clickable {
                            DialogManager.showNormalDoubleDialog(
                                context,
                                ResourcesUtils.getString(context, com.example.common_tools.R.string.dialog_title_tip),
                                "确定要清空查询历史吗？",
                                true,
                                "我再想想",
                                { dialog, _ -> dialog.dismissDialog() },
                                "确定",
                                { dialog, _ -> dialog.dismissDialog() })
                        }
                )
            }

            // Every tag carries top and end padding, so the gaps also hold between wrapped rows
            // and after the last tag in a row.
            FlowLayoutCompose {
                historyList.forEach { history ->
                    TextLabelCapsule(
                        text = history,
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        backgroundColor = Color.Transparent,
                        borderStroke = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                        modifier = Modifier.padding(top = 10.dp, end = 10.dp)
                    )
                }
            }
        }

        // Same rule as the history block: with null or no entries, the recommend image and its
        // tags are not drawn at all.
        if (!recommendList.isNullOrEmpty()) {
            Image(
                painter = ResourceUtils.getPainter(id = com.velrarix.feature_home.R.drawable.search_text_recommend),
                contentDescription = "",
                modifier = Modifier.padding(top = 12.dp)
            )
            FlowLayoutCompose {

                recommendList.forEach { recommend ->
                    TextLabelCapsule(
                        text = recommend,
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        backgroundColor = Color.Transparent,
                        borderStroke = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                        modifier = Modifier.padding(top = 10.dp, end = 10.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun SearchRecommendCompose(
    searchRecommendList: List<String>?,
    modifier: Modifier = Modifier
) {
    // Null renders nothing, while an empty list still composes an empty LazyColumn with the given
    // modifier.
    searchRecommendList?.let { searchRecommendList ->
        LazyColumn(modifier = modifier) {
            // Items have no key, so rows are identified by position and duplicate strings are
            // allowed.
            items(searchRecommendList) { searchRecommend ->
                HelmetTextContent(
                    text = searchRecommend,
                    modifier = Modifier.padding(
                        bottom = 20.dp,
                    )
                )
            }
        }
    }
}

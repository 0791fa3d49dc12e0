/*
 * Draws the product-search hint panel: a history block and then a recommendation block, each drawn
 * only when its list is non-null and non-empty. Every keyword capsule in either block, when
 * tapped, routes to "/Home/SearchProductResult" and passes that keyword in a Bundle. The dustbin
 * icon opens a confirm dialog; confirming clears the stored "product" search records and then
 * calls the view model's getSearchHistory. The panel keeps no state of its own and shows history
 * only through the historyList argument it is given.
 */
package com.velrarix.feature_home.product

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.TextLabelCapsule
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.FlowLayoutCompose
import com.velrarix.feature_home.product.viewModel.SearchProductViewModel
import unnamed.HelmetTheme

/**
 * context is used both for the dialog and to look up its title string; viewModel is touched only
 * inside the dialog's confirm callback, never while composing.
 */
@Composable
fun HintCompose(
    context: Context,
    historyList: List<String>?,
    recommendList: List<String>?,
    modifier: Modifier = Modifier,
    viewModel: SearchProductViewModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //历史记录
        if (!historyList.isNullOrEmpty()) {
            // SpaceBetween puts the "历史记录" title at the start of the row and the dustbin icon at
            // the far end.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                HelmetTextContent(
                    text = "历史记录",
                    fontWeight = FontWeight.SemiBold
                )
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.ic_dustbin_gray),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        // The arguments are positional: context, a title read from a common_tools
                        // string resource, the question text, a boolean flag, then the negative
                        // label "我再想想" with a callback that only dismisses, then the positive
                        // label "确定" with the clearing callback.
                        DialogManager.showNormalDoubleDialog(
                            context,
                            ResourcesUtils.getString(
                                context,
                                com.example.common_tools.R.string.dialog_title_tip
                            ),
                            "确定要清空查询历史吗？",
                            true,
                            "我再想想",
                            { dialog, view -> dialog.dismissDialog() },
                            "确定",
                            { dialog, view ->
                                UserCache.clearSearchRecord("product")
                                // This runs only after clearSearchRecord("product") has returned,
                                // so the view model is asked for history once those records are
                                // cleared.
                                viewModel.getSearchHistory()
                                // The dialog is dismissed last, after both the clear and the
                                // history request have been issued.
                                dialog.dismissDialog()
                            }
                        )
                    }
                )
            }
            FlowLayoutCompose {
                // Inside the isNullOrEmpty guard the compiler treats historyList as non-null.
                // Entries are drawn in list order, and a repeated string gives a repeated capsule
                // because nothing here removes duplicates.
                historyList.forEach { itemData ->
                    TextLabelCapsule(
                        text = itemData,
                        textColor = HelmetTheme.colors.textContent,
                        textSize = 12.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(10.dp, 4.dp),
                        modifier = Modifier
                            .padding(top = 10.dp, end = 10.dp)
                            .clickable {
                                // The Bundle is built at tap time, not during composition, so each
                                // tap carries the exact string of the capsule that was tapped.
                                Bundle().apply {
                                    putString("param_string", itemData)
                                }.run {
                                    // run makes the new Bundle the receiver, so this refers to it
                                    // and it is passed straight to the router with the result
                                    // path.
                                    ActivityManager.router(
                                        "/Home/SearchProductResult",
                                        this
                                    )
                                }
                            }
                    )
                }
            }
        }

        //推荐
        if (!recommendList.isNullOrEmpty()) {
            // The 12dp top padding is applied even when the history block is absent, so the
            // recommendation header always sits 12dp below the top of the column.
            Image(
                painter = ResourceUtils.getPainter(R.drawable.search_text_recommend),
                contentDescription = "",
                modifier = Modifier.padding(top = 12.dp)
            )
            FlowLayoutCompose {
                // These capsules use the same style and routing as the history ones. A change to
                // one block's look or target has to be repeated here to keep both blocks alike.
                recommendList.forEach { itemData ->
                    TextLabelCapsule(
                        text = itemData,
                        textColor = HelmetTheme.colors.textContent,
                        textSize = 12.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(10.dp, 4.dp),
                        modifier = Modifier
                            .padding(top = 10.dp, end = 10.dp)
                            .clickable {
                                Bundle().apply {
                                    putString("param_string", itemData)
                                }.run {
                                    ActivityManager.router(
                                        "/Home/SearchProductResult",
                                        this
                                    )
                                }
                            }
                    )
                }
            }
        }
    }

}

package com.velrarix.feature_home.hairEncyclopedia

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
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaSearchViewModel
import unnamed.HelmetTheme

/**
 * Renders the search hints: a clearable history section and a recommendation section. Each is
 * shown only when its list is non-null and non-empty, so with neither list there is an empty
 * column.
 */
@Composable
private fun HintCompose(
    context: Context,
    historyList: List<String>?,
    recommendList: List<String>?,
    modifier: Modifier = Modifier,
    model: HairEncyclopediaSearchViewModel
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // A null and an empty history are treated alike. The header and dustbin are tied to this
        // check, so they vanish together with the labels.
        if (historyList != null && historyList.isNotEmpty()){
            Row(
                modifier = with(Modifier) {
                    fillMaxWidth()
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                HelmetTextContent(text = "历史记录", fontWeight = FontWeight.SemiBold)
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.ic_dustbin_gray),
                    contentDescription = "",
                    modifier = with(Modifier){
                        clickable {
                            // Submitting clears the "hair" search records first and then calls
                            // getSearchHistory(), so the reloaded list comes back empty. That
                            // hides this whole section, header and dustbin included. Cancelling
                            // only dismisses the dialog.
                            DialogManager.showNormalDoubleDialog(context = context,
                                title = ResourcesUtils.getString(context, com.example.common_tools.R.string.dialog_title_tip),
                                content = "确定要清空查询历史吗？",
                                setPositiveBtn = true,
                                cancelText = "我再想想",
                                cancelCallBack = { dialog, _ -> dialog.dismissDialog() },
                                submitText = "确定",
                                submitCallBack = {dialog, _ ->
                                    UserCache.clearSearchRecord("hair")
                                    model.getSearchHistory()
                                    dialog.dismissDialog()
                                })
                        }
                    }
                )
            }

            FlowLayoutCompose {
                historyList.forEach {
                    TextLabelCapsule(
                        text = it,
                        modifier = with(Modifier){
                            // Padding comes before clickable, so the 10dp gaps between capsules
                            // are not part of the tap target.
                            padding(
                                top = 10.dp,
                                end = 10.dp
                            ).clickable {
                                // The tapped text is passed under "param_string" to the result
                                // route. The recommendation labels use the same key and route, so
                                // change both together.
                                val bundle = Bundle()
                                bundle.putString("param_string", it)
                                ActivityManager.router(
                                    targetActivity = "/Home/HariEncyclopediaSearchResult",
                                    bundle = bundle
                                )
                            }
                        },
                        textColor = HelmetTheme.colors.textContent,
                        textFontSize = 12.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
                    )
                }
            }
        }

        // This section does not depend on the history list and still shows after the history is
        // cleared.
        if (recommendList != null && recommendList.isNotEmpty()){
            Image(painter = ResourceUtils.getPainter(R.drawable.search_text_recommend),
                contentDescription = "",
                modifier = with(Modifier){
                    padding(top = 12.dp)
                })
            FlowLayoutCompose {
                recommendList.forEach {
                    TextLabelCapsule(
                        text = it,
                        modifier = with(Modifier){
                            padding(
                                top = 10.dp,
                                end = 10.dp
                            ).clickable {
                                val bundle = Bundle()
                                bundle.putString("param_string", it)
                                ActivityManager.router(
                                    targetActivity = "/Home/HariEncyclopediaSearchResult",
                                    bundle = bundle
                                )
                            }
                        },
                        textColor = HelmetTheme.colors.textContent,
                        textFontSize = 12.sp,
                        backgroundColor = Color.Transparent,
                        border = BorderStroke(1.dp, HelmetTheme.colors.borderHint),
                        padding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}

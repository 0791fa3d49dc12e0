package com.velrarix.feature_home.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.MultiColumnIndexCompose
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.HelmetStarCompose
import com.velrarix.feature_home.product.model.ProductDetailData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : BaseActivity() {

    lateinit var scope: CoroutineScope

    // Review section: a header with the total count, then each review with author, rating,
    // text, images and the chosen specifications.
    @Composable
    private fun EvaluationCompose(data: ProductDetailData, modifier: Modifier = Modifier) {

        // With no review object nothing is drawn, not even the header; past this line review is
        // treated as non-null.
        data.review ?: return

        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { }
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count shown comes from review.total, not from the size of the list drawn below.
            Text(
                text = "商品评价（${data.review.total}）",
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.show_all),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 12.sp,
                )
                ImgArrowRight()
            }
        }

        if (data.review.list.isNotEmpty()) {
            // The lambda parameter shadows the outer data, so inside this loop data is a single
            // review item, not the product.
            data.review.list.forEach { data ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .clickable { },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        HelmetImagePortrait(imgUrl = data.avatarUrl, size = 22.dp)
                        Column(
                            modifier = Modifier.padding(start = 6.dp)
                        ) {
                            // A missing nickname becomes empty text so the name and star rows keep
                            // their places.
                            Text(text = data.nickName ?: "")
                            HelmetStarCompose(score = data.score.toInt())
                        }
                    }
                    // Long review text is cut to two lines and ends with an ellipsis.
                    Text(
                        text = data.content,
                        modifier = Modifier.padding(top = 6.dp),
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // The grid is only composed when there are images, so an imageless review
                    // leaves no empty 10.dp gap.
                    if (data.imageList.isNotEmpty()) {
                        MultiColumnIndexCompose(
                            data.imageList,
                            Modifier.padding(top = 10.dp),
                            4,
                            0.dp,
                        ) { _, _ ->
                        }
                    }

                    // Skipped for an empty list so no blank line with vertical padding is left
                    // under the review.
                    if (data.specificationList.isNotEmpty()) {
                        // Specifications are joined with single spaces, so two items reading
                        // "Black" and "L" show as "Black L".
                        val specification = data.specificationList.joinToString(" ") { it.toString() }
                        Text(
                            text = specification,
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = HelmetTheme.colors.textAffiliated,
                            fontSize = 10.sp,
                        )
                    }
                }
            }
        }

    }

}

package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetImagePortrait
import com.velrarix.core_common.compose.TextLabelRoundedCorner
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.model.ProductDetailData

import dagger.hilt.android.AndroidEntryPoint

import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : BaseActivity<BaseProductDetailViewModel>() {

    @Composable
    fun AskEveryoneCompose(isNet: Boolean, product: ProductDetailData,modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val questionList = product.questions
            if (questionList.isEmpty()) {
                Text(
                    "暂时还没有问答哟",
                    color = HelmetTheme.colors.textTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.product_ic_adk_everyone),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // weight(1f) fills the space between the icon and the button, so the button
                    // stays at the end of the row.
                    Text(
                        "商品好不好，问问买过的人吧",
                        Modifier
                            .padding(start = 6.dp)
                            .weight(1f)
                    )
                    HelmetCancelButton("问问买家", onClick = { askEveryoneClick(isNet, product) })
                }
            } else {
                // Indexing at 0 is guarded by the isEmpty check above. Only the first question is
                // shown here, however many the list holds.
                val question = questionList[0]
                Text(
                    "问大家",
                    color = HelmetTheme.colors.textTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.product_ic_adk_everyone),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // weight(1f) gives the question text whatever width the icon and button leave.
                    // With a single line and an ellipsis, a long question is cut short instead of
                    // pushing the button out of the row.
                    Text(
                        question.content,
                        Modifier
                            .padding(start = 6.dp)
                            .weight(1f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    HelmetCancelButton("问问买家", onClick = { askEveryoneClick(isNet, product) })
                }
                if (question.questionAnswers.isNotEmpty()) {
                    // Only the first answer is shown; a question with no answers shows no answer
                    // row and no answer text.
                    val answer = question.questionAnswers[0]
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HelmetImagePortrait(answer.avatarUrl, size = 22.dp)
                        Text(
                            answer.nickName,
                            modifier = Modifier.padding(start = 8.dp),
                            color = HelmetTheme.colors.textContent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        TextLabelRoundedCorner("买家")
                    }
                    // The 30.dp start inset equals the 22.dp avatar plus the 8.dp gap before the
                    // nickname, so the answer text lines up under the nickname rather than under
                    // the avatar.
                    Text(
                        answer.content,
                        Modifier.padding(start = 30.dp, top = 10.dp),
                        color = HelmetTheme.colors.textContent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }

}

/*
 * Renders one question-and-answer entry inside the caller's column, as three parts stacked
 * vertically: a row with the question icon and question text, then either a placeholder line or
 * the first answer, and last a row with the total answer count. Only questionAnswers[0] is ever
 * displayed, however many answers the list holds. The count in the last row comes from
 * answerTotal, not from the list size, so the two numbers can differ. Because the function extends
 * ColumnScope, it must be called inside a Column.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.UnitPosition
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.model.AskItemData

import unnamed.HelmetTheme

/**
 * AskItemCompose 的内容
 *
 * @param itemData 问答项数据
 */
@Composable
internal fun ColumnScope.AskItemComposeContent(itemData: AskItemData) {
    //问题
    Row(Modifier) {
        //问题标识
        Image(
            painter = ResourceUtils.getPainter(R.drawable.product_ic_adk_everyone),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 2.dp)
                .size(14.dp),
        )
        //问题内容
        HelmetTextTitleContent(
            text = itemData.content,
            modifier = Modifier.padding(start = 4.dp),
        )
    }

    // The list is checked before it is indexed, so an empty list never reaches questionAnswers[0].
    // The placeholder is indented 20dp, the same start padding the count row uses below.
    if (itemData.questionAnswers.isEmpty()) {
        //无回答提示
        HelmetTextTitleContent(
            "暂无回答",
            modifier = Modifier.padding(start = 20.dp),
            fontSize = 13.sp
        )
    } else {
        //第一条回答
        val answer = itemData.questionAnswers[0]
        //回答昵称+内容
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
        ) {
            //回答标识
            Image(
                painter = ResourceUtils.getPainter(R.drawable.product_ic_adk_answer),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(14.dp),
            )
            //回答内容
            Text(
                text = buildAnnotatedString {
                    // The answer is a single Text built from three styled spans. This lets the
                    // nickname, the separator and the content wrap together as one paragraph. The
                    // nickname span uses the hint colour at 13sp.
                    withStyle(
                        style = SpanStyle(
                            color = HelmetTheme.colors.textHint,
                            fontSize = 13.sp
                        )
                    ) {
                        // A colon follows the nickname directly; for example, a nickname of "Li"
                        // is shown as "Li:".
                        append("${answer.nickName}:")
                    }
                    withStyle(style = SpanStyle()) {
                        // An empty SpanStyle leaves these two spaces in the Text's default style;
                        // they separate "name:" from the answer body.
                        append("  ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = HelmetTheme.colors.textContent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        // The answer body is set at 14sp, medium weight, in the content colour, so
                        // it is larger and bolder than the nickname before it.
                        append(answer.content)
                    }
                },
                modifier = Modifier.padding(start = 4.dp),
            )
        }
    }

    //更多回答
    ImageTextCompose(
        painter = ResourceUtils.getPainter(R.drawable.product_ic_adk_arrow_right),
        text = "全部${itemData.answerTotal}个回答",
        textColor = HelmetTheme.colors.textPrimary,
        fontSize = 12.sp,
        imageSize = 12.dp,
        unitPosition = UnitPosition.AFTER,
        spacing = 0.dp,
        modifier = Modifier.padding(start = 20.dp, top = 10.dp),
    )
}

package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.HelmetTheme

/**
 * disabled奖励按钮
 * @param text String
 * @param enabled Boolean 是否可用
 * @param modifier Modifier
 * @param contentPadding PaddingValues
 * @param onClickCover Function0<Unit> disabled的时候点击覆盖层响应事件
 * @param onClickButton Function0<Unit> enable的时候点击响应事件
 */
@Composable
fun HelmetPrimaryEnabledCoverButton(
    text: String,
    enabled:Boolean = true,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp),
    onClickCover: () -> Unit,
    onClickButton: () -> Unit
){

    // Intrinsic max height and width size the Box to the real button's content, at least 72x28 dp.
    // Both children fill that box, so the overlay covers exactly the same area.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 72.dp, minHeight = 28.dp)
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Max),
        contentAlignment = Alignment.Center
    ){
        // 绘制按钮本身
        Button(
            onClick = onClickButton,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            enabled = enabled,
            shape = HelmetTheme.shapes.bgBtCapsule,
            colors = ButtonDefaults.buttonColors(
                containerColor = HelmetTheme.colors.bgBtPrimary,
                disabledContainerColor = HelmetTheme.colors.bgPrimaryUnable //按钮本身的背景暂时用不到
            ),
            contentPadding = contentPadding
        ) {
            // The explicit white text color stays the same when disabled.
            Text(
                text= text,
                color = HelmetTheme.colors.textWhite,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

        }

        // 覆盖层，当盒子被禁用时，应该展示一个覆盖层来拦截点击响应
        if(!enabled){
            // Drawn after the real button, so it sits on top and takes the taps that a disabled
            // Button would ignore. It is only added while disabled, so enabled taps still reach
            // onClickButton. A transparent container keeps the disabled button visible underneath.
            Button(
                onClick = onClickCover,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                shape = HelmetTheme.shapes.bgBtCapsule,
                colors = ButtonDefaults.buttonColors(
                    containerColor = HelmetTheme.colors.transparency
                )
            ){

            }
        }
    }
}

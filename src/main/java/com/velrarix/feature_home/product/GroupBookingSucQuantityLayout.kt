/*
 * Renders the quantity stepper row inside a ConstraintLayout scope passed in from outside. The
 * label sits at the start and the plus image is constrained at the end. The count box is placed
 * against the plus image's ref, and the minus image against the count box's ref, so the controls
 * line up from the end inward. Taps go to click handlers built around the activity. The row only
 * displays uiState.selectCount, so the shown number changes only when a new state reaches this
 * composable.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState
import unnamed.HelmetTheme

class GroupBookingSucQuantityLayout(
    private val scope: ConstraintLayoutScope,
    private val uiState: GroupBookingSucState,
    private val activity: GroupBookingSucActivity
) {
    @Composable
    operator fun invoke() = with(scope) {
        val (quantity, decrease, count, increase) = createRefs()
        Text(
            text = "数量", modifier = Modifier.constrainAs(quantity, QuantityStartConstraints),
            color = HelmetTheme.colors.textContent, fontWeight = FontWeight.SemiBold
        )
        // clickable comes before padding in the modifier chain, so the 14 dp padding counts as
        // part of the tap area, not just the icon itself.
        Image(
            painter = painterResource(R.drawable.product_ic_add), contentDescription = "",
            modifier = Modifier
                .clickable(onClick = IncreaseCountClick(activity))
                .constrainAs(increase, QuantityEndConstraints)
                .padding(top = 14.dp, end = 14.dp, bottom = 14.dp)
        )
        val countTmp = uiState.selectCount.toString()
        // size fixes the box at 36 by 20 dp before background is applied, so the rounded fill
        // covers that whole box.
        Text(
            text = countTmp,
            modifier = Modifier
                .size(36.dp, 20.dp)
                .background(HelmetTheme.colors.bgF2F3F5, RoundedCornerShape(4.dp))
                .constrainAs(count, AddEndToStartConstraints(increase)),
            fontSize = 12.sp, color = HelmetTheme.colors.textContent,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(R.drawable.product_ic_minus), contentDescription = "",
            modifier = Modifier
                .clickable(onClick = DecreaseCountClick(activity))
                .constrainAs(decrease, CountEndToStartConstraints(count))
                .padding(start = 14.dp, top = 14.dp, bottom = 14.dp)
        )

    }

}

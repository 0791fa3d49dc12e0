/*
 * Lays out a quantity row with a title at the start. An add icon, a count box and a minus icon
 * follow from the end, each chained to the element on its right. The shown count comes from the
 * uiState parameter. Both icons call updateSdbu with the viewModel's current selectCount plus or
 * minus one.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.viewModel.ProductDetailUiState
import unnamed.HelmetTheme

@Composable
internal fun ConstraintLayoutScope.QuantityRowContent(
  activity: ProductDetailActivity,
  uiState: State<ProductDetailUiState>
) {

  val (quantityTitle, minus, count, addIcon) = createRefs()

  Text(
    text = "数量",
    color = HelmetTheme.colors.textContent,
    fontWeight = FontWeight.SemiBold,
    modifier = Modifier.constrainAs(quantityTitle) {
      start.linkTo(parent.start)
      centerVerticallyTo(parent)
    }
  )

  Image(
    painter = painterResource(R.drawable.product_ic_add),
    contentDescription = "",
    modifier = Modifier
      .clickable {
        // selectCount is read from the viewModel at click time, not from the captured parameter; a
        // count of 2 leads to updateSdbu(3).
        activity.viewModel.updateSdbu(activity.viewModel.uiState.value.selectCount + 1)
      }
      .constrainAs(addIcon) {
        end.linkTo(parent.end)
        centerVerticallyTo(parent)
      }
      .padding(top = 14.dp, end = 14.dp, bottom = 14.dp),
  )

  Text(
    text = "${uiState.value.selectCount}",
    color = HelmetTheme.colors.textContent,
    fontSize = 12.sp,
    textAlign = TextAlign.Center,
    modifier = Modifier
      .size(36.dp, 20.dp)
      .background(
        color = HelmetTheme.colors.bgF2F3F5,
        shape = RoundedCornerShape(4.dp)
      )
      .constrainAs(count) {
        // The count sits left of the add icon, and the minus icon sits left of the count, so the
        // group builds right to left from the parent end.
        end.linkTo(addIcon.start)
        centerVerticallyTo(parent)
      }
  )

  Image(
    painter = painterResource(R.drawable.product_ic_minus),
    contentDescription = "",
    modifier = Modifier
      .clickable {
        // A count of 1 passes 0 to updateSdbu.
        activity.viewModel.updateSdbu(activity.viewModel.uiState.value.selectCount - 1)
      }
      .constrainAs(minus) {
        end.linkTo(count.start)
        centerVerticallyTo(parent)
      }
      .padding(start = 14.dp, top = 14.dp, bottom = 14.dp)
  )

}

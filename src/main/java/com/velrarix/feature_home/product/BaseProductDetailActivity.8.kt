package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.model.ProductDetailData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : DMCBaseActivity() {

    /**
     * Renders the specification card with three rows. isNet gates only the first row's callback,
     * and productData supplies only the safeguard value.
     */
    @Composable
    fun SpecificationsCompose(
        isNet: Boolean,
        productData: ProductDetailData,
        modifier: Modifier=Modifier,
        onClickSpecification: (wich: DrawerType) -> Unit
    ) {
        // The background comes before the padding, so the card colour and shape also cover the
        // 14dp horizontal inset.
        Column(
            modifier = modifier
                .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .clickable {if (isNet) onClickSpecification(DrawerType.SPEC)}
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.select),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp
                )
                // The names come from viewModel, not productData, joined by two spaces. For
                // example, ["Red", "L"] gives "Red  L", and an empty list gives empty text.
                Text(
                    text = viewModel.specificationNames.joinToString("  "),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                )
                ImgArrowRight()
            }
            Row(
                modifier = Modifier
                    .clickable {onClickSpecification(DrawerType.SPEC)}
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "参数",
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp
                )
                ImgArrowRight()
            }
            Row(
                modifier = Modifier
                    .clickable {}
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.safeguard),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 14.sp
                )
                Text(
                    text = productData.product.safeguardValue,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

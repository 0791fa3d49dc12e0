/*
 * Supplies ready-made composable lambdas for an order screen: two payment-option rows and the
 * pieces of an invoice-application form. Each value is a property holding a composable function,
 * so a caller invokes it where a composable may run; the payment rows and drawerBackdrop also need
 * a BoxScope receiver. No lambda takes parameters or keeps state. Texts, values and expansion
 * flags are fixed in the code, and every click or value-change handler is empty, so nothing here
 * reports input back to a caller.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R

import unnamed.HelmetTheme

/**
 * Holds no state of its own; the nested objects are reached as OrderComposables.OrderPay and
 * OrderComposables.OrderApplyInvoices without creating an instance.
 */
class OrderComposables {
    object OrderPay {
        /**
         * The BoxScope receiver means this can only be called where a BoxScope is in scope, such
         * as inside a Box. The receiver is not used in the body. The Row centres the 32.dp icon
         * and the single line of text on one axis.
         */
        internal val wechatPayOption: @Composable BoxScope.() -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HelmetImageSquare(
                    painter = ResourceUtils.getPainter(R.drawable.order_ic_pay_weixin),
                    size = 32.dp
                )
                // The 10.dp start padding sets the gap between the icon and the label.
                HelmetTextContent(text = "微信支付", modifier = Modifier.padding(start = 10.dp))
            }
        }

        /**
         * Same layout as wechatPayOption with a different icon and label; keep sizes and padding equal so
         * the two options line up.
         */
        internal val alipayOption: @Composable BoxScope.() -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HelmetImageSquare(
                    painter = ResourceUtils.getPainter(R.drawable.order_ic_pay_alipay),
                    size = 32.dp
                )
                HelmetTextContent(text = "支付宝支付", modifier = Modifier.padding(start = 10.dp))
            }
        }
    }


    object OrderApplyInvoices {
        /**
         * The Row fills the whole box with the theme background at alpha 0.6 and vertically
         * centres the panel. Modifier.height is limited by incoming constraints, so in a box
         * shorter than 680.dp the panel takes the box height instead.
         */
        internal val drawerBackdrop: @Composable BoxScope.() -> Unit = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HelmetTheme.colors.backgroundPrinciple.copy(alpha = 0.6f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before clip and background, so the 4.dp side strips stay
                // uncovered. Clip comes before background, so the fill gets rounded top corners
                // and square bottom corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(680.dp)
                        .padding(start = 4.dp, end = 4.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        )
                        .background(HelmetTheme.colors.buttonText),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f) gives this card all height left after the second card is
                    // measured. That pins the second card to the bottom and leaves SpaceBetween
                    // nothing to distribute. Both cards have empty content, so contentColor has
                    // nothing to tint.
                    Card(
                        contentColor = HelmetTheme.colors.buttonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {}
                    // This card's height comes only from its empty content lambda. The 8.dp
                    // elevation and the top-only rounded shape match the panel's clip. The 20.dp
                    // end padding keeps it short of the right edge.
                    Card(
                        contentColor = HelmetTheme.colors.buttonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 20.dp),
                        elevation = 8.dp,
                        shape = RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    ) {}
                }
            }
        }

        /**
         * The button has a fixed 90.dp width. The label uses a literal colour instead of one from
         * HelmetTheme.
         */
        internal val addInvoiceButton: @Composable () -> Unit = {
            Button(onClick = { }, modifier = Modifier.width(90.dp)) {
                Text(
                    "添加发票", color = Color(0xFF60D090)
                )
            }
        }
        /**
         * Because value is fixed to "" and onValueChange ignores input, the field always renders
         * empty. The 12.dp padding offsets the asterisk inside the leading slot.
         */
        internal val requiredField: @Composable () -> Unit = {
            OutlinedTextField(
                value = "",
                onValueChange = { },
                label = null,
                trailingIcon = null,
                leadingIcon = {
                    Text(
                        text = "*",
                        color = HelmetTheme.colors.editHint,
                        style = TextStyle(fontSize = 14.sp),
                        modifier = Modifier.padding(start = 12.dp)
                    )
                }
            )
        }

        /**
         * Renders the same as addInvoiceButton: same width, text and colour.
         */
        internal val otherAddInvoiceButton: @Composable () -> Unit = {
            Button(onClick = { }, modifier = Modifier.width(90.dp)) {
                Text(
                    "添加发票",
                    color = Color(0xFF60D090)
                )
            }
        }

        /**
         * The opt-in is needed because ExposedDropdownMenuBox and ExposedDropdownMenuDefaults are
         * marked ExperimentalMaterialApi. Annotating the property covers the lambda body.
         */
        @OptIn(ExperimentalMaterialApi::class)
        internal val dropdownField: @Composable () -> Unit = {
            ExposedDropdownMenuBox(
                expanded = true,
                onExpandedChange = { }
            ) {
                // readOnly stops the text from being edited. The trailing icon is drawn in its
                // expanded state. ExposedDropdownMenuDefaults.textFieldColors replaces the
                // outlined field's default colours.
                OutlinedTextField(
                    value = "11",
                    onValueChange = {},
                    label = { Text("11111111111") },
                    leadingIcon = { Text(text = "*", color = HelmetTheme.colors.editHint, fontSize = 14.sp) },
                    readOnly = true,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = true
                        )
                    },
                    colors = ExposedDropdownMenuDefaults.textFieldColors(),
                )
                // With expanded = false, this menu and its single item are not shown.
                // wrapContentHeight lets the item take the height of its text.
                DropdownMenu(expanded = false, onDismissRequest = { }) {
                    DropdownMenuItem(
                        onClick = { },
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        Text("xxx")
                    }
                }
            }
        }

        /**
         * Identical to otherRequiredHint.
         */
        internal val requiredHint: @Composable () -> Unit = {
            Text("必填", color = HelmetTheme.colors.editHint, fontSize = 14.sp)
        }

        /**
         * The 14.sp size matches the asterisk in the form fields.
         */
        internal val otherRequiredHint: @Composable () -> Unit = {
            Text("必填", color = HelmetTheme.colors.editHint, fontSize = 14.sp)
        }
    }
}

/*
 * Renders one order summary card in Compose. A ConstraintLayout stacks the formatted creation
 * date, the order serial and the state label vertically, with a product row anchored below the
 * serial. The product row switches on the number of order items: a single item gets one large
 * thumbnail with its title, and any other count gets a horizontally scrolling strip of small
 * thumbnails. The row always ends with a column showing the total amount and quantity. All values
 * come from the passed MyOrderItemData, and the function declares no state of its own.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.order.model.MyOrderItemData
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import com.velrarix.feature_home.product.compositions.TextPrice

import unnamed.HelmetTheme

@Composable
                        fun OrderItemComposeContent(orderItemData: MyOrderItemData) {
                            ConstraintLayout {
                                // createRefs hands out four references, destructured in the order
                                // date, serial, state, row; each constrainAs below must use the
                                // matching one.
                                val (date, orderSn, state, row) = createRefs()

                                Text(
                                    modifier = Modifier.constrainAs(date) {
                                        // The date is pinned 10dp below the top of the layout and
                                        // is the upper anchor that the serial hangs from.
                                        top.linkTo(parent.top, margin = 10.dp)
                                    },
                                    text = TimeUtils.format(
                                        orderItemData.createDate,
                                        "yyyy/MM/dd HH:mm"
                                    ),
                                    color = HelmetTheme.colors.textContent,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )

                                Text(
                                    modifier = Modifier.constrainAs(orderSn) {
                                        // Linking both to the date above and to the state below
                                        // places the serial between them rather than against
                                        // either one.
                                        top.linkTo(date.bottom, margin = 2.dp)
                                        bottom.linkTo(state.top, margin = 2.dp)
                                    },
                                    text = "订单编号：" + orderItemData.sn,
                                    color = HelmetTheme.colors.textAffiliated,
                                    fontSize = 12.sp
                                )

                                Text(
                                    modifier = Modifier.constrainAs(state) {
                                        // The state label is anchored only at the bottom, 10dp up
                                        // from it, and the serial's bottom link depends on it.
                                        bottom.linkTo(parent.bottom, margin = 10.dp)
                                    },
                                    text = orderItemData.stateStr,
                                    color = HelmetTheme.colors.textOrderState,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )

                                Row(
                                    modifier = Modifier.constrainAs(row) {
                                        // The product row is linked only at its top, 10dp under
                                        // the serial, with no bottom or horizontal constraint.
                                        top.linkTo(orderSn.bottom, margin = 10.dp)
                                    },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    // Only exactly one item takes the large layout, so indexing
                                    // [0] never sees an empty list; zero items fall to the else
                                    // branch and produce an empty LazyRow.
                                    if (orderItemData.orderItems.size == 1) {
                                        val orderItem = orderItemData.orderItems[0]
                                        Row(
                                            modifier = Modifier.weight(4f),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Image(
                                                painter = ImageManager.loadImageDefaultPlaceholder(
                                                    orderItem.thumbnail
                                                ),
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .size(60.dp)
                                                    .clip(HelmetTheme.shapes.clipRoundedCorner),
                                                contentScale = ContentScale.Crop,
                                            )
                                            HelmetTextProductTitle(
                                                orderItem.name,
                                                Modifier.padding(5.dp),
                                            )
                                        }
                                    } else {
                                        LazyRow(
                                            modifier = Modifier.weight(5f)
                                        ) {
                                            // items receives only a count, and each slot reads its
                                            // entry from the list by the index it.
                                            items(orderItemData.orderItems.size) {
                                                val orderItem = orderItemData.orderItems[it]
                                                Image(
                                                    painter = ImageManager.loadImageDefaultPlaceholder(
                                                        orderItem.thumbnail
                                                    ),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(20.dp)
                                                )
                                            }
                                        }
                                    }

                                    Column(
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {

                                        // maxLines 1 keeps the amount on a single line inside the
                                        // narrow weight-1 column.
                                        TextPrice(
                                            price = orderItemData.amount,
                                            fontSize = 16.sp,
                                            maxLines = 1,
                                        )

                                        Text(
                                            modifier = Modifier,
                                            text = "共" + orderItemData.quantity + "件",
                                            fontSize = 12.sp
                                        )
                                    }

                                }
                            }
                        }

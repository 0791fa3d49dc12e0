/*
 * Renders the invoice details of one order as Compose content placed inside a column. A heading
 * and the activity's overview come first. A column of label and value rows follows, and which rows
 * appear depends on the invoice type and the title type. When sending is complete, a cropped
 * invoice thumbnail with a caption is overlaid at the top-right of the same Box. Nullable text
 * fields are shown as empty strings instead of being skipped.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextCover
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData

import unnamed.HelmetTheme

/**
 * Holds one order's invoice data and the activity, whose row and overview composables are reached
 * through with(activity) below.
 */
internal class InvoiceInfoComposeContent(
    private val orderItemData: OrderInvoiceDetailData,
    private val activity: OrderInvoicingScheduleActivity,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The heading reuses the same invoice string that the first row shows under its type
        // label.
        HelmetTextContent(text = orderItemData.getInvoiceString())

        // Inside this block OverviewCompose and InvoiceInfoItemCompose resolve against the
        // activity, so they must be members or extensions visible on
        // OrderInvoicingScheduleActivity.
        with(activity) {

            OverviewCompose(data = orderItemData)

            // Using a Box instead of a Column lets the thumbnail below be drawn over the rows,
            // anchored to the top-right corner, without taking vertical space.
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
            ) {
                Column {
                    InvoiceInfoItemCompose(
                        title = "发票类型",
                        data = orderItemData.getInvoiceString(),
                    )

                    // Every row after the first carries 10.dp of top padding, which gives the list
                    // its even spacing.
                    InvoiceInfoItemCompose(
                        title = "发票内容",
                        data = orderItemData.content,
                        modifier = Modifier.padding(top = 10.dp),
                    )
                    InvoiceInfoItemCompose(
                        title = "抬头类型",
                        data = orderItemData.getInvoiceTitle_2().title,
                        modifier = Modifier.padding(top = 10.dp),
                    )
                    InvoiceInfoItemCompose(
                        title = "抬头名称",
                        data = orderItemData.invoiceTitle ?: "",
                        modifier = Modifier.padding(top = 10.dp),
                    )

                    // Only exactly "ORDINARY" shows the invoicing time, and a null time shows an
                    // empty value rather than reaching the formatter.
                    if (orderItemData.invoiceType == "ORDINARY") {
                        InvoiceInfoItemCompose(
                            title = "开票时间",
                            data = if (orderItemData.invoiceTime == null) {
                                ""
                            } else {
                                TimeUtils.formatDefaultYMDHMS(orderItemData.invoiceTime)
                            },
                            modifier = Modifier.padding(top = 10.dp),
                        )
                    }

                    // Company details are shown for special invoices or unit titles
                    if ((orderItemData.invoiceType == "SPECIAL")
                        || (orderItemData.invoiceTitleType == "UNIT")
                    ) {
                        // The five company rows depend on either condition alone. For example,
                        // type "ORDINARY" with title type "UNIT" still shows them, while
                        // "ORDINARY" with any other title type hides all five.
                        InvoiceInfoItemCompose(
                            title = "公司税号",
                            data = orderItemData.identificationNo ?: "",
                            modifier = Modifier.padding(top = 10.dp),
                        )

                        InvoiceInfoItemCompose(
                            title = "注册地址",
                            data = orderItemData.registerAddress ?: "",
                            modifier = Modifier.padding(top = 10.dp),
                        )
                        InvoiceInfoItemCompose(
                            title = "注册电话",
                            data = orderItemData.registerPhone ?: "",
                            modifier = Modifier.padding(top = 10.dp),
                        )
                        InvoiceInfoItemCompose(
                            title = "开户银行",
                            data = orderItemData.bank ?: "",
                            modifier = Modifier.padding(top = 10.dp),
                        )
                        InvoiceInfoItemCompose(
                            title = "银行账号",
                            data = orderItemData.bankAccount ?: "",
                            modifier = Modifier.padding(top = 10.dp),
                        )

                    }

                    // The application time is always the last row, and createDate is formatted
                    // with no null check, unlike the invoicing time above.
                    InvoiceInfoItemCompose(
                        title = "申请时间",
                        data = TimeUtils.formatDefaultYMDHMS(orderItemData.createDate),
                        modifier = Modifier.padding(top = 10.dp),
                    )
                }

                // The thumbnail appears only for this exact, case-sensitive status string, and
                // nothing is drawn in its place otherwise.
                if (orderItemData.sendInvoiceStatus == "invoiceCompleted") {
                    // IntrinsicSize.Min shrinks this box to its content, so the caption's
                    // fillMaxWidth spans only the 90.dp-wide image. The clip rounds the image and
                    // caption together.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .clip(HelmetTheme.shapes.clipImg)
                            .width(IntrinsicSize.Min),
                    ) {
                        Image(
                            painter = ImageManager.loadImageDefaultPlaceholder(
                                url = orderItemData.invoiceImage,
                            ),
                            contentDescription = "",
                            modifier = Modifier.size(90.dp, 60.dp),
                            contentScale = ContentScale.Crop,
                        )
                        // The caption text is fixed and is laid at the bottom of the image on a
                        // cover background.
                        HelmetTextCover(
                            content = "共1张",
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .background(HelmetTheme.colors.bgTextCover)
                                .padding(2.dp),
                            color = HelmetTheme.colors.textWhite,
                            fontSize = 10.sp,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Composable content for a ConstraintLayout that lays out a shipping address card. When data is
 * present it creates four references and places the consignee at top-start, the phone to its
 * right, an optional default tag to the phone's right, and the area plus address in one line below
 * the consignee. When data is null it shows only a prompt to add an address. The constraint
 * classes in this package supply each placement. After the children are composed it compares the
 * scope's helpers hash with the value taken before reset and calls onHelpersChanged if they
 * differ.
 */
package com.velrarix.feature_home.integral

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.AddressLabelCompose
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

import unnamed.HelmetTheme

/**
 * Holds the layout scope to draw into, the outer change flags used to decide skipping, the
 * callback fired when helpers change, and the address, which may be null.
 */
internal class AddressConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val data: ShippingAddressData?,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            scope.apply {
                // Taken before reset so the comparison after composing can tell whether this pass
                // changed the helpers.
                val helpersHashCode = scope.helpersHashCode
                // Clears the scope's state from the previous pass so that createRefs below hands
                // out references from the start again.
                reset()
                // Moves the outer flags down and always sets bit 8; for example changedFlags 0x80
                // gives 0x10, then 0x18, which is 24.
                val contentChanged = (changedFlags shr 3 and 0x70 or 8)
                val finalChanged = if ((contentChanged and 0b1110) == 0)
                    contentChanged or (if (composer.changed(this)) 0b0100 else 0b0010)
                else contentChanged
                // Skips only when the masked flags equal 18 and the composer allows skipping; any
                // other value redraws the content.
                if ((finalChanged and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // All four references are created even when data is null or the tag is not
                    // shown, so the set of references does not depend on the data.
                    val (refConsignee, refPhone, refTag, refAddress) = createRefs()
                    // The also block reads data directly rather than it; both name the same
                    // non-null value here.
                    data?.also {
                        composer.startReplaceableGroup(-702884212)
                        val constrainedModifier = constrainAs(Modifier, refConsignee, AddressTopStartConstraint)
                        Text(
                            text = data.consignee,
                            color = HelmetTheme.colors.textContent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier = constrainedModifier,
                            maxLines = Int.MAX_VALUE,
                        )

                        Text(
                            text = data.phone,
                            color = HelmetTheme.colors.textContent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier = constrainAs(
                                Modifier,
                                refPhone,
                                remember(refConsignee) {
                                    // Keyed on the consignee reference, so the same constraint
                                    // object is reused for as long as that reference stays the
                                    // same.
                                    AfterNameConstraint(refConsignee)
                                }
                            ),
                            maxLines = Int.MAX_VALUE,
                        )

                        composer.startReplaceableGroup(-702883221)
                        // The tag is drawn only for the default address. Its own group, opened
                        // just above and closed just below, keeps this conditional child apart
                        // from its siblings.
                        if (data.isDefault) {
                            AddressLabelCompose(
                                stringResource(id = R.string.label_default),
                                constrainAs(
                                    Modifier,
                                    refTag,
                                    remember(refPhone) { AfterPhoneConstraint(refPhone) }),
                            )
                        }
                        composer.endReplaceableGroup()

                        // The area name and address are joined with no separator, shown on a
                        // single line, and cut with an ellipsis when too long.
                        Text(
                            text = data.areaName + data.address,
                            color = HelmetTheme.colors.textAffiliated,
                            fontSize = 12.sp,
                            modifier = constrainAs(
                                Modifier, refAddress,
                                remember(refConsignee) {
                                    AddressBelowNameConstraint(refConsignee)
                                }
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Closes the group opened at the start of the non-null branch; the group
                        // for the tag was already closed.
                        composer.endReplaceableGroup()
                    } ?: run {
                        // This text gets no constrainAs modifier, so it has no references linking
                        // it to the parent.
                        composer.startReplaceableGroup(-702884579)
                        Text(
                            text = stringResource(id = R.string.click_add_address),
                            color = HelmetTheme.colors.textContent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        composer.endReplaceableGroup()
                    }
                }
                // Only a change in the helpers hash during this pass triggers the callback; an
                // equal hash leaves it uncalled.
                if (helpersHashCode != scope.helpersHashCode) {
                    onHelpersChanged()
                }
            }
        }
    }
}

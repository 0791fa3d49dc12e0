/*
 * Lays out an award's delivery address inside a ConstraintLayout scope. The consignee and phone
 * sit on one row, and the combined area and address sit on a single line beneath them. It uses the
 * helpers-hash pattern: it snapshots the hash, resets, declares constraints, then notifies the
 * caller when helpers changed.
 */
package com.velrarix.feature_home.integral

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.velrarix.feature_home.integral.model.AwardDetailData

import unnamed.HelmetTheme

@Composable
fun ConstraintLayoutScope.AwardAddressItemContent(onHelpersChanged: () -> Unit, data:
    AwardDetailData) {
  // Taken before reset so that the later comparison shows whether this pass changed the helper
  // set.
  val helpersHashCode = this.helpersHashCode
  reset()
  // The third reference is created but never constrained.
  val (consignee, phone, title, addr) = createRefs()
  Text(modifier = Modifier.constrainAs(consignee) {
    start.linkTo(parent.start, 0.dp)
    top.linkTo(parent.top, 0.dp)
  }, text = data.consignee ?: "", color = HelmetTheme.colors.textContent,
      fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
  Text(modifier = Modifier.constrainAs(phone) {
    // The phone starts 10dp after the consignee and is top-aligned with it, so both share one row.
    start.linkTo(consignee.end, 10.dp)
    top.linkTo(consignee.top, 0.dp)
  }, text = data.phone ?: "", color = HelmetTheme.colors.textContent,
      fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
  Text(modifier = Modifier.constrainAs(addr) {
    start.linkTo(parent.start, 0.dp)
    // Placed 6dp below the consignee row; maxLines 1 with Ellipsis cuts long addresses to a single
    // truncated line.
    top.linkTo(consignee.bottom, 6.dp)
    width = Dimension.Companion.fillToConstraints
  }, text = (data.areaName + data.address), color = HelmetTheme.colors.textAffiliated,
      fontSize = 12.sp, overflow = TextOverflow.Ellipsis,
      maxLines = 1)
  if (this.helpersHashCode != helpersHashCode) {
    onHelpersChanged()
  }
}

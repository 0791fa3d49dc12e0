/*
 * Draws the recipient section of the paper-invoice form inside a Column: a title, name and phone
 * fields, a clickable area row and a detailed-address field, with a vertical gap between them.
 * Each text field reads its value from a MutableState given at construction and writes edits back
 * to that state, so the next recomposition shows the typed text. The area text comes from a
 * read-only State. Address edits also reach the activity's view model through
 * ReceivePaperAddressChange.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.core_common.utils.ResourceUtils
import unnamed.HelmetTheme

/**
 * Holds the states and the activity captured by the column content; each invoke draws the whole
 * section from their current values.
 */
internal class ReceivePaperColumnContent(private val nameState: MutableState<String>, private val activity: OrderApplyInvoicesActivity, private val phoneState: MutableState<String>, private val areaState: State<String?>, private val addressState: MutableState<String>) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        colum: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip check: masking with 81 gives 16 only when no relevant input changed. With changed =
        // 16 and a skipping composer, the body is bypassed through skipToGroupEnd. With changed =
        // 0 the mask gives 0, so the body always runs.
        if (changed.and(81) != 16 || !composer.skipping) {
            // Trace events are emitted only while a trace is recording, and this start is paired
            // with the traceEventEnd at the end of the body.
            if (isTraceInProgress()) {
                traceEventStart(-1271132328, changed, -1, "com.velrarix.feature_home.order.OrderApplyInvoicesActivity.receivePaperCompose.<anonymous> (OrderApplyInvoicesActivity.kt:434)")
            }

            HelmetTextTitleContent("收件人信息", null, 0L, 0L, null, composer, 6, 30)
            // Name field: its value comes from nameState through receivePaperComposeLambda35, and
            // each edit is written back through receivePaperComposeLambda36.
            val value = receivePaperComposeLambda35(nameState)
            val fontWeight = FontWeight.SemiBold
            val fontSize = 14.sp
            val textSize = 14.sp
            val elevation = 16.dp
            val modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
            val textColor = HelmetTheme.colors.textHint
            HelmetItemEdit(
                label = "收票人",
                value = value,
                onValueChange = {
                    receivePaperComposeLambda36(nameState, it)
                },
                modifier = modifier,
                labelColor = textColor,
                labelFontWeight = fontWeight,
                labelFontSize = fontSize,
                hint = "请输入收票人姓名",
                textSize = textSize,
                isWrap = true,
                elevation = elevation,
                composer = composer,
                composerCount = 819661830,
                composerCount1 = 221184,
                composerCount2 = 15616
            )
            GapVertical(null, composer, 0, 1)
            // Phone field uses the same read and write-back pattern on phoneState, and it also
            // sets a phone keyboard type.
            val phone = receivePaperComposeLambda38(phoneState)
            val phoneFontWeight = FontWeight.SemiBold
            val phoneFontSize = 14.sp
            val phoneTextSize = 14.sp
            val phoneElevation = 16.dp
            val phoneModifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
            val phoneTextColor = HelmetTheme.colors.textHint
            val phoneKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            HelmetItemEdit(
                label = "联系电话",
                value = phone,
                onValueChange = {
                    receivePaperComposeLambda39(phoneState, it)
                },
                modifier = phoneModifier,
                labelColor = phoneTextColor,
                labelFontWeight = phoneFontWeight,
                labelFontSize = phoneFontSize,
                hint = "请输入联系电话",
                textSize = phoneTextSize,
                isWrap = true,
                elevation = phoneElevation,
                keyboardOptions = phoneKeyboardOptions,
                composer = composer,
                composerCount = 819661830,
                composerCount1 = 221184,
                composerCount2 = 11520
            )
            GapVertical(null, composer, 0, 1)
            // Clickable row showing the selected area (inlined Row layout)
            val verticalAlignment = Alignment.CenterVertically
            // The whole row is the click target and calls activity.onAreaClick. areaState is a
            // read-only State here, so this row never writes it, and the shown text changes only
            // when that state changes.
            val rowModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp)
                .clickable(onClick = {
                    activity.onAreaClick()
                })
            val area = areaState
            // The Row layout is emitted by hand. The Row group, the Layout group, the node and the
            // content group are opened in that order, and they must close in exactly the reverse
            // order, or the group structure stops matching between compositions.
            composer.startReplaceableGroup(693286680)
            sourceInformation(composer, "CC(Row)P(2,1,3)78@3913L58,79@3976L130:Row.kt#2w3rfo")
            // Children are placed left to right from the start edge and centred vertically.
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh")
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            // Density, layout direction and view configuration are read from composition locals
            // and set on the node below.
            val density = composer.consume(LocalDensity)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val layoutDirection = composer.consume(LocalLayoutDirection)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            sourceInformationMarkerEnd(composer)
            val constructor = ComposeUiNode.Constructor
            val skippableContent = materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates a new layout node, and later compositions reuse the
            // node already at this position.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Updater.set applies a property when the node is new or the value differs from the
            // remembered one, so unchanged values cost nothing on recomposition.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // The row modifier, including its click handler, is materialised onto the node after
            // the node's properties are set.
            skippableContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(composer, -326682283, "C80@4021L9:Row.kt#2w3rfo")
            val rowScope: RowScope = RowScopeInstance
            Text(
                text = "所选地区",
                color = HelmetTheme.colors.textHint,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                composer = composer,
                composerCount = 199686,
                composerCount1 = 0,
                composerCount2 = 131026
            )
            // When the area value is null or empty, a placeholder is shown; any non-empty value is
            // shown unchanged.
            val areaText = if (receivePaperComposeLambda43(area).isNullOrEmpty()) {
                "省市区县、乡镇等"
            } else {
                // This branch is reached only when the first call returned a non-empty value, and
                // the non-null assertion relies on that.
                receivePaperComposeLambda43(area)!!
            }
            val areaFontSize = 14.sp
            // The same emptiness test chooses the colour: textAffiliated when the value is empty
            // and textContent otherwise. Each branch opens a group with its own key, so a switch
            // between them counts as a different group, and the single endReplaceableGroup closes
            // whichever group was opened.
            val areaColor = if (receivePaperComposeLambda43(area).isNullOrEmpty()) {
                composer.startReplaceableGroup(-355075276)
                HelmetTheme.colors.textAffiliated
            } else {
                composer.startReplaceableGroup(-355075237)
                HelmetTheme.colors.textContent
            }
            composer.endReplaceableGroup()
            // weight(1f) gives this text all the width the label and arrow leave, which keeps the
            // arrow at the right edge; the 16 dp start padding separates the text from the label.
            Text(
                text = areaText,
                modifier = with(rowScope) { Modifier.weight(1f) }.padding(start = 16.dp),
                color = areaColor,
                fontSize = areaFontSize,
                fontWeight = FontWeight.Normal,
                composer = composer,
                composerCount = 199680,
                composerCount1 = 0,
                composerCount2 = 131024
            )
            Image(
                painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more, composer, 64),
                contentDescription = "",
                composer = composer,
                composerCount = 56,
                composerCount1 = 124
            )
            // Groups close in reverse order: the content marker and group, then the node, then the
            // Layout group, then the Row group.
            sourceInformationMarkerEnd(composer)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            GapVertical(null, composer, 0, 1)
            // Address field: its value comes from addressState through
            // receivePaperComposeLambda41; unlike the name and phone fields, isWrap is not passed,
            // so the callee's default applies.
            val address = receivePaperComposeLambda41(addressState)
            val addressFontWeight = FontWeight.SemiBold
            val addressFontSize = 14.sp
            val addressTextSize = 14.sp
            val addressElevation = 16.dp
            val addressModifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
            val addressTextColor = HelmetTheme.colors.textHint
            // Every recomposition builds a new ReceivePaperAddressChange, which updates
            // addressState first and then the view model.
            HelmetItemEdit(
                label = "详细地址",
                value = address,
                onValueChange = ReceivePaperAddressChange(activity, addressState),
                modifier = addressModifier,
                labelColor = addressTextColor,
                labelFontWeight = addressFontWeight,
                labelFontSize = addressFontSize,
                hint = "请输入详细地址",
                textSize = addressTextSize,
                elevation = addressElevation,
                composer = composer,
                composerCount = 819661830,
                composerCount1 = 196608,
                composerCount2 = 0x7d00
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing relevant changed and the composer allows skipping, so the earlier output of
            // this group is kept.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Builds the body of the heat temperature selector inside a ConstraintLayout scope. Each time the
 * composer calls invoke, it either skips or resets the scope and creates five refs. It then emits
 * five 44dp circular Box nodes, each holding a centred Text, for the values 15, 20, 25, 30 and 35.
 * The node whose value equals mViewModel.tempValue gets the tint for the selected state, and each
 * node gets its own click object bound to the activity. The calls must keep this order: reset the
 * scope, create the refs, constrain every ref, then chain them. After the chain is built, the
 * scope's helper hash is compared with the value from before the reset, and onHelpersChanged is
 * called if it differs.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.feature_work.R
import kotlin.jvm.internal.Lambda

/**
 * Content of the heat segment's ConstraintLayout: five round temperature buttons
 * (15, 20, 25, 30, 35) laid out as a horizontal spread-inside chain.
 */
class HeatSegmentConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val activity: TreatApplicatorActivity,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Runs as the composable lambda that the ConstraintLayout content slot receives. It reads the
     * activity's view model and resource strings on every pass that is not skipped, so a change to
     * tempValue shows up only when this lambda is recomposed. Every start call on the composer
     * (replaceable group, reusable node or source marker) is matched by an end call before the
     * next button begins. If a pair is removed or reordered, the slot table no longer lines up
     * with what the composer expects.
     */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            // The hash is captured before reset so that it can be compared at the end of the pass.
            // Only a real difference in helpers (the chain) triggers the callback; rebuilding
            // identical helpers does not.
            val oldHelpersHashCode = scope.helpersHashCode
            // Reset comes before createRefs and createHorizontalChain so that this pass's refs and
            // chain are registered on a cleared scope rather than stacked on the previous pass's
            // helpers.
            scope.reset()
            // Shifts changedFlags right by 3, masks it with 0x70 and ORs in 8. For example,
            // changedFlags 0x180 gives 0x30 after the shift and mask, then 0x38 after the OR;
            // changedFlags 0 gives 8.
            val dirty = changedFlags shr 3 and 0x70 or 8
            // This is a second skip test, made over the scope-derived dirty bits rather than the
            // changed argument. When it holds and the composer is skipping, none of the five
            // buttons are emitted again.
            if (((if ((dirty and 0xe) == 0) dirty or (if (composer.changed(scope)) 4 else 2) else dirty) and 0x5b) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // There is one ref per button, and their order matters: ref1 to ref5 stand for 15
                // to 35 and are passed to the chain in that same order.
                val helpers = scope.createRefs()
                val ref1 = helpers.component1()
                val ref2 = helpers.component2()
                val ref3 = helpers.component3()
                val ref4 = helpers.component4()
                val ref5 = helpers.component5()
                // This is the first button. Its constraint block is the shared HeatTempStartLayout
                // instance, which depends on no other ref, so it is passed directly without being
                // remembered. The later buttons build their blocks from neighbouring refs and
                // remember them. getTempBtnBgColor receives true only when tempValue is exactly
                // 15. For example, with tempValue 25, only the third button's call gets true.
                val modifier = with(scope) {
                    Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(
                            activity.getTempBtnBgColor(
                                activity.mViewModel.tempValue.value == 15
                            )
                        )
                        .constrainAs(
                            ref1,
                            HeatTempStartLayout.INSTANCE as ConstrainScope.() -> Unit
                        )
                }.clickable(onClick = HeatTemp15Click(activity))
                // This group opens the Box that wraps the label. It is closed at 131, after the
                // node and the inner groups have ended.
                composer.startReplaceableGroup(733328855)
                sourceInformation(composer, "CC(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                // Centre alignment keeps the Text in the middle of the 44dp circle. False means
                // the minimum constraints are not passed through to the Text.
                val rememberBoxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
                )
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                // Density, layout direction and view configuration are read from composition
                // locals here and written onto the node through the updater below.
                val density = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection = composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                sourceInformationMarkerEnd(composer)
                val factory = ComposeUiNode.Constructor
                val materializer =
                    materializerOf(modifier) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                // On first composition or insertion, a fresh ComposeUiNode is created from the
                // factory. On recomposition, the node already at this slot is used instead.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Reuse is disabled only while the four node properties are written, and enabled
                // again straight after. Updater.set runs a setter only when the node is being
                // inserted or the value differs from the one stored last time.
                composer.disableReusing()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(rememberBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(density, ComposeUiNode.SetDensity)
                updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                // Applies the full modifier chain to the node: size, circle clip, background,
                // constrainAs and clickable. Because the chain includes constrainAs, this Box
                // takes part in the ConstraintLayout measurement.
                materializer.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, -1253629305, "C72@3384L9:Box.kt#2w3rfo")
                // getOutValue receives this button's fixed value as a string, the current
                // tempValue as a string and the unit text from resources. Its result becomes the
                // centred label.
                Text(
                    activity.getOutValue(
                        "15",
                        activity.mViewModel.tempValue.value.toString(),
                        stringResource(R.string.text_applicator_heat__temperature_unit, composer, 0),
                        composer,
                        4102
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, null, null, null,
                    composer, 0, 0, 130558
                )
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                // Closes the node opened by startReusableNode, after the Text child has been
                // emitted into it.
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The background is built first, and constrainAs is added only after the
                // constraint block has been remembered.
                val background2 = Modifier.size(44.dp).clip(CircleShape).background(
                    activity.getTempBtnBgColor(
                        activity.mViewModel.tempValue.value == 20
                    )
                )
                // The constraint block for the 20 button is remembered, keyed on its two
                // neighbours, ref1 and ref3. A new HeatTemp15To25Layout is created only when
                // either ref changed or the slot is still empty. Otherwise, the same instance is
                // handed to constrainAs on every pass.
                composer.startReplaceableGroup(511388516)
                sourceInformation(composer, "CC(remember)P(1,2):Composables.kt#9igjgp")
                // The non-short-circuit `or` makes both changed calls run every time. Each call
                // reads and writes its own slot, so skipping the second one would shift every slot
                // after it.
                val changed2 = composer.changed(ref1) or composer.changed(ref3)
                var constraints2 = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, which is the case on
                // first composition.
                if (changed2 || constraints2 === Composer.Empty) {
                    constraints2 = HeatTemp15To25Layout(ref1, ref3)
                    composer.updateRememberedValue(constraints2)
                }
                composer.endReplaceableGroup()
                val modifier2 = with(scope) {
                    // constrainAs is a member of ConstraintLayoutScope, so the modifier has to be
                    // built inside with(scope).
                    background2.constrainAs(ref2, constraints2 as ConstrainScope.() -> Unit)
                }.clickable(onClick = HeatTemp20Click(activity))
                // The Box for the 20 button follows the same open, node, Text and close sequence
                // as the first button. Only its modifier and label differ.
                composer.startReplaceableGroup(733328855)
                sourceInformation(composer, "CC(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                val rememberBoxMeasurePolicy2 = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
                )
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val density2 = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection2 = composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val viewConfiguration2 = composer.consume(LocalViewConfiguration)
                sourceInformationMarkerEnd(composer)
                val factory2 = ComposeUiNode.Constructor
                val materializer2 =
                    materializerOf(modifier2) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater2 = Updater<ComposeUiNode>(composer)
                updater2.set(rememberBoxMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
                updater2.set(density2, ComposeUiNode.SetDensity)
                updater2.set(layoutDirection2, ComposeUiNode.SetLayoutDirection)
                updater2.set(viewConfiguration2, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer2.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, -1253629305, "C72@3384L9:Box.kt#2w3rfo")
                Text(
                    activity.getOutValue(
                        "20",
                        activity.mViewModel.tempValue.value.toString(),
                        stringResource(R.string.text_applicator_heat__temperature_unit, composer, 0),
                        composer,
                        4102
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, null, null, null,
                    composer, 0, 0, 130558
                )
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The third button is tinted as selected only when tempValue equals 25.
                val background3 = Modifier.size(44.dp).clip(CircleShape).background(
                    activity.getTempBtnBgColor(
                        activity.mViewModel.tempValue.value == 25
                    )
                )
                // Keyed on ref2 and ref4, the neighbours on either side of ref3 in the chain,
                // which HeatTemp20To30Layout receives.
                composer.startReplaceableGroup(511388516)
                sourceInformation(composer, "CC(remember)P(1,2):Composables.kt#9igjgp")
                val changed3 = composer.changed(ref2) or composer.changed(ref4)
                var constraints3 = composer.rememberedValue()
                if (changed3 || constraints3 === Composer.Empty) {
                    constraints3 = HeatTemp20To30Layout(ref2, ref4)
                    composer.updateRememberedValue(constraints3)
                }
                composer.endReplaceableGroup()
                val modifier3 = with(scope) {
                    background3.constrainAs(ref3, constraints3 as ConstrainScope.() -> Unit)
                }.clickable(onClick = HeatTemp25Click(activity))
                // The group for the 25 button's Box is closed at 271, after its node and Text are
                // done.
                composer.startReplaceableGroup(733328855)
                sourceInformation(composer, "CC(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                val rememberBoxMeasurePolicy3 = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
                )
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val density3 = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection3 = composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val viewConfiguration3 = composer.consume(LocalViewConfiguration)
                sourceInformationMarkerEnd(composer)
                val factory3 = ComposeUiNode.Constructor
                val materializer3 =
                    materializerOf(modifier3) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory3)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater3 = Updater<ComposeUiNode>(composer)
                updater3.set(rememberBoxMeasurePolicy3, ComposeUiNode.SetMeasurePolicy)
                updater3.set(density3, ComposeUiNode.SetDensity)
                updater3.set(layoutDirection3, ComposeUiNode.SetLayoutDirection)
                updater3.set(viewConfiguration3, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer3.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, -1253629305, "C72@3384L9:Box.kt#2w3rfo")
                // This label passes "25" as the fixed value, beside the same current value and
                // unit arguments the other buttons use.
                Text(
                    activity.getOutValue(
                        "25",
                        activity.mViewModel.tempValue.value.toString(),
                        stringResource(R.string.text_applicator_heat__temperature_unit, composer, 0),
                        composer,
                        4102
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, null, null, null,
                    composer, 0, 0, 130558
                )
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The fourth button is selected only when tempValue equals 30.
                val background4 = Modifier.size(44.dp).clip(CircleShape).background(
                    activity.getTempBtnBgColor(
                        activity.mViewModel.tempValue.value == 30
                    )
                )
                // Keyed on ref3 and ref5, with the same both-neighbours pattern as the second and
                // third buttons.
                composer.startReplaceableGroup(511388516)
                sourceInformation(composer, "CC(remember)P(1,2):Composables.kt#9igjgp")
                val changed4 = composer.changed(ref3) or composer.changed(ref5)
                var constraints4 = composer.rememberedValue()
                if (changed4 || constraints4 === Composer.Empty) {
                    constraints4 = HeatTemp25To35Layout(ref3, ref5)
                    composer.updateRememberedValue(constraints4)
                }
                composer.endReplaceableGroup()
                val modifier4 = with(scope) {
                    background4.constrainAs(ref4, constraints4 as ConstrainScope.() -> Unit)
                }.clickable(onClick = HeatTemp30Click(activity))
                // This opens the Box for the 30 button, built with the same group and node
                // sequence as the earlier buttons.
                composer.startReplaceableGroup(733328855)
                sourceInformation(composer, "CC(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                val rememberBoxMeasurePolicy4 = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
                )
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val density4 = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection4 = composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val viewConfiguration4 = composer.consume(LocalViewConfiguration)
                sourceInformationMarkerEnd(composer)
                val factory4 = ComposeUiNode.Constructor
                val materializer4 =
                    materializerOf(modifier4) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory4)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater4 = Updater<ComposeUiNode>(composer)
                updater4.set(rememberBoxMeasurePolicy4, ComposeUiNode.SetMeasurePolicy)
                updater4.set(density4, ComposeUiNode.SetDensity)
                updater4.set(layoutDirection4, ComposeUiNode.SetLayoutDirection)
                updater4.set(viewConfiguration4, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer4.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, -1253629305, "C72@3384L9:Box.kt#2w3rfo")
                Text(
                    activity.getOutValue(
                        "30",
                        activity.mViewModel.tempValue.value.toString(),
                        stringResource(R.string.text_applicator_heat__temperature_unit, composer, 0),
                        composer,
                        4102
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, null, null, null,
                    composer, 0, 0, 130558
                )
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The fifth button is selected only when tempValue equals 35.
                val background5 = Modifier.size(44.dp).clip(CircleShape).background(
                    activity.getTempBtnBgColor(
                        activity.mViewModel.tempValue.value == 35
                    )
                )
                // Only one key is used here. HeatTemp30Layout takes ref4 alone, since ref5 has no
                // neighbour after it.
                composer.startReplaceableGroup(1157296644)
                sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
                // With a single key, this remember stores one changed slot, unlike the two-key
                // blocks before it.
                val changed5 = composer.changed(ref4)
                var constraints5 = composer.rememberedValue()
                if (changed5 || constraints5 === Composer.Empty) {
                    constraints5 = HeatTemp30Layout(ref4)
                    composer.updateRememberedValue(constraints5)
                }
                composer.endReplaceableGroup()
                val modifier5 = with(scope) {
                    background5.constrainAs(ref5, constraints5 as ConstrainScope.() -> Unit)
                }.clickable(onClick = HeatTemp35Click(activity))
                // This opens the Box for the 35 button; it is the last node emitted before the
                // chain.
                composer.startReplaceableGroup(733328855)
                sourceInformation(composer, "CC(Box)P(2,1,3)70@3267L67,71@3339L130:Box.kt#2w3rfo")
                val rememberBoxMeasurePolicy5 = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
                )
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val density5 = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection5 = composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val viewConfiguration5 = composer.consume(LocalViewConfiguration)
                sourceInformationMarkerEnd(composer)
                val factory5 = ComposeUiNode.Constructor
                val materializer5 =
                    materializerOf(modifier5) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory5)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater5 = Updater<ComposeUiNode>(composer)
                updater5.set(rememberBoxMeasurePolicy5, ComposeUiNode.SetMeasurePolicy)
                updater5.set(density5, ComposeUiNode.SetDensity)
                updater5.set(layoutDirection5, ComposeUiNode.SetLayoutDirection)
                updater5.set(viewConfiguration5, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer5.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, -1253629305, "C72@3384L9:Box.kt#2w3rfo")
                Text(
                    activity.getOutValue(
                        "35",
                        activity.mViewModel.tempValue.value.toString(),
                        stringResource(R.string.text_applicator_heat__temperature_unit, composer, 0),
                        composer,
                        4102
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, null, null, null,
                    composer, 0, 0, 130558
                )
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The chain is created only after all five refs have been constrained, and it
                // lists them from left to right. SpreadInside pins the first and last buttons to
                // the chain's ends and splits the remaining width evenly among the four gaps. For
                // example, without margins, a 300dp span minus 5 × 44dp = 220dp leaves 80dp, so
                // each gap is 20dp.
                scope.createHorizontalChain(
                    *arrayOf(
                        ref1,
                        ref2,
                        ref3,
                        ref4,
                        ref5
                    ), chainStyle = ChainStyle.SpreadInside
                )
            }
            // The chain is a helper, so a change in it changes helpersHashCode. The callback lets
            // the owner of the scope react to a helper set that differs from the one before reset.
            if (scope.helpersHashCode != oldHelpersHashCode) {
                onHelpersChanged()
            }
        } else {
            // This branch is reached when the outer changed check shows nothing new and the
            // composer may skip. All content from the previous pass is kept, and neither reset nor
            // the callback runs.
            composer.skipToGroupEnd()
        }
    }

}

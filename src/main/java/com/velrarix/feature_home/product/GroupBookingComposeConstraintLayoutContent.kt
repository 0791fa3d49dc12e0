package com.velrarix.feature_home.product

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.CommonCompositionKt
import com.velrarix.feature_home.order.ConfirmOrderActivityKt
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

import unnamed.HelmetTheme

/**
 * Content of the group-booking success ConstraintLayout: a header at the top, the address below
 * it, a scrolling column of cards, and a bottom bar pinned to the parent bottom. Every constructor
 * value is a val captured once, so new data needs a new instance of this lambda.
 */
class GroupBookingComposeConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val activity: GroupBookingSucActivity,
    private val uiState: GroupBookingSucState,
    private val productDetail: ProductDetailData?,
    private val countTime: Long,
    private val dirty: Int,
    private val screenTextWith: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val scope = scope
        val changed = changed
        val onHelpersChanged = onHelpersChanged
        // The body is skipped only when flags and 11 equals 2 and the composer is skipping. Any
        // other combination composes everything below.
        if (flags and 11 != 2 || !composer.skipping) {
            // The helpers hash is read before reset(). After composing, a different hash can then
            // be detected at the end of the body.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            // Worked example: changed = 0x380 gives 0x380 shr 3 = 0x70, and 0x70 = 0x70, or 8 =
            // 0x78. With changed = 0 the result is 8.
            val scopeFlags = changed shr 3 and 0x70 or 8
            val checkedFlags =
                if (scopeFlags and 0xe == 0) scopeFlags or (if (composer.changed(scope)) 4 else 2) else scopeFlags
            // With checkedFlags = 8, checkedFlags and 0x5b is 8, not 18, so the refs and all
            // children are composed on that pass.
            if (checkedFlags and 0x5b == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // All four refs are created up front. This lets the scroll column link to
                // bottonRef before the bottom bar that is constrained with it is emitted. The
                // destructuring order fixes which ref is which.
                val ref = scope.createRefs()
                val firstRef = ref.component1()
                val addressRef = ref.component2()
                val scrollRef = ref.component3()
                val bottonRef = ref.component4()
                val modifier = with(scope) {
                    Modifier.fillMaxWidth().constrainAs(firstRef) {
                        top.linkTo(parent.top, margin = 0.dp)
                    }
                }

                // Header constraint layout
                composer.startReplaceableGroup(-270267587)
                // The Measurer is remembered by slot position and built only on the first
                // composition, when the slot holds Composer.Empty. Reordering these three remember
                // blocks would hand a cached value of another type to the casts below, which would
                // then throw.
                composer.startReplaceableGroup(-3687241)
                var measurerValue = composer.rememberedValue()
                if (measurerValue === Composer.Empty) {
                    measurerValue = Measurer()
                    composer.updateRememberedValue(measurerValue)
                }
                composer.endReplaceableGroup()
                val measurer = measurerValue as Measurer
                composer.startReplaceableGroup(-3687241)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === Composer.Empty) {
                    scopeValue = ConstraintLayoutScope()
                    composer.updateRememberedValue(scopeValue)
                }
                composer.endReplaceableGroup()
                val constrainLayoutScope = scopeValue as ConstraintLayoutScope
                composer.startReplaceableGroup(-3687241)
                var stateValue = composer.rememberedValue()
                if (stateValue === Composer.Empty) {
                    // This state starts as false and is remembered across recompositions. It is
                    // passed to the measure policy together with the scope and measurer.
                    stateValue = mutableStateOf(false)
                    composer.updateRememberedValue(stateValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val remeasureRequesterState = stateValue as MutableState<Boolean>
                // The measure policy goes to the layout and the returned callback goes to the
                // content lambda. Both come from the same scope, state and measurer, so they must
                // stay paired.
                val (measurePolicy, runnable) = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                    257,
                    constrainLayoutScope,
                    remeasureRequesterState,
                    measurer,
                    composer,
                    4544
                )
                // The semantics properties receive the same measurer that the policy measures
                // with.
                LayoutKt.MultiMeasureLayout(
                    modifier.semantics(
                        mergeDescendants = false,
                        properties = ConstraintSemanticsA(
                            measurer
                        )
                    ),
                    composableLambda(
                        composer,
                        -819894182,
                        true,
                        ConstraintContentA(
                            constrainLayoutScope,
                            0,
                            runnable,
                            productDetail,
                            uiState,
                            activity,
                            countTime,
                            dirty
                        )
                    ),
                    measurePolicy,
                    composer,
                    48,
                    0
                )
                // Closes the group opened above the header layout. Every start in this method
                // needs a matching end in reverse order, or later slots are read from the wrong
                // place.
                composer.endReplaceableGroup()

                val mAddress = uiState.mAddress
                // The address constraint lambda is rebuilt only when firstRef changes, so across
                // recompositions the address stays anchored to the header without being
                // reallocated.
                composer.startReplaceableGroup(1157296644)
                val invalid = composer.changed(firstRef)
                var addressConstrain = composer.rememberedValue()
                if (invalid || addressConstrain === Composer.Empty) {
                    addressConstrain = constrainAddressRef(firstRef)
                    composer.updateRememberedValue(addressConstrain)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                ConfirmOrderActivityKt.AddressItemCompose(
                    activity,
                    mAddress,
                    with(scope) {
                        // The cast relies on constrainAddressRef returning a ConstrainScope
                        // lambda, because the remembered slot itself is untyped.
                        Modifier.constrainAs(addressRef, addressConstrain as ConstrainScope.() -> Unit)
                    },
                    R.drawable.ic_address,
                    composer,
                    8,
                    0
                )

                val scrollBase = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(511388516)
                // Bitwise `or` rather than `||` makes both changed() checks run on every pass.
                // Each call reads and writes its own slot, so short-circuiting would leave the
                // second slot unvisited and shift every remembered value after it.
                val invalid3 = composer.changed(addressRef) or composer.changed(bottonRef)
                var scrollConstrain = composer.rememberedValue()
                if (invalid3 || scrollConstrain === Composer.Empty) {
                    // The scroll column is bounded by the address above and the bottom bar below.
                    // The lambda is rebuilt only when either ref changes.
                    scrollConstrain = constrainScrollRef(addressRef, bottonRef)
                    composer.updateRememberedValue(scrollConstrain)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val colScrollModifier = with(scope) {
                    scrollBase.constrainAs(scrollRef, scrollConstrain as ConstrainScope.() -> Unit)
                }
                    .verticalScroll(ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false)

                // Scrollable column between the address and the bottom bar
                composer.startReplaceableGroup(-483455358)
                val measurePolicy2 = ColumnKt.columnMeasurePolicy(
                    Arrangement.Top,
                    Alignment.Start,
                    composer,
                    0
                )
                composer.startReplaceableGroup(-1323940314)
                val localDensity = composer.consume(LocalDensity)
                val localLayoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val materializer = materializerOf(colScrollModifier)
                composer.startReusableNode()
                // A new layout node is created only while inserting. On recomposition the existing
                // node is reused, and Updater.set writes only values that differ from the stored
                // ones.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Reuse is turned off while the node's policy and locals are set, then turned back
                // on before the modifier is materialized.
                composer.disableReusing()
                val constructorImpl = Updater<ComposeUiNode>(composer)
                constructorImpl.set(measurePolicy2, ComposeUiNode.SetMeasurePolicy)
                constructorImpl.set(localDensity, ComposeUiNode.SetDensity)
                constructorImpl.set(localLayoutDirection, ComposeUiNode.SetLayoutDirection)
                constructorImpl.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)

                // The product is read through uiState, not the nullable productDetail field.
                // productDetailData and product are dereferenced here without a null check.
                val specificationItems = uiState.productDetailData.product.specificationItems
                // This group is opened even when there are no specifications, so the slot
                // structure is the same whether or not the card is shown. It closes after both if
                // blocks.
                composer.startReplaceableGroup(459779071)
                // Specification rows are shown only when the product has any
                if (specificationItems != null) {
                    // A null or empty list emits nothing, not even the white card background.
                    if (specificationItems.isNotEmpty()) {
                        // The 12dp top padding is applied before the background, so it forms a gap
                        // outside the card. The 14dp vertical padding after the background is
                        // inside it.
                        val specBase = Modifier.padding(0.dp, 12.dp, 0.dp, 0.dp).fillMaxWidth()
                        val modifier3 = specBase
                            .background(
                                HelmetTheme.getColors(composer, 8).bgWhite,
                                RoundedCornerShape(10.dp)
                            )
                            .padding(0.dp, 14.dp, 0.dp, 14.dp)
                        composer.startReplaceableGroup(-483455358)
                        val measurePolicy4 = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top,
                            Alignment.Start,
                            composer,
                            0
                        )

                        composer.startReplaceableGroup(-1323940314)
                        val localDensity2 = composer.consume(LocalDensity)
                        val localLayoutDirection2 = composer.consume(LocalLayoutDirection)
                        val viewConfiguration2 = composer.consume(LocalViewConfiguration)
                        val factory2 = ComposeUiNode.Constructor
                        val materializer2 = materializerOf(modifier3)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory2)
                        } else {
                            composer.useNode()
                        }
                        composer.disableReusing()
                        val constructorImpl2 = Updater<ComposeUiNode>(composer)
                        constructorImpl2.set(measurePolicy4, ComposeUiNode.SetMeasurePolicy)
                        constructorImpl2.set(localDensity2, ComposeUiNode.SetDensity)
                        constructorImpl2.set(localLayoutDirection2, ComposeUiNode.SetLayoutDirection)
                        constructorImpl2.set(viewConfiguration2, ComposeUiNode.SetViewConfiguration)
                        composer.enableReusing()
                        materializer2.invoke(SkippableUpdater(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        // Each specification emits one Row, and the row's groups open and close
                        // within the same iteration.
                        for (specification in specificationItems) {
                            val rowModifier = Modifier.fillMaxWidth()
                            val verticalAlignment = Alignment.CenterVertically
                            // SpaceBetween puts the name at the start of the row and the tag flow
                            // at the end.
                            val arrangement3 = Arrangement.SpaceBetween
                            composer.startReplaceableGroup(693286680)
                            val measurePolicy5 = RowKt.rowMeasurePolicy(
                                arrangement3,
                                verticalAlignment,
                                composer,
                                54
                            )
                            composer.startReplaceableGroup(-1323940314)
                            val localDensity3 = composer.consume(LocalDensity)
                            val localLayoutDirection3 = composer.consume(LocalLayoutDirection)
                            val viewConfiguration3 = composer.consume(LocalViewConfiguration)
                            val factory3 = ComposeUiNode.Constructor
                            val materializer3 = materializerOf(rowModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory3)
                            } else {
                                composer.useNode()
                            }
                            composer.disableReusing()
                            val constructorImpl3 = Updater<ComposeUiNode>(composer)
                            constructorImpl3.set(measurePolicy5, ComposeUiNode.SetMeasurePolicy)
                            constructorImpl3.set(localDensity3, ComposeUiNode.SetDensity)
                            constructorImpl3.set(localLayoutDirection3, ComposeUiNode.SetLayoutDirection)
                            constructorImpl3.set(viewConfiguration3, ComposeUiNode.SetViewConfiguration)
                            composer.enableReusing()
                            materializer3.invoke(SkippableUpdater(composer), composer, 0)
                            composer.startReplaceableGroup(2058660585)
                            // The name gets a fixed width of screenTextWith dp after a 14dp start
                            // inset, independent of the text length. For example, screenTextWith =
                            // 80 gives a name area 94dp from the row start.
                            TextKt.Text_fLXpl1I(
                                specification.name,
                                Modifier
                                    .padding(14.dp, 0.dp, 0.dp, 0.dp)
                                    .width(screenTextWith.dp),
                                HelmetTheme.getColors(composer, 8).textContent,
                                14.sp,
                                null,
                                FontWeight.SemiBold,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                null,
                                null,
                                composer,
                                199680,
                                0,
                                65488
                            )
                            // Tags for this specification are laid out by the reverse flow
                            // composable. The tag content captures the specification, uiState and
                            // activity.
                            CommonCompositionKt.FlowLayoutReverseCompose_o3XDK20(
                                null,
                                0f,
                                0f,
                                0,
                                composableLambda(
                                    composer,
                                    544052870,
                                    true,
                                    SpecificationTagsContent(
                                        specification,
                                        uiState,
                                        activity
                                    )
                                ),
                                composer,
                                0x6000,
                                15
                            )
                            // Closes in reverse of opening: the content group, the row node, the
                            // locals group, then the row group.
                            composer.endReplaceableGroup()
                            composer.endNode()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                        }
                        composer.endReplaceableGroup()

                        // Ends the card's column node, then its locals group and column group.
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                }
                composer.endReplaceableGroup()

                val colGroupBookingInfo = Modifier
                    .padding(0.dp, 12.dp, 0.dp, 0.dp)
                    .fillMaxWidth()
                    .background(HelmetTheme.getColors(composer, 8).bgWhite, RoundedCornerShape(10.dp))
                    .padding(14.dp, 0.dp, 0.dp, 0.dp)
                // Same remember sequence as the header: measurer, scope, then state, each in its
                // own group and in this order.
                composer.startReplaceableGroup(-270267587)
                composer.startReplaceableGroup(-3687241)
                var measurerValue2 = composer.rememberedValue()
                if (measurerValue2 === Composer.Empty) {
                    measurerValue2 = Measurer()
                    composer.updateRememberedValue(measurerValue2)
                }
                composer.endReplaceableGroup()
                val measurer2 = measurerValue2 as Measurer
                composer.startReplaceableGroup(-3687241)
                var scopeValue2 = composer.rememberedValue()
                if (scopeValue2 === Composer.Empty) {
                    scopeValue2 = ConstraintLayoutScope()
                    composer.updateRememberedValue(scopeValue2)
                }
                composer.endReplaceableGroup()
                val constrainLayoutScope2 = scopeValue2 as ConstraintLayoutScope
                composer.startReplaceableGroup(-3687241)
                var stateValue2 = composer.rememberedValue()
                if (stateValue2 === Composer.Empty) {
                    stateValue2 = mutableStateOf(false)
                    composer.updateRememberedValue(stateValue2)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val remeasureRequesterState2 = stateValue2 as MutableState<Boolean>
                val (measurePolicy8, runnable2) = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                    257,
                    constrainLayoutScope2,
                    remeasureRequesterState2,
                    measurer2,
                    composer,
                    4544
                )
                // The info card's layout gets its own measurer in both its semantics and its
                // policy, separate from the other cards.
                LayoutKt.MultiMeasureLayout(
                    colGroupBookingInfo.semantics(
                        mergeDescendants = false,
                        properties = ConstraintSemanticsB(
                            measurer2
                        )
                    ),
                    composableLambda(
                        composer,
                        -819894182,
                        true,
                        ConstraintContentB(
                            constrainLayoutScope2,
                            0,
                            runnable2,
                            uiState,
                            activity
                        )
                    ),
                    measurePolicy8,
                    composer,
                    48,
                    0
                )
                composer.endReplaceableGroup()

                // clickable is applied before the padding, so the 12dp gap above this card also
                // responds to taps, not just the white area.
                val clickableCard = Modifier
                    .clickable(onClick = HelpClickAction(activity))
                    .padding(0.dp, 12.dp, 0.dp, 0.dp)
                    .fillMaxWidth()
                    .background(HelmetTheme.getColors(composer, 8).bgWhite, RoundedCornerShape(10.dp))
                    .padding(14.dp, 0.dp, 0.dp, 0.dp)
                composer.startReplaceableGroup(-270267587)
                composer.startReplaceableGroup(-3687241)
                var measurerValue3 = composer.rememberedValue()
                if (measurerValue3 === Composer.Empty) {
                    measurerValue3 = Measurer()
                    composer.updateRememberedValue(measurerValue3)
                }
                composer.endReplaceableGroup()
                val measurer3 = measurerValue3 as Measurer
                composer.startReplaceableGroup(-3687241)
                var scopeValue3 = composer.rememberedValue()
                if (scopeValue3 === Composer.Empty) {
                    scopeValue3 = ConstraintLayoutScope()
                    composer.updateRememberedValue(scopeValue3)
                }
                composer.endReplaceableGroup()
                val constrainLayoutScope3 = scopeValue3 as ConstraintLayoutScope
                composer.startReplaceableGroup(-3687241)
                var stateValue3 = composer.rememberedValue()
                if (stateValue3 === Composer.Empty) {
                    stateValue3 = mutableStateOf(false)
                    composer.updateRememberedValue(stateValue3)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val remeasureRequesterState3 = stateValue3 as MutableState<Boolean>
                val (measurePolicy9, runnable3) = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                    257,
                    constrainLayoutScope3,
                    remeasureRequesterState3,
                    measurer3,
                    composer,
                    4544
                )
                LayoutKt.MultiMeasureLayout(
                    clickableCard.semantics(
                        mergeDescendants = false,
                        properties = ConstraintSemanticsC(
                            measurer3
                        )
                    ),
                    composableLambda(
                        composer,
                        -819894182,
                        true,
                        ConstraintContentC(
                            constrainLayoutScope3,
                            0,
                            runnable3,
                            uiState
                        )
                    ),
                    measurePolicy9,
                    composer,
                    48,
                    0
                )
                composer.endReplaceableGroup()

                // padding(14.dp, 14.dp) insets the cost card by 14dp on every side. The
                // specification card pads only vertically and the info cards only at the start.
                val costColModifier = Modifier
                    .padding(0.dp, 12.dp, 0.dp, 0.dp)
                    .fillMaxWidth()
                    .background(HelmetTheme.getColors(composer, 8).bgWhite, RoundedCornerShape(10.dp))
                    .padding(14.dp, 14.dp)
                composer.startReplaceableGroup(-270267587)
                composer.startReplaceableGroup(-3687241)
                var measurerValue4 = composer.rememberedValue()
                if (measurerValue4 === Composer.Empty) {
                    measurerValue4 = Measurer()
                    composer.updateRememberedValue(measurerValue4)
                }
                composer.endReplaceableGroup()
                val measurer4 = measurerValue4 as Measurer
                composer.startReplaceableGroup(-3687241)
                var scopeValue4 = composer.rememberedValue()
                if (scopeValue4 === Composer.Empty) {
                    scopeValue4 = ConstraintLayoutScope()
                    composer.updateRememberedValue(scopeValue4)
                }
                composer.endReplaceableGroup()
                val constrainLayoutScope4 = scopeValue4 as ConstraintLayoutScope
                composer.startReplaceableGroup(-3687241)
                var stateValue4 = composer.rememberedValue()
                if (stateValue4 === Composer.Empty) {
                    stateValue4 = mutableStateOf(false)
                    composer.updateRememberedValue(stateValue4)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val remeasureRequesterState4 = stateValue4 as MutableState<Boolean>
                val (measurePolicy10, runnable4) = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                    257,
                    constrainLayoutScope4,
                    remeasureRequesterState4,
                    measurer4,
                    composer,
                    4544
                )

                LayoutKt.MultiMeasureLayout(
                    costColModifier.semantics(
                        mergeDescendants = false,
                        properties = ConstraintSemanticsD(
                            measurer4
                        )
                    ),
                    composableLambda(
                        composer,
                        -819894182,
                        true,
                        ConstraintContentD(
                            constrainLayoutScope4,
                            0,
                            runnable4,
                            uiState,
                            activity
                        )
                    ),
                    measurePolicy10,
                    composer,
                    48,
                    0
                )

                composer.endReplaceableGroup()
                // CostCompose is emitted below the cost card, as a sibling inside the scroll
                // column rather than inside the card.
                activity.CostCompose(uiState.pOrderInfo, Modifier, composer, 568)
                // Closes the scroll column's content group, its node, its locals group and its
                // column group, in that order.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // Bottom bar pinned to the parent's bottom
                val modifier6 = with(scope) {
                    Modifier.fillMaxWidth()
                        .background(HelmetTheme.getColors(composer, 8).bgWhite, RoundedCornerShape(10.dp))
                        .constrainAs(bottonRef) {
                            bottom.linkTo(parent.bottom, margin = 0.dp)
                        }
                }

                // The 14dp vertical padding is applied after constrainAs, so it insets the bar's
                // content rather than moving the bar off the parent bottom.
                val ctModifier = modifier6.padding(0.dp, 14.dp, 0.dp, 14.dp)
                composer.startReplaceableGroup(-270267587)
                composer.startReplaceableGroup(-3687241)
                var measurerValue5 = composer.rememberedValue()
                if (measurerValue5 === Composer.Empty) {
                    measurerValue5 = Measurer()
                    composer.updateRememberedValue(measurerValue5)
                }
                composer.endReplaceableGroup()
                val measurer5 = measurerValue5 as Measurer
                composer.startReplaceableGroup(-3687241)
                var scopeValue5 = composer.rememberedValue()
                if (scopeValue5 === Composer.Empty) {
                    scopeValue5 = ConstraintLayoutScope()
                    composer.updateRememberedValue(scopeValue5)
                }
                composer.endReplaceableGroup()
                val constrainLayoutScope5 = scopeValue5 as ConstraintLayoutScope
                composer.startReplaceableGroup(-3687241)
                var stateValue5 = composer.rememberedValue()
                if (stateValue5 === Composer.Empty) {
                    stateValue5 = mutableStateOf(false)
                    composer.updateRememberedValue(stateValue5)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val remeasureRequesterState5 = stateValue5 as MutableState<Boolean>
                val (measurePolicy11, runnable5) = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                    257,
                    constrainLayoutScope5,
                    remeasureRequesterState5,
                    measurer5,
                    composer,
                    4544
                )
                LayoutKt.MultiMeasureLayout(
                    ctModifier
                        .semantics(
                            mergeDescendants = false,
                            properties = ConstraintSemanticsE(
                                measurer5
                            )
                        ),
                    composableLambda(
                        composer,
                        -819894182,
                        true,
                        ConstraintContentE(
                            constrainLayoutScope5,
                            0,
                            runnable5,
                            uiState,
                            activity
                        )
                    ),
                    measurePolicy11,
                    composer,
                    48,
                    0
                )
                composer.endReplaceableGroup()
            }
            // A hash that differs from the one read before reset() means the helper set changed
            // during this pass, so the owner is told through onHelpersChanged.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        } else composer.skipToGroupEnd()
    }
}

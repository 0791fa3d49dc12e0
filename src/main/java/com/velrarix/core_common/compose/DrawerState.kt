package com.velrarix.core_common.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver

/**
 * State of the [HelmetDrawerTop]
 */
@OptIn(ExperimentalMaterialApi::class)
class DrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true }
) {
    // This 100 ms tween applies when a swipe settles, while open() and close() pass AnimationSpec
    // instead.
    internal val swipeableState = SwipeableState(
        initialValue = initialValue,
        animationSpec = TweenSpec(durationMillis = 100),
        confirmStateChange = confirmStateChange
    )

    /**
     * Whether the drawer is open.
     */
    val isOpen: Boolean get() = currentValue == DrawerValue.Open

    /**
     * Whether the drawer is closed.
     */
    val isClosed: Boolean get() = currentValue == DrawerValue.Closed

    /**
     * The current value of the drawer.
     */
    val currentValue: DrawerValue get() = swipeableState.currentValue

    /**
     * The target value of the drawer state.
     */
    @ExperimentalMaterialApi
    val targetValue: DrawerValue get() = swipeableState.targetValue

    /**
     * Whether the state is currently animating.
     */
    val isAnimationRunning: Boolean get() = swipeableState.isAnimationRunning

    // Offset along the swipe axis in pixels, held as State so readers see every change while
    // dragging or animating.
    @ExperimentalMaterialApi
    val offset: State<Float> get() = swipeableState.offset

    /**
     * Open the drawer with animation.
     */
    suspend fun open() = animateTo(DrawerValue.Open, AnimationSpec)

    /**
     * Close the drawer with animation.
     */
    suspend fun close() = animateTo(DrawerValue.Closed, AnimationSpec)

    /**
     * Abruptly set the drawer value without any animation.
     *
     * @param targetValue The new value to set this state to.
     */
    suspend fun snapTo(targetValue: DrawerValue) {
        swipeableState.snapTo(targetValue)
    }

    /**
     * Animate to a [targetValue].
     *
     * @param targetValue The target value of the animation
     * @param anim The animation that will be used to animate to the new value.
     */
    suspend fun animateTo(targetValue: DrawerValue, anim: AnimationSpec<Float>) {
        // Suspends until the animation to targetValue finishes.
        swipeableState.animateTo(targetValue, anim)
    }

    // Only currentValue is saved, since confirmStateChange is a lambda and must be passed in again
    // on restore.
    companion object {
        /**
         * The default [Saver] implementation for [DrawerState].
         */
        fun Saver(confirmStateChange: (DrawerValue) -> Boolean) =
            Saver<DrawerState, DrawerValue>(
                save = { it.currentValue },
                restore = { DrawerState(it, confirmStateChange) }
            )
    }
}

// open() and close() animate with this tween.
private val AnimationSpec = TweenSpec<Float>(durationMillis = 256)

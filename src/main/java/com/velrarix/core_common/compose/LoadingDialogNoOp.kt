/*
 * Function object whose invocation does nothing, for places requiring a () -> Unit.
 */
package com.velrarix.core_common.compose

private object LoadingDialogNoOp : (() -> Unit) {
    override fun invoke() {}
}

/*
 * Adapts a gender-click callback into a plain no-argument function object.
 */
package com.velrarix.feature_user.setting

class GenderClickHandler(
    private val onClickGender: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickGender()
    }
}

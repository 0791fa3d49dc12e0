/*
 * Click handler that asks the specification callback to open the parameter drawer on every click.
 */
package com.velrarix.feature_home.product

class SpecificationsParamClickAction(private val onClickSpecification: (DrawerType) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onClickSpecification.invoke(DrawerType.DRAWER_TYPE_PARAM)
    }
}

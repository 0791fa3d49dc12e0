/*
 * Click handler that requests the cart drawer only when isNet is true; otherwise the click does
 * nothing.
 */
package com.velrarix.feature_home.product

class SpecificationsCartClickAction(private val isNet: Boolean, private val onClickSpecification: (DrawerType) -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (isNet){
            onClickSpecification.invoke(DrawerType.DRAWER_TYPE_CART)
        }
    }
}

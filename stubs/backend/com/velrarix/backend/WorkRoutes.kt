/*
 * Backend stand-in (see Backend.kt): the endpoints of feature_work's devices (issue 17): records, reminders, questionnaires, proposals, effects, with their state.
 */
package com.velrarix.backend

class WorkState(val shop: ShopState)

fun Backend.workRoutes() {
}

/*
 * Lists shipment tracking stages, each carrying a label and two drawables: one named with an
 * arrive suffix and one plain.
 */
package com.velrarix.feature_home.order.model

import com.velrarix.feature_home.R

/**
 * str holds the stage label, arriveResId the drawable whose name ends in _arrive, and resId the
 * plain drawable.
 */
enum class TrackingType(val str: String, val arriveResId: Int, val resId: Int) {
    /**
     * Entries run from RECEIVED at ordinal 0 back to PLACED at ordinal 6, so entries and ordinal
     * order list the latest stage first.
     */
    RECEIVED(
        "已签收",
        R.drawable.order_ic_tracking_type_received_arrive,
        R.drawable.order_ic_tracking_type_received
    ), PENDING_RECEIVE(
        "待取件",
        R.drawable.order_ic_tracking_type_pending_receive_arrive,
        R.drawable.order_ic_tracking_type_pending_receive
    ), DELIVERY(
        "派件中",
        R.drawable.order_ic_tracking_type_delivery_arrive,
        R.drawable.order_ic_tracking_type_delivery
    ), TRANSIT(
        "运输中",
        R.drawable.order_ic_tracking_type_transit_arrive,
        R.drawable.order_ic_tracking_type_transit
    ), PICKUP(
        "已揽件",
        R.drawable.order_ic_tracking_type_pickup_arrive,
        R.drawable.order_ic_tracking_type_pickup
    ),
    SHIPPED(
        "已发货",
        R.drawable.order_ic_tracking_type_shipped_arrive,
        R.drawable.order_ic_tracking_type_shipped
    ),
    /**
     * PLACED is declared last even though it is the earliest stage, and the semicolon after it
     * closes the entry list.
     */
    PLACED(
        "已下单",
        R.drawable.order_ic_tracking_type_placed_arrive,
        R.drawable.order_ic_tracking_type_placed
    );
}

/*
 * Lists the order states, each carrying the display text it is matched by. getStateByStr maps that
 * text back to a state and returns UNKNOWN when nothing matches.
 */
package com.velrarix.feature_home.order.model

/**
 * 订单状态枚举定义
 */
@Suppress("unused")
enum class OrderState(val str: String) {
    WAIT_PAYMENT("等待付款"),    //等待付款
    WAIT_BALANCE("等待付尾款"),  //等待付尾款
    WAIT_SHIPPED("待发货"),          //待发货
    WAIT_DELIVERY("等待收货"),       //等待收货
    RECEIVED("已收货"),  //已收货
    COMPLETED("已完成"),      //已完成
    FAILED("已失败"),          //已失败
    CANCELED("已取消"),        //已取消
    CLOSED("已关闭"),
    REFUNDING("退款中"),  //退款中
    REFUND_COMPLETED("已关闭"),
    UNKNOWN("未知的");

    companion object {
        /**
         * 通过枚举的描述字符串获取枚举对象本身
         * @param str 枚举值字符串
         * @return 枚举类对象本身，无匹配时返回 UNKNOWN
         */
        fun getStateByStr(str: String): OrderState {
            var orderStateType: OrderState = UNKNOWN
            // Scans in declaration order and stops at the first match, so "已关闭", shared by CLOSED
            // and REFUND_COMPLETED, yields CLOSED.
            for (state in values()) {
                if (state.str == str) {
                    orderStateType = state
                    break
                }
            }
            return orderStateType
        }
    }
}

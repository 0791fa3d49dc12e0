/*
 * Serializable summary of a message template that maps its template type string to an in-app route
 * path.
 */
package com.velrarix.feature_home.message.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageData(
    val messageTemplateId: Long,
    val icon: String,
    val name: String,
    val unReadQuantity: Int = 0,
    val messageTemplateType: String = "",
    val messageRecord: MessageRecord? = null
) {
    /**
     * Recomputed on every read from messageTemplateType; for example "delivery" yields
     * "/Home/NotifyLogistics".
     */
    val routeParam: String
        get() = getRoute(messageTemplateType)

    /**
     * Customer service and any unmatched type, including the default empty string, both yield an
     * empty route.
     */
    private fun getRoute(type: String): String {
        return when (type) {
            TYPE_ACTIVE -> "/Home/NotifyPromotions"
            TYPE_ACCOUNT -> "/Home/NotifyAccount"
            TYPE_PUSH -> "/Home/NotifyPush"
            TYPE_INTERACTION -> "/Home/NotifyInteractive"
            TYPE_SERVICE -> ""
            TYPE_DELIVERY -> "/Home/NotifyLogistics"
            else -> ""
        }
    }

    companion object {
        const val TYPE_PUSH = "push"
        const val TYPE_ACTIVE = "activity"
        const val TYPE_DELIVERY = "delivery"
        const val TYPE_INTERACTION = "interaction"
        const val TYPE_ACCOUNT = "accountNotice"
        const val TYPE_SERVICE = "customerService"
    }
}

package com.velrarix.core_common.manager

/**
 * Result of a share and the share targets a drawer offers; every callback defaults to doing nothing.
 */
interface ShareListener {
    fun onComplete() {}

    fun onError() {}

    fun onCancel() {}

    fun onFacebookClick() {}

    fun onMessengerClick() {}

    fun onCopyLinkClick() {}

    fun onWhatsAppClick() {}
}

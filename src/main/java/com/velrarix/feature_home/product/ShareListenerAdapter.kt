/*
 * ShareListener implementation whose onComplete callback has an empty body.
 */
package com.velrarix.feature_home.product

import com.velrarix.core_common.manager.ShareListener

private class ShareListenerAdapter : ShareListener {
    override fun onComplete() {

    }
}

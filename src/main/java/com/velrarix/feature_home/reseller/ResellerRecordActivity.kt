package com.velrarix.feature_home.reseller

/**
 * Unknown types yield an empty suffix, never null.
 */
fun getRecordDes(type: String): String =
    when (type) {
        "shareDownload" -> "（分享下载）"
        "buyGoods" -> "（分享商品）"
        else -> ""
    }

/**
 * Any other status gives an empty label.
 */
fun getRecordStatus(type: String): String =
    when (type) {
        "pending" -> "待结"
        "success" -> "已结"
        else -> ""
    }

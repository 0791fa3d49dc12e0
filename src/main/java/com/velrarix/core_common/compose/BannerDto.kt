/*
 * Holds a banner's images as one string that starts empty.
 */
package com.velrarix.core_common.compose

class BannerDto {
    val images: String = ""
}

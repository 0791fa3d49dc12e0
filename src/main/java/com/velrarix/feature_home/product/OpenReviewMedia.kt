/*
 * Builds a tap handler for one media entry of a review: a video opens the player with its URL, and
 * anything else opens an image pager.
 */
package com.velrarix.feature_home.product

import android.os.Bundle

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.evaluation.model.ReviewItemData
import com.velrarix.feature_home.evaluation.model.ReviewItemImage

class OpenReviewMedia(
    private val image: ReviewItemImage,
    private val idx: Int,
    private val evaluationItem: ReviewItemData
) : () -> Unit {
    override fun invoke() {
        // Only the exact type string "video" picks the player; every other value falls through to
        // the image pager.
        if (image.type == "video") {
            ActivityManager.router(
                "/Common/ActivityVideoPlay", Bundle().apply {
                    putString(
                        "param_string",
                        image.videoUrl
                    )
                }
            )
        } else {
            ActivityManager.router(
                "/Common/ActivityImagePager", Bundle().apply {
                    // The pager gets the review's whole image URL list plus idx as the start
                    // position, so idx must index into imgUrlList.
                    putInt(
                        "param_index",
                        idx
                    )
                    putStringArrayList(
                        "param_image_urls",
                        evaluationItem.imgUrlList
                    )
                }
            )
        }
    }
}

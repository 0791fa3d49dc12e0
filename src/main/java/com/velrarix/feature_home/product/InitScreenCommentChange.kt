/*
 * Edit callback for the comment field that accepts text of up to 255 characters and passes it to
 * the view model and the activity.
 */
package com.velrarix.feature_home.product

/**
 * 产品初始页面-评论内容更改
 */
internal class InitScreenCommentChange(private val activity: AskEveryoneActivity) : Function1<String,Unit> {
    override fun invoke(text: String) {
        text.let { comment ->
            if (comment.length <= 255) {
                activity.viewModel.onEditChange(comment)
                activity.commentContent = comment
            }
        }
    }
}

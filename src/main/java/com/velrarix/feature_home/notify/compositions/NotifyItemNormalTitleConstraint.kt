/*
 * Places the title 10 dp from the parent's start and directly below spacerTitle, hiding it when
 * the record has no title.
 */
package com.velrarix.feature_home.notify.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import com.velrarix.feature_home.message.model.MessageRecord

internal class NotifyItemNormalTitleConstraint(
    private val spacerTitle: ConstrainedLayoutReference,
    private val record: MessageRecord
) : (ConstrainScope) -> Unit {

    override operator fun invoke(cs: ConstrainScope) {
        cs.apply {
            start.linkTo(parent.start, margin = 10.dp)
            top.linkTo(spacerTitle.bottom)
            // Only a null title yields Gone, which drops the item from layout; any non-null title
            // keeps it Visible. The check runs each time the block is applied.
            visibility = if (record.title == null) Visibility.Gone else Visibility.Visible
        }
    }

}

/*
 * Binds an UnPicPass row that shows up to three images, where item.count decides how many extra
 * image slots appear. The class is open, so subclasses can change the layout or the binding.
 */
package com.velrarix.feature_work.common.proposes

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_work.R

open class UnPicPassItemPartProvider(val baseView: View) :
    BaseItemProvider<UnPicPass>() {
    override val layoutId: Int
        get() = R.layout.fragment_item_unpiclist3_dark

    override fun convert(helper: BaseViewHolder, item: UnPicPass) {
        ImageManager.loadImage(helper.getView<ImageView>(R.id.unPicPass_example), item.unPicPass_example)

        item.btn_unPicPass?.let {
            ImageManager.loadImage(helper.getView<ImageView>(R.id.btn_unPicPass), it)
        }

        // With a count of 2, the extra-image row is shown and the second slot is visible; with a
        // count of 1 or less, the whole row is gone.
        if (item.count > 1) {
            helper.setGone(R.id.ll_more_img, false)
            helper.setVisible(R.id.btn_unPicPass2, true)
            item.unPicPass2?.let {
                ImageManager.loadImage(helper.getView<ImageView>(R.id.btn_unPicPass2), it)
            }
        } else {
            helper.setGone(R.id.ll_more_img, true)
            // setVisible(false) hides the slot but keeps its space, whereas setGone removes it
            // from the layout.
            helper.setVisible(R.id.btn_unPicPass2, false)
        }

        // Only a count of 3 or more shows the third slot; a count of 2 leaves it invisible.
        if (item.count > 2) {
            helper.setVisible(R.id.btn_unPicPass3, true)
            item.unPicPass3?.let {
                ImageManager.loadImage(helper.getView<ImageView>(R.id.btn_unPicPass3), it)
            }
        } else {
            helper.setVisible(R.id.btn_unPicPass3, false)
        }

        helper.setText(R.id.unPicPass_title, item.title)
        helper.setText(R.id.unPicPass_context, item.context)
    }

    override val itemViewType: Int
        get() = 2

}

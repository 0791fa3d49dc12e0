/*
 * Binds a single-image UnPicPass row in a provider-based multi-type adapter. It loads the example
 * image and the optional button image, then sets the title and description text.
 */
package com.velrarix.feature_work.common.proposes

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_work.R

class UnPicPassItemNormalProvider(val baseView: View) : BaseItemProvider<UnPicPass>() {
    override val layoutId: Int
        get() = R.layout.fragment_item_unpiclist_dark

    override fun convert(helper: BaseViewHolder, item: UnPicPass) {
        ImageManager.loadImage(helper.getView<ImageView>(R.id.unPicPass_example), item.unPicPass_example)

        item.btn_unPicPass?.let {
            ImageManager.loadImage(helper.getView<ImageView>(R.id.btn_unPicPass), it)
        }

        helper.setText(R.id.unPicPass_title, item.title)
        helper.setText(R.id.unPicPass_context, item.context)
    }

    /**
     * Type 1 must differ from every other provider in the same adapter; UnPicPassItemPartProvider
     * uses 2.
     */
    override val itemViewType: Int
        get() = 1
}

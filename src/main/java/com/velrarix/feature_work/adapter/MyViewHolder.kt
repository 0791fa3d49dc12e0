package com.velrarix.feature_work.adapter

import android.view.View
import android.widget.Checkable
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *@Description:
 * 包含了adapter 方便设置一些操作
 */
class MyViewHolder(view :  View) : BaseViewHolder(view) {

    var mAdapter: BaseQuickAdapter<*, MyViewHolder>? = null

    fun setAdapter(adapter: BaseQuickAdapter<*, MyViewHolder>) {
        mAdapter = adapter
    }

    /**
     * Does nothing until setAdapter has been called, because mAdapter starts as null.
     */
    fun addOnClickListener(@IdRes vararg viewIds: Int) {
        mAdapter?.addChildClickViewIds(*viewIds)
    }

    /**
     * Views that are not Checkable are left unchanged.
     */
    fun setChecked(@IdRes viewId: Int, checked: Boolean) {
        when (val view = getView<View>(viewId)) {
            is Checkable -> {
                view.isChecked = checked
            }
        }
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when the holder is not bound to a position.
     */
    fun getIndex() = adapterPosition

    fun setBackgroundRes(viewId: Int, backgroundRes:Int){
        getView<View>(viewId).setBackgroundResource(backgroundRes)
    }
}

package com.velrarix.ihairhelmet4.adapter

import android.view.View
import android.widget.Checkable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyViewHolder(view : View): BaseViewHolder(view){

    /**
     * Null until setAdapter is called; while null, addOnClickListener does nothing.
     */
    var mAdapter: BaseQuickAdapter<*, MyViewHolder>?=null

    fun setAdapter(adapter: BaseQuickAdapter<*, MyViewHolder>){
        this.mAdapter=adapter
    }

    /**
     * 设置点击监听, 同 addOnClickListener
     *
     * @param viewIds view ids
     */
    fun addOnClickListener(@IdRes vararg viewIds: Int) {
        // The ids are registered on the adapter, so they apply to every item it binds, not just
        // this holder.
        mAdapter?.addChildClickViewIds(*viewIds)
    }

    /**
     * 设置 Checkable view 的选中状态
     *
     * @param viewId  view id
     * @param checked checked
     */
    fun setChecked(@IdRes viewId: Int, checked: Boolean) {
        val view: View = getView<View>(viewId)
        // Views that do not implement Checkable are left unchanged.
        if(view is Checkable){
            view.isChecked=checked
        }
    }

    /**
     * 获取 view 的索引位置
     *
     * @return index
     */
    val index: Int
        get() = adapterPosition

    /**
     * 设置背景
     *
     * @param viewId       view id
     * @param backgroundRes backgroundRes
     */
    fun setBackgroundRes(@IdRes viewId: Int, @DrawableRes backgroundRes: Int) {
        getView<View>(viewId).setBackgroundResource(backgroundRes)
    }
}

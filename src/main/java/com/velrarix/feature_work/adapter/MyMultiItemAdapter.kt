/*
 * Routes the base adapter's per-item convert callback to the abstract bindData, so each subclass
 * fills a MyViewHolder from a MultiItemEntity item.
 */
package com.velrarix.feature_work.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velrarix.ihairhelmet4.adapter.MyViewHolder

/**
 *@Description:
 *增加了bindData方法，子类通过它绑定数据
 */
abstract class MyMultiItemAdapter<T: MultiItemEntity> : BaseMultiItemQuickAdapter<T,MyViewHolder>()  {

    override fun convert(holder: MyViewHolder, item: T) {
        bindData(holder,item)
    }

    protected abstract fun bindData(holder: MyViewHolder, data: T)
}

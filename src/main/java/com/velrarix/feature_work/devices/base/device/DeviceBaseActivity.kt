/*
 * Shows a vertical list of device information rows over a blurred background, with the rows
 * supplied by a subclass through initInfoItems. initView creates the adapter and initData fills
 * it, and the adapter is only filled if initView has already created it.
 */
package com.velrarix.feature_work.devices.base.device

import androidx.recyclerview.widget.LinearLayoutManager

import com.velrarix.core_common.adapter.BaseNormalAdapter
import com.velrarix.feature_work.R
import com.velrarix.feature_work.base.BaseStarryBindingActivity
import com.velrarix.feature_work.common.drawable.NormalBlurDrawable
import com.velrarix.feature_work.databinding.ActivityMyDeviceBinding
import com.velrarix.ihairhelmet4.adapter.MyViewHolder

abstract class DeviceBaseActivity : BaseStarryBindingActivity<ActivityMyDeviceBinding>() {

    override fun provideContentViewId(): Int = R.layout.activity_my_device

    override fun initToolBarTitle() = getString(R.string.my_device)

    /**
     * Stays null until initView assigns it, and initData reaches it through a safe call, so
     * running initData before initView leaves the list empty.
     */
    private var myDeviceAdapter: BaseNormalAdapter<DeviceInfoItem>? = null
    override fun initView() {
        mDataBinding.rcMyDevice.apply {
            layoutManager = LinearLayoutManager(this@DeviceBaseActivity)
            myDeviceAdapter = object : BaseNormalAdapter<DeviceInfoItem>(R.layout.item_rv_device) {
                override fun bindData(helper: MyViewHolder, item: DeviceInfoItem) {
                    helper.setText(
                        R.id.iv_my_device_title,
                        item.title
                    ).setImageResource(R.id.iv_my_device_icon, item.iconId)
                    // An empty context means the value is only known once the device is connected
                    if ("" == item.info) {
                        helper.setText(R.id.iv_my_device_context, R.string.show_after_connect)
                    } else {
                        helper.setText(R.id.iv_my_device_context, item.info)
                    }
                }
            }.apply {
                adapter = this
                onAttachedToRecyclerView(mDataBinding.rcMyDevice)
            }


            background = NormalBlurDrawable(getContentView(), this)
        }
    }

    override fun initData() {
        val deviceItems = initInfoItems()
        myDeviceAdapter?.setNewInstance(deviceItems)
    }

    /**
     * Rows to display, each with a title, an icon resource and an info string. An empty info
     * string makes the row show the show_after_connect text instead.
     */
    abstract fun initInfoItems(): MutableList<DeviceInfoItem>
}

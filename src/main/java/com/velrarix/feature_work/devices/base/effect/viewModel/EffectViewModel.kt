/*
 * Loads effect comparison data for one device type and exposes it as LiveData. init must run
 * before queryEffectData, because init sets the lateinit repository that the query reads. The
 * query posts the groups to effectData or flags showEmptyPage, and failures go to showFailHint.
 * getSameParts later reads the posted groups.
 */
package com.velrarix.feature_work.devices.base.effect.viewModel

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.CollectionUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectFactory
import com.velrarix.feature_work.devices.base.effect.EffectRepository
import java.util.ArrayList

/**
 * @Description 效果对比Vm
 */
class EffectViewModel : BaseViewModel() {

    lateinit var repository: EffectRepository

    //效果列表数据
    val effectData = MutableLiveData<MutableList<EffectAdapterBean>>()

    //失败的提醒
    val showFailHint = MutableLiveData<String>()

    //空数据提醒
    val showEmptyPage = MutableLiveData<Boolean>()

    //初始化 根据设备type创建数据仓库
    fun init(type: Int) {
        repository = EffectFactory.createRepositoryByType(type)
    }

    /**
     * 查询效果对比数据
     */
    fun queryEffectData() {
        launch(
            catchBlock = { it ->
                val hint = if (it?.msg == null) "" else it.msg
                showFailHint.postValue(hint)
                if (it?.code == 404) {
                    showEmptyPage.postValue(true)
                }
            }
        ) {
            val listData = repository.queryEffect()
            // An empty result only raises showEmptyPage, and effectData keeps whatever it held
            // before.
            if (CollectionUtils.isEmpty(listData)) {
                showEmptyPage.postValue(true)
                return@launch
            }
            val effectList = ArrayList<EffectAdapterBean>()
            listData.forEach {
                effectList.add(it)
            }
            effectData.postValue(effectList)
        }

    }

    fun getSameParts(imgPosition:Int) : Pair<ArrayList<String>,ArrayList<String>>{

        // This is null before any successful query, which yields two empty lists.
        val valueData = effectData.value

        val urlList = ArrayList<String>()

        val partList = ArrayList<String>()


        valueData?.forEach {
            partList.add(it.time)
            // Throws IndexOutOfBoundsException if any group has fewer than imgPosition + 1 items.
            // For example, with groups t1[a,b] and t2[c,d], position 1 gives ([t1,t2],[b,d]).
            urlList.add(it.items[imgPosition].url)
        }

        return Pair(partList,urlList)
    }
}

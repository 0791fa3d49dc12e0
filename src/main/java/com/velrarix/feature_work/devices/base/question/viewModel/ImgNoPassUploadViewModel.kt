/*
 * Drives a screen that uploads again only the photos named in a comma-separated position string
 * for a device question flow. init must run first: it picks the repository and the id source from
 * the type, parses the positions and sizes imgUrls to match. queryImgList then builds the full
 * sample list and publishes only the entries at those positions. uploadImage fills imgUrls as the
 * repository returns URLs, and onClickCommit checks that every slot is filled before sending one
 * map of view-name keys to URLs. Results and errors reach observers through the LiveData fields.
 */
package com.velrarix.feature_work.devices.base.question.viewModel

import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.feature_work.R
import com.velrarix.feature_work.devices.base.question.CommitFileBean
import com.velrarix.feature_work.devices.base.question.ImgUploadAdapterBean
import com.velrarix.feature_work.devices.base.question.QuestionFactory
import com.velrarix.feature_work.devices.base.question.QuestionRepository
import java.io.File

class ImgNoPassUploadViewModel:BaseViewModel() {

    var hairType = 0
    lateinit var deviceId:String
    lateinit var repository: QuestionRepository
    lateinit var positions:IntArray
    /**
     * Holds one entry per parsed position, in the same order as positions. An entry stays null
     * until that photo's upload returns a URL.
     */
    lateinit var imgUrls:Array<CommitFileBean?>

    /**
     * Set to true after a successful commit, and to false when the commit coroutine fails.
     */
    val submitResult = MutableLiveData<Boolean>()
    val uploadImgSuccess = MutableLiveData<Int>()
    val showFail = MutableLiveData<String>()
    val showCommitFail = MutableLiveData<String>()
    lateinit var positionStr: String
    val onPartImgList = MutableLiveData<List<ImgUploadAdapterBean>>()

    companion object{

        const val QUESTION_LEVEL_FIRST = 1
        const val QUESTION_LEVEL_FOLLOW = 2

    }

    fun init(type:Int,positions:String){
        hairType = type
        positionStr = positions
        repository = QuestionFactory.createRepositoryByType(type)
        deviceId = initId(type)
        if(positions.isEmpty().not()){
            // For example, "0,3" becomes [0, 3] and imgUrls gets two null slots. A non-numeric
            // entry makes toInt throw.
            this.positions = positions.split(",").map {
                it.toInt()
            }.toIntArray()
            imgUrls = arrayOfNulls(this.positions.size)
        }else{
            // On this branch positions and imgUrls are left unset, so only the failure message is
            // published.
            showFail.postValue("没有可长传的图片")
        }
    }

    fun initId(type:Int):String{
        // Types 1 to 4 read UserCache.cid, while 5, 6 and any other type read UserCache.mid.
        return when(type){
            1->{
                UserCache.cid
            }
            2->{
                UserCache.cid
            }
            3->{
                UserCache.cid
            }
            4->{
                UserCache.cid
            }
            5->{
                UserCache.mid
            }
            6->{
                UserCache.mid
            }
            else -> {
                UserCache.mid
            }
        }
    }

    fun queryImgList(){
        launch {
            val onPartList = ArrayList<ImgUploadAdapterBean>()
            val onImgList = ArrayList<ImgUploadAdapterBean>()
            onImgList.addAll(repository.queryImgList())
            // Two extra part-view sample entries are appended after the repository's list, so a
            // position can index past that list to reach them.
            onImgList.add(ImgUploadAdapterBean(2,false,ResourcesUtils.getString(R.string.question_part_view),ResourcesUtils.getString(R.string.question_img_hint_part),R.drawable.sample_diagnose_part,0))
            onImgList.add(ImgUploadAdapterBean(2,false,ResourcesUtils.getString(R.string.question_part_view),ResourcesUtils.getString(R.string.question_img_hint_part),R.drawable.sample_diagnose_part,0))
            // Each position indexes the combined list. That entry is changed in place into an
            // empty, not-yet-complete upload item before it is kept, so the published list follows
            // the order of positions.
            positions.forEach {
                onImgList[it].apply {
                    itemType =1
                    img = null
                    isComplete = false
                    showContent = true
                    onPartList.add(this)
                }
            }
            onPartImgList.postValue(onPartList)
        }
    }

    fun uploadImage(file: File, position: Int) {
        launch { 
            val realInfo = getPosition(position)
            val trueIndex = realInfo.first
            val realPosition = realInfo.second
            // Only a non-empty result is stored, as its first URL together with the file and the
            // compound position. A null or empty result leaves the slot null.
            val url = repository.updateImage(file)
            if(url?.isNotEmpty() == true){
                imgUrls[trueIndex + realPosition] = CommitFileBean(url[0], file, position)
            }
        }
    }

    // Splits a value built by generatePosition: low 4 bits and bits 4..7
    fun getPosition(compoundPosition: Int): Pair<Int, Int> {
        // For example, generatePosition(3, 2) gives (2 shl 4) or 3 = 35, and getPosition(35) gives
        // 35 and 0xF = 3 and (35 and 0xF0) shr 4 = 2, so it returns Pair(3, 2).
        val realPosition: Int = compoundPosition and 0xF
        val index: Int = (compoundPosition and 0xF0) shr 4
        return Pair(realPosition, index)
    }

    /**
     * Both values must be in 0..15 for getPosition to return them unchanged. A larger realPosition
     * spills into the index bits.
     */
    fun generatePosition(realPosition: Int, index: Int): Int {
        return (index shl 4) or realPosition
    }

    fun onClickCommit(){
        // Stops at the first slot without a URL, reports it by its 1-based number, and returns
        // before anything is sent.
        imgUrls.forEachIndexed { index, commitFileBean ->
            if(commitFileBean ==null || (commitFileBean?.url ?:"").isEmpty()){
                showFail.postValue("请先选择第${index+1}张图片")
                return
            }
        }
        launch(catchBlock = { submitResult.postValue(false) }){
            val map = mutableMapOf<String,String>()
            // getHairType is false for types 1 and 4, which use the seven-key naming below; all
            // other types use the four keys here. A position with no matching branch adds no entry
            // to the map.
            if(getHairType(hairType)){
                positions.forEachIndexed { index, i ->
                    when(i){
                        0 ->{
                            map.put("topViewUrl",imgUrls[index]?.url ?:"")
                        }
                        1 ->{
                            map.put("hairlineUrl",imgUrls[index]?.url ?:"")
                        }
                        2 ->{
                            map.put("afterViewUrl",imgUrls[index]?.url ?:"")
                        }
                        3 ->{
                            map.put("partialViewUrl",imgUrls[index]?.url ?:"")
                        }
                    }
                }
            }else{
                positions.forEachIndexed { index, i ->
                    when(i){
                        0 ->{
                            map.put("topViewUrl",imgUrls[index]?.url ?:"")
                        }
                        1 ->{
                            map.put("leftViewUrl",imgUrls[index]?.url ?:"")
                        }
                        2 ->{
                            map.put("rightViewUrl",imgUrls[index]?.url ?:"")
                        }
                        3 ->{
                            map.put("beforeViewUrl",imgUrls[index]?.url ?:"")
                        }
                        4 ->{
                            map.put("partialViewUrlOne",imgUrls[index]?.url ?:"")
                        }
                        5 ->{
                            map.put("partialViewUrlTwo",imgUrls[index]?.url ?:"")
                        }
                        6 ->{
                            map.put("partialViewUrlThree",imgUrls[index]?.url ?:"")
                        }
                    }
                }
            }
            // The raw position string and the id chosen in init are sent in the same map as the
            // URLs.
            map.put("type",positionStr)
            map.put("id",deviceId)
            repository.updateImageNoPassMap(map)
            // User archival info is refreshed after the update and before true is posted, so
            // observers see success only after both calls return.
            CommonRepository.queryUserArchivalInfo()
            submitResult.postValue(true)
        }
    }

    fun getHairType(type: Int): Boolean {

        return when (type) {
            1 -> false
            4 -> false
            else -> {
                true
            }
        }
    }

}

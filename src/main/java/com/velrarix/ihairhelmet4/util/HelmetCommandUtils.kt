/*
 * Builds a work-mode command string, and splits long commands so that getSubFirst returns the
 * first 40 characters and stores the full string in a shared map under that prefix, and getSubEnd
 * later takes out the remainder.
 */
package com.velrarix.ihairhelmet4.util

import java.util.HashMap

object HelmetCommandUtils {
    //指令拆分 被分割字符串长度
    const val subIndex = 40
    //存储分割前的完整命令，以前部分为键
    private val cmdMap = HashMap<String,String>()
    /**
     *设置模式
     * @param durationTime 每个模式后追加的时间
     * @param workMode 模式列表
     */
    fun getWorkMode(durationTime:String,workMode:Array<String>):String{
        val cmdHead = "5A01010F26"
        val stingBuilder = StringBuilder()
        stingBuilder.append(cmdHead)
        // Each mode gets the same duration appended, so modes A,B with duration D give
        // header+A+D+B+D+trailer.
        workMode.forEach {
            stingBuilder.append(it)
            stingBuilder.append(durationTime)
        }
        stingBuilder.append("0000584D")
        return stingBuilder.toString()
    }

    /**
     * 获取前面的分割命令
     */
    fun getSubFirst(data:String):String{
        return if (data.length > subIndex){
            data.substring(0,subIndex).also {
                cmdMap[it] = data
            }
        }else
            data
    }

    /**
     * 根据前面的分割命令，获取后面的分割命令 命令从subIndex开始截取
     * 获取以后就从map中移除
     */
    fun getSubEnd(subFirst:String):String?{
        // Returns null if getSubFirst never stored this prefix or the entry was already taken; two
        // commands with the same prefix keep only the later one.
        return cmdMap.remove(subFirst)?.substring(subIndex)
    }
}

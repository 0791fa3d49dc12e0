/*
 * Holds one immutable user record as a data class, so equality, hashing, copy and toString all
 * cover every constructor property.
 */
package com.velrarix.core_common.device

/**
 * Only eleven of the forty-one properties carry concrete types; the other thirty are declared Any,
 * so callers must check or cast those values before using them.
 */
data class User(val age:Any, val appDownloadUrl:Any, val appVersion:Any, val appVersionMsg:Any
                , val avatarUrl:Any, val avgG:Any, val avgT:Any, val birthDate:Any, val buySource:Any
                , val cid:Any, val combCreateDtm:Any, val combCurrentStatus:Any, val combFirstDtm:Any
                , val createDtm:Long, val currentStatus:Any, val del:Int, val delDtm:Any, val diseaseType:Any
                , val email:Any, val finishData:Any, val firstDtm:Any, val id:Int, val level:Int, val loginDate:Any
                , val loginType:Any, val mid:Any, val miniOpenid:Any, val nation:String, val openId:Any
                , val password:Any, val phone:String, val platform:Int, val realName:String, val rongyunToken:Any
                , val seesionKey:Any, val sessionId:Any, val sex:Int, val tag:Int, val type:Int, val updateDtm:Any
                , val userName:Any)

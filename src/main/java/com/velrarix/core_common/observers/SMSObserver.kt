/*
 * Reacts to SMS content changes by reading the newest inbox message and reporting to the handler:
 * a body containing a fixed marker yields what=1 with the code from RegexUtils.getMsgCode, and an
 * empty inbox yields what=2 with an empty string. The handler given to the constructor both
 * schedules these callbacks and receives the results.
 */
package com.velrarix.core_common.observers

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import com.example.common_tools.utils.RegexUtils
import kotlin.math.abs

/**
 *  @描述：    短信内容监听
 */
class SMSObserver(var mContext: Context, var mHandler: Handler) : ContentObserver(mHandler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange)
        // Changes on the raw SMS URI are ignored; any other URI, including null, leads to the
        // inbox query.
        if (uri.toString().contains("content://sms/raw")) return
        val uriSMS = Uri.parse("content://sms/inbox")
        var cusor: Cursor? = null
        val projection = arrayOf("address", "body")
        // Sorting by date descending puts the latest message first.
        cusor =
            mContext.contentResolver.query(uriSMS, projection, null, null, "date desc")//获取手机内部短信
        cusor?.let {
            if (it.moveToFirst()) { //获取第一条短信
                val msgBodyIndex: Int = abs(it.getColumnIndex("body"))
                val smsBody = it.getString(msgBodyIndex)
                Log.e("SMSObserver", "验证码：***")
                if (smsBody.contains("i黑密")) {
                    val msg: String = RegexUtils.getMsgCode(smsBody)
                    val message: Message = mHandler.obtainMessage()
                    message.what = 1
                    message.obj = msg
                    mHandler.sendMessage(message)
                }
            } else {
                val message: Message = mHandler.obtainMessage()
                message.what = 2
                message.obj = ""
                mHandler.sendMessage(message)
            }

            it.close()
        }
    }
}

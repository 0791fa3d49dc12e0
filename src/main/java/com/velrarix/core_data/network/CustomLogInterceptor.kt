/*
 * Logs each OkHttp call as one text block: before the call goes on, it renders the request's time,
 * method, URL, headers and decoded body. After chain.proceed it appends the response time, status
 * code and body text, then writes both at error level under the tag "http". Header values for
 * credentials and cookies are masked, and bodies that look like image, audio or video uploads are
 * replaced by their content type and length. Response bodies are read from a buffered copy so the
 * response passed back can still be consumed.
 */
package com.velrarix.core_data.network

import android.util.Log
import com.fenrilio.lib_utils.utils.DateTimeUtils
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource

@Suppress("DEPRECATION")
 class CustomLogInterceptor: Interceptor {

     var resultData: NetworkResponse<*>? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // Built before proceeding so Request Time marks when the call leaves this interceptor and
        // the body is copied before it is sent.
        val requestLog = generateRequestLog(request)
        val response = chain.proceed(request)
        // One log entry per call keeps the request and response text together.
        Log.e("http", requestLog.plus(generateResponseLog(response)))
        return response
    }

    private fun generateResponseLog(response: Response?): String {
        // A null response yields an empty string, leaving only the request part in the log.
        if (null == response ) {
            return ""
        }
        // Taken once the response is back, before its body is buffered in getResponseText.
        val responseTime =
            DateTimeUtils.getDateToString2(System.currentTimeMillis())
        return StringBuilder()
            .append("Response Time").append("-->：")
            .append(responseTime)
            .append(" \r\n ")
            .append("Response Result ").append(response.code)
            .append(" -->：")
            .append(getResponseText(response))
            .append(" \r\n ")
            .append("-----------------------------------\u7ed3\u675f-----------------------------------------------")
            .toString()
    }

    private fun generateRequestLog(request: Request?): String {
        if (null == request ) {
            return ""
        }
       val getRequestParams = getRequestParams(request)
        return StringBuilder().append(" ")
            .append("-----------------------------------\u5f00\u59cb-----------------------------------------------")
            .append(" \r\n ")
            .append("CustomLogInterceptor").append(":")
            .append("\r\n ")
            .append("自定义网络请求日志打印：")
            .append(" \r\n ")
            .append("Request Time").append("-->：")
            .append(DateTimeUtils.getDateToString2(System.currentTimeMillis()))
            .append(" \r\n ")
            .append("Request Url").append("-->：")
            .append(request.method).append(": ")
            .append(request.url)
            .append(" \r\n ")
            .append("Request Header").append("-->：")
            .append(getRequestHeaders(request))
            .append(" Request Parameters").append("-->：")
            .append(getRequestParams)
            .append(" \r\n ")
            .toString()
    }

    @Deprecated("unused")
    private fun printInfo(request: Request?, response: Response?) {
       if (null == request || null == response) return
        val requestParams = getRequestParams(request)
       Log.e("http", "CustomLogInterceptor".plus(":").plus(
           StringBuilder().append("自定义网络请求日志打印：")
               .append(" \r\n ")
               .append("Request Url").append("-->：")
               .append(request.method).append(" ").append(request.url)
               .append(" \r\n ")
               .append("Request Header").append("-->：")
               .append(getRequestHeaders(request))
               .append(" \r\n ")
               .append("Request Parameters").append("-->：")
               .append(if (requestParams.contains("IsFile")) "文件上传，不打印请求参数" else requestParams)
               .append(" \r\n ")
               .append("Response Result ").append(response.code)
               .append(" -->：")
               .append(getResponseText(response))
               .toString()
       ))
    }

   /**
    * Copies the body into an okio Buffer with writeTo and decodes it in the content type's
    * charset, falling back to UTF-8; a missing body or any exception gives "Empty".
    */
   private fun getRequestParams(request: Request): String {
       var mediaType = ""
       var fileSize: Long = 0
       val result: String? = try {
           val body = request.body
           if (body != null) {
               mediaType = "${body.contentType()}"
               // Stays -1 when the body does not know its length.
               fileSize = body.contentLength()
               val buffer = Buffer()
               body.writeTo(buffer)
               val charset = body.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
               buffer.readString(charset)
           } else null
       } catch (e: Exception) {
           e.printStackTrace()
           null
       }

       val json = result ?: return "Empty"
       // Matches the decoded text, not mediaType, so a multipart part header such as
       // "Content-Type: image/png" turns the result into a summary like "contentType=
       // multipart/form-data; ...! ... contentLength= 5120 ..." instead of the raw bytes.
       return if (json.contains("image/")) {
           "contentType= $mediaType! \r\n Request Parameters-->：contentLength= $fileSize \r\n image 文件上传，不打印请求参数"
       } else if (json.contains("audio/")) {
           "contentType= $mediaType! \r\n Request Parameters-->：contentLength= $fileSize \r\n audio 文件上传，不打印请求参数"
       } else if (json.contains("video/")) {
           "contentType= $mediaType! \r\n Request Parameters-->：contentLength= $fileSize \r\n video 文件上传，不打印请求参数"
       } else {
           json
       }
   }

    private fun getRequestHeaders(request: Request): String {
       val headers = request.headers
        // No headers gives "Empty!"; otherwise each header becomes one "name: value" line, with a
        // fixed mask for names that isSensitiveHeader accepts.
        if (headers.size <= 0) return "Empty!"
        val builder = StringBuilder()
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            val value = if (isSensitiveHeader(name)) "██" else headers.value(i)
            builder.append(name).append(": ").append(value).append("\n")
        }
        return builder.toString()
    }

    private fun isSensitiveHeader(name: String): Boolean {
        // Case-insensitive, so "cookie" or "AUTHORIZATION" also match.
        return listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
            .any { it.equals(name, ignoreCase = true) }
    }


    private fun getResponseText(response: Response): String {
        return try {

            val body = response.body
            if (body != null) {
                val source: BufferedSource = body.source()
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer: Buffer = source.buffer
                val charset: Charset = body.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                // Only a declared length of 0 gives "Empty!"; an unknown length of -1, as with
                // chunked bodies, is still read.
                if (body.contentLength().toInt() != 0) {
                   // Reading a clone leaves the source's buffer intact, so the caller can still
                   // consume the body after this interceptor returns.
                   buffer.clone().readString(charset)
                } else "Empty!"
            } else "Empty!"
        } catch (e: Exception) {
            // Any read failure, such as an I/O error while buffering, is printed and logged as
            // "Empty!".
            e.printStackTrace()
            "Empty!"
        }
    }


}

/*
 * Runs view-model work in viewModelScope and turns failures into NetworkResponse callbacks. launch
 * wraps tryBlock in try/finally and installs the handler built by exceptionHandler, which hides
 * the loading flag, reports the throwable to CatchManager, then maps it to a NetworkResponse for
 * catchBlock. handleRequest covers responses that arrive without throwing, splitting them on the
 * response code.
 */
package com.velrarix.core_common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrarix.core_common.assist.manager.CatchManager
import com.velrarix.core_common.network.NetworkErrorHolder
import com.velrarix.core_data.network.NetworkException
import com.velrarix.core_data.network.NetworkResponse
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 启动协程
 * @param catchBlock 拦截非正常的Response
 * @param finallyBlock 程序执行完毕后的回调
 * @param tryBlock 执行程序代码块
 */
fun BaseViewModel.launch(
    catchBlock: (NetworkResponse<*>?) -> Unit = { it?.let { it1 -> NetworkErrorHolder.defaultErrorHolder(it1) } },
    finallyBlock: suspend CoroutineScope.() -> Unit = {},
    tryBlock: suspend CoroutineScope.() -> Unit
) {
    // showLoading is passed as the dialog flag, so any uncaught failure posts false to it.
    viewModelScope.launch(exceptionHandler(catchBlock, showLoading)) {
        try {
            tryBlock()
        } finally {
            // Runs on success and on failure, before the exception reaches the handler.
            finallyBlock()
        }
    }
}

/**
 * 隐藏加载中弹窗，并把异常转换为NetworkResponse交给catchBlock
 */
fun exceptionHandler(
    catchBlock: (NetworkResponse<*>?) -> Unit = { it?.let { it1 -> NetworkErrorHolder.defaultErrorHolder(it1) } },
    showDialog: MutableLiveData<Boolean>
): CoroutineExceptionHandler {
    return CoroutineExceptionHandler { _, exception ->
        showDialog.postValue(false)
        exception.printStackTrace()
        CatchManager.postCatch(exception)
        // Throwables that are not Exception, such as Errors, reach else, so catchBlock is not
        // called for them.
        when (exception) {
            is SocketException -> catchBlock(NetworkException("服务器连接异常").response)

            is SocketTimeoutException -> catchBlock(NetworkException("连接超时").response)
            is NetworkException -> catchBlock(exception.response)
            is HttpException -> catchBlock(NetworkException(exception).response)
            is UnknownHostException -> catchBlock(NetworkException("网络错误").response)
            is Exception -> catchBlock(NetworkException(exception.message ?: "").response)

            else -> {}
        }

    }
}

suspend fun <T> BaseViewModel.handleRequest(response: NetworkResponse<T>, successBlock: suspend (NetworkResponse<T>) -> Unit =
    {}, errorBlock: suspend (NetworkResponse<T>) -> Boolean = {false}){
    // Only exactly 200 counts as success; a 201 takes the error path.
    if (response.code == 200) {
        successBlock(response)
    } else {
        // errorBlock returns true when it has handled the response; the default false always sets
        // errorResponse.
        if(!errorBlock.invoke(response))
            errorResponse.value = response
    }
}

// Stand-in for KLuban's result callbacks (com.github.forJrking:KLuban), which no registry here serves.
package com.forjrking.lubankt.ext

class CompressResult<T, R> {
    internal var onStart: () -> Unit = {}
    internal var onCompletion: () -> Unit = {}
    internal var onSuccess: (R) -> Unit = {}
    internal var onError: (Throwable, T?) -> Unit = { _, _ -> }

    fun setOnStart(action: () -> Unit) { onStart = action }
    fun setOnCompletion(action: () -> Unit) { onCompletion = action }
    fun setOnSuccess(action: (R) -> Unit) { onSuccess = action }
    fun setOnError(action: (Throwable, T?) -> Unit) { onError = action }
}

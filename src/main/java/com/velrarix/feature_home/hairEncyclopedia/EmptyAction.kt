package com.velrarix.feature_home.hairEncyclopedia

// 彻底空的 lambda
object EmptyAction : () -> Unit {
    /**
     * Shared no-op callback, so callers reuse one instance instead of allocating lambdas.
     */
    override fun invoke() {
        // 不做任何事
    }
}

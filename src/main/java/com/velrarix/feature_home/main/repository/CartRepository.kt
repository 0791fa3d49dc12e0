/*
 * Exposes a cart list query as a suspend function on one shared object.
 */
package com.velrarix.feature_home.main.repository

object CartRepository {
    suspend fun queryCartList() {

    }
}

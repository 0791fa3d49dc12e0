/*
 * An exception type whose message is always a non-null string.
 */
package com.velrarix.core_common.assist

class BleException(override val message: String):Exception(message){
}

/*
 * The SDK's logger, writing to logcat under one tag.
 */
package com.usercentrics.sdk.log

import android.util.Log

class UsercentricsLogger(private val tag: String = "Usercentrics") {

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}

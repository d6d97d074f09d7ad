/*
 * Passes debug messages unchanged to Android's Log.d.
 */
package com.quarolio.changedns.utils

import android.util.Log

/**
 * Writes debug messages to Logcat.
 */
object MyLog {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}

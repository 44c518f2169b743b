package com.meldalio.oneapp.commons.oachat.utils

import android.util.Log

/** The chat library's log; writes only when created with debug on. */
class LogUtil private constructor(private val debug: Boolean) {

    fun d(tag: String, message: String, throwable: Throwable? = null) {
        if (debug) Log.d(tag, message, throwable)
    }

    fun w(tag: String, message: String, throwable: Throwable? = null) {
        if (debug) Log.w(tag, message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (debug) Log.e(tag, message, throwable)
    }

    companion object {
        @Volatile
        private var INSTANCE: LogUtil? = null

        /** The first call's flag wins; later calls return the same log. */
        @JvmStatic
        @JvmOverloads
        fun getInstance(debug: Boolean = false): LogUtil = INSTANCE ?: synchronized(this) {
            INSTANCE ?: LogUtil(debug).also { INSTANCE = it }
        }
    }
}

package com.meldalio.oneapp.commons.oachat.core

import android.content.Context
import android.content.SharedPreferences

/** The chat library's stored values (tokens, cookies), in the app's SharedPreferences. */
class Preferences private constructor(context: Context) : app.core.Analytics {

    private val prefs: SharedPreferences = context.getSharedPreferences("oachat", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /** A copy of the stored set (empty when none), which the caller may change and put back. */
    fun getStringSet(key: String): MutableSet<String>? = HashSet(prefs.getStringSet(key, emptySet()) ?: emptySet())

    fun putStringSet(key: String, value: Set<String>) {
        prefs.edit().putStringSet(key, HashSet(value)).apply()
    }

    /** The chat's step log: written to the app's log. */
    override fun logEvent(tag: String, message: String) {
        app.core.Logger.debug("$tag: $message")
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        @Volatile
        private var INSTANCE: Preferences? = null

        @JvmStatic
        fun getInstance(context: Context): Preferences = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Preferences(context.applicationContext ?: context).also { INSTANCE = it }
        }
    }
}

package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * A named store of the app's preferences (SharedPreferences): typed reads with a default, and
 * writes that are applied at once.
 */
open class Prefs(private val shared: SharedPreferences) {

    constructor(context: Context, name: String) : this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    fun contains(key: String): Boolean = shared.contains(key)

    fun getString(key: String, defaultValue: String): String = shared.getString(key, defaultValue) ?: defaultValue

    /** The stored text, or null when none is stored. */
    fun getString(key: String): String? = shared.getString(key, null)

    fun setString(key: String, value: String?) = putString(key, value)

    fun putString(key: String, value: String?) {
        shared.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = shared.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        shared.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = shared.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        shared.edit().putInt(key, value).apply()
    }
}

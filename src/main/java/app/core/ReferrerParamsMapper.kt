/*
 * Splits an ampersand-separated query string into a key-value map.
 */
package app.core

import io.reactivex.functions.Function

internal object ReferrerParamsMapper : Function<String, Map<String, String>> {

    override fun apply(referrerString: String): Map<String, String> {
        Logger.debug("connection successful")
        val map = mutableMapOf<String, String>()
        referrerString.split("&").forEach {
            val entry = it.split("=")
            if (entry.size > 1) {
                // For "a=1&b&c=2=3" this gives {a=1, c=2}: "b" has no '=' and text after a second
                // '=' is dropped; a repeated key keeps its last value.
                map[entry[0]] = entry[1]
            }
        }
        return map
    }
}

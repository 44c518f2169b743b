/*
 * Turns a query string such as "a=1&b=2" into a key-value map, shaped as an RxJava Function so it
 * can be passed straight to map().
 */
package com.meldalio.oneapp.core.utils.referrer

import io.reactivex.functions.Function

object QueryParamsMapper : Function<String, Map<String, String>> {
  override fun apply(t: String): Map<String, String> {
    val queryParamMap: MutableMap<String, String> = mutableMapOf()

    val queryParams: List<String> = t.split("&")

    for (queryParam: String in queryParams) {
      val keyValuePair: List<String> = queryParam.split("=")
      // Pieces without '=' are dropped; for "a=1=2" only "1" is kept, and a key that repeats keeps
      // its last value.
      if (keyValuePair.size > 1) {
        queryParamMap[keyValuePair[0]] = keyValuePair[1]
      }
    }

    return queryParamMap
  }
}

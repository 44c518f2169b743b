package com.meldalio.oneapp.commons.oachat.error

/** A call lacks a parameter it needs; code 2: the call id. */
class ParameterRequiredException(private val code: Int) : Exception("Parameter required $code") {
    fun code(): Int = code
}

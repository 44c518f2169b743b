/*
 * Defines an exception that carries an optional numeric code with its message, along with shared
 * error-code constants that other code compares against.
 */
package com.meldalio.oneapp.cmdinterface.exception

import com.meldalio.oneapp.core.utils.exceptions.ExplicitException

class ValidationException : ExplicitException {
    constructor(code: Int?, message: String?) : super(code, message) {}

    companion object {
        var CODE_EXCEPTION_NOT_FOUND = "404"
            private set
        /**
         * The grouped codes are kept as strings, and so is the not-found code, while the
         * out-of-stock code is an Int, so each must be compared against a value of its own type.
         */
        val CODE_EXCEPTION_CREDIT_CHECK = arrayOf(
            "9100113",
            "9101113",
            "9103113",
            "9106113"
        )
        var CODE_EXCEPTION_OUT_OF_STOCK = 9106114
            private set
        val CODE_EXCEPTION_BLACKLIST_FAILED = arrayOf(
            "9307115",
            "9307112"
        )
    }
}

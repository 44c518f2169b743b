package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel

/**
 * Only failed and success exist; any other result string has no constant here.
 */
enum class Status(val value: String){
    @EnumLabel("failed")
    FAILED("failed"),
    @EnumLabel("success")
    SUCCESS("success")
}

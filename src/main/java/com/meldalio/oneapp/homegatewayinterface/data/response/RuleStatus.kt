package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel

/**
 * Each label equals its value, so a new state needs both strings kept identical.
 */
enum class RuleStatus(val value: String){
    @EnumLabel("active")
    ACTIVE("active"),
    @EnumLabel("updating")
    UPDATING("updating"),
    @EnumLabel("creating")
    CREATING("creating"),
    @EnumLabel("deleting")
    DELETING("deleting")
}

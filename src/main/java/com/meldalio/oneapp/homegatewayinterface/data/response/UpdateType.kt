package com.meldalio.oneapp.homegatewayinterface.data.response

/** What an update of a timed rule changes; its callers hand it on to the data manager. */
enum class UpdateType

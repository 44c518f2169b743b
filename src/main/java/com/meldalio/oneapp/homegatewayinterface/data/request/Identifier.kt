package com.meldalio.oneapp.homegatewayinterface.data.request

/**
 * Which cloud job a request belongs to; it travels in the request's context.
 */
enum class Identifier {
    ADD_DEVICE_WHITELIST,
    CREATE_TIME_RULE,
    UPDATE_TIME_RULE,
    DELETE_TIME_RULE,
    PAUSE_DEVICE_INTERNET,
    RESUME_DEVICE_INTERNET,
    BLOCK_DEVICE,
    UNBLOCK_DEVICE,
    PAUSE_HOME_INTERNET,
    RESUME_HOME_INTERNET;

    /** The job's name as it travels in an intent's action extra. */
    val value: String get() = name
}

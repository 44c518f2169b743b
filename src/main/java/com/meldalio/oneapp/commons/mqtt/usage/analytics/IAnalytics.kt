package com.meldalio.oneapp.commons.mqtt.usage.analytics

import com.meldalio.oneapp.commons.mqtt.data.Resource
import com.meldalio.oneapp.commons.mqtt.data.entity.Publish
import com.meldalio.oneapp.commons.mqtt.data.entity.PublishOptions
import app.core.nek

/**
 *
 * This interface provides abstract methods which outlines the contract
 * for providing reports in any analytics.
 *
 *
 */
interface IAnalytics {

    /**
     * Log screen details to analytics platform
     *
     * @param properties details for screen to report
     * @param options for sending event
     * @param callback receives the result of the report
     */
    fun logScreen(properties: Map<String, *>, options: PublishOptions, callback: nek<Resource<Pair<Publish, *>?>>)

    /**
     * Log event details to analytics platform
     *
     * @param properties details for event to report
     * @param options for sending event
     * @param callback receives the result of the report
     */
    fun logEvent(properties: Map<String, *>, options: PublishOptions, callback: nek<Resource<Pair<Publish, *>?>>)
}

package com.meldalio.oneapp.commons.mqtt.usage.monitoring

import com.meldalio.oneapp.commons.mqtt.data.Resource
import com.meldalio.oneapp.commons.mqtt.data.api.CResponse
import com.meldalio.oneapp.commons.mqtt.data.entity.Publish
import com.meldalio.oneapp.commons.mqtt.data.entity.PublishOptions
import app.core.mty
import app.core.nek
import okhttp3.Request

/**
 *
 * This interface provides abstract methods which outlines the contract
 * for providing reports for API monitoring.
 *
 *
 */
interface IApiMonitoring {

    /**
     * Parse raw data for CMS dictionary
     *
     * @param cmsString raw CMS string
     * @return parsed CMS dictionary
     */
    fun parseCmsDictionary(cmsString: String): mty

    /**
     * Log network usage details when using standard OkHttp library or compatible options
     *
     * @param request OkHttp request object
     * @param response response object
     * @param options Options for the report
     * @param filters Define rule which headers are compatible and which not and filter them out
     * @param callback Callback for results
     */
    fun logOkHttpCall(request: Request, response: CResponse, options: PublishOptions, filters: Map<String, String> = mapOf(), callback: nek<Resource<Pair<Publish, *>?>>)
}

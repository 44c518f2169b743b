/*
 * API client for the pre-chat survey that talks to AvayaChatService at the factory's base URL and
 * holds a Gson instance.
 */
package app.core

import com.google.gson.Gson

class PreChatSurveyDataSource(
        apiClientFactory: ApiClientFactory,
        responseHandler: RemoteApi.ApiResponseHandler,
        private val gson: Gson) : ApiClient<AvayaChatService>(
        apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(),
        AvayaChatService::class.java) {


}

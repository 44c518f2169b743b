/*
 * Injectable ApiClient for ProlongationApi, built from the factory, its config and the handler.
 */
package app.core

import javax.inject.Inject
import dagger.Provides

class ProlongationApiProvider @Inject constructor(
    factory: ApiClientFactory,
    handler: ApiResponseHandler
) : ApiClient<ProlongationApi>(factory, handler, factory.config, ProlongationApi::class.java)

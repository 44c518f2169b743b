package app.core

import javax.inject.Inject

/**
 * Builds ProlongationApi from the shared factory's config and the given response handler.
 */
@Injectable
class ProlongationApiProvider @Inject constructor(
    factory: ApiClientFactory,
    handler: ApiResponseHandler
) : ApiClient<ProlongationApi>(factory, handler, factory.config, ProlongationApi::class.java)

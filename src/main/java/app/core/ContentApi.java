package app.core;

@ApiService
public interface ContentApi {

    /**
     * Posts the caller's already form-encoded body with caching disabled. The caller supplies the
     * User-Agent.
     */
    @RequestHeaders(
            values = {
                    "Cache-Control: no-cache",
                    "Content-Type: application/x-www-form-urlencoded"
            }
    )
    @PostRequest
    ApiObservable<ApiResponse<String>> postForm(@UrlParam String url,
                                                @HeaderParam(name = "User-Agent") String userAgent,
                                                @BodyParam String postData);

    /**
     * Plain GET of a full url. The body comes back as a string.
     */
    @GetRequest
    ApiObservable<ApiResponse<String>> fetchPage(@UrlParam String url);
}

package app.core;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The token endpoint of the central logging service (OpenID Connect), at the URL the CMS
 * configuration names.
 */
public interface CentralLoggingApi {

    @FormUrlEncoded
    @POST
    Single<TokenResponse> getToken(@Url String tokenUrl, @Field("grant_type") String grantType,
            @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    @FormUrlEncoded
    @POST
    Single<TokenResponse> refreshToken(@Url String tokenUrl, @Field("grant_type") String grantType,
            @Field("client_id") String clientId, @Field("refresh_token") String refreshToken);
}

package app.core;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The router's SOAP control endpoint: each call posts one envelope with its SOAPAction.
 */
public interface GatewayApi {

    @POST
    Call<ResponseBody> call(@Url String controlUrl, @Header("SOAPAction") String soapAction, @Body RequestBody envelope);
}

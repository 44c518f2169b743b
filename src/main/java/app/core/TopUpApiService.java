package app.core;

import com.meldalio.oneapp.topupinterface.data.entity.offer.TopUpOffer;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The top-up backend's REST interface.
 */
public interface TopUpApiService {

    /**
     * The top-up offers (amounts) of a product.
     */
    @GET("topup/products/{productId}/offers")
    Single<List<TopUpOffer>> getOffers(@Path("productId") String productId);
}

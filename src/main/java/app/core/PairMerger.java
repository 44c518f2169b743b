/*
 * Joins the latest addons result and product-details result into a single StreamData pair for
 * combineLatest. Once neither input is loading, an error in either becomes a logged error result,
 * and the addons error is checked first. In every other case both inputs are wrapped in a
 * successful pair, and downstream code checks their own statuses.
 */
package app.core;

import io.reactivex.functions.BiFunction;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class PairMerger
    implements BiFunction<StreamData<AddonsResponse>, StreamData<DetailedProduct>, StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>>>
{
  public static final PairMerger INSTANCE = new PairMerger();

  public PairMerger()
  {
  }

  @Override
  public final StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>> apply(StreamData<AddonsResponse> addonsResponse, StreamData<DetailedProduct> detailedProducts)
  {
    // While either side is loading, an error on the other side is not reported yet; the pair
    // passes through and the consumer shows the empty state.
    if ((addonsResponse.getStatus() != StreamData.Status.LOADING) && (detailedProducts.getStatus() != StreamData.Status.LOADING))
    {
      // Example: if both inputs are ERROR, only the addons throwable is logged and returned.
      if (addonsResponse.getStatus() == StreamData.Status.ERROR)
      {
        Logger.error(addonsResponse.getThrowable());
        return StreamData.error(addonsResponse.getThrowable());
      }
      if (detailedProducts.getStatus() == StreamData.Status.ERROR)
      {
        Logger.error(detailedProducts.getThrowable());
        return StreamData.error(detailedProducts.getThrowable());
      }
    }

    return StreamData.just(new Pair(addonsResponse, detailedProducts));
  }
}

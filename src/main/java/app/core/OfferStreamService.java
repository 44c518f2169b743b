/*
 * Contract for an RxJava stream of top-up offer lists, wrapped in StreamData, for a given id and
 * refresh flag.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;
import io.reactivex.Observable;

public interface OfferStreamService {
   Observable<StreamData<List<TopUpOffer>>> streamOffers(String id, boolean refresh);
}

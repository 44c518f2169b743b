/*
 * Streams stored cards as StreamData, where forceRefresh requests a reload.
 */
package app.core;

import io.reactivex.Observable;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

public interface StoredCardsSource {
    Observable<StreamData<List<LoanCardParams>>> loadStoredCards(boolean forceRefresh);
}

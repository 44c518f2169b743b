/*
 * Supplies an RxJava Observable of aggregate balances, each wrapped in StreamData.
 */
package app.core;

import io.reactivex.Observable;

import com.meldalio.oneapp.coreinterface.data.StreamData;

public interface AggregateBalanceSource {
    Observable<StreamData<AggregateBalance>> balanceStream();
}

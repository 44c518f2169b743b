/*
 * Contract for bills streamed as an Observable of StreamData lists, with refresh and
 * identifier-setting calls.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;
import io.reactivex.Observable;

public interface BillingListView {
    Observable<StreamData<List<? extends Bill>>> getBills();

    void refresh();

    void setIdentifiers(List<String> list);
}

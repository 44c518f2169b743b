/*
 * Groups the bill lookup screen's interfaces: the presenter side implemented by
 * BillAmountPresenter, the fetching side implemented by BillLookupPresenterImpl, and the screen
 * view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.coreinterface.data.StreamData;

public final class BillLookupContract {

    /**
     * Implemented by BillAmountPresenter and called by the fetching side, whose stream takes its
     * error handling from loadBill.
     */
    public interface BillLookupView extends MvpPresenter {
        NetworkErrorComposer<StreamData<DetailedBill>> loadBill();

        void showBill(DetailedBill detailedBill);

        void showLoading();

        void updateHint();

        void refresh();
    }

    public interface BillLookupPresenter extends BaseInteractor<BillLookupView> {
        /**
         * Starts a lookup for the given bill identifier; BillLookupPresenterImpl remembers the
         * identifier so refresh can repeat the lookup.
         */
        void fetchAmount(String str);
    }

    public interface BillAmountView extends MvpView<BillLookupView> {
        BillingIdentificationMethod getInputType();

        String getBillIdentifier();

        Money getAmount();

        void setBillIdentifier(CharSequence hint);

        void setHint(CharSequence text);

        void showAmountView(EnterAmountView view);

        void setLoading(boolean loading);

        void setAmountEnabled(boolean enabled);

        void setNextClickListener(View.OnClickListener listener);
    }
}

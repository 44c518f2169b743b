/*
 * Declares the amount entry screen's view, presenter and navigator. EbillAmountEntryPresenterImpl
 * drives the view, and on a valid submit it hands a one-bill list and its Money to the navigator.
 * EbillAmountEntryRouter implements the navigator by starting the payment activity.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.widgets.AppEditText;

import java.util.List;

public final class EbillAmountEntryContract {
    /**
     * Besides its texts, exposes the amount input, so the presenter can bind validators to it, and
     * the listener that receives button enabled changes.
     */
    public interface EbillAmountEntryView extends MvpView<EbillAmountEntryPresenter>, ErrorContract {
        void setAmountEnabled(boolean enabled);

        ConsentForm.AmountListener getAmountListener();

        boolean isAmountValid();

        Double getAmount();

        void setAmount(Double d);

        void setInfo(CharSequence charSequence);

        void setInfoValue(CharSequence charSequence);

        void setInputLabel(CharSequence charSequence);

        void setDescription(CharSequence charSequence);

        void setTitle(CharSequence charSequence);

        void setCurrencySymbol(CharSequence charSequence);

        CharSequence getAmountText();

        void showForm();

        BillingIdentificationMethod getBillIdentifierType();

        AppEditText getAmountInput();

        String getCurrencyCode();
    }

    public interface EbillAmountEntryPresenter extends MvpPresenter {
        CharSequence getPlaceholder();

        void submit();

        String getCurrencyCode();
    }

    public interface EbillAmountEntryNavigator extends MvpRouter {
        void openPayment(List<IBill> list, Money money);
    }
}

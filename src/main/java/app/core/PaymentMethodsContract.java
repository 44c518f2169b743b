package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentMethod;

import java.util.List;

/**
 * The payment method step of a top-up: the payer's methods, each checked against its top-up
 * limit for the amount being paid.
 */
public final class PaymentMethodsContract {

    private PaymentMethodsContract() {
    }

    /** The host's primary action (continue). */
    public interface PrimaryAction {
        void setEnabled(boolean enabled);
    }

    /** Tells the host whether the step selected a method by itself. */
    public interface SecondaryAction {
        void setActive(boolean active);
    }

    /** The amount being paid. */
    public interface AmountInput {
        Number getAmount();
    }

    public interface ViewContract extends MvpView<PresenterContract> {

        PrimaryAction getPrimaryAction();

        SecondaryAction getSecondaryAction();

        AmountInput getAmountInput();

        Pair<String, String> getAutoSelectPair();

        String getTitle();

        void clearItems();

        void setLoading(boolean loading);

        void addMethod(String id, String name, CharSequence description, com.meldalio.oneapp.core.data.entity.Price maxLimit,
                boolean active, boolean separator, boolean max);

        void setDescriptionText(boolean visible);

        void setEmptyState(boolean empty);

        void setMaxHeight();

        void setSelected(String id);

        void setPosition(int position);

        int getPosition();

        Context getViewContext();
    }

    public interface RouterContract extends MvpRouter {
    }

    public interface InteractorContract extends BaseInteractor<PresenterContract> {
    }

    public interface PresenterContract extends MvpPresenter {

        void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods);

        void showLoading();

        PaymentMethod getSelectedMethod();

        void selectMethod(String id);

        int getSelectedPosition();

        NetworkErrorComposer<StreamData<List<PaymentMethod>>> createMethodsObservable();

        String getTitle();

        void dismiss();
    }
}

package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.PaymentType;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

public final class PayForSomeoneContract {
    /**
     * The interactor reaches the bill stream and the display methods through
     * PayForSomeoneBillView, which it holds as its presenter.
     */
    public interface PayForSomeonePresenter extends BaseInteractor<PayForSomeoneBillView> {
        /**
         * The implementation passes this argument straight to getDetailedBill as the bill id.
         */
        void loadDetailedBill(String mobileNumber);
    }

    public interface PayForSomeoneActionView extends MvpRouter {
        void openPayment(PaymentType paymentType, String identifier, Money amount);

        void navigateBack();
    }

    public interface PayForSomeoneBillView extends MvpPresenter {
        /**
         * Must not return null; the caller checks for that. The composer is applied after the
         * thread switches have been set up.
         */
        StreamComposer<StreamData<DetailedBill>> getBillStream();

        void submit();

        void reset();

        void showBill(DetailedBill bill);

        void showLoading();

        /** The entry's main action: the identifier entered goes on to its bill's amount. */
        void primaryAction();

        /** The field's action button: a number taken from the phone book. */
        void secondaryAction();
    }

    public interface PayForSomeoneView extends MvpView<PayForSomeoneBillView>, ScreenView {
        void setKeyboardType(KeyboardType keyboardType);

        void setPhoneNumber(String phoneNumber);

        void setupPhoneNumberView();

        InputField getInputField();

        PaymentType getPaymentType();

        ConsentForm.ToggleListener getToggleListener();

        void setButtonEnabled(boolean enabled);
    }

    /**
     * The identifier entry of the identification screen (a phone number or a billing account
     * number field), as its views implement it.
     */
    public interface PayForSomeoneEntryView extends MvpView<PayForSomeoneBillView> {
        /** The listener of the screen's submit button (shows its loading state). */
        ConsentForm.Listener hideLoading();

        /** Checked while the bill is being looked up. */
        void setToggleChecked(boolean isChecked);

        FormButton getPhoneNumberField();

        io.reactivex.Observable<ActivityResult> getActivityResultObservable();

        /** How the entry identifies the bill. */
        BillingIdentificationMethod showError();

        void setData(Object data);

        int getLayoutHeight();

        void setScrollListener(ListItem.ItemListener listener);

        void setPhoneNumber(String phoneNumber);

        void setupPhoneNumberView();

        void setKeyboardType(KeyboardType keyboardType);
    }
}

/*
 * Turns the screen's items, total and chosen method into either the bank-transfer screen or a
 * backend payment. The backend's answer goes to onPaymentResponse, which may chain a 3-D Secure
 * authentication whose answer goes to onThreeDsResponse. Each ending except a redirect, including
 * errors routed through onFailure, reaches finishWith. finishWith clears the paying state and
 * opens the success or the error feedback. onAddCardClicked fetches a client token before it
 * starts the add-card screen for a result. Every request is added to the composite disposable.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.payment.api.response.PaymentResponse;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.data.entity.Payment;
import com.meldalio.oneapp.payment.data.entity.PaymentItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays the screen's bills (or a top-up's item) by the chosen method: a bank transfer opens the transfer screen; any
 * other method goes to the backend, which answers paid, unpaid, a redirect (pay by link) or that
 * the card's 3-D Secure step is needed, which then decides. Paid opens the success feedback,
 * anything else the error feedback.
 */
public final class PayBillPresenter extends BasePresenter<PayBillContract.View, PaymentBuilder, PaymentDataComponent>
        implements PayBillContract.Presenter {

    public PayBillPresenter(PayBillContract.View view, PaymentBuilder router, PaymentDataComponent interactor) {
        super(view, router, interactor);
    }

    private Context context() {
        return mView.getViewContext();
    }

    @Override
    public void onPayClicked() {
        PaymentMethodType method = mView.getSelectedMethod();
        // Without a chosen method the click does nothing and no paying state is set.
        if (method == null) {
            return;
        }
        List<?> items = mView.getItems();
        if (method == PaymentMethodType.BANK_ACCOUNT_TRANSFER) {
            // The reference is the first item's id, and null when there are no items. Only IBill
            // items go into the extra's array; for example, two bills and one payable item give an
            // array of two.
            String refId = items.isEmpty() ? null : id(items.get(0));
            List<IBill> bills = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof IBill) {
                    bills.add((IBill) item);
                }
            }
            // The total is passed as the string of its value, so getTotalAmount must not be null
            // on this path.
            mView.startIntent(mRouter.createBankTransferIntent(context(), null, refId,
                    String.valueOf(mView.getTotalAmount().getValue()))
                    .putExtra(BankTransferPaymentActivity.BILL_ID_PARAM, bills.toArray(new IBill[0])));
            return;
        }
        List<PaymentItem> paymentItems = new ArrayList<>();
        for (Object item : items) {
            // Each item becomes a PaymentItem: a PaymentItem is kept as it is, an IBill is
            // wrapped, and any other item must be a PayableItem.
            paymentItems.add(item instanceof PaymentItem ? (PaymentItem) item
                    : item instanceof IBill ? new PaymentItem((IBill) item) : new PaymentItem((PayableItem) item));
        }
        // Set before the request; every outcome clears it again, either in finishWith or in the
        // redirect branch.
        mView.setPaying(true);
        // The method's enum name is sent as the method key. The e-mail is sent only for pay by
        // link, and is null there while no valid address is held.
        mCompositeDisposable.add(mInteractor.client.apiInterface.pay(method.name(),
                method == PaymentMethodType.PAY_BY_LINK ? mView.getPayByLinkEmail() : null, new Payment(mView.getTotalAmount(), paymentItems))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentResponse, this::onFailure));
    }

    @Override
    public void onAddCardClicked() {
        // The add-card screen is started with the fetched client token, and its result returns to
        // the activity under ADD_CARD_REQUEST. A missing total is passed as null, and a failed
        // token fetch opens the error feedback.
        mCompositeDisposable.add(mInteractor.client.apiInterface.getClientToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> ((android.app.Activity) context()).startActivityForResult(
                        PaymentBuilder.createAddCardIntent(context(), "billPayment", String.valueOf(mView.getItems().size()),
                                mView.getTotalAmount() == null ? null : String.valueOf(mView.getTotalAmount().getValue()),
                                token.getClientToken()),
                        PaymentBuilder.ADD_CARD_REQUEST), this::onFailure));
    }

    /**
     * Any item that is not an IBill is treated as a PayableItem.
     */
    private static String id(Object item) {
        return item instanceof IBill ? ((IBill) item).getId() : ((PayableItem) item).getId();
    }

    private void onPaymentResponse(PaymentResponse response) {
        // When 3-D Secure is required, the payment's id is authenticated, and only that second
        // answer decides paid or not.
        if (PaymentResponse.THREE_DS_REQUIRED.equals(response.getStatus())) {
            mCompositeDisposable.add(mInteractor.client.apiInterface.authenticateThreeDs(response.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onThreeDsResponse, this::onFailure));
        } else if (PaymentResponse.REDIRECT.equals(response.getStatus()) && response.getRedirectUrl() != null) {
            // A redirect with a URL is opened in a viewing app and the screen stays open. A
            // redirect without a URL falls to the last branch and ends as unpaid.
            mView.setPaying(false);
            mView.startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getRedirectUrl())));
        } else {
            // Any status other than PAID, unknown ones included, leads to the error feedback.
            finishWith(PaymentResponse.PAID.equals(response.getStatus()), false);
        }
    }

    private void onThreeDsResponse(PaymentResponse response) {
        finishWith(PaymentResponse.PAID.equals(response.getStatus()), true);
    }

    /**
     * An error in any request here, the token fetch included, opens the error feedback without the
     * 3-D Secure flags.
     */
    private void onFailure(Throwable error) {
        Logger.error(error);
        finishWith(false, false);
    }

    /**
     * Only success closes this screen; the threeDs flag sets both 3-D Secure extras of the error
     * screen.
     */
    private void finishWith(boolean paid, boolean threeDs) {
        mView.setPaying(false);
        if (paid) {
            mView.startIntent(PaymentBuilder.createSuccessIntent(context()));
            mView.finish();
        } else {
            // The error screen's retry closes it, back on this screen, to pay again.
            mView.startIntent(PaymentBuilder.createFeedbackErrorIntent(context())
                    .putExtra(PaymentFeedbackErrorActivity.THREE_DS_PAYMENT_EXTRA, threeDs)
                    .putExtra(PaymentFeedbackErrorActivity.THREE_DS_SHOULD_ONE_STEP_BACK_EXTRA, threeDs));
        }
    }
}

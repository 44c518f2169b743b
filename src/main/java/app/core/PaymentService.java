/*
 * Declares the payment queries as Singles, each delivering one value or one error: method types,
 * stored cards with an optional forced reload, and totals for payable items or bills.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodTypeWithId;

import java.util.List;
import io.reactivex.Single;

public interface PaymentService{

    Single<List<PaymentMethodTypeWithId>> getPaymentMethodTypes(String origin,String bearerToken, String deviceId);

    Single<List<LoanCardParams>> getStoredCards(boolean forceRefresh);

    Single<Money> calculateAmountDue(List<? extends PayableItem> requestModels);

    Single<Money> calculateBillTotal(List<? extends IBill> billList);
}

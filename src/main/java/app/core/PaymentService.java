package app.core;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodTypeWithId;

import java.util.List;

/**
 * Every call returns a Deferred, so results arrive asynchronously and must be awaited.
 */
public interface PaymentService{

    Deferred<List<PaymentMethodTypeWithId>> getPaymentMethodTypes(String origin,String bearerToken, String deviceId);

    Deferred<List<LoanCardParams>> getStoredCards(boolean forceRefresh);

    Deferred<Money> calculateAmountDue(List<? extends PayableItem> requestModels);

    Deferred<Money> calculateBillTotal(List<? extends Bill2> billList);
}

/*
 * Wraps the BillingApi Retrofit interface, inherited as apiInterface, to fetch bills, billing
 * months, e-bill settings and balance-centric summaries as RxJava Singles. Most methods choose
 * between a cached endpoint and a no-cache endpoint by their bypassCache flag. Where a customer id
 * may be null, they also choose between the own-customer path and the per-customer path. The
 * lazily resolved ProfileService supplies the profile id and assets, which
 * ProfileAccountInfoMapper turns into balance-centric requests. Detailed bills pass through
 * DetailedBillMapper, which calls back into rewriteDocumentUrls so that each document link points
 * at the current environment's base URL.
 */
package app.core;

import android.net.Uri;

import com.meldalio.oneapp.billing.data.entity.BalanceAccountResponse;
import com.meldalio.oneapp.billing.data.entity.BillingMonth;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billing.data.entity.bill.BillDocument;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillSummary;

import dagger.Lazy;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;
import java.util.List;

import io.reactivex.Single;


public final class BillRepository extends ApiClient<BillingApi> {
    /**
     * Resolved with get() only when a summary or account-info call needs the profile, so Dagger
     * does not create ProfileService together with the repository. ProfileAccountInfoMapper reads
     * this field directly.
     */
    protected Lazy<ProfileService> profileManager;

    public BillRepository(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler apiResponseHandler, Lazy<ProfileService> lazy) {
        // The base URL is read from the factory once, at construction, and is passed to ApiClient
        // along with BillingApi.class.
        super(apiClientFactory, apiResponseHandler, apiClientFactory.getBaseUrl(), BillingApi.class);
        profileManager = lazy;
    }

    /**
     * A null customerId selects the caller's own unpaid bills; any other value uses the
     * customer-scoped path. bypassCache picks the variant that carries a Cache-Control: no-cache
     * header. For example, ("42", true) calls getUnpaidBillsByCustomerNoCache("42").
     */
    public final Single<List<UnpaidBill>> getUnpaidBills(String customerId, boolean bypassCache) {
        if (customerId == null) {
            if (bypassCache) {
                return apiInterface.getUnpaidBillsNoCache();
            }
            return apiInterface.getUnpaidBills();
        } else if (bypassCache) {
            return apiInterface.getUnpaidBillsByCustomerNoCache(customerId);
        } else {
            return apiInterface.getUnpaidBillsByCustomer(customerId);
        }
    }

    /**
     * With hasAccounts set, bypassCache is ignored and the summary comes from the balance-centric
     * POST. That request is built from the profile's footer value and the billing accounts linked
     * to the profile's assets. Without accounts, the plain unpaid summary is fetched, cached or
     * not according to bypassCache.
     */
    public final Single<UnpaidBillsSummary> getUnpaidBillsSummary(boolean bypassCache, boolean hasAccounts) {
        if(hasAccounts){

            // The footer Single's value becomes the request's profile id in
            // ProfileAccountInfoMapper.apply.
            Single<String> footerAccountType = profileManager.get().getFooter();
            return footerAccountType.flatMap(new ProfileAccountInfoMapper(this));
        }

        if (bypassCache) {
            return apiInterface.getUnpaidBillsSummaryNoCache();
        }
        return apiInterface.getUnpaidSummary();
    }

    /** The billing accounts that the user's services link (a balance-centric customer's), none when no service links one. */
    public final Single<com.meldalio.oneapp.billing.data.entity.BillingAccountInfo> getBillingAccountInfo() {
        // Uses the mapper's accountInfo method reference rather than apply. This way an empty
        // account list short-circuits to an empty BillingAccountInfo without a network call.
        return profileManager.get().getFooter().flatMap(new ProfileAccountInfoMapper(this)::accountInfo);
    }

    /**
     * Same four-way choice as getUnpaidBills; monthCount is passed through unchecked as the
     * monthCount query parameter.
     */
    public final Single<List<BillingMonth>> getBillingMonths(String customerId, int monthCount, boolean bypassCache) {
        if (customerId == null) {
            if (bypassCache) {
                return apiInterface.getBillingMonthsNoCache(monthCount);
            }
            return apiInterface.getBillingMonths(monthCount);
        } else if (bypassCache) {
            return apiInterface.getCustomerBillingMonthsUncached(customerId, monthCount);
        } else {
            return apiInterface.getCustomerBillingMonths(customerId, monthCount);
        }
    }

    /** The bills whose payment is being processed. */
    public final Single<List<Bill>> getProcessingBills(boolean bypassCache) {
        // Both branches call customerBills/processing. getBills is the variant with the no-cache
        // header, so bypassCache=true selects it.
        return bypassCache ? apiInterface.getBills() : apiInterface.getProcessingBills();
    }

    /** The customer's billing accounts. */
    public final Single<BillingAccounts> getBillingAccountsSummaries() {
        // Always asks with fetchAllWithNotificationOptions=false, so only the default account set
        // is requested.
        return apiInterface.getBillingAccountsSummaries(false);
    }

    /** The notification options of a billing account's e-bill. */
    public final Single<com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions> getEbillNotificationOptions(String billingAccountId, String billingAccountName) {
        return apiInterface.getEbillNotificationOptions(billingAccountId, billingAccountName);
    }

    /** Turns a billing account's e-bill on with the notification options chosen. */
    public final io.reactivex.Completable updateEbillNotifications(String billingAccountId, List<com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption> options) {
        return apiInterface.updateEbillNotifications(billingAccountId, options);
    }

    /** How many billing accounts have e-bill on and off. */
    public final Single<EbillSummary> getEbillSummary(boolean bypassCache) {
        return bypassCache ? apiInterface.getEbillSummaryNoCache() : apiInterface.getEbillSummary();
    }

    /** The paid bills billed in the given month. */
    public final Single<List<PaidBill>> getPaidBills(int year, int month) {
        return apiInterface.getPaidBills(year, month);
    }

    /** The paid bills of a billing account. */
    /** The paid bills of a service (its product id). */
    public final Single<List<PaidBill>> getPaidBillsByProduct(String productId) {
        return apiInterface.getPaidBillsByProduct(productId);
    }

    public final Single<List<PaidBill>> getAccountPaidBills(String billingAccountId) {
        return apiInterface.getAccountPaidBills(billingAccountId);
    }

    /** A billing account's balance with its settled and unsettled bills of the past months. */
    public final Single<BalanceAccountResponse> getBalanceCentricResponse(String billingAccountId, int pastMonths) {
        return apiInterface.getBalanceCentricResponse(billingAccountId, pastMonths);
    }

    /** A page of the bill's itemized lines; a refused call fails with a RetrofitException. */
    public final Single<ItemizedBillResponse> loadItemizedBill(String billId, int page, int size) {
        // Every upstream error passes through RetrofitException.from before it reaches
        // subscribers, so they see a single exception type.
        return apiInterface.getItemizedBill(billId, page, size)
                .onErrorResumeNext(e -> Single.error(com.meldalio.oneapp.core.api.exception.RetrofitException.from(e)));
    }

    /** Checks a PIN request's one-time password; a refused call fails with a RetrofitException. */
    public final Single<com.meldalio.oneapp.core.data.entity.Pin> verifyOtp(com.meldalio.oneapp.core.data.entity.Pin pin) {
        return apiInterface.verifyOtp(pin)
                .onErrorResumeNext(e -> Single.error(com.meldalio.oneapp.core.api.exception.RetrofitException.from(e)));
    }

    public final Single<DetailedBill> getDetailedBill(String billId, boolean payForSomeoneElse) {
        // The map step runs rewriteDocumentUrls on the fetched bill before subscribers receive it.
        // payForSomeoneElse goes out as a query parameter.
        return apiInterface.getBillDetails(billId, payForSomeoneElse).map(new DetailedBillMapper(this));

    }


    /**
     * Rewrites each document URL in place to the environment's base URL followed by the original
     * path, query and fragment, then returns the same bill object. For example, a base of
     * host/api/ and a document with path /docs/b.pdf and query v=1 becomes
     * host/api/docs/b.pdf?v=1.
     */
    final DetailedBill rewriteDocumentUrls(DetailedBill bill) throws Exception {
        // A null or empty document list leaves the bill untouched.
        if (bill.getBillDocument() != null && bill.getBillDocument().size() > 0) {
            for (BillDocument billDocument : bill.getBillDocument()) {
                try {
                    Uri originalUri = Uri.parse(billDocument.getUrl());
                    StringBuilder newUrlBuilder = new StringBuilder();
                    // Trailing slashes are stripped so that exactly one slash separates the base
                    // from the path.
                    newUrlBuilder.append(mEnvironment.getBaseUrl().replaceAll("[/]*$", ""));
                    newUrlBuilder.append("/");
                    // A document with an empty path keeps its original URL. A null path throws
                    // here and lands in the catch below.
                    if (originalUri.getPath().length() != 0) {
                        // Leading non-word characters such as slashes are dropped so the path
                        // follows the single slash directly. The encoded forms keep existing
                        // percent-escapes as they were.
                        newUrlBuilder.append(originalUri.getEncodedPath().replaceAll("^[\\W]*", ""));
                        if (originalUri.getQuery() != null) {
                            newUrlBuilder.append("?");
                            newUrlBuilder.append(originalUri.getEncodedQuery());
                        }
                        if (originalUri.getFragment() != null) {
                            newUrlBuilder.append("#");
                            newUrlBuilder.append(originalUri.getEncodedFragment());
                        }
                        billDocument.setUrl(newUrlBuilder.toString());
                    }
                } catch (Exception e) {
                    // Any failure, such as a null url or path, clears only this document's url.
                    // The loop then continues with the next document instead of failing the whole
                    // bill.
                    billDocument.setUrl(null);
                }
            }
        }
        return bill;
    }
}

package app.core;

import android.net.Uri;

import com.meldalio.oneapp.billing.data.entity.BillingMonth;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.BillDocument;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;

import dagger.Lazy;

import java.util.List;

import app.core.mun;
import app.core.mvf;
import app.core.mvy;
import app.core.ncc;
import app.core.nce;
import app.core.nef;
import app.core.onu;

/**
 * Billing data source. The cached or no-cache variant of each endpoint is chosen by the caller's
 * bypassCache flag.
 */
public final class BillRepository extends ApiClient<BillingApi> {
    protected Lazy<ProfileService> profileManager;

    public BillRepository(ApiClientFactory apiClientFactory, onu.u269 apiResponseHandler, Lazy<ProfileService> lazy) {
        super(apiClientFactory, apiResponseHandler, apiClientFactory.getApiClient(), BillingApi.class);
        profileManager = lazy;
    }

    /**
     * A null customerId selects the endpoints without a customer in the path. Otherwise the
     * customer-specific ones are used.
     */
    public final mun<List<UnpaidBill>> getUnpaidBills(String customerId, boolean bypassCache) {
        if (customerId == null) {
            if (bypassCache) {
                return ((BillingApi) apiInterface).getUnpaidBillsNoCache();
            }
            return ((BillingApi) apiInterface).getUnpaidBills();
        } else if (bypassCache) {
            return ((BillingApi) apiInterface).getUnpaidBillsByCustomerNoCache(customerId);
        } else {
            return ((BillingApi) apiInterface).getUnpaidBillsByCustomer(customerId);
        }
    }

    /**
     * When hasAccounts is true, bypassCache is ignored. The summary comes from the balance-centric
     * endpoint, which always sends no-cache, and the request is only built after the profile
     * footer emits.
     */
    public final mun<UnpaidBillsSummary> getUnpaidBillsSummary(boolean bypassCache, boolean hasAccounts) {
        if(hasAccounts){

            mun<String> footerAccountType = profileManager.get().getFooter();

            ProfileAccountInfoMapper accountInfoMapper = new ProfileAccountInfoMapper(this);

            mvy.ˏ(accountInfoMapper, "mapper is null");

            ncc singleFlatMap = new ncc<>(footerAccountType, accountInfoMapper);
            // If an assembly hook is installed, the new operator is returned through it instead of
            // directly.
            mvf onSingleAssembly = nef.ˏॱ;
            if (onSingleAssembly != null) {
                return (mun) nef.ॱ(onSingleAssembly, singleFlatMap);
            }
            return singleFlatMap;
        }

        if (bypassCache) {
            return ((BillingApi) apiInterface).getUnpaidBillsSummaryNoCache();
        }
        return ((BillingApi) apiInterface).getUnpaidSummary();
    }

    public final mun<List<BillingMonth>> getBillingMonths(String customerId, int monthCount, boolean bypassCache) {
        if (customerId == null) {
            if (bypassCache) {
                return ((BillingApi) apiInterface).getBillingMonthsNoCache(monthCount);
            }
            return ((BillingApi) apiInterface).getBillingMonths(monthCount);
        } else if (bypassCache) {
            return ((BillingApi) apiInterface).getCustomerBillingMonthsUncached(customerId, monthCount);
        } else {
            return ((BillingApi) apiInterface).getCustomerBillingMonths(customerId, monthCount);
        }
    }

    /**
     * Each bill emitted here has its document URLs rewritten before subscribers see it.
     */
    public final mun<DetailedBill> getDetailedBill(String billId, boolean payForSomeoneElse) {
        mun billDetails = ((BillingApi) apiInterface).getBillDetails(billId, payForSomeoneElse);
        DetailedBillMapper detailedBillMapper = new DetailedBillMapper( this);
        mvy.ˏ(detailedBillMapper, "mapper is null");
        nce singleMap = new nce<>(billDetails, detailedBillMapper);
        mvf onSingleAssembly = nef.ˏॱ;
        if (onSingleAssembly != null) {
            return (mun) nef.ॱ(onSingleAssembly, singleMap);
        }
        return singleMap;

    }


    /**
     * Moves every document URL onto the environment base URL, keeping path, query and fragment.
     * Example: base "B/" and document "/docs/1.pdf?t=2" become "B/docs/1.pdf?t=2". The bill is
     * changed in place and returned.
     */
    final DetailedBill rewriteDocumentUrls(DetailedBill bill) throws Exception {
        if (bill.getBillDocument() != null && bill.getBillDocument().size() > 0) {
            for (BillDocument billDocument : bill.getBillDocument()) {
                try {
                    Uri originalUri = Uri.parse(billDocument.getUrl());
                    StringBuilder newUrlBuilder = new StringBuilder();
                    // Trailing slashes are trimmed so that exactly one separator is left before
                    // the path.
                    newUrlBuilder.append(mEnvironment.getBaseUrl().replaceAll("[/]*$", ""));
                    newUrlBuilder.append("/");
                    // An empty path leaves the document URL as it was.
                    if (originalUri.getPath().length() != 0) {
                        // This strips every leading non-word character, not only slashes, so a
                        // leading dot or dash is dropped too.
                        newUrlBuilder.append(originalUri.getPath().replaceAll("^[\\W]*", ""));
                        if (originalUri.getQuery() != null) {
                            newUrlBuilder.append("?");
                            newUrlBuilder.append(originalUri.getQuery());
                        }
                        if (originalUri.getFragment() != null) {
                            newUrlBuilder.append("#");
                            newUrlBuilder.append(originalUri.getFragment());
                        }
                        billDocument.setUrl(newUrlBuilder.toString());
                    }
                } catch (Exception e) {
                    // A failure on one document clears only that document's URL. The remaining
                    // documents are still processed.
                    billDocument.setUrl(null);
                }
            }
        }
        return bill;
    }
}

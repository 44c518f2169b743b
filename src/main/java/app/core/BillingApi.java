package app.core;

import com.meldalio.oneapp.billing.data.entity.BalanceAccountResponse;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfoRequest;
import com.meldalio.oneapp.billing.data.entity.BillingAccountsAndAmount;
import com.meldalio.oneapp.billing.data.entity.BillingMonth;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillSummary;

import java.util.List;

import app.core.mty;
import app.core.mun;
import app.core.ood;
import app.core.oot;
import app.core.oow;
import app.core.opd;
import app.core.opi;
import app.core.opj;
import app.core.opm;

/**
 * Most endpoints come in pairs that share a path. The variant with the "Cache-Control: no-cache"
 * header is used when the caller bypasses the cache.
 */
@Api
public interface BillingApi {
    /**
     * Same path as getProcessingBills. Only this variant sends no-cache.
     */
    @oow(ॱ = "customerBills/processing")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<List<Bill>> getBills();

    @oow(ॱ = "customerBills/processing")
    @Service(value = "bills")
    mun<List<Bill>> getProcessingBills();

    /**
     * Each path placeholder is filled from the argument annotated with the same name.
     */
    @opi(ˊ = "billingAccounts/{billingAccountId}/ebill/notifications")
    @ServiceMethod(value = "bills")
    mty updateEbillNotifications(@opj(ॱ = "billingAccountId") String billingAccountId, @oot List<EbillNotificationOption> notificationOptions);

    @oow(ॱ = "ebill/summary")
    @Service(value = "bills")
    mun<EbillSummary> getEbillSummary();

    @oow(ॱ = "billingMonths/{customerId}/")
    @Service(value = "bills")
    mun<List<BillingMonth>> getCustomerBillingMonths(@opj(ॱ = "customerId") String customerId, @opm(ˊ = "monthCount") int monthCount);

    @oow(ॱ = "customerBills/unpaid/summary/")
    @ood
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<UnpaidBillsSummary> getUnpaidBillsSummaryNoCache();

    /**
     * Shares its path and request type with getBalanceCentricSummary. The two differ only in the
     * declared response type.
     */
    @opi(ˊ = "billingAccounts/balanceCentric")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<BillingAccountInfo> getBalanceCentricAccountInfo(@oot BillingAccountInfoRequest billingAccountInfoRequest);

    @oow(ॱ = "customerBills/{customerId}/unpaid/")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<List<UnpaidBill>> getUnpaidBillsByCustomerNoCache(@opj(ॱ = "customerId") String customerId);

    @oow(ॱ = "billingMonths/{customerId}/")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<List<BillingMonth>> getCustomerBillingMonthsUncached(@opj(ॱ = "customerId") String customerId, @opm(ˊ = "monthCount") int monthCount);

    @oow(ॱ = "customerBills/unpaid")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<List<UnpaidBill>> getUnpaidBillsNoCache();

    @oow(ॱ = "customerBills/paid/{year}/{month}/")
    @Service(value = "bills")
    mun<List<PaidBill>> getPaidBills(@opj(ॱ = "year") int year, @opj(ॱ = "month") int month);

    /**
     * Used by BillRepository.getUnpaidBillsSummary when the user has accounts. The request carries
     * the profile id and the account ids.
     */
    @opi(ˊ = "billingAccounts/balanceCentric")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<UnpaidBillsSummary> getBalanceCentricSummary(@oot BillingAccountInfoRequest billingAccountInfoRequest);

    @oow(ॱ = "billingAccounts/{id}/")
    @Service(value = "bills")
    mun<List<PaidBill>> getAccountPaidBills(@opj(ॱ = "id") String id);

    @oow(ॱ = "customerBills/balanceCentric/{billingAccountID}")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<BalanceAccountResponse> getBalanceCentricResponse(@opj(ॱ = "billingAccountID") String billingAccountId, @opm(ˊ = "pastMonths") int pastMonths);

    @oow(ॱ = "customerBills/itemizedBill/{billId}")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<ItemizedBillResponse> getItemizedBill(@opj(ॱ = "billId") String billId, @opm(ˊ = "page") int page, @opm(ˊ = "size") int size);

    /**
     * Same path and parameter as getBillingAccountsList. Only this one sends no-cache.
     */
    @oow(ॱ = "billingAccounts/")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<List<BillingAccountsAndAmount>> getBillingAccounts(@opm(ˊ = "showAllBills") boolean showAllBills);

    @oow(ॱ = "customerBills/unpaid/summary/")
    @ood
    @Service(value = "bills")
    mun<UnpaidBillsSummary> getUnpaidSummary();

    @oow(ॱ = "billingMonths/")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<List<BillingMonth>> getBillingMonthsNoCache(@opm(ˊ = "monthCount") int monthCount);

    @oow(ॱ = "customerBills/paid")
    @Service(value = "bills")
    @opd(ॱ = "Cache-Control: no-cache")
    mun<List<PaidBill>> getPaidBillsByProduct(@opm(ˊ = "productId") String productId);

    @oow(ॱ = "customerBills/{customerId}/paid/{year}/{month}/")
    @Service(value = "bills")
    mun<List<PaidBill>> getCustomerPaidBills(@opj(ॱ = "customerId") String customerId, @opj(ॱ = "year") int year, @opj(ॱ = "month") int month);

    /**
     * This is the only endpoint tagged with two service names.
     */
    @oow(ॱ = "customerBills/{billId}/")
    @Service(value = {"bills", "bill_details"})
    mun<DetailedBill> getBillDetails(@opj(ॱ = "billId") String billId, @opm(ˊ = "payForSomeoneElse") boolean payForSomeoneElse);

    /**
     * This is the only endpoint under the "v2/" prefix.
     */
    @oow(ॱ = "v2/billingAccounts/summaries")
    @Service(value = "bills")
    mun<BillingAccounts> getBillingAccountsSummaries(@opm(ˊ = "fetchAllWithNotificationOptions") boolean fetchAllWithNotificationOptions);

    @oow(ॱ = "customerBills/unpaid")
    @Service(value = "bills")
    mun<List<UnpaidBill>> getUnpaidBills();

    @oow(ॱ = "billingMonths/")
    @Service(value = "bills")
    mun<List<BillingMonth>> getBillingMonths(@opm(ˊ = "monthCount") int monthCount);

    @oow(ॱ = "customerBills/{customerId}/unpaid/")
    @Service(value = "bills")
    mun<List<UnpaidBill>> getUnpaidBillsByCustomer(@opj(ॱ = "customerId") String customerId);

    @oow(ॱ = "billingAccounts/{billingAccountId}/ebill/notificationOptions")
    @Service(value = "bills")
    mun<EbillNotificationOptions> getEbillNotificationOptions(@opj(ॱ = "billingAccountId") String billingAccountId, @opm(ˊ = "billingAccountName") String billingAccountName);

    @oow(ॱ = "billingAccounts/")
    @Service(value = "bills")
    mun<List<BillingAccountsAndAmount>> getBillingAccountsList(@opm(ˊ = "showAllBills") boolean showAllBills);

    /**
     * The no-cache twin of getEbillSummary.
     */
    @oow(ॱ = "ebill/summary")
    @opd(ॱ = "Cache-Control: no-cache")
    @Service(value = "bills")
    mun<EbillSummary> getEbillSummaryNoCache();
}

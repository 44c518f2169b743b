/*
 * Turns the profile footer value into balance-centric billing requests. It walks the profile's
 * assets, keeps each related account whose type is "billingAccount", and posts those ids with the
 * footer value as the profile id. apply always posts and reads back an UnpaidBillsSummary.
 * accountInfo posts only when at least one id was found and reads back BillingAccountInfo. The
 * asset list is read anew each time a request is built.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfoRequest;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IRelatedAccount;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class ProfileAccountInfoMapper implements Function<String, SingleSource<UnpaidBillsSummary>> {
    private final BillRepository repository;

    public ProfileAccountInfoMapper(BillRepository billRepository) {
        this.repository = billRepository;
    }

    @Override
    public final Single<UnpaidBillsSummary> apply(String footerData) {
        // Sends the request even when the account id list is empty, unlike accountInfo.
        return repository.apiInterface.getBalanceCentricSummary(request(footerData, accountIds()));
    }

    /** The billing accounts with their amounts due; none, without a call, when no asset links one. */
    final Single<BillingAccountInfo> accountInfo(String footerData) {
        List<BillingAccountInfoRequest.AccountIdForBillingAccount> idList = accountIds();
        // An empty list yields a new, empty BillingAccountInfo with no network call.
        return idList.isEmpty() ? Single.just(new BillingAccountInfo())
                : repository.apiInterface.getBalanceCentricAccountInfo(request(footerData, idList));
    }

    private static BillingAccountInfoRequest request(String footerData, List<BillingAccountInfoRequest.AccountIdForBillingAccount> idList) {
        // The emitted value is sent as the profile id.
        BillingAccountInfoRequest request = new BillingAccountInfoRequest();
        request.setProfileId(footerData);
        request.setAccountIdList(idList);
        return request;
    }

    /**
     * Adds one entry per related account of type "billingAccount" across all assets, without
     * removing duplicates. For example, assets A and B that both link account 7 give [7, 7].
     */
    private List<BillingAccountInfoRequest.AccountIdForBillingAccount> accountIds() {
        List<BillingAccountInfoRequest.AccountIdForBillingAccount> idList = new ArrayList();

        // collect the ids of all billing accounts related to the user's assets
        for(IManageableAsset manageableAsset : repository.profileManager.get().getAssets())
        {
            for(IRelatedAccount relatedAccount : manageableAsset.getRelatedAccounts())
            {
                // The match is exact and case-sensitive; a null account type throws a
                // NullPointerException here.
                if(relatedAccount.getAccountType().equals("billingAccount"))
                {
                    BillingAccountInfoRequest.AccountIdForBillingAccount idForBillingAccount = new BillingAccountInfoRequest.AccountIdForBillingAccount();
                    idForBillingAccount.setAccountId(relatedAccount.getId());

                    idList.add(idForBillingAccount);
                }
            }
        }

        return idList;
    }
}

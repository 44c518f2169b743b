package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfoRequest;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IRelatedAccount;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Maps the footer value from the profile service into a balance-centric summary request that lists
 * every billing account linked to the user's assets.
 */
final class ProfileAccountInfoMapper implements Function<String, SingleSource<UnpaidBillsSummary>> {
    private final BillRepository repository;

    public ProfileAccountInfoMapper(BillRepository billRepository) {
        this.repository = billRepository;
    }

    @Override
    public final Single<UnpaidBillsSummary> apply(String footerData) {
        // The emitted value is sent as the profile id.
        String billingAccountType = footerData;
        BillingApi api = repository.apiInterface;
        BillingAccountInfoRequest request = new BillingAccountInfoRequest();
        request.setProfileId(billingAccountType);

        List<BillingAccountInfoRequest.AccountIdForBillingAccount> idList = new ArrayList();

        // collect the ids of all billing accounts related to the user's assets
        for(IManageableAsset manageableAsset : repository.profileManager.get().getAssets())
        {
            for(IRelatedAccount relatedAccount : manageableAsset.getRelatedAccounts())
            {
                // Only exact, case-sensitive "billingAccount" matches are kept. An account reached
                // through several assets is added once per asset.
                if(relatedAccount.getAccountType().equals("billingAccount"))
                {
                    BillingAccountInfoRequest.AccountIdForBillingAccount idForBillingAccount = new BillingAccountInfoRequest.AccountIdForBillingAccount();
                    idForBillingAccount.setAccountId(relatedAccount.getId());

                    idList.add(idForBillingAccount);
                }
            }
        }

        // If no asset has a billing account, the request still goes out, with an empty list.
        request.setAccountIdList(idList);

        return api.getBalanceCentricSummary(request);
    }
}

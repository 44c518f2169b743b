package com.meldalio.oneapp.billing.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Request body. Both fields stay null until their setters are called.
 */
public class BillingAccountInfoRequest implements Serializable {
    /**
     * Operator profile ID
     */
    protected String profileId;

    /**
     * User Account IDs
     */
    protected List<AccountIdForBillingAccount> accountIdList;

    /**
     * Set user profile ID
     *
     * @param profileId operator profile ID
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Set user Account IDs
     *
     * @param idList account IDs for BillingAccount
     */
    public void setAccountIdList(List<AccountIdForBillingAccount> idList) {
        // Stores the given list itself, so later changes to that list reach this request.
        this.accountIdList = idList;
    }

    public static class AccountIdForBillingAccount implements Serializable {

        /**
         * User Account ID
         */
        protected String accountId;

        public void setAccountId(String id) {
            accountId = id;
        }
    }

}

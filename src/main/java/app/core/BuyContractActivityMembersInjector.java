/*
 * Assigns the supplied ProlongationRouter to a BuyContractActivity's mBuilder field, overwriting
 * the previous reference without any null check.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.buycontract.BuyContractActivity;

public final class BuyContractActivityMembersInjector implements MembersInjector<BuyContractActivity> {
    public static void injectMBuilder(BuyContractActivity buyContractActivity, ProlongationRouter prolongationRouter) {
        buyContractActivity.mBuilder = prolongationRouter;
    }
}

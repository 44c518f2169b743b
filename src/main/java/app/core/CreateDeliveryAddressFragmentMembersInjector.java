/*
 * Assigns the supplied ProlongationRouter directly to a CreateDeliveryAddressFragment's mBuilder
 * field, replacing any prior value; null passes through unchecked.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.createdeliveryaddress.CreateDeliveryAddressFragment;

public final class CreateDeliveryAddressFragmentMembersInjector implements MembersInjector<CreateDeliveryAddressFragment> {
    public static void injectMBuilder(CreateDeliveryAddressFragment createDeliveryAddressFragment, ProlongationRouter prolongationRouter) {
        createDeliveryAddressFragment.mBuilder = prolongationRouter;
    }
}

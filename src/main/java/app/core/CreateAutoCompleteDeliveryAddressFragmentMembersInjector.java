/*
 * Gives a CreateAutoCompleteDeliveryAddressFragment its ProlongationRouter by direct assignment to
 * mBuilder; the field is overwritten on each call and no null check is made.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.createautocompletedeliveryaddress.CreateAutoCompleteDeliveryAddressFragment;

public final class CreateAutoCompleteDeliveryAddressFragmentMembersInjector implements MembersInjector<CreateAutoCompleteDeliveryAddressFragment> {
    public static void injectMBuilder(CreateAutoCompleteDeliveryAddressFragment createAutoCompleteDeliveryAddressFragment, ProlongationRouter prolongationRouter) {
        createAutoCompleteDeliveryAddressFragment.mBuilder = prolongationRouter;
    }
}

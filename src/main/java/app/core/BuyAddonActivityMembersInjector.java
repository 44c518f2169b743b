/*
 * Injection helper that writes a PhoneNumberTool into the mPhoneNumberTool field of a
 * BuyAddonActivity, holding no state itself.
 */
package app.core;

import com.meldalio.oneapp.payment.components.buyaddon.BuyAddonActivity;

public final class BuyAddonActivityMembersInjector implements MembersInjector<BuyAddonActivity> {

    public static void injectPhoneNumberTool(BuyAddonActivity instance, PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }
}

/*
 * Static setters that put a ServiceBuilder and a PhoneNumberTool directly into an
 * EnterPhoneNumberView's fields. They keep no state and check nothing, and the two calls can come
 * in any order.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.phonenumber.enterphonenumber.EnterPhoneNumberView;

public final class EnterPhoneNumberViewInjector implements MembersInjector<EnterPhoneNumberView> {

    public static void injectServiceBuilder(EnterPhoneNumberView enterPhoneNumberView, ServiceBuilder serviceBuilder) {
        enterPhoneNumberView.mServiceBuilder = serviceBuilder;
    }

    public static void injectPhoneNumberTool(EnterPhoneNumberView enterPhoneNumberView, PhoneNumberTool phoneNumberTool) {
        enterPhoneNumberView.mPhoneNumberTool = phoneNumberTool;
    }
}

package com.meldalio.oneapp.authinterface.cms;

/**
 * The sign-in settings of the CMS configuration. The CMS configuration names no sign-in module
 * yet: each setting answers its default (every method on, no customer support number, no purchase
 * entry).
 */
public interface IAuthSettings {

    default IMethodsSettings getMethodsSettings() {
        return () -> () -> true;
    }

    /** Whether the login method selector offers the method of that name (a LoginMethod's name). */
    default boolean isLoginMethodEnabled(String method) {
        return true;
    }

    /** The input type of the PIN entry field (numbers). */
    default int getPinKeyboardType() {
        return android.text.InputType.TYPE_CLASS_NUMBER;
    }

    default boolean isCustomerSupportButtonEnabled() {
        return getCustomerSupportNumber() != null;
    }

    default String getCustomerSupportNumber() {
        return null;
    }

    default boolean isPurchaseSubscriptionServiceEnabled() {
        return false;
    }

    default String getPurchaseSubscriptionServiceUrl() {
        return null;
    }
}

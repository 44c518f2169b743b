/*
 * Static setter for a NewTransferActivity's builder field. It assigns the argument directly, so
 * each call replaces the previous value and a null argument is stored unchanged.
 */
package app.core;

import com.meldalio.oneapp.service.components.transferdata.newtransfer.NewTransferActivity;

/**
 * mServiceBuilder here receives a IServiceBuilder, not a ServiceBuilder.
 */
public final class NewTransferActivityMembersInjector implements MembersInjector<NewTransferActivity> {
    public static void injectMServiceBuilder(NewTransferActivity newTransferActivity, IServiceBuilder serviceNavigator3) {
        newTransferActivity.mServiceBuilder = serviceNavigator3;
    }
}

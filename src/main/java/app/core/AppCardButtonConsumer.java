/*
 * RxJava consumer that hands each emitted AppCardButton to ManageServiceActivity.addCardButton,
 * together with the activity given at construction.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppCardButton;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import io.reactivex.functions.Consumer;

public final class AppCardButtonConsumer implements Consumer {

    private final ManageServiceActivity activity;

    public AppCardButtonConsumer(ManageServiceActivity manageServiceActivity) {
        activity = manageServiceActivity;
    }

    @Override
    public void accept(Object appcardButton) {
        // Any emitted item that is not an AppCardButton fails this cast with a ClassCastException.
        ManageServiceActivity.addCardButton(activity, (AppCardButton) appcardButton);
    }

}

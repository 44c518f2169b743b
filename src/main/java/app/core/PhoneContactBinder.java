package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** Binds the contact passed with the intent after the screen is created. */
public final class PhoneContactBinder implements Runnable {

    private final ManageServiceActivity activity;

    public PhoneContactBinder(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ManageServiceActivity.bindPhoneContact(activity);
    }
}

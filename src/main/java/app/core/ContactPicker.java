/*
 * Routes the Second Number flow to other screens. pickContact opens the system picker for phone
 * contacts with request code 1, the code ActivityResultConsumer checks for. launchIntent opens the
 * settings intent built by the injected IServiceBuilder.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.meldalio.oneapp.core.base.BaseActivity;

/**
 * Controller for managing routing operations from the Second Number flow.
 */
public final class ContactPicker extends BaseRouter implements RoamingLimitContract.ContactPickerContract {

  private final IServiceBuilder intentFactory;

  public ContactPicker(Context context, IServiceBuilder intentFactory) {
    super(context);
    this.intentFactory = intentFactory;
  }

  @SuppressLint("IntentReset")
  @Override
  public final void pickContact() {
    try {
      Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
      // In Android's Intent, setType clears the data URI passed to the constructor, so the intent
      // carries only the phone content type; the IntentReset lint warning on this method covers
      // exactly that.
      intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
      ((BaseActivity) mContext).startActivityForResult(intent, 1);
    } catch (Exception e) {
      // A context that is not a BaseActivity, or no activity able to handle the pick, ends here
      // with only a log entry.
      Logger.error(e);
    }
  }

  @Override
  public final void launchIntent() {
    // Opens the settings intent built by IServiceBuilder with this router's context.
    mContext.startActivity(intentFactory.createSettingsIntent(mContext));
  }

}

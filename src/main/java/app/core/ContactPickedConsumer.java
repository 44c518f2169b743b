/*
 * Handles activity results from a contact pick. For request code 1 with RESULT_OK, it reads the
 * phone number of the returned contact URI through the view's content resolver and gives it to the
 * view's setPhoneNumber. Any exception in that step goes to opr.ˏ. The finally block closes the
 * cursor whenever one was opened.
 */
package app.core;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.reactivex.functions.Consumer;

import app.core.opr;

final class ContactPickedConsumer implements Consumer<ActivityResult> {
    private final TopUpLandingPresenter presenter;

    public ContactPickedConsumer(TopUpLandingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ActivityResult result) {
        // Results with any other request code, or with a result code other than RESULT_OK, are
        // ignored without any logging.
        if (result.requestCode == 1) {
            if (result.resultCode == Activity.RESULT_OK) {
                Cursor cursor = null;
                try {
                    Uri contactUri = result.data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};

                    cursor = presenter.mView.getViewContext().getContentResolver().query(contactUri, projection, null, null, null);
                    // Only the first row is read. If the query returned null, the call here
                    // throws, and the exception is handled by the catch below.
                    cursor.moveToFirst();

                    int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    String number = cursor.getString(column);
                    presenter.mView.setPhoneNumber(number);
                }
                catch(Exception e) {
                    opr.ˏ(e);
                }
                finally {
                    // The cursor stays null if the query step threw before assigning it, so close
                    // runs only on a cursor that was actually opened.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }
}

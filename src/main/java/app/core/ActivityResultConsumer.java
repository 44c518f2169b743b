/*
 * Handles the contact picker's result. When request code 1 comes back with RESULT_OK, it queries
 * the picked contact's URI for the phone number column and reads the first row. It then hands that
 * number to the presenter's view. A failure anywhere in the lookup is logged, not rethrown, and
 * the cursor is closed whether or not the lookup succeeded.
 */
package app.core;

import io.reactivex.functions.Consumer;

import static android.app.Activity.RESULT_OK;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/* package */ final class ActivityResultConsumer implements Consumer {

    private final SecondNumberPresenter presenter;

    public ActivityResultConsumer(SecondNumberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object data) throws Exception {
        // The cast assumes the observable emits ActivityResult objects; any other type throws
        // ClassCastException out of accept.
        ActivityResult activityResult = (ActivityResult) data;
        String phone;

        // Request code 1 is the code ContactPicker.pickContact passes to startActivityForResult;
        // results for other codes, or cancelled picks, are ignored.
        if (activityResult.requestCode == 1 && activityResult.resultCode == RESULT_OK) {
            Cursor cs = null;
            try {
                Uri contactData = activityResult.data.getData();

                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                cs = presenter.mView.getViewContext().getContentResolver().query(contactData, projection, null, null, null);
                cs.moveToFirst();
                int column = cs.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                phone = cs.getString(column);
                presenter.mView.setPhoneNumber(phone);
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                // cs is still null if the query throws before returning, hence the guard before
                // closing.
                if (cs != null) {
                    cs.close();
                }
            }
        }
    }

}

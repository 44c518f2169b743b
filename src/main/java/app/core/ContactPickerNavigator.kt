/*
 * Launches the system contact picker for a phone number from the hosting BaseActivity with request
 * code 1, so the result returns to that activity's onActivityResult.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import com.meldalio.oneapp.core.base.BaseActivity

/** @suppress */
class ContactPickerNavigator(context: Context) : BaseRouter(context),
    SecondNumberContract2.ContactPickerNavigation {

    override fun pickContact() {
        try {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            (mContext as BaseActivity<*>).startActivityForResult(intent, 1)
        } catch (e: Exception) {
            // Any failure here, including a context that is not a BaseActivity, is only logged and
            // nothing is started.
            Logger.log(e)
        }
    }

}

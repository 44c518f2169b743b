/*
 * Implements the balance router's back navigation by opening the system contact picker for phone
 * entries from the hosting activity, launched for a result; any failure is only logged.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

import com.meldalio.oneapp.core.base.BaseActivity

class ContactPickerRouter(context: Context, private val localizer: ServiceBuilder) : BaseRouter(context), BalanceContract.BalanceRouter {
    override fun navigateBack() {
        // Start activity for call back
            try {
                // Request code 1 must match the check in the presenter's activity-result handler.
                var intentPickPhoneContacts = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                intentPickPhoneContacts.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                (mContext as BaseActivity<*>).startActivityForResult(intentPickPhoneContacts, 1)
            }
            catch (e: Exception) {
                Logger.error(e)
            }
    }
}

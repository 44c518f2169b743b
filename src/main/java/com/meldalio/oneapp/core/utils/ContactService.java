package com.meldalio.oneapp.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;

import io.reactivex.Single;

/**
 * The device's contacts, read from its contacts provider once the user has given the contacts
 * permission; without it every search finds nothing.
 */
public class ContactService {

    private final Context context;

    public ContactService(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean hasAccessToContacts() {
        return context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /** The contacts whose name or number contains the query. */
    public Single<ArrayList<Contact>> findContacts(final String query) {
        return Single.fromCallable(() -> {
            ArrayList<Contact> found = new ArrayList<>();
            if (!hasAccessToContacts() || query == null) {
                return found;
            }
            String like = "%" + query + "%";
            try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ? OR " + ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?",
                    new String[]{like, like}, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    found.add(new Contact(cursor.getString(0), cursor.getString(1)));
                }
            }
            return found;
        });
    }

    /** A contact: its name and one of its numbers. */
    /** The side that hears the outcome of a contact lookup (handed on to ContactDisplayView). */
    public interface Callbacks {
    }

    public static class Contact {
        private final String name;
        private final String phoneNumber;

        public Contact(String name, String phoneNumber) {
            this.name = name;
            this.phoneNumber = phoneNumber;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}

/*
 * Has the same observer shape as the other message loaders. The constructor keeps only the
 * context, and loadInBackground yields no cursor.
 */
package com.evdedex.messaging.model;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import o.u4c0u26a;

public class MessagesByUserIDCursorLoader extends u4c0u26a {

    public static final String URI = MessagesByUserIDCursorLoader.class.getSimpleName();

    private ContentObserver obs = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange)
        {
            onContentChanged();
        }

        @Override
        public boolean deliverSelfNotifications()
        {
            return true;
        }
    };

    public MessagesByUserIDCursorLoader(Context context, String userId) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        // Null is returned for every call, so consumers receive no rows from this loader.
        return null;
    }
}

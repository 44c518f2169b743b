/*
 * Loads all messages of one conversation id in the background. The cursor is tied to a URI built
 * from the class name and that id, so a notification there reaches the observer. The observer
 * calls onContentChanged, which reloads.
 */
package com.evdedex.messaging.model;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.evdedex.messaging.MessagingFactory;

import o.u4c0u26a;

public class MessagesByConversationIDCursorLoader extends u4c0u26a {

    public static final String URI = MessagesByConversationIDCursorLoader.class.getSimpleName();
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
    
    private String mConversationID;
    
    public MessagesByConversationIDCursorLoader(Context context, String conversationId) {
        super(context);

        mConversationID = conversationId;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor data = MessagingFactory.getInstance().getController().amsMessages.messagesByConversationID(mConversationID, -1);

        if (data != null)
        {
            data.setNotificationUri(getContext()
                    .getContentResolver(), AmsMessages.getContentURI(URI + mConversationID));
            data.registerContentObserver(obs);
        }
        // When the store returns null, no URI or observer is set and null is returned as is.
        return data;
    }
}

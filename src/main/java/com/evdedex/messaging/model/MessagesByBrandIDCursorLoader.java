/*
 * Loads a target's messages in the background and merges extra rows after them: a first-message
 * row and, while older history may still come, a loading row. The cursor is tied to a
 * target-specific notification URI. Its observer calls onContentChanged so the loader reloads.
 * firstRow is kept across loads and rebuilt only when the computed timestamp moves earlier.
 */
package com.evdedex.messaging.model;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Handler;

import com.evdedex.infra.InternetConnectionService;
import com.evdedex.infra.log.LPMobileLog;
import app.core.R;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;

import o.u4c0u26a;

public class MessagesByBrandIDCursorLoader extends u4c0u26a {

    public static final String URI = "MessagesByBrandIDCursorLoader";
    private static final String TAG = MessagesByBrandIDCursorLoader.class.getSimpleName();

    private String mTargetId;
    private String mBrandId;

    private final String mFirstMessage;
    private final String mLoadingMessage;
    private long mFirstMessageTimestamp = -1;
    private final Messaging mController;

    /**
     * Ten message columns followed by three user columns. Every synthetic row must supply 13
     * values in this order.
     */
    private final String[] proj;
    
    /**
     * deliverSelfNotifications returns true, so self-originated changes also trigger a reload.
     */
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

    private Object[] firstRow = null;

    public MessagesByBrandIDCursorLoader(Context context, String targetId, String brandId) {
        super(context);

        mTargetId = targetId;
        mBrandId = brandId;
        mController = MessagingFactory.getInstance().getController();

        String[] messageCols = {"_id", "serverSequence", "dialogId",
                "text", "type", "status", "eventId",
                "originatorId", "timeStamp", "message_encryptVer"};
        String[] userCols = {"profileImage", "nickname", "user_encryptVer"};

        proj = new String[messageCols.length + userCols.length];
        System.arraycopy(messageCols, 0, proj, 0, messageCols.length);
        System.arraycopy(userCols, 0, proj, messageCols.length, userCols.length);


        mFirstMessage = getContext()
                .getString(R.string.lp_first_message);
        mLoadingMessage = getContext()
                .getString(R.string.lp_loading_message);
    }

    @Override
    public Cursor loadInBackground() {

        Cursor data = mController.amsMessages.messagesByTarget(mTargetId, -1, -1, -1);

        if (data != null)
        {
            // Notifications are keyed by URI plus targetId, so only changes for this target wake
            // the observer.
            data.setNotificationUri(getContext()
                    .getContentResolver(), AmsMessages.getContentURI(URI + mTargetId));
            data.registerContentObserver(obs);
        }

        // Example: if the last row's timestamp was 5000, the cached value is 4999. A later load
        // whose last row is 3000 gives 2999, which is lower, so the row is rebuilt. An empty
        // cursor gives the current time, which does not replace an earlier value.
        if (firstRow == null || getTimeBeforeFirstMessage(data) < mFirstMessageTimestamp) {
            mFirstMessageTimestamp = getTimeBeforeFirstMessage(data);
            // serverSequence is -1 here and -2 in the loading row. Both use
            // mFirstMessageTimestamp, and both carry BRAND or LOADING type with RECEIVED state.
            firstRow = new Object[]{0, -1, "", mFirstMessage,
                    MessagingChatMessage.MessageType.BRAND.ordinal(), MessagingChatMessage.MessageState.RECEIVED.ordinal(),
                    0, "", mFirstMessageTimestamp, EncryptionVersion.NONE.ordinal(), "", "", EncryptionVersion.NONE.ordinal()};
        }

        // A loading row is shown while older messages may still arrive from the server
        Object[] loadingRow = (mController.mConnectionController.isUpdated(mBrandId) && !mController.amsDialogs.areMoreMessagesAvailableToFetch(mTargetId)) || !InternetConnectionService.isNetworkAvailable() ? null : new Object[]{0, -2, "", mLoadingMessage,
                MessagingChatMessage.MessageType.LOADING.ordinal(), MessagingChatMessage.MessageState.RECEIVED.ordinal(),
                0, "", mFirstMessageTimestamp, EncryptionVersion.NONE.ordinal(), "", "", EncryptionVersion.NONE.ordinal()};

        LPMobileLog.d(TAG, "Updating cursor. loading = " + (loadingRow != null));

        MatrixCursor extras = new MatrixCursor(proj);
        if (loadingRow != null){
            // The loading row is left out when the brand connection is updated and no more
            // messages can be fetched, or when there is no network.
            extras.addRow(loadingRow);
        }
        extras.addRow(firstRow);

        // Real rows come first, then the optional loading row, then the first-message row.
        return new MergeCursor(new Cursor[]{data, extras});
    }

    private long getTimeBeforeFirstMessage(Cursor data)
    {
        // Takes the last row's timestamp minus one. With no rows, it uses the current time.
        if (data != null && data.moveToLast())
        {
            long timestamp = data.getLong(data.getColumnIndex("timeStamp"));
            // Puts the cursor back on its first row after reading the last one.
            data.moveToFirst();
            return timestamp - 1;
        } else
        {
            return System.currentTimeMillis();
        }
    }
}

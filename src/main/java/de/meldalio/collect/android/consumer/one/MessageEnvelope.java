/*
 * Request body for MessageApi, serialized by Gson under the short JSON keys given in the
 * annotations; every field is final and set once in the constructor.
 */
package de.meldalio.collect.android.consumer.one;

import com.google.gson.annotations.SerializedName;

class MessageEnvelope {
    @SerializedName("crt")
    private final String mCrt;

    @SerializedName("aid")
    private final String mAid;

    @SerializedName("dvc")
    private final Object mDeviceRecord;

    @SerializedName("messageType")
    private final String mMessageType;

    @SerializedName("message")
    private final Object mMessage;

    /**
     * crt receives the RFC 3339 timestamp built by OneConsumer. The device record and message are
     * serialized as whatever objects are passed in.
     */
    MessageEnvelope(String crt, String aid, Object deviceRecord, String messageType, Object message) {
        mCrt = crt;
        mAid = aid;
        mDeviceRecord = deviceRecord;
        mMessageType = messageType;
        mMessage = message;
    }

}

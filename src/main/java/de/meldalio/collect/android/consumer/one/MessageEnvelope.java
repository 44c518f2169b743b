package de.meldalio.collect.android.consumer.one;

import o.Key;

class MessageEnvelope {
    @Key("crt")
    private final String mCrt;

    @Key("aid")
    private final String mAid;

    @Key("dvc")
    private final Object mDeviceRecord;

    @Key("messageType")
    private final String mMessageType;

    @Key("message")
    private final Object mMessage;

    MessageEnvelope(String crt, String aid, Object deviceRecord, String messageType, Object message) {
        mCrt = crt;
        mAid = aid;
        mDeviceRecord = deviceRecord;
        mMessageType = messageType;
        mMessage = message;
    }

}

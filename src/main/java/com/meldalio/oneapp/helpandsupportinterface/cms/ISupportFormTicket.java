package com.meldalio.oneapp.helpandsupportinterface.cms;

/** The support form's settings of the CMS's help and support module. */
public interface ISupportFormTicket {

    boolean isEnableAttachment();

    /** The largest attachment, in bytes. */
    long getMaxAttachmentSizeInBytes();

    /** The largest attachment as the form's message names it (e.g. "5 MB"). */
    String getSimpleMaxAttachmentSize();

    /** The MIME types an attachment may have, comma-separated; null or empty: any. */
    String getAllowedMimeTypes();

    boolean isPhoneNumberHidden();

    boolean isServiceRequired();

    /** The question's maximum length, or -1 for no limit. */
    int getMaxQuestionLength();
}

package com.meldalio.oneapp.helpandsupport.api.entities;

/**
 * A file attached to a new support ticket: its size in the given unit, its MIME type and its
 * content.
 */
public class Attachment {

    private final long size;

    private final String unit;

    private final String mimeType;

    private final String content;

    public Attachment(long size, String unit, String mimeType, String content) {
        this.size = size;
        this.unit = unit;
        this.mimeType = mimeType;
        this.content = content;
    }

    public long getSize() {
        return size;
    }

    public String getUnit() {
        return unit;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getContent() {
        return content;
    }
}

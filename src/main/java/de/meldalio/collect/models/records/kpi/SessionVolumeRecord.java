/*
 * Pairs the upload and download counts of a session; the constructor takes primitives and boxes
 * them, so fields set here are never null and the getters can unbox them.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public class SessionVolumeRecord {

    @SerializedName("upload")
    private final Long mUpload;
    @SerializedName("download")
    private final Long mDownload;

    public SessionVolumeRecord(long upload, long download) {
        mUpload = upload;
        mDownload = download;
    }

    public long getUpload() {
        return mUpload;
    }

    public long getDownload() {
        return mDownload;
    }
}

package de.meldalio.collect.models.records.kpi;

import o.nw;

public class SessionVolumeRecord {

    @nw(ˏ = "upload")
    private final Long mUpload;
    @nw(ˏ = "download")
    private final Long mDownload;

    /**
     * The constructor takes primitives, so the boxed fields are never null and the getters cannot
     * fail when unboxing.
     */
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

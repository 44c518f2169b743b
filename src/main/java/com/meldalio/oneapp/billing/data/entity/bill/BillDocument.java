/*
 * Holds a bill document's name, URL, MIME type and size with its unit, plus download state that
 * lives only in memory. The URL can be replaced through setUrl, and the local file URI and
 * download status are set as a download proceeds.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import android.net.Uri;

import java.io.Serializable;

/**
 * A downloadable document of a bill (the invoice): its URL, and once fetched, the local file.
 */
public class BillDocument implements Serializable {
    protected String name;
    protected String url;
    protected String mimeType;
    protected double size;
    protected String sizeUnit;
    /**
     * Transient: the local file and download status are not serialized, so after deserialization
     * they are null and the status reads NOT_STARTED.
     */
    protected transient Uri localFileURI;
    protected transient FileDownloadStatus fileDownloadStatus;

    public enum FileDownloadStatus {
        NOT_STARTED, DOWNLOADING, DOWNLOADED, FAILED
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public double getSize() {
        return size;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public Uri getLocalFileURI() {
        return localFileURI;
    }

    public void setLocalFileURI(Uri localFileURI) {
        this.localFileURI = localFileURI;
    }

    /** NOT_STARTED until a download of the document starts. */
    public FileDownloadStatus getFileDownloadStatus() {
        // A status that was never set, including one lost through serialization, reads as
        // NOT_STARTED.
        return fileDownloadStatus == null ? FileDownloadStatus.NOT_STARTED : fileDownloadStatus;
    }

    public void setFileDownloadStatus(FileDownloadStatus fileDownloadStatus) {
        this.fileDownloadStatus = fileDownloadStatus;
    }
}

package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;

/**
 * A downloadable document of a bill (the invoice): its URL, and once fetched, the local file.
 */
public class BillDocument implements Serializable {
    protected String name;
    protected String url;
    protected String mimeType;
    protected long size;
    protected String sizeUnit;
    protected transient String localFileURI;
    protected transient FileDownloadStatus fileDownloadStatus;

    public enum FileDownloadStatus {
        NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED, FAILED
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

    public long getSize() {
        return size;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public String getLocalFileURI() {
        return localFileURI;
    }

    public void setLocalFileURI(String localFileURI) {
        this.localFileURI = localFileURI;
    }

    public FileDownloadStatus getFileDownloadStatus() {
        return fileDownloadStatus;
    }

    public void setFileDownloadStatus(FileDownloadStatus fileDownloadStatus) {
        this.fileDownloadStatus = fileDownloadStatus;
    }
}

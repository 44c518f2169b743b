package com.meldalio.oneapp.core.data.entity;

import android.net.Uri;

/**
 * The state of a file download: its id, whether it still runs, a message for the user and, once
 * finished, the downloaded file.
 */
public class DownloadStatus {

    private long id;
    private final String status;
    private final boolean downloadRunning;
    private Uri fileUri;

    public DownloadStatus(String status, boolean downloadRunning) {
        this.status = status;
        this.downloadRunning = downloadRunning;
    }

    public DownloadStatus(long id, String status, boolean downloadRunning, Uri fileUri) {
        this(status, downloadRunning);
        this.id = id;
        this.fileUri = fileUri;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDownloadRunning() {
        return downloadRunning;
    }

    /** The downloaded file; null while running or when the download failed. */
    public Uri getFileUri() {
        return fileUri;
    }
}

package com.meldalio.oneapp.core.utils;

import com.meldalio.oneapp.core.data.entity.DownloadStatus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide stream of download states: the downloader posts each state of each download, and
 * every screen that shows a download picks the states of its own download id.
 */
public class DownloadStateManager {

    private final Subject<DownloadStatus> downloadStatusSubject = PublishSubject.<DownloadStatus>create().toSerialized();

    public Subject<DownloadStatus> getDownloadStatusSubject() {
        return downloadStatusSubject;
    }
}

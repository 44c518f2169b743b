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

    /** The file names of finished downloads, for the screen that started them (the plan information). */
    private Subject<Object> stateSubject;

    public Subject<Object> getStateSubject() {
        return stateSubject;
    }

    public void setStateSubject(Subject<Object> stateSubject) {
        this.stateSubject = stateSubject;
    }
}

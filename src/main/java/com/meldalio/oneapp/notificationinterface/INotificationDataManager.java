package com.meldalio.oneapp.notificationinterface;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;

/** The user's notifications: the unread count that the notification menu item shows. */
public interface INotificationDataManager {

    /**
     * Loads the unread notifications from the backend and publishes their count.
     *
     * @param includeMarketing whether the in-app messages of the marketing service count too
     */
    void fetchUnreadNotificationDetails(boolean includeMarketing);

    /** The unread count, as StreamData of Integer; the last count first on subscription. */
    Observable<StreamData<Integer>> getUnreadNotificationCountStream();
}

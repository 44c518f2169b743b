package app.core;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The backend's notification inbox: how many of the user's notifications are unread. */
public interface NotificationApi {

    @GET("notifications/unreadCount")
    Single<UnreadCount> getUnreadCount(@Query("includeMarketing") boolean includeMarketing);

    /** The unread count of the inbox. */
    class UnreadCount {
        int count;

        public int getCount() {
            return count;
        }
    }
}

package app.core;

import com.meldalio.oneapp.notification.data.entity.Notification;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The backend's notification inbox: how many of the user's notifications are unread, and a page of them. */
public interface NotificationApi {

    @GET("notifications/unreadCount")
    Single<UnreadCount> getUnreadCount(@Query("includeMarketing") boolean includeMarketing);

    @GET("notifications/list")
    Single<List<Notification>> getNotifications(@Query("page") int page);

    /** The unread count of the inbox. */
    class UnreadCount {
        int count;

        public int getCount() {
            return count;
        }
    }
}

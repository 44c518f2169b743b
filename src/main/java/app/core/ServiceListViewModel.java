/*
 * List item of view type SERVICE_LIST whose payload is a load state holding the profile stream and
 * a LoadStatus. The list interactor sets both, and the connect-service interactor reads the
 * stream.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import io.reactivex.Observable;

public final class ServiceListViewModel extends ListItem<ServiceListViewModel.ServiceListLoadState> {

    public ServiceListViewModel(ServiceListLoadState item) {
        super(item, true);
        setViewType(ServiceScreenResourceIds.AnalyticsScreen.SERVICE_LIST);
    }

    public static final class ServiceListLoadState {

        public enum LoadStatus {
            LOADING, ERROR, DONE
        }

        protected Observable<StreamData<Profile>> stream;
        /**
         * A new state starts as LOADING, so a first LOADING item changes nothing and is not
         * forwarded.
         */
        protected LoadStatus status = LoadStatus.LOADING;

        public final void setStream(Observable<StreamData<Profile>> stream) {
            this.stream = stream;
        }

        public final Observable<StreamData<Profile>> getStream() {
            return stream;
        }

        public final LoadStatus getStatus() {
            return status;
        }

        public final void setStatus(LoadStatus status) {
            this.status = status;
        }

    }
}

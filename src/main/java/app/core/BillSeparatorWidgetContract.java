/*
 * Declares the contract between the bill-separator widget's presenter and its views. The presenter
 * interface lists the fetch and update requests, one view interface receives results as state
 * callbacks keyed by a string, and another pushes RemoteViews to app widgets per service ID.
 * BillSeparatorWidgetPresenterImpl implements the presenter side, and its stream consumers make
 * the view callbacks.
 */
package app.core;

import android.widget.RemoteViews;

import com.meldalio.oneapp.appwidgetinterface.data.entity.ServiceAndVasInfo;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.api.request.BillSeparatorIdsRequest;
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest;
import com.meldalio.oneapp.service.api.response.BillSeparatorIdResponse;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

public final class BillSeparatorWidgetContract {

    /**
     * Every request returns void, so results arrive later through the BillSeparatorWidgetView
     * callbacks rather than as return values.
     */
    public interface BillSeparatorWidgetPresenter extends BaseInteractor<BillSeparatorWidgetView> {
        void observeProfile();
        void fetchBillSeparatorState(String msisdn);
        void fetchSecondPhoneNumberState(String msisdn);
        void fetchProfile(boolean forceRefresh);
        void fetchBillSeparatorIds(BillSeparatorIdsRequest billSeparatorIdsRequest);
        void updateVasBillSeparator(ServiceAndVasInfo vasId, VasBillSeparatorRequest vasBillSeparatorRequest);
        void updateSecondPhoneNumberException(ServiceAndVasInfo serviceAndVasInfo, String serviceId, SecondNumberExceptionRequest secondNumberExceptionRequest);

    }

    /**
     * Each widget update is addressed by service ID, except showWidgetError and showEmptyWidget,
     * which take no target.
     */
    public interface BillSeparatorWidgetAppWidgetView extends MvpRouter{
        void showWidgetState(String serviceId, RemoteViews rm);
        void showWidgetError();
        void updateWidgetView(String serviceId, RemoteViews remoteViews);
        void updateWidgetWithMeta(String serviceId, RemoteViews remoteViews, ContactCategorySelection contactCategorySelection);
        void updateWidgetState(String serviceId, RemoteViews remoteViews);
        void showEmptyWidget();
    }

    public interface BillSeparatorWidgetView extends MvpPresenter {

        void setProfileRefreshing(boolean visibility);

        void showProfile(StreamDataWithMeta<Profile, ProfileMeta> profileStreamDataWithMeta);

        void showLoading();

        void showMessage(String s);

        void showError(Throwable e);

        /**
         * In the shown presenter and consumers, the key passed to these state callbacks is either
         * a stream item's key or a VAS ID.
         */
        void showLoadingState(String key);

        void hideServiceState(String key);

        void showServiceState(String key, ServiceAndVasInfo servicesWithSeparatorIdList);

        void showErrorState(String key);

        void showBillSeparatorIds(BillSeparatorIdResponse billSeparatorIdResponse);

        void showVasUpdated(ServiceAndVasInfo serviceAndVasInfo);

        void showVasUpdateError(ServiceAndVasInfo serviceAndVasInfo );


    }

    public interface BillSeparatorWidgetComponent extends MvpView<BillSeparatorWidgetView> {
    }

}

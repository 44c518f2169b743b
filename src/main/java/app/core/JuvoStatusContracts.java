/*
 * Declares the contracts of the status screen. The router builds a status card from a
 * JuvoStatusContainer and a history card from a service id. The view supplies both values and
 * shows the resulting cards through a CardPagerAdapter.
 */
package app.core;

import com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter;
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;

public final class JuvoStatusContracts {

    public interface StatusRouter extends MvpRouter {
        RatingCardAdapter createStatusCard(final JuvoStatusContainer status);

        JuvoHistoryCardAdapter createHistoryCard(String serviceId);
    }


    public interface StatusPresenter extends MvpPresenter {


        boolean isLoading();

        boolean isEmpty();

        void refreshHistory();
    }

    public interface StatusView extends MvpView<StatusPresenter> {
        void showCards(CardPagerAdapter pagerAdapter);

        String getServiceId();

        JuvoStatusContainer getServiceDetails();
    }
}

package app.core;

import io.reactivex.Flowable;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;

import java.util.List;

/**
 * Presenter contract for the plans upgrade view. It adds no members to MvpPresenter, and holds the
 * plans upgrade interfaces. PlansUpgradeView extends MvpPresenter, so it is the presenter side that
 * PlansUpgradeHostView is bound to.
 */
public interface PlansUpgradeContract extends MvpPresenter {

    /**
     * Host view whose presenter type is PlansUpgradeView.
     */
    interface PlansUpgradeHostView extends MvpView<PlansUpgradeView> {

        IPlansUpgradeHostView getHostView();

        void setItems(List<ListItem> pItems);

        void addItems(List<ListItem> pItems);

        String getTitle();

        String getSubtitle();

        IPlansUpgradeCard.OnSubmitBtnEnabledStateChangeListener getSubmitListener();

        ValueStream<Boolean> getLoadingStream();

        ValueStream<String> getTitleStream();
    }

    interface PlansUpgradeView extends MvpPresenter {

        void setOfferings(List<ProductOffering> pOfferings);

        Flowable<List<ProductOffering>> getOfferings();

        void showMessage(String pMessage);

        void showError(Throwable pError);

        boolean isPlanSelected();

        String getSelectedOfferingId();

    }

    /**
     * Interactor bound to PlansUpgradeView; it adds no members of its own.
     */
    interface PlansUpgradePresenter extends BaseInteractor<PlansUpgradeView> {
    }
}

package app.core;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;

import java.util.List;

/**
 * Holder for the plans upgrade interfaces. PlansUpgradeView extends MvpPresenter, so it is the
 * presenter side that PlansUpgradeHostView is bound to.
 */
public final class PlansUpgradeContract {

    /**
     * Host view whose presenter type is PlansUpgradeView.
     */
    public interface PlansUpgradeHostView extends MvpView<PlansUpgradeView> {

        IPlansUpgradeHostView getHostView();

        void setItems(List<ListItem> pItems);

        void addItems(List<ListItem> pItems);

        String getTitle();

        String getSubtitle();

        IPlansUpgradeCard.OnSubmitBtnEnabledStateChangeListener getSubmitListener();

        ValueStream<Boolean> getLoadingStream();

        ValueStream<String> getTitleStream();
    }

    public interface PlansUpgradeView extends MvpPresenter {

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
    public interface PlansUpgradePresenter extends BaseInteractor<PlansUpgradeView> {
    }
}

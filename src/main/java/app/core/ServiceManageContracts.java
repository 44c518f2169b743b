/*
 * Groups four method-only interfaces for the manage-service screens inside a final holder class.
 * SecondNumberView and ServiceDetailView are both parameterized by ValueAddedServiceView, tying
 * them to that presenter type. ServiceManageView is a router contract. ValueAddedServiceView is a
 * presenter contract that also receives option changes and toggles from the item views.
 * Implementations can pair a detail view, a router and one presenter through these types.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.VasCategory;
import com.meldalio.oneapp.service.data.entities.service.details.VasStateChangeResponse;
import com.meldalio.oneapp.service.elements.UnlimitedConsumptionItemView;
import com.meldalio.oneapp.service.elements.VasOptionItemView;
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public final class ServiceManageContracts {
    /**
     * An interactor contract, since it extends BaseInteractor typed by ValueAddedServiceView; it
     * adds setters for a single contact entry, a loading flag and a limit's checked state.
     */
    public interface SecondNumberView extends BaseInteractor<ServiceManageContracts.ValueAddedServiceView> {
        void setContactEntry(String number, String status, boolean enabled);

        void setLoading(boolean loading);

        /**
         * The limit is identified by its string value, the same way the limit options are matched
         * by tag.
         */
        void setLimitEnabled(String limit, boolean checked);
    }

    /**
     * View contract typed by ValueAddedServiceView. Its getters return data the view already
     * holds, such as the product, asset, phone, home detail, stream status, category and form
     * field values; its setters and show or hide methods update what is displayed.
     */
    public interface ServiceDetailView extends MvpView<ValueAddedServiceView> {
        DetailedProduct getDetailedProduct();

        String getPhoneNumber();

        ManageableAsset getManageableAsset();

        boolean isAvailable();

        void setStatusText(String status, boolean active);

        String getStatusText();

        void showProgress();

        void hideProgress();

        void setEnabled(boolean active);

        void setTitleText(String title, String subtitle);

        String getSubtitle();

        void setRefreshing(boolean refreshing);

        void setSwitchState(boolean state);

        HgwHomeDetailResponse getHomeDetail();

        void setStreamStatus(StreamData.Status status);

        StreamData.Status getStreamStatus();

        AssetType getCategory();

        /**
         * Field values are returned keyed by string.
         */
        HashMap<String, String> getFieldValues();

        void setVisible(boolean visible);

        void setValueAddedService(ValueAddedService service);

        void showContent();

        void hideContent();

        /**
         * Both action methods take a BottomSheetFragment, the type ServiceManageView's observe
         * methods return.
         */
        void showCancelAction(BottomSheetFragment activity);

        void showActivationAction(BottomSheetFragment activity);

        void setActionsEnabled(boolean enabled);

        void clearForm();

        /**
         * The isChild flag travels with the list of services to be displayed.
         */
        void setServiceList(List<ValueAddedService> services, boolean isChild);

        /**
         * A summary combines the selections with an additional price, a timestamp and the service
         * status.
         */
        void showSummaryItems(List<SummaryItem> selections, Price additionalPrice, DateTime timestamp, IService.Status status);

        void showHomeDetail(HgwHomeDetailResponse response);

        void showFragment(BaseFragment fragment);

        void hideFragment(BaseFragment fragment);

        boolean isPending();

        void addView(View subtitle);
    }

    /**
     * Router contract, since it extends MvpRouter. The observe methods return a BottomSheetFragment for
     * the given product.
     */
    public interface ServiceManageView extends MvpRouter {
        void showProductDetails(DetailedProduct product);

        void showStatus(String status);

        void showAsset(ManageableAsset asset);

        void showActivation(DetailedProduct product);

        void showDeactivation(DetailedProduct product);

        /**
         * Option and balance dialogs report the user's choice through the OptionListener passed
         * in.
         */
        void showOptionsDialog(String option, OptionListener action);

        /**
         * Takes the balance both as a string and as a list of BalanceType entries, along with the
         * asset type.
         */
        void showBalanceOptions(String balance, OptionListener listener, AssetType assetType, List<BalanceType> balance1);

        void showCategory(DetailedProduct product, AssetType assetType, VasCategory category);

        void showValueAddedService(ValueAddedService service);

        void showPhoneNumber(String number);

        void showSubtitle(String subtitle);

        void showTitle(String title);

        void showMessage(String message);

        void showSuccessMessage(String message);

        void showErrorMessage(String message);

        void showTargetName(String subtitle);

        void hideLoading();

        /**
         * The summary arrives as six display strings, one of them a separator.
         */
        void showSummary(String first, String second, String separator, String third, String fourth, String total);

        BottomSheetFragment observeChange(DetailedProduct productDetails);

        BottomSheetFragment observeCancellation(DetailedProduct detailedProduct);

        BottomSheetFragment observeRemoval(DetailedProduct detailedProduct);

        BottomSheetFragment observeActivation(DetailedProduct detailedProduct);
    }

    /**
     * Presenter contract combining MvpPresenter with the option-change and toggle listener
     * interfaces of VasOptionItemView and UnlimitedConsumptionItemView, so implementers must
     * handle those callbacks as well.
     */
    public interface ValueAddedServiceView extends MvpPresenter, VasOptionItemView.OptionChangeListener, UnlimitedConsumptionItemView.ToggleListener {
        void showLoading();

        void hideProgressBar();

        /**
         * Returns a response handler typed for the same ValueAddedService that showService takes.
         */
        ResponseHandler<ValueAddedService> getServiceObservable();

        void showError(String message);

        void showService(ValueAddedService service);

        /**
         * Returns a response handler typed for the VasStateChangeResponse that showStateChange
         * takes.
         */
        ResponseHandler<VasStateChangeResponse> getStateChangeObservable();

        void showStateChange(VasStateChangeResponse response);

        void clearSelection();

        void showSummary(List<SummaryItem> selections);

        void dismiss();

        void refresh();

        AnalyticsEvent getNavigator();
    }

}

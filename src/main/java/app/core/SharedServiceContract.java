package app.core;

import com.meldalio.oneapp.service.api.response.PukCodeResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * Contract for removing shared sim.
 */
public final class SharedServiceContract {

    public interface SharedServiceRouter extends MvpRouter {
    }

    public interface SharedServiceContractView extends MvpView<SharedServicePresenter> {

        void showError(CharSequence name, CharSequence message);

        void hideError();

        void setSimIdentifier(CharSequence name);

        void setName(CharSequence message);

        void setLoading(boolean enabled);

        void showMessage(CharSequence message);

        /**
         * This value is passed unchanged to requestPukCode: 1 asks by product, 2 by SIM, and other
         * values request nothing.
         */
        int getRequestType();

        DetailedProduct getProduct();

        /** The sheet's toolbar navigation (PukCodeRetrievalFragment). */
        void setBackClickListener(android.view.View.OnClickListener listener);
    }

    public interface SharedServiceListener extends BaseInteractor<SharedServicePresenter> {

        /**
         * productId and simIdentifier go to the repository as given. requestType selects which
         * repository call runs.
         */
        void requestPukCode(String productId, String simIdentifier, int requestType);

    }

    /**
     * validatePuk also ends the loading state that submit starts.
     */
    public interface SharedServicePresenter extends MvpPresenter {

        /**
         * @param puk message that will be shown when puk validation finishes
         */
        void validatePuk(CharSequence puk);

        /**
         * Submit puk code request.
         */
        void submit();

        /**
         * @return composer applied to the {@link PukCodeResponse} request
         */
        NetworkErrorComposer<PukCodeResponse> getPukCodeResult();
    }
}

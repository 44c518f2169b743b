package app.core;

/**
 * Contract for the presenter which handles user feedback for successful shared service deletion.
 */
public final class SharedServiceSuccessContract {

    public interface SharedServiceSuccessRouter extends MvpContract.ContractPresenter {
        /**
         * Redeclares the inherited onDone without changing its signature.
         */
        @Override
        void onDone();
    }

    public interface SharedServiceSuccessView extends MvpContract.ContractView<SharedServiceSuccessRouter> {
    }
}

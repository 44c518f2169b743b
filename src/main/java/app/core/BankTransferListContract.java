/*
 * Contract for the paged bank transfer list. View2 is implemented by BankTransferListPresenter and
 * receives the loading, payments, error and empty callbacks. Presenter is the interactor side,
 * implemented by BankTransferListInteractor. ScreenView is the pager UI that the presenter drives,
 * and Navigator builds one detail fragment for each page.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

public final class BankTransferListContract {
	public interface Navigator extends MvpRouter {
		Fragment createDetailFragment(PaymentWithBankTransfer paymentWithBankTransfer, IBill bill, boolean isFirst, boolean isLast);

		void navigateBack();
	}

	public interface Presenter extends BaseInteractor<View2> {}

	public interface View2 extends MvpPresenter {
		void showError();

		void showEmptyState();

		void showPayments(List<PaymentWithBankTransfer> payments);

		DataStream<StreamData<List<PaymentWithBankTransfer>>> getPaymentsStream();

		void showLoading();
	}

	public interface ScreenView extends MvpView<View2> {
		void setFragments(List<Fragment> fragments);

		/**
		 * These bills are what showPayments matches incoming payments against, by comparing bill
		 * id with the payment's bill id.
		 */
		IBill[] getPaymentDetails();

		void clearPages();

		void setRefreshing(boolean refreshing);

		void hideLoading();

		void showPreviousPage();

		void showNextPage();
	}
}

/*
 * Groups the three interfaces of the bank transfer detail screen. BankTransferPresenter implements
 * Actions and BankTransferRouter implements Router. The view provides the transfer and its bill,
 * and receives the barcode bitmap, title, subtitle, amount and loading flag to display.
 */
package app.core;

import android.graphics.Bitmap;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

public final class BankTransferContract {
	public interface Router extends MvpRouter {
		void openHome();
	}

	public interface Actions extends MvpPresenter {
		void selectFirstTab();

		void selectSecondTab();

		void goHome();
	}

	public interface View2 extends MvpView<Actions> {
		void showBarcode(Bitmap bitmap);

		void setSubtitle(String subtitle);

		void showAmount(Money money);

		void setLoading(boolean loading);

		void setTitle(String title);

		PaymentWithBankTransfer getTransfer();

		IBill getBankTransferDetails();
	}
}

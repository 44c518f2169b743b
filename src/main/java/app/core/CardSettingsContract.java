/*
 * Contract for the card settings input screen: a navigator that opens credit card settings, and an
 * input view.
 */
package app.core;

public final class CardSettingsContract {
	public interface Navigator extends ScreenRouter {
		void openCreditCardSettings();
	}

	public interface View2 extends InputContracts.InputView<CreditCardSuccessContract> {}
}

/*
 * Presenter for an input screen. In onCreate it fills the view's error, placeholder and hint with
 * texts from LanguageService, passing no format arguments. When next is clicked it asks the
 * navigator to open credit card settings. It does not read the input value. The texts are resolved
 * once, at creation.
 */
package app.core;

public final class CardSettingsPresenter extends AbstractInputPresenter<CardSettingsContract.View2, CardSettingsContract.Navigator, BaseInteractor<?>> implements CreditCardSuccessContract {
	protected LanguageService strings;

	public CardSettingsPresenter(CardSettingsContract.View2 view, CardSettingsContract.Navigator navigator, LanguageService languageService) {
		super(view, navigator);
		strings = languageService;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		mView.setError(strings.getString(Strings.errorText, new Object[0]));
		mView.setPlaceholder(strings.getString(Strings.placeholderText, new Object[0]));
		mView.setHint(strings.getString(Strings.hintText, new Object[0]));
	}

	@Override
	public final void onNextClicked() {
		mRouter.openCreditCardSettings();
	}
}

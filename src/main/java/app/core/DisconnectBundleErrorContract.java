package app.core;

/**
 * The error screen shown when services of a bundle could not be disconnected.
 */
public final class DisconnectBundleErrorContract {

    private DisconnectBundleErrorContract() {
    }

    public interface ErrorView extends MvpContract.ContractView<DisconnectBundleErrorPresenter> {

        CharSequence getSecondaryMessage(LanguageService languageService);
    }
}

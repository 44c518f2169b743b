package app.core;

/**
 * Marker contract that adds nothing beyond InputContracts.InputPresenter.
 */
public interface SettingsContract2 extends InputContracts.InputPresenter {
}

/*
 * Presenter contract of the ebill notification screen, implemented by
 * EbillSuccessFeedbackPresenter.
 */
package app.core;

public interface EbillNotificationScreen extends InputContracts.InputPresenter {
}

/*
 * Interactor for the landing contract; it only stores a ProfileService and adds no behavior of its
 * own.
 */
package app.core;

public final class NotificationsLandingPresenter extends AbstractInteractor<NotificationsLandingContract.View2> implements NotificationsLandingContract.Interactor {

    protected ProfileService contextProvider;

    public NotificationsLandingPresenter(ProfileService profileService) {
        this.contextProvider = profileService;
    }
}

/*
 * Flat-map step of the campaign-action chain. It casts the emitted value to String and sets it as
 * the profile id on the shared request, changing that request in place, then returns the banner
 * manager's send call for it.
 */
package app.core;

import io.reactivex.functions.Function;

final class ProfileIdMapper implements Function {
    private final BaseBannerInteractor interactor;
    private final BannerActionRequest request;

    public ProfileIdMapper(final BaseBannerInteractor interactor, final BannerActionRequest request) {
        this.interactor = interactor;
        this.request = request;
    }

    @Override
    public final Object apply(final Object o) {
        this.request.setProfileId((String) o);
        return this.interactor.repository.sendServiceRequest(this.request);
    }
}

/*
 * Interactor for the select-type screen that fetches the profile PIN status from
 * ProfilePinRepository and hands it back to the presenter. requestProfilePinStatus builds the
 * request chain and applies the presenter's fetchProfilePinStatus transformer. It then subscribes
 * with ProfilePinStatusConsumer, which calls mPresenter.showProfilePinStatus, and the result of
 * subscribing is passed to mCompositeDisposable. mPresenter must be set before the call, because
 * it is dereferenced directly.
 */
package app.core;

import io.reactivex.Scheduler;

import com.meldalio.oneapp.auth.api.response.ProfilePinStatusResponse;

import app.core.SelectTypeContract.ProfilePinContract;
import app.core.SelectTypeContract.SelectTypePresenterContract;
import io.reactivex.internal.functions.ObjectHelper;

public final class ProfilePinPresenter extends AbstractInteractor<SelectTypePresenterContract> implements ProfilePinContract {

    private final ProfilePinRepository profilePinRepository;

    public ProfilePinPresenter(ProfilePinRepository profilePinRepository) {
        this.profilePinRepository = profilePinRepository;
    }

    @Override
    public final void requestProfilePinStatus(String profileId) {
        muw compositeDisposable = this.mCompositeDisposable;
        mun request = profilePinRepository.getProfilePinStatus(profileId);
        // Subscribe on the background scheduler, observe on the result scheduler; each step passes the assembly hook
        Scheduler backgroundScheduler = neh.ˊ();
        // requireNonNull throws NullPointerException with this message if no scheduler is
        // returned, before any chain object is built.
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        mun subscribedOn = new nch<>(request, backgroundScheduler);
        mvf subscribeOnHook = nef.ˏॱ;
        // A null nef.ˏॱ leaves the chain object as built. The same check is repeated after the
        // observe step.
        mun subscribedOnHooked = subscribeOnHook != null ? (mun) nef.ॱ(subscribeOnHook, subscribedOn) : subscribedOn;
        Scheduler observeScheduler = muy.ˏ();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        mun observedOn = new ncf<>(subscribedOnHooked, observeScheduler);
        mvf observeOnHook = nef.ˏॱ;
        mun observedOnHooked = observeOnHook != null ? (mun) nef.ॱ(observeOnHook, observedOn) : observedOn;
        // fetchProfilePinStatus must not return null, or requireNonNull throws with "transformer
        // is null" before anything is subscribed.
        compositeDisposable.ˊ(mun.ˎ(((muq<ProfilePinStatusResponse, ProfilePinStatusResponse>) ObjectHelper.requireNonNull(
                mPresenter.fetchProfilePinStatus(), "transformer is null")).ˎ(observedOnHooked))
                .ˏ(new ProfilePinStatusConsumer(this), mvx.ʼ));
    }

}

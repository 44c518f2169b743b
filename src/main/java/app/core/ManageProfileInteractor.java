/*
 * Connects profile storage and the profile repository to the manage-profile presenter. init
 * subscribes once to the store's live stream merged with a one-off deferred read, and passes each
 * item that clears the shared predicate to a consumer built with this interactor. saveProfile
 * builds a partial Profile and sends it through the repository's update; SaveResultCallback
 * returns the outcome to the presenter. Both subscriptions go into the inherited
 * mCompositeDisposable, so they share its lifetime.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import org.joda.time.DateTime;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ManageProfileInteractor extends AbstractInteractor<ManageProfileContract.Presenter> implements ManageProfileContract.Interactor {

    protected AddonsRepository profileRepository;
    protected final DateFormatUtil dateFormatter;
    protected DataSource profileStore;

    public ManageProfileInteractor(AddonsRepository profileRepository, DataSource subscriptionStore, DateFormatUtil dateFormatter) {
        this.profileRepository = profileRepository;
        this.profileStore = subscriptionStore;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void init() {
        super.init();

        // defer runs the ProfileStoreCallable only when subscribed, so the initial read happens
        // after the live source is merged in. subscribeOn(io) moves that work off the main thread,
        // and observeOn makes the presenter's loader transformer and the consumer run on the main
        // thread.
        mCompositeDisposable.add(
                Observable.merge(profileStore.source, Observable.defer(new ProfileStoreCallable(profileStore)))
                        .filter(ProfileStorePredicate.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mPresenter.getProfileLoader())
                        .subscribe(new ProfileStreamConsumer(this))
        );
    }

    @Override
    public void refresh() {
        super.refresh();

        // Both repository flags are passed as false. This only triggers the load and subscribes to
        // nothing itself.
        profileRepository.load(false, false);
    }

    @Override
    public void saveProfile(final String id, final String givenName, final String familyName, final String userName, final String birthDate,
                            final Gender gender, final String mobilePhoneNumber, final String fixedPhoneNumber, final String email) {

        // Only non-null arguments are copied onto the new Profile. A null argument leaves that
        // property unset, while an empty string is still set.
        final Profile profile = new Profile();

        if (givenName != null) {
            profile.setGivenName(givenName);
        }

        if (familyName != null) {
            profile.setFamilyName(familyName);
        }

        if (userName != null) {
            profile.setUserName(userName);
        }

        if (birthDate != null) {
            // An empty string is kept as "" and never parsed. Any other value goes through Joda's
            // DateTime string constructor and is reformatted with the "yyyy-MM-dd" pattern, so an
            // unparsable value throws here before any update is sent.
            profile.setBirthDate(birthDate.length() == 0 ? "" :
                    dateFormatter.format("yyyy-MM-dd",
                            new DateTime(birthDate)).toString());
        }

        if (gender != null) {
            profile.setGender(gender);
        }

        if (mobilePhoneNumber != null) {
            profile.setMobilePhoneNumber(mobilePhoneNumber);
        }

        if (fixedPhoneNumber != null) {
            profile.setFixedPhoneNumber(fixedPhoneNumber);
        }

        if (email != null) {
            profile.setEmail(email);
        }

        // The callback receives the Profile built above, so the presenter sees the values that
        // were submitted, not a response body.
        mCompositeDisposable.add(
                profileRepository.update(id, profile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mPresenter.getSaveTransformer())
                        .subscribe(new SaveResultCallback(this, profile))
        );
    }

    /**
     * LOADING shows the saving state and returns early. SUCCESS casts the payload to Profile and
     * hands it to the presenter. Every other status is ignored.
     */
    static void handleProfileStream(ManageProfileInteractor interactor, StreamData data) {
        switch (data.getStatus()) {
            case LOADING:
                interactor.mPresenter.onSaveClick();
                return;
            case SUCCESS:
                interactor.mPresenter.onProfileLoaded((Profile) data.getData());
                break;
            default:
                break;
        }
    }

}

/*
 * Acts as the profile flow: init subscribes to the model stream's profile observable and hands the
 * subscription to mCompositeDisposable, while refresh calls refresh on the profile service, with
 * the outcome arriving later through that same subscription. handleProfileData maps each
 * StreamData status to one presenter callback.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import app.core.mul;
import app.core.muy;
import app.core.mvf;
import app.core.mvx;
import app.core.mvy;
import app.core.nao;
import app.core.nbi;
import app.core.nef;
import app.core.neh;
import io.reactivex.Observable;

/**
 * Feeds profile stream updates into the profile presenter. Each update goes through
 * ProfileFlowStreamConsumer.
 */
public final class ProfileStreamPresenter extends AbstractInteractor<ProfileContract.ProfilePresenter> implements ProfileContract.ProfileFlow {

    IServiceModelStream serviceModelStream;

    ProfileService profileRepository;

    public ProfileStreamPresenter(ProfileService profileRepository, IServiceModelStream serviceModelStream) {
        this.profileRepository = profileRepository;
        this.serviceModelStream = serviceModelStream;
    }

    @Override
    public void init() {
        super.init();
        // Profile stream subscribed on one scheduler and observed on another, with the assembly hooks applied
        Observable profileStream = serviceModelStream.getIProfileStream();
        mul subscribeScheduler = neh.ˊ();
        mvy.ˏ(subscribeScheduler, "scheduler is null");
        // The stream is wrapped twice, first by nbi with subscribeScheduler and then by nao with
        // observeScheduler and bufferSize; after each wrap nef.ॱ is applied only when nef.ॱˊ is
        // non-null, and that field is read again before the second wrap.
        Observable subscribedStream = new nbi<>(profileStream, subscribeScheduler);
        mvf subscribeHook = nef.ॱˊ;
        Observable hookedSubscribedStream = subscribeHook != null ? (Observable) nef.ॱ(subscribeHook, subscribedStream) : subscribedStream;
        mul observeScheduler = muy.ˏ();
        int bufferSize = Observable.ˏ();
        mvy.ˏ(observeScheduler, "scheduler is null");
        mvy.ˊ(bufferSize, "bufferSize");
        Observable observedStream = new nao<>(hookedSubscribedStream, observeScheduler, bufferSize);
        mvf observeHook = nef.ॱˊ;
        mCompositeDisposable.ˊ((observeHook != null ? (Observable) nef.ॱ(observeHook, observedStream) : observedStream)
                .ˊ(new ProfileFlowStreamConsumer(this), mvx.ʼ, mvx.ˎ, mvx.ॱ()));
    }

    @Override
    public void refresh() {
        // Only triggers a reload and returns nothing; new data reaches the presenter through the
        // subscription made in init.
        profileRepository.refresh();
    }

    static void handleProfileData(ProfileStreamPresenter presenter, StreamData data) {
        // SUCCESS casts the payload to IProfile for showProfile, LOADING calls hideLoading, ERROR
        // calls showEmptyProfile, and any other status is ignored.
        switch (data.getStatus()) {
            case SUCCESS:
                presenter.mPresenter.showProfile((IProfile) data.getData());
                return;
            case LOADING:
                presenter.mPresenter.hideLoading();
                return;
            case ERROR:
                presenter.mPresenter.showEmptyProfile();
                break;
            default:
                break;
        }
    }
}

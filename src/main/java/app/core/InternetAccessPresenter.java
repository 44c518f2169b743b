/*
 * Keeps one list of Host objects as the screen's working state. Each emission of the hosts stream
 * replaces the list. The check box handlers flip internetEnabled on those objects in place, and
 * apply hands the whole list to the model.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads the router's hosts when the screen is created; the check boxes change the hosts' access on
 * the screen only, the apply button writes it to the router and closes the screen. A failed call
 * goes to the router's error screen.
 */
public final class InternetAccessPresenter extends BasePresenter<InternetAccessContract.View, Object, InternetAccessModel>
        implements InternetAccessContract.Presenter {

    private final HgwErrorHandler errorHandler;
    private final List<Host> hosts = new ArrayList<>();

    public InternetAccessPresenter(InternetAccessContract.View view, InternetAccessModel model, HgwErrorHandler errorHandler) {
        // The screen has no router, so the base class receives null.
        super(view, null, model);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showProgress();
        mView.getSubmitButton().setOnClickListener(v -> apply());
        mCompositeDisposable.add(mInteractor.hosts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Each emission replaces the list instead of merging into it, so unapplied
                    // check box changes are lost if the stream emits again.
                    hosts.clear();
                    hosts.addAll(list);
                    mView.showHosts(hosts);
                    mView.setAllDevicesChecked(allEnabled());
                    mView.hideProgress();
                }, this::fail));
    }

    private boolean allEnabled() {
        for (Host host : hosts) {
            if (!host.isInternetEnabled()) {
                return false;
            }
        }
        // An empty list counts as not all enabled, so with zero hosts the all box stays unchecked.
        return !hosts.isEmpty();
    }

    @Override
    public void setAllInternetAccess(boolean enabled) {
        for (Host host : hosts) {
            host.setInternetEnabled(enabled);
        }
        // Only the rows are redrawn here; the all box is left as it is.
        mView.updateHostStates(hosts);
    }

    @Override
    public void updateHostInternetAccess(Host host, boolean enabled) {
        for (Host known : hosts) {
            // Matches by equals, so every entry equal to the given host changes; the all box is
            // then recomputed.
            if (known.equals(host)) {
                known.setInternetEnabled(enabled);
            }
        }
        mView.setAllDevicesChecked(allEnabled());
    }

    private void apply() {
        mView.showProgress();
        mCompositeDisposable.add(mInteractor.apply(hosts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::finishWithSuccess, this::fail));
    }

    private void fail(Throwable error) {
        mView.hideProgress();
        errorHandler.handle(mView.getViewContext(), error);
    }
}

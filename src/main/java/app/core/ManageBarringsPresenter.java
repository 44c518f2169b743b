/*
 * Keeps the loaded barrings and each one's state as it was when loaded. The view's switches change
 * the kept list in place, and save sends a new response that holds copies of only the barrings
 * whose on/off differs from the loaded state. Loading and saving go through the interactor, which
 * answers through onBarringsLoaded, onSaved or onError. Submit is disabled while a save runs and
 * after each load, and after an error it follows whether changes remain.
 */
package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.service.data.entities.vas.VasService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the barrings of a call barring service; save is enabled while a barring differs from its
 * loaded state and sends only the changed ones.
 */
public class ManageBarringsPresenter
        extends BasePresenter<ManageBarringsContract.View, MvpRouter, ManageBarringsContract.Interactor>
        implements ManageBarringsContract.Presenter {

    /**
     * Written into a barring's state when the user toggles it; comparisons ignore case.
     */
    static final String ACTIVE = "active";
    static final String INACTIVE = "inactive";

    /**
     * Holds the same objects the switches edit, so a toggle changes the entries here.
     */
    private final List<VasService> barrings = new ArrayList<>();
    /** The state of each barring as loaded, by id. */
    private final Map<String, String> loaded = new HashMap<>();

    public ManageBarringsPresenter(ManageBarringsContract.View view, ManageBarringsContract.Interactor interactor, MvpRouter router) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener computes the changed set at click time, and disabling submit first keeps a
        // second tap from starting a second save.
        mView.getSubmitView().setOnClickListener(v -> {
            mView.setSubmitEnabled(false);
            mView.showLoading();
            mInteractor.saveBarrings(mView.getServiceId(), changed());
        });
        mView.showLoading();
        mInteractor.loadBarrings(mView.getServiceId());
    }

    @Override
    public void onBarringsLoaded(CallBarringResponse response) {
        mView.hideLoading();
        barrings.clear();
        loaded.clear();
        for (VasService barring : response.getBarringServices()) {
            barrings.add(barring);
            loaded.put(barring.getId(), barring.getState());
            mView.addBarringView(barring);
        }
        mView.setSubmitEnabled(false);
    }

    @Override
    public void onSelectionChanged(String barringId, boolean checked) {
        // Every barring with that id is updated; an unknown id changes nothing but still re-checks
        // submit.
        for (VasService barring : barrings) {
            if (barring.getId().equals(barringId)) {
                barring.setState(checked ? ACTIVE : INACTIVE);
            }
        }
        // Example: toggling a barring off and on again leaves no change, so submit goes back to
        // disabled.
        mView.setSubmitEnabled(!changed().getBarringServices().isEmpty());
    }

    /** The barrings whose state differs from the loaded one, with their id and new state. */
    private CallBarringResponse changed() {
        List<VasService> changed = new ArrayList<>();
        for (VasService barring : barrings) {
            // True only when the on/off differs from the loaded state. Example: loaded "ACTIVE"
            // and now "inactive" gives true == true, so it is included. Loaded "active" and still
            // "active" gives false == true, so it is left out. A missing loaded entry counts as
            // inactive.
            if (!isActive(barring.getState()) == isActive(loaded.get(barring.getId()))) {
                VasService body = new VasService();
                body.setId(barring.getId());
                body.setState(barring.getState());
                changed.add(body);
            }
        }
        return new CallBarringResponse(changed);
    }

    /**
     * A null state gives false.
     */
    private static boolean isActive(String state) {
        return ACTIVE.equalsIgnoreCase(state);
    }

    @Override
    public void onSaved() {
        mView.finishWithSuccess();
    }

    @Override
    public void onError(Throwable error) {
        mView.hideLoading();
        // After a failed save, submit comes back on while changes remain, so the user can try
        // again.
        mView.setSubmitEnabled(!changed().getBarringServices().isEmpty());
        RetrofitException failure = RetrofitException.from(error);
        // The message is null when the failure carries no error body.
        String message = failure.error != null ? failure.error.getMessage() : null;
        mView.showErrorDialog(message);
    }
}

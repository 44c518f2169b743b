/*
 * Presenter for choosing a top-up amount. The constructor registers it with the view and starts
 * the first load at once. Loaded offers arrive on the main thread, where they are kept, shown as
 * rows, and possibly one is picked automatically. The chosen offer lives in selected, found by id
 * among the kept offers, and every change to it is reported to the continue-button listener. All
 * subscriptions share one CompositeDisposable, which onDetach clears.
 */
package app.core;

import com.meldalio.oneapp.core.base.ViewEvent;
import com.meldalio.oneapp.topup.components.selectamount.SelectAmountContract;
import com.meldalio.oneapp.topupinterface.data.entity.offer.TopUpOffer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the top-up offers of the view's product and keeps the chosen one. An offer that the
 * backend marks preselected, or the one an auto-select pair ("AutoSelectOn.ID", id) names, is
 * chosen by itself. Continue is enabled while an offer is chosen.
 */
public final class SelectAmountPresenter implements SelectAmountContract.Presenter {

    static final String AUTO_SELECT_KEY = "AutoSelectOn.ID";

    private final SelectAmountContract.View view;
    private final TopUpApiService api;
    private final LanguageService languageService;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private List<TopUpOffer> offers = new ArrayList<>();
    private TopUpOffer selected;

    public SelectAmountPresenter(SelectAmountContract.View view, TopUpApiService api, LanguageService languageService) {
        this.view = view;
        this.api = api;
        this.languageService = languageService;
        // Registration comes before the load, and the load starts inside the constructor, so the
        // view must already answer getProductId when the presenter is built.
        view.setPresenter(this);
        refresh();
    }

    @Override
    public void refresh() {
        view.setProgressBarVisibility(true);
        disposables.add(api.getOffers(view.getProductId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOffers, this::showError));
    }

    private void showOffers(List<TopUpOffer> loaded) {
        view.setProgressBarVisibility(false);
        setOffers(loaded);
        view.setEmptyMessageVisibility(loaded.isEmpty());
        for (TopUpOffer offer : loaded) {
            // The row label is the formatted price when the offer has one, otherwise its name. The
            // expiry date is passed as dd.MM.yyyy, or null when the offer has none.
            view.addAmountItem(offer.getId(), offer.getPrice() == null ? offer.getName()
                            : PriceFormatter.format(offer.getPrice().toMoney().getValue(), offer.getPrice().toMoney().getUnit()).toString(),
                    offer.getDescription(), offer.getValidityType(), offer.getValidUntil() == null ? null : offer.getValidUntil().toString("dd.MM.yyyy"));
        }
        String autoSelectId = null;
        if (view.getAutoSelect() != null && AUTO_SELECT_KEY.equals(view.getAutoSelect().first)) {
            autoSelectId = view.getAutoSelect().second;
        }
        boolean autoSelected = false;
        for (TopUpOffer offer : loaded) {
            // With an auto-select id, only the offer carrying that id is picked and preselected
            // flags are ignored. Without one, the first preselected offer is picked. Example: id
            // "B" over offers A(preselected), B selects B and reports true, while id "X" matches
            // nothing and reports false.
            if (offer.getId().equals(autoSelectId) || autoSelectId == null && offer.isPreselected()) {
                selectOffer(offer.getId());
                autoSelected = autoSelectId != null;
                break;
            }
        }
        // The completion listener hears only about explicit auto-select requests, never about a
        // plain preselection.
        if (autoSelectId != null && view.getOnAutoSelectCompleteListener() != null) {
            view.getOnAutoSelectCompleteListener().onAutoSelectComplete(autoSelected);
        }
    }

    private void showError(Throwable error) {
        Logger.error(error);
        view.setProgressBarVisibility(false);
        view.setEmptyMessageVisibility(true);
    }

    @Override
    public void setOffers(List<TopUpOffer> offers) {
        this.offers = new ArrayList<>(offers);
    }

    @Override
    public void selectOffer(String id) {
        // selected is reset first, so an id matching no kept offer leaves nothing chosen, while
        // setCheckedById still receives that id.
        selected = null;
        for (TopUpOffer offer : offers) {
            if (offer.getId().equals(id)) {
                selected = offer;
            }
        }
        view.setCheckedById(id);
        enableContinue();
    }

    @Override
    public TopUpOffer getSelectedOffer() {
        return selected;
    }

    @Override
    public void clearSelection() {
        selected = null;
        enableContinue();
    }

    @Override
    public void onBackButtonClicked() {
        view.refreshHost();
    }

    @Override
    public void bindPaymentStream(Observable<ViewEvent> stream) {
        disposables.add(stream.subscribe(event -> {
            if (event.is(ViewEvent.CONTINUE)) {
                view.expandSelected();
            }
        }));
    }

    @Override
    public void onDetach() {
        disposables.clear();
    }

    private void enableContinue() {
        if (view.getOnContinueBtnEnabledStateChangeListener() != null) {
            view.getOnContinueBtnEnabledStateChangeListener().onEnabledChanged(selected != null);
        }
    }
}

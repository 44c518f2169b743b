/*
 * attach must come first: it sets the view and casts each given consent to Consent. onCreate then
 * hands those consents to the view one by one. setConsentValue records the user's picks in a map.
 * saveConsents resolves the profile id and sends one BaseConsent per recorded pick. On success it
 * writes the picks into the consents and clears the map, and the view's loading state wraps the
 * whole save.
 */
package com.meldalio.oneapp.setting;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.settinginterface.model.consent.SerializableConsent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.AddonsRepository;
import app.core.BasePresenter;
import app.core.BaseRouter;
import app.core.ConsentApi;
import app.core.ConsentContract;
import app.core.ConsentModelStream;
import app.core.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The consent checkbox screens' presenter: shows the consents it is attached with, keeps the
 * values the user picks and saves the changed ones to the user's first profile
 * ({@code PUT profiles/{id}/consents/}).
 */
public class ConsentPresenter extends BasePresenter<ConsentContract.View, BaseRouter, Object> implements ConsentContract.Presenter {

    private final ConsentApi consentApi;
    private final AddonsRepository profileRepository;
    private final ConsentModelStream consentModelStream;
    /**
     * Filled only by attach.
     */
    private final List<Consent> consents = new ArrayList<>();
    /**
     * Holds only the consents touched since the last successful save. A repeated pick for the same
     * consent overwrites the earlier value. The LinkedHashMap keeps first-touch order, so the
     * request lists the consents in that order.
     */
    private final Map<Consent, Boolean> values = new LinkedHashMap<>();

    public ConsentPresenter(BaseRouter router, ConsentApi consentApi, AddonsRepository profileRepository,
            ConsentModelStream consentModelStream) {
        super(null, router, null);
        this.consentApi = consentApi;
        this.profileRepository = profileRepository;
        this.consentModelStream = consentModelStream;
    }

    public void attach(ConsentContract.View view, List<? extends SerializableConsent> pConsents) {
        mView = view;
        for (SerializableConsent consent : pConsents) {
            // The cast throws ClassCastException for a SerializableConsent that is not a Consent.
            consents.add((Consent) consent);
        }
    }

    @Override
    public void onCreate() {
        mView.setLoading(false);
        mView.clearCheckboxes();
        for (Consent consent : consents) {
            mView.addConsent(consent);
        }
    }

    @Override
    public void setConsentValue(Consent consent, boolean value) {
        values.put(consent, value);
    }

    @Override
    public void saveConsents() {
        mView.setLoading(true);
        // The request is built inside flatMap so that the resolved profile id goes both into the
        // path and into each BaseConsent.
        mCompositeDisposable.add(consentModelStream.profileId(profileRepository).flatMap(profileId -> {
            List<BaseConsent> changed = new ArrayList<>();
            // With no recorded picks the list is empty, and the request is still sent.
            for (Map.Entry<Consent, Boolean> entry : values.entrySet()) {
                Consent consent = entry.getKey();
                changed.add(new BaseConsent(entry.getValue(), consent.getConsentTypeVersion(),
                        consent.getConsentTypeCharacteristicsVersion(), consent.getConsentTypeId(), profileId,
                        consent.getId(), consent.getConsentGroup()));
            }
            return consentApi.updateConsents(profileId, changed);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    // The picks reach the Consent objects only after the server accepted them.
                    // Clearing the map afterwards makes the next save send only newer picks.
                    for (Map.Entry<Consent, Boolean> entry : values.entrySet()) {
                        entry.getKey().setValue(entry.getValue());
                    }
                    values.clear();
                    mView.setLoading(false);
                    mView.onConsentsSaved();
                }, error -> {
                    // On failure the picks stay in the map, so a retry sends them again, and the
                    // consents keep their old values.
                    Logger.error(error);
                    mView.setLoading(false);
                }));
    }
}

/*
 * Forwards URL clicks from an offer brief detail item to the host fragment's offer presenter,
 * which is fetched on each click through ActivateSpecialAddonFragment.getOfferPresenter. The
 * presenter is cast to AddonPresenterContract before the URL is passed to its openUrl.
 */
package app.core;

import com.meldalio.oneapp.service.components.addon.activateaddon.elements.OfferBriefDetailListItemView;
import com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonFragment;

public final class OfferDetailUrlListener implements OfferBriefDetailListItemView.UrlClickListener {
    private final ActivateSpecialAddonFragment.Host host;

    @Override
    public final void onUrlClicked(String url) {
        ((ActivateAddonContracts.AddonPresenterContract) ActivateSpecialAddonFragment.getOfferPresenter(this.host.fragment)).openUrl(url);
    }

    public OfferDetailUrlListener(ActivateSpecialAddonFragment.Host host) {
        this.host = host;
    }
}

/*
 * Forwards characteristic changes from an additional data item view to the add-on presenter of the
 * host's fragment, whose onCharacteristicChanged adds a validated form field. The presenter is
 * looked up on every change through ActivateSpecialAddonFragment.getAddonPresenter, so the
 * listener keeps only the host.
 */
package app.core;

import com.meldalio.oneapp.service.components.addon.activateaddon.elements.additionaldata.AddonAdditionalDataItemView;
import com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonFragment;
import com.meldalio.oneapp.service.data.entities.service.CharacteristicType;

public final class AdditionalDataListener implements AddonAdditionalDataItemView.AddonAdditionalDataListener {
    private final ActivateSpecialAddonFragment.Host host;

    /**
     * The cast throws ClassCastException if the fragment's presenter does not implement
     * AddonPresenterContract.
     */
    @Override
    public final void onCharacteristicChanged(FormButton formButton, CharacteristicType characteristicType) {
        ((ActivateAddonContracts.AddonPresenterContract) ActivateSpecialAddonFragment.getAddonPresenter(this.host.fragment)).onCharacteristicChanged(formButton, characteristicType);
    }

    public AdditionalDataListener(ActivateSpecialAddonFragment.Host host) {
        this.host = host;
    }
}

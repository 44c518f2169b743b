package app.core;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.banner.data.entity.BaseMagentaRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

/**
 * The offer upgrade that the customer is making: the offer, the offer's characteristics when it is
 * a new offer, and the step of the flow it is at.
 */
public class UpgradeRequest extends BaseMagentaRequest {

    /** The steps of the flow that the request can start at. */
    public enum UpgradeStep {
        SELECT_SERVICES, SHORTENED_SUMMARY
    }

    private List<JsonObject> characteristics;
    private UpgradeStep currentStep;

    public UpgradeRequest(String productOfferId, IMagentaUpgrade.Type type, String bundleId) {
        super(productOfferId, type, bundleId, null);
    }

    public UpgradeRequest(String productOfferId, IMagentaUpgrade.Type type, String bundleId, String userPartyId) {
        super(productOfferId, type, bundleId, userPartyId);
    }

    public List<JsonObject> getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(List<JsonObject> characteristics) {
        this.characteristics = characteristics;
    }

    public UpgradeStep getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(UpgradeStep currentStep) {
        this.currentStep = currentStep;
    }
}

/*
 * List item that carries a visible/enabled pair and is given the tariff-plan-config view type.
 */
package app.core;

public final class TariffPlanConfigRequest extends ListItem<TariffPlanConfigRequest.TariffPlanConfig> {

    /**
     * Holds two flags set in the constructor. They are protected, so code in the same package can
     * still change them after construction.
     */
    public static final class TariffPlanConfig {
        protected boolean enabled;
        protected boolean visible;

        public TariffPlanConfig(boolean visible, boolean enabled) {
            this.visible = visible;
            this.enabled = enabled;
        }

        public final boolean getVisible() {
            return this.visible;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }

    public TariffPlanConfigRequest(TariffPlanConfig modelObject) {
        super(modelObject, true);
        setViewType(ServiceScreenResourceIds.AnalyticsScreen.TARIFF_PLAN_CONFIG);
    }
}

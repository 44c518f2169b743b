/*
 * Presenter for the in-flight settings switch. On create it asks the interactor for the stored
 * state, and a toggle saves the new state before asking the SteeringManager to update. The state
 * comes back through onFeatureStateLoaded, which sets the view's switch.
 */
package app.core;

public final class InFlightSettingsPresenter extends BasePresenter<InFlightSettingsContract.SettingsView, Object, InFlightSettingsContract.SettingsInteractor>
      implements InFlightSettingsContract.SettingsCallbacks {
   private final SteeringManager steering;

   public InFlightSettingsPresenter(final InFlightSettingsContract.SettingsView view, final InFlightSettingsContract.SettingsInteractor interactor,
                                    final SteeringManager steering) {
      super(view, interactor);
      this.steering = steering;
      this.mInteractor= interactor;
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      mInteractor.load();
   }

   @Override
   public final void onFeatureToggled(final boolean isChecked) {
      mInteractor.save(isChecked);
      steering.update();
   }

   @Override
   public final void onFeatureStateLoaded(final boolean isEnabled) {
      mView.setChecked(isEnabled);
   }
}

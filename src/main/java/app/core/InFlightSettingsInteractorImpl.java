/*
 * Reads and writes the enabled flag through a Switchable and reports the resulting state to the
 * presenter.
 */
package app.core;

public final class InFlightSettingsInteractorImpl extends AbstractInteractor<InFlightSettingsContract.SettingsCallbacks>
      implements InFlightSettingsContract.SettingsInteractor {
   protected Switchable settings;

   public InFlightSettingsInteractorImpl(Switchable switchable) {
      this.settings = switchable;
   }

   @Override
   public final void load() {
      mPresenter.onFeatureStateLoaded(settings.isEnabled());
   }

   @Override
   public final void save(boolean isChecked) {
      // After writing, the value is read back instead of echoing isChecked, so the view shows what
      // the Switchable actually holds.
      settings.setEnabled(isChecked);
      mPresenter.onFeatureStateLoaded(settings.isEnabled());
   }
}

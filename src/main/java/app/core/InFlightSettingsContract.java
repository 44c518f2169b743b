/*
 * Groups the three MVP roles of the in-flight settings toggle: presenter callbacks, an interactor
 * that loads and saves the state, and a view that shows the switch.
 */
package app.core;

public final class InFlightSettingsContract {

   public interface SettingsCallbacks extends MvpPresenter {
      void onFeatureStateLoaded(boolean isEnabled);

      void onFeatureToggled(boolean isChecked);
   }

   public interface SettingsInteractor extends BaseInteractor<SettingsCallbacks> {
      void load();

      void save(boolean isChecked);
   }

   public interface SettingsView extends MvpView<SettingsCallbacks> {
      void setChecked(boolean isEnabled);
   }
}

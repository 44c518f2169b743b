/*
 * Flattens an addon group into an Observable of its addons, so flatMap over all groups yields one
 * stream of addons that the presenter can count.
 */
package app.core;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.AddonGroup;
import io.reactivex.Observable;

final class AddonGroupsMapper
  implements Function<AddonGroup, ObservableSource<? extends Addon>>
{
  /**
   * Holds no state, so this one shared instance serves every flatMap call.
   */
  public static final AddonGroupsMapper INSTANCE = new AddonGroupsMapper();

  public AddonGroupsMapper() {}

  @Override
  public final ObservableSource<Addon> apply(AddonGroup addonGroup)
  {
    return Observable.fromIterable(addonGroup.getAddons());
  }
}

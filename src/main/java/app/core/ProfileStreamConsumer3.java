package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.functions.Consumer;

/**
 * Each stream item must be a StreamData. Any other type throws ClassCastException.
 */
final class ProfileStreamConsumer3 implements Consumer {
  private final ProfileStreamPresenter presenter;
 public ProfileStreamConsumer3(ProfileStreamPresenter presenter) {
    this.presenter = presenter;

 }

  @Override
  public void accept(Object profileStreamData) {
     ProfileStreamPresenter.handleProfileData(this.presenter, (StreamData) profileStreamData);
  }
}

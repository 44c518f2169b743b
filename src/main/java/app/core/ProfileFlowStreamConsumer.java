/*
 * Rx consumer that casts each emitted item to StreamData and passes it to
 * ProfileStreamPresenter.handleProfileData together with the interactor it was built for.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.functions.Consumer;

final class ProfileFlowStreamConsumer implements Consumer {
  private final ProfileStreamPresenter presenter;
 public ProfileFlowStreamConsumer(ProfileStreamPresenter presenter) {
    this.presenter = presenter;

 }

  @Override
  public void accept(Object profileStreamData) {
     ProfileStreamPresenter.handleProfileData(this.presenter, (StreamData) profileStreamData);
  }
}

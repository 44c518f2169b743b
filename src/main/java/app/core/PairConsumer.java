package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.utils.Pair;

/**
 * Handles each emitted core utils Pair (not kotlin.Pair as PairFilter does; other types fail the
 * cast): against the application it keeps, or, when built with a ServiceDetailPresenter, through
 * that presenter.
 */
public final class PairConsumer implements Consumer {

  private final TelekomApplication application;
  private final ServiceDetailPresenter presenter;

  public PairConsumer(TelekomApplication application) {
    this.application = application;
    this.presenter = null;
  }

  public PairConsumer(ServiceDetailPresenter serviceDetailPresenter) {
    this.application = null;
    this.presenter = serviceDetailPresenter;
  }

  @Override
  public void accept(Object result) {
    if (presenter != null) {
      ServiceDetailPresenter.access$7500(presenter, (Pair) result);
    } else {
      TelekomApplication.handleApplicationPair(application, (Pair) result);
    }
  }
}

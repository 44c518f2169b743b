package app.core;

/**
 * Retry action for the network error handling; it reruns the interactor's refresh.
 */
final class RefreshRunnable
  implements Runnable
{
  private final ServiceAddonContract.ServiceAddonInteractor interactor;

  public RefreshRunnable(ServiceAddonContract.ServiceAddonInteractor interactor)
  {
    this.interactor = interactor;
  }

  @Override
  public final void run()
  {
    interactor.refresh();
  }
}

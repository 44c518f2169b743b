package app.core;

/**
 * Used as the retry action of the network error composer. It asks the interactor to refresh.
 */
final class ManageableAssetsRefreshRunnable implements Runnable {

    private final ManageableAssetsContract.Interactor interactor;

    /**
     * Instantiates a new Refresh runnable.
     *
     * @param interactor the interactor
     */
    public ManageableAssetsRefreshRunnable(ManageableAssetsContract.Interactor interactor) {

        this.interactor = interactor;
    }

    @Override
    public void run() {
        interactor.refresh();
    }
}

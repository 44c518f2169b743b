/*
 * Runnable that calls refresh() on the ProductOrderView it was given, once per run.
 */
package app.core;

final class ProductRefreshRunnable implements Runnable {

    private final ManageServiceViews.ProductOrderView view;

    public ProductRefreshRunnable(ManageServiceViews.ProductOrderView productOrderView) {
        view = productOrderView;
    }

    @Override
    public void run() {
        view.refresh();
    }

}

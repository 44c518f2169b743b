/*
 * Sets up the services page when it is created. It reads the view's selected category filter and
 * asks the service builder for a product widget for that filter in the view's context. It then
 * hands that widget to the view as the only tab.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ServicesPagePresenter
        extends BasePresenter<ServicesContracts.ServicesView, ServicesContracts.ServicesRouter, ServicesContracts.ServicesInteractor>
        implements ServicesContracts.ServicesPresenter {


    protected ProfileService servicesRepository;
    protected IServiceBuilder serviceBuilder;
    protected LanguageService languageService;

    public ServicesPagePresenter(final ServicesContracts.ServicesView view,
                                 final ServicesContracts.ServicesRouter router,
                                 final ProfileService servicesRepository,
                                 final IServiceBuilder serviceBuilder,
                                 final LanguageService languageService) {
        super(view, router, null);
        this.servicesRepository = servicesRepository;
        this.serviceBuilder = serviceBuilder;
        this.languageService = languageService;
    }

    @Override public final void onCreate() {
        super.onCreate();

        final List<ScrollableTab> tabs = new ArrayList<>();

        // The filter is read once, since this presenter builds its tabs only in onCreate.
        ProductCategory filter = mView.getSelectedFilter();
        tabs.add(this.serviceBuilder.createProductWidget(mView.getViewContext(), filter));

        mView.setTabs(tabs);
    }
}

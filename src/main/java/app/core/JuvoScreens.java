package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter;
import com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryCardListItemView;
import com.meldalio.oneapp.service.components.juvostatusandhistory.JuvoStatusAndHistoryActivity;
import com.meldalio.oneapp.service.components.juvostatuscard.JuvoStatusCardAdapter;
import com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView;
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;

/**
 * The Juvo status and history screen's objects: its members, its presenters and its intent, made
 * from the program's component and the service area's builder.
 */
public final class JuvoScreens {

    private JuvoScreens() {
    }

    private static AppComponentImpl component() {
        return (AppComponentImpl) ServiceLocator.getComponent();
    }

    /** The screen of a service's status: the status, with the service's id, as its extra. */
    public static Intent statusIntent(Context context, JuvoStatusContainer status, String serviceId) {
        if (status != null && serviceId != null) {
            status.setId(serviceId);
        }
        return new Intent(context, JuvoStatusAndHistoryActivity.class).putExtra("EXTRA_JUVO_STATUS", status);
    }

    static void inject(JuvoStatusAndHistoryActivity activity) {
        component().injectScreen(activity);
        JuvoStatusAndHistoryActivityInjector.injectBuilder(activity, component().getServiceBuilder());
    }

    static void inject(JuvoStatusCardAdapter adapter) {
        adapter.mLanguageService = component().languageService();
        JuvoStatusCardAdapterInjector.injectServiceBuilder(adapter, component().getServiceBuilder());
    }

    static void inject(JuvoHistoryCardAdapter adapter) {
        adapter.mLanguageService = component().languageService();
        adapter.mServiceBuilder = component().getServiceBuilder();
    }

    static void inject(JuvoStatusCardListItemView view) {
        JuvoStatusCardListItemViewInjector.injectLanguageService(view, component().languageService());
    }

    static void inject(JuvoHistoryCardListItemView view) {
        JuvoHistoryCardListItemViewInjector.injectLanguageService(view, component().languageService());
        JuvoHistoryCardListItemViewInjector.injectDateFormatUtil(view, new DateFormatUtil(component().languageService()));
    }

    /** The status screen's presenter, whose router makes its status and history cards. */
    static void setUp(ServiceBuilder builder, JuvoStatusContracts.StatusView view) {
        view.setPresenter(new JuvoStatusPresenter(view,
                new JuvoStatusRouterImpl(view.getViewContext(), builder, builder.homeBuilder), builder.languageService));
    }

    /** The history card's presenter, paging the service's history from the service repository. */
    static void setUp(ServiceBuilder builder, JuvoHistoryCardAdapter card) {
        AddonsRepository repository = builder.getRepository();
        card.setPresenter(new JuvoHistoryPresenter(card, new JuvoHistoryInteractor(repository, repository.getDataSource()),
                builder.languageService, new DateFormatUtil(builder.languageService), builder.loadableStates,
                component().analyticsTrackerLazy().get()));
    }
}

package app.core;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A service row of the dashboard: reads the service's product for its tariff, and opens the
 * service's detail screen.
 */
public class ServiceListItemPresenter {

    /** The row as the presenter fills it. */
    public interface View {
        void showTariff(CharSequence tariff);

        android.content.Context getContext();
    }

    private final View view;
    private final AddonsRepository repository;
    private final IServiceBuilder navigator;
    private final Scheduler scheduler;
    private Disposable loading;

    public ServiceListItemPresenter(View view, AddonsRepository repository, IServiceBuilder navigator, Scheduler scheduler) {
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
        this.scheduler = scheduler;
    }

    public void load(ManageableAsset asset) {
        unsubscribe();
        view.showTariff(null);
        loading = repository.getProduct(asset.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe(product -> view.showTariff(product.getDescription()),
                        error -> Logger.warn("No product for service " + asset.getId() + ": " + error));
    }

    public void open(ManageableAsset asset) {
        view.getContext().startActivity(navigator.createContactIntentForRole(view.getContext(), asset.getCategory(),
                asset.getId(), asset.getPrivilege(), asset));
    }

    /** Stops the read of a row that is given back to the pool. */
    public void unsubscribe() {
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
    }
}

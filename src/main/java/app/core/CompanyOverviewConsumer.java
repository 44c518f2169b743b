/*
 * Rx consumer that casts each received item to CompanyOverview and passes it, with the stored
 * screen, to the static CompanyOverviewScreen.showOverview.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;
import io.reactivex.functions.Consumer;

final class CompanyOverviewConsumer implements Consumer {
    private final CompanyOverviewScreen presenter;

    public CompanyOverviewConsumer(CompanyOverviewScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object overview) {
        CompanyOverviewScreen.showOverview(presenter, (CompanyOverview) overview);
    }
}

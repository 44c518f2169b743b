/*
 * Router that builds call-list items with the context held by BaseRouter. createCallListCard
 * passes every argument unchanged to a new CallListCardAdapter, and createProgressItem returns a
 * ProgressItem for a month filter. Both return RatingCardAdapter, which the presenter casts back
 * to the concrete types.
 */
package app.core;

import io.reactivex.Observable;

import android.content.Context;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;

import java.util.List;

public final class CallListCardFactory extends BaseRouter implements CallListContracts.CallListRouter {
    public CallListCardFactory(Context context) {
        super(context);
    }

    /**
     * The months list is passed through untouched, so it holds month and label pairs or billing
     * cycles depending on the caller.
     */
    @Override // app.core.CallListContracts.CallListRouter
    public RatingCardAdapter createCallListCard(String productId, ProductCategory productCategory, String nonce, Observable<LifecycleEvent> lifecycleObservable, CallListCardAdapter.CardListener cardListener, ResultListener resultListener, List<?> months, u269u24d fragmentManager, DataAdapter dataAdapter, CallListStyles.CardStyle headerStyle, CallListStyles.CardStyle bodyStyle, CallListStyles.CardStyle footerStyle, boolean filterEnabled, boolean searchEnabled) {
        return new CallListCardAdapter(this.mContext, productId, productCategory, nonce, lifecycleObservable, cardListener, resultListener, months, fragmentManager, dataAdapter, headerStyle, bodyStyle, footerStyle, filterEnabled, searchEnabled);
    }

    @Override // app.core.CallListContracts.CallListRouter
    public RatingCardAdapter createProgressItem(CallListItems.MonthFilter monthFilter) {
        return new ProgressItem(this.mContext, monthFilter);
    }
}

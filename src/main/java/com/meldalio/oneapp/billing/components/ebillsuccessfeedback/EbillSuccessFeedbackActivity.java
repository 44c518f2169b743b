/*
 * Success screen that reads a billing account name and a serialized array of notification options
 * from its launching intent and supplies them through the view contract it implements.
 * initPresenter injects the fields and then hands the activity to the billing builder, and
 * onCreate adds an app rating banner. The option array is turned into a list by an RxJava pipeline
 * that runs on the calling thread. joinOptionLabels picks a sentence template by how many labels
 * it receives and places the result inside a shared description.
 */
package com.meldalio.oneapp.billing.components.ebillsuccessfeedback;

import android.os.Bundle;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import app.core.AnalyticsLabel;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.EbillSuccessFeedbackContract.EbillNotificationView;
import app.core.EbillNotificationScreen;
import app.core.EbillOptionMapper;
import app.core.FlowableMap;
import io.reactivex.functions.Function;
import javax.inject.Inject;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import app.core.ObservableToList;
import app.core.ResourceIds;
import app.core.ServiceLocator;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

public class EbillSuccessFeedbackActivity extends BaseSuccessActivity<EbillNotificationScreen> implements EbillNotificationView {

    /**
     * Declared as BillingNavigator, but initPresenter casts it to BillingBuilder, so the injected
     * object must be a BillingBuilder or that cast throws ClassCastException.
     */
    @Inject
    public BillingNavigator mBillingBuilder;

    @Inject
    public IAppRatingBuilder mAppRatingBuilder;

    /**
     * Injection must come first, because the cast on the next line dereferences mBillingBuilder,
     * which stays null until inject fills it.
     */
    @Override
    public void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).bindEbillSuccessFeedbackView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is requested under the e-bill analytics label; whether a widget is supplied
        // is up to the rating builder.
        setBanner(mAppRatingBuilder.maybeProvideBannerWidget(this, AnalyticsLabel.E_BILL));
    }

    @Override
    public final String getSummary() {
        // Intent.getStringExtra returns null when the intent has no extra under this key.
        return getIntent().getStringExtra("Param.BillingAccountName");
    }

    @Override
    public final List<EbillNotificationOption> getNotificationOptions() {
        // Maps the serialized options from the intent and collects them into a list
        Observable source = Observable.fromArray((Serializable[]) getIntent().getSerializableExtra("Param.Options"));
        EbillOptionMapper mapper = EbillOptionMapper.MAPPER;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Observable mapped = new FlowableMap<>(source, mapper);
        Observable observable = RxJavaPlugins.onAssembly(mapped);
        // The hint is the constant 16, so this check always passes.
        ObjectHelper.verifyPositive(16, "capacityHint");
        Single toList = new ObservableToList<>(observable);
        // blockingGet waits on the current thread. No scheduler is involved and the source is an
        // in-memory array, so the list is complete when this returns and keeps the array's order.
        return (List) (RxJavaPlugins.onAssembly(toList)).blockingGet();
    }

    @Override
    public final CharSequence joinOptionLabels(CharSequence[] optionLabels) {
        // The template name ends in the label count, so three labels select the resource ending
        // "_part_3". getIdentifier returns 0 when no string resource has that name, so every count
        // callers pass needs its own resource.
        int descResId = getResources().getIdentifier(String.format(Locale.getDefault(),
                "billing__ebill__feedback__success__page_description_part_%d", optionLabels.length),
                "string", getPackageName());
        // The labels fill the count-specific template first, and that text is then inserted into
        // the shared success description.
        return mLanguageService.getText(ResourceIds.Strings.ebillSuccessDescription,
                mLanguageService.getText(descResId, (Object[]) optionLabels));
    }

    /**
     * Casts one serialized option back to its entity type.
     */
    public static EbillNotificationOption toNotificationOption(Serializable value) {
        return (EbillNotificationOption) value;
    }
}

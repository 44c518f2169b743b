package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.scsummary.SCSummaryFragment;

import java.util.Arrays;
import java.util.List;

/** The usage card: two tabs, the Wi-Fi use since the feature was first used and in this month. */
public class ManageSCSummaryPresenter extends SummaryContract.SummaryView {
    static final String SINCE_USED_TAB = "SinceUsedTab";
    static final String MONTHLY_AGGREGATION_TAB = "MonthlyAggregationTab";
    private final LanguageService languageService;

    public ManageSCSummaryPresenter(SummaryContract.SummaryPresenter view, LanguageService languageService) {
        super(view);
        this.languageService = languageService;
    }

    /** The pages are set up once the card follows its screen. */
    @Override
    public void bindToLifecycle(io.reactivex.Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        mView.setLoading(true);
        mView.setupPages();
        mView.setLoading(false);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public List<BaseFragment> getFragments() {
        return Arrays.asList(SCSummaryFragment.newInstance(SINCE_USED_TAB), SCSummaryFragment.newInstance(MONTHLY_AGGREGATION_TAB));
    }

    @Override
    public List<CharSequence> getTitles() {
        return Arrays.asList(languageService.getString(R.string.seamless_connectivity__summary__tab_since_used),
                languageService.getString(R.string.seamless_connectivity__summary__tab_monthly_aggregation));
    }
}

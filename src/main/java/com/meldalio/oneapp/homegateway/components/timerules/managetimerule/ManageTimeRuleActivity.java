/*
 * Shows a home's time rules in a RecyclerView, with a suggestions container, an empty view and a
 * create button. initPresenter puts services from the app component into the fields and then
 * builds the presenter from them. setPresenter builds the adapter before passing the presenter to
 * the base class, and onCreate attaches that adapter after super.onCreate. The presenter then
 * drives the screen through showItems and the loading, empty and suggestion setters. Taps go back
 * to it as onTimeRuleSelected, or as setSuggestionMode followed by onCreateRuleStarted.
 */
package com.meldalio.oneapp.homegateway.components.timerules.managetimerule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.request.DayPeriod;
import com.meldalio.oneapp.homegatewayinterface.data.response.Days;
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AppComponentImpl;
import app.core.BaseListAdapter;
import app.core.HgwDashboardDisplayManager;
import app.core.HgwDataManager;
import app.core.ListItem;
import app.core.ListItemAdapter;
import app.core.R;
import app.core.RuleItem;
import app.core.ServiceLocator;
import app.core.TimeRuleListContract;
import app.core.TimeRuleListInteractor;
import app.core.TimeRuleActivityInjector;
import app.core.ManageTimeRulePresenter;
import app.core.TimeRuleRouterImpl;

/**
 * A home's timed rules: the rules (a tap opens the rule), or, while there are none, the suggested
 * rules, each of which starts a new rule; the create button starts a blank one.
 */
public class ManageTimeRuleActivity extends BaseActivity<TimeRuleListContract.TimeRuleListCallbacks> implements TimeRuleListContract.View {

    /**
     * Intent extra keys, read by getHomeId, getSessionId and getViewParams.
     */
    public static final String EXTRA_HOME_ID = "TimeRuleListContract.HomeId";
    public static final String EXTRA_SESSION_ID = "TimeRuleListContract.SessionId";
    public static final String EXTRA_VIEW_PARAMS = "TimeRuleListContract.ViewParams";

    public IHomeGatewayBuilder mBuilder;
    public IHgwDashboardDisplayManager mHgwDashboardDisplayManager;
    public HgwDataManager mHgwDataManager;

    public RecyclerView mList;
    public ProgressBar mProgress;

    /**
     * Null until setPresenter creates it; onCreate, clearList and showItems all use it after that.
     */
    private ListItemAdapter mAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_manage_time_rule);
    }

    @Override
    protected void initPresenter() {
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        component.injectScreen(this);
        // These calls run before the presenter is built below, which reads mBuilder and
        // mHgwDataManager.
        TimeRuleActivityInjector.injectBuilder(this, component.homeGatewayComponents());
        TimeRuleActivityInjector.injectHgwDataManager(this, component.hgwDataManager());
        TimeRuleActivityInjector.injectHgwDashboardDisplayManager(this, new HgwDashboardDisplayManager(component.homeGatewayComponents().cmsProvider));
        // The method reference fetches the analytics provider once, right here, and then runs its
        // get each time the presenter calls it. The sixth argument is passed as null.
        setPresenter(new ManageTimeRulePresenter(this, new TimeRuleListInteractor(mHgwDataManager), new TimeRuleRouterImpl(this, mBuilder),
                mLanguageService, component.homeGatewayV2Stream(), null, component.getAnalyticsProvider()::get));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on setPresenter having run during super.onCreate; otherwise mAdapter is still
        // null here.
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
        findViewById(R.id.time_rules_create).setOnClickListener(v -> {
            // Resets the flag that a suggestion tap sets to true, so each start tells the
            // presenter which kind of start it is.
            mPresenter.setSuggestionMode(false);
            mPresenter.onCreateRuleStarted(null);
        });
    }

    @Override
    public void setPresenter(TimeRuleListContract.TimeRuleListCallbacks presenter) {
        mAdapter = new ListItemAdapter(new BaseListAdapter(this) {
            @Override
            public View createItemView(Context context, ListItem.ViewStyle itemStyle, int viewType) {
                // A RuleItem gets an empty LinearLayout as its holder, and the row inside it is
                // rebuilt on every bind. Other view types go to the base adapter.
                return viewType == RuleItem.VIEW_TYPE ? new LinearLayout(context) : super.createItemView(context, itemStyle, viewType);
            }

            @Override
            public void bindItemView(View view, ListItem item) {
                if (item instanceof RuleItem) {
                    RuleItem.Data data = ((RuleItem) item).getData();
                    ((ViewGroup) view).removeAllViews();
                    TimeRuleView row = new TimeRuleView(view.getContext(), data.rule);
                    // Captures this item's rule, so a recycled holder opens the rule it now shows.
                    row.setOnClickListener(v -> mPresenter.onTimeRuleSelected(data.rule));
                    ((ViewGroup) view).addView(row);
                } else {
                    super.bindItemView(view, item);
                }
            }
        });
        super.setPresenter(presenter);
    }

    @Override
    public String getHomeId() {
        return getIntent().getStringExtra(EXTRA_HOME_ID);
    }

    @Override
    public String getSessionId() {
        return getIntent().getStringExtra(EXTRA_SESSION_ID);
    }

    @Override
    @SuppressWarnings("unchecked")
    public HashMap<String, String> getViewParams() {
        return (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_VIEW_PARAMS);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void clearList() {
        mAdapter.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showItems(List<ListItem> items) {
        // The raw cast passes the list to the adapter's setItems. The spinner is hidden because
        // content has arrived.
        mAdapter.setItems((List) items);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * The key is ignored; every call shows the same single spinner.
     */
    @Override
    public void showLoading(String key) {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The create button stays disabled while loading, so no new rule can start mid-load.
        findViewById(R.id.time_rules_create).setEnabled(!loading);
    }

    @Override
    public void resetState() {
        // Only hides the spinner; the create button keeps whatever state setLoading left it in.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyState(boolean empty) {
        // Only the list is toggled; the suggestions and the empty view are set separately through
        // setSuggestionsVisible.
        mList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSuggestionsVisible(boolean visible, boolean empty) {
        findViewById(R.id.time_rules_suggestions).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.time_rules_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Each suggestion starts a new rule with its name and, for each of its days, its time window. */
    @Override
    public void showSuggestions(List<SuggestedTimeRule> suggestions) {
        LinearLayout container = findViewById(R.id.time_rules_suggestions);
        // Cleared first so that repeated calls replace the rows.
        container.removeAllViews();
        for (SuggestedTimeRule suggestion : suggestions) {
            // Inflated with the container as parent, to get its layout params, but not attached
            // (false); the row is added at the end of the loop.
            View row = LayoutInflater.from(this).inflate(R.layout.item_time_rule_suggestion, container, false);
            ((ImageView) row.findViewById(R.id.time_rule_suggestion_icon)).setImageResource(suggestion.getIcon());
            ((TextView) row.findViewById(R.id.time_rule_suggestion_title)).setText(suggestion.getTitle());
            ((TextView) row.findViewById(R.id.time_rule_suggestion_description)).setText(mLanguageService.getString(suggestion.getDescription()));
            row.setOnClickListener(v -> {
                // Built at tap time, one period per suggested day, in the days' order. For
                // example, two days of 08:00-12:00 give two DayPeriods with those times.
                List<DayPeriod> periods = new ArrayList<>();
                for (Days day : suggestion.getDays()) {
                    periods.add(new DayPeriod(day.getStartTime(), day.getEndTime()));
                }
                mPresenter.setSuggestionMode(true);
                // Passes a detail holding the suggestion's title and periods, with nulls and an
                // empty list in the other slots.
                mPresenter.onCreateRuleStarted(new TimeRuleDetailResponse(null, suggestion.getTitle(), null, new ArrayList<>(), periods));
            });
            container.addView(row);
        }
    }

    @Override
    public void hideSuggestions() {
        // Hides only the suggestions container; the empty view keeps the state
        // setSuggestionsVisible gave it.
        findViewById(R.id.time_rules_suggestions).setVisibility(View.GONE);
    }
}

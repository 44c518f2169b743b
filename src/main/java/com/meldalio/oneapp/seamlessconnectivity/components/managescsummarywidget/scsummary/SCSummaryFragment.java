/*
 * Shows the data consumption for one summary tab. It reads the tab type from its arguments and
 * maps it to a UsagePeriod. It asks an SCSummaryPresenter for the value, unit and detail text.
 * initPresenter injects the dependencies and builds the presenter from the builder's usage
 * provider and data. The fragment remembers the last enabled flag it received, so onViewCreated
 * can apply that flag once views exist. The volume setters write their values as strings into the
 * injected SeamlessConnectivityData.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.scsummary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;

import app.core.R;

import app.core.SeamlessConnectivityInjector;
import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.ServiceLocator;
import app.core.LanguageService;
import app.core.ScreenContract;
import app.core.SCSummaryInteractor;
import app.core.SCSummaryPresenter;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityData;
import app.core.SummaryFragmentContract;
import io.reactivex.annotations.NonNull;
import app.core.Logger;

public class SCSummaryFragment extends BaseFragment<SummaryFragmentContract.FragmentView> implements SummaryFragmentContract.FragmentPresenter, ScreenContract {
    @NonNull
    public LanguageService mLanguageService;
    @NonNull
    public SeamlessConnectivityData mSeamlessConnectivityData;
    @NonNull
    public SeamlessConnectivityBuilder mSeamlessConnectivityBuilder;
    @BindView(R.id.content_container)
    View mContainerView;
    @BindView(R.id.consumption)
    TextView mConsumption;
    @BindView(R.id.consumption_unit)
    TextView mConsumptionUnit;
    @BindView(R.id.consumption_details)
    TextView mConsumptionDetails;
    private String tabType;
    private UsagePeriod usagePeriod;
    private boolean updated;

    /**
     * The tab type is stored in the arguments bundle so that onCreate can read it back, including
     * after the fragment is recreated.
     */
    public static SCSummaryFragment newInstance(String tabType) {
        SCSummaryFragment fragment = new SCSummaryFragment();
        Bundle args = new Bundle();
        args.putString("TabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493217, container, false);
    }

    @Override
    public void initPresenter() {
        ((SeamlessConnectivityInjector) ServiceLocator.getComponent()).inject(this);
        SeamlessConnectivityBuilder seamlessConnectivityBuilder = this.mSeamlessConnectivityBuilder;
        SCSummaryInteractor scSummaryInteractor = new SCSummaryInteractor(seamlessConnectivityBuilder.usageProvider);
        SCSummaryPresenter sCSummaryPresenter = new SCSummaryPresenter(this, scSummaryInteractor, this.mSeamlessConnectivityBuilder.data);
        setPresenter(sCSummaryPresenter);
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, tabType stays null, so the tab title is empty and no period or
            // consumption is set.
            this.tabType = bundle.getString("TabType");
        }
        Logger.log("%s: SCSummaryFragment", "Seamless Connectivity ");
    }

    @Override
    public final CharSequence getTabTitle(LanguageService languageService) {
        String str = this.tabType;
        if (str != null) {
            if (str.equals("SinceUsedTab")) {
                return languageService.getString(R.string.seamless_connectivity__summary__tab_since_used, new Object[0]);
            }
            if (this.tabType.equals("MonthlyAggregationTab")) {
                return languageService.getString(R.string.seamless_connectivity__summary__tab_monthly_aggregation, new Object[0]);
            }
        }
        return "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String str = this.tabType;
        // "SinceUsedTab" maps to ALL, and any other non-empty type maps to CURRENT_MONTH. For
        // example, "MonthlyAggregationTab" gives CURRENT_MONTH.
        if (str != null && !str.isEmpty()) {
            if (this.tabType.equals("SinceUsedTab")) {
                this.usagePeriod = UsagePeriod.ALL;
            } else {
                this.usagePeriod = UsagePeriod.CURRENT_MONTH;
            }
            updateConsumption(Long.valueOf(this.mPresenter.getConsumption(this.usagePeriod)));
        }
        // The stored flag defaults to false, so the content shows dimmed until updateView(true)
        // arrives.
        updateView(this.updated);
    }

    private void updateConsumption(Long consumption) {
        // The number, the unit and the detail line are all filled from the same consumption value.
        this.mConsumption.setText(this.mPresenter.formatValue(consumption.longValue()));
        this.mConsumptionUnit.setText(formatConsumption(Double.valueOf(consumption.doubleValue()), false));
        this.mConsumptionDetails.setText(buildDetailsText());
    }

    /**
     * Detail formatting receives the Double as it is. Unit formatting receives the value truncated
     * to a long, so 1.9 becomes 1.
     */
    private String formatConsumption(Double consumption, boolean detail) {
        if (detail) {
            return this.mPresenter.formatDetail(consumption);
        }
        return this.mPresenter.formatUnit(consumption.longValue());
    }

    private CharSequence buildDetailsText() {
        Double consumptionTemp = this.mPresenter.getConsumptionValue(this.usagePeriod);
        // tabType is non-null here, because updateConsumption only runs after onViewCreated has
        // set usagePeriod from a non-empty tab type.
        if (this.tabType.equals("SinceUsedTab")) {
            return this.mLanguageService.getString(R.string.seamless_connectivity__summary__consumption_data_details_since_used_details, this.mPresenter.formatDetailValue(consumptionTemp), formatConsumption(consumptionTemp, true));
        }
        if (this.tabType.equals("MonthlyAggregationTab")) {
            return this.mLanguageService.getString(R.string.seamless_connectivity__summary__consumption_data_details_monthly_aggregation_details, this.mPresenter.formatDetailValue(consumptionTemp), formatConsumption(consumptionTemp, true));
        }
        return "";
    }

    @Override
    public final void updateView(boolean updated) {
        Logger.log("%s: SCSummaryFragment updateView %s", "Seamless Connectivity ", Boolean.valueOf(updated));
        // The flag is stored before any check, so a call made before the view exists still takes
        // effect in onViewCreated.
        this.updated = updated;
        // Consumption is refreshed only when all four conditions hold: the period is known, the
        // flag is true, the fragment is attached and the views are bound.
        if (this.usagePeriod != null && this.updated && isAdded() && this.mContainerView != null) {
            updateConsumption(Long.valueOf(this.mPresenter.getConsumption(this.usagePeriod)));
        }
        if (isAdded()) {
            Logger.log("%s: SCSummaryFragment added", "Seamless Connectivity ");
            if (this.mContainerView != null) {
                Logger.log("%s: SCSummaryFragment mContainerView", "Seamless Connectivity ");
                this.mContainerView.setEnabled(updated);
                this.mConsumption.setEnabled(updated);
                // An enabled view has full opacity, and a disabled view is dimmed to 0.7 alpha.
                if (updated) {
                    this.mContainerView.setAlpha(1.0f);
                } else {
                    this.mContainerView.setAlpha(0.7f);
                }
            }
        }
    }

    @Override
    public final UsagePeriod getUsagePeriod() {
        return this.usagePeriod;
    }

    @Override
    public final void onStatusChanged(ISeamlessConnectivity.Status status) {
    }

    @Override
    public final void setUsedVolume(long usedVolume, String usedUnit) {
        // Volumes are stored as decimal strings, so 1024 becomes "1024". The unit is stored
        // unchanged.
        this.mSeamlessConnectivityData.usedVolume = String.valueOf(usedVolume);
        this.mSeamlessConnectivityData.usedUnit = usedUnit;
    }

    @Override
    public final void setLimitVolume(long limitVolume, String limitUnit) {
        this.mSeamlessConnectivityData.limitVolume = String.valueOf(limitVolume);
        this.mSeamlessConnectivityData.limitUnit = limitUnit;
    }

    @Override
    public final void setRemainingVolume(long remainingVolume, String remainingUnit) {
        this.mSeamlessConnectivityData.remainingVolume = String.valueOf(remainingVolume);
        this.mSeamlessConnectivityData.remainingUnit = remainingUnit;
    }

    @Override
    public final void setOverageVolume(long overageVolume, String overageUnit) {
        this.mSeamlessConnectivityData.overageVolume = String.valueOf(overageVolume);
        this.mSeamlessConnectivityData.overageUnit = overageUnit;
    }

    @Override
    public final Drawable getStatusIcon(Context context) {
        // Always returns null, so no status icon comes from this fragment.
        return null;
    }
}

/*
 * Reads Wi-Fi time and volume for a period from the interactor, returns the raw figure and, as a
 * side effect, stores its formatted amount and unit in the shared SeamlessConnectivityData: the
 * ALL period fills the total fields, any other period the current-month fields.
 */
package app.core;

import java.util.Locale;

import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;

/**
 * A usage tab: the Wi-Fi time of its period (minutes below an hour, else hours) and its volume
 * (megabytes below a gigabyte, else gigabytes), recorded for the feature's analytics.
 */
public class SCSummaryPresenter extends SummaryFragmentContract.FragmentView {
    private final SeamlessConnectivityData data;

    public SCSummaryPresenter(SummaryFragmentContract.FragmentPresenter view, SCSummaryInteractor interactor, SeamlessConnectivityData data) {
        super(view, interactor);
        this.data = data;
    }

    @Override
    public long getConsumption(UsagePeriod period) {
        // The interactor yields 0 when the SDK is not initialised, which shows as 0 minutes.
        long seconds = mInteractor.getTime(period);
        if (period == UsagePeriod.ALL) {
            data.amountTimeSavedTotal = formatValue(seconds).toString();
            data.unitTimeSavedTotal = formatUnit(seconds);
        } else {
            data.amountTimeSavedCurrentMonth = formatValue(seconds).toString();
            data.unitTimeSavedCurrentMonth = formatUnit(seconds);
        }
        return seconds;
    }

    @Override
    public CharSequence formatValue(long seconds) {
        // Integer division truncates: 3599 s gives 59 (minutes), 3600 s gives 1 and 7199 s still 1
        // (hours); formatUnit switches unit at the same 3600 s boundary.
        return String.valueOf(seconds < 3600 ? seconds / 60 : seconds / 3600);
    }

    @Override
    public String formatUnit(long seconds) {
        return mView.getViewContext().getString(seconds < 3600 ? R.string.seamless_connectivity__summary__unit_minutes
                : R.string.seamless_connectivity__summary__unit_hours);
    }

    @Override
    public Double getConsumptionValue(UsagePeriod period) {
        double megabytes = mInteractor.getVolume(period);
        if (period == UsagePeriod.ALL) {
            data.amountDataSavedTotal = formatDetailValue(megabytes);
            data.unitDataSavedTotal = formatDetail(megabytes);
        } else {
            data.amountDataSavedCurrentMonth = formatDetailValue(megabytes);
            data.unitDataSavedCurrentMonth = formatDetail(megabytes);
        }
        return megabytes;
    }

    @Override
    public String formatDetailValue(Double megabytes) {
        // Locale.ROOT keeps a dot as decimal separator; 500.4 MB gives "500" and 1536 MB gives
        // "1.5" (GB), using the same 1024 boundary as formatDetail.
        return megabytes < 1024 ? String.format(Locale.ROOT, "%.0f", megabytes) : String.format(Locale.ROOT, "%.1f", megabytes / 1024);
    }

    @Override
    public String formatDetail(Double megabytes) {
        return mView.getViewContext().getString(megabytes < 1024 ? R.string.seamless_connectivity__summary__unit_mb
                : R.string.seamless_connectivity__summary__unit_gb);
    }
}

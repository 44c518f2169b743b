package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;

/** A tab of the seamless connectivity usage card: the Wi-Fi time and volume of one period. */
public final class SummaryFragmentContract {
    private SummaryFragmentContract() {
    }

    /** The tab. */
    public interface FragmentPresenter extends BaseContract.BaseView<FragmentView> {
        CharSequence getTabTitle(LanguageService languageService);

        void updateView(boolean updated);

        UsagePeriod getUsagePeriod();

        void onStatusChanged(ISeamlessConnectivity.Status status);

        void setUsedVolume(long usedVolume, String usedUnit);

        void setLimitVolume(long limitVolume, String limitUnit);

        void setRemainingVolume(long remainingVolume, String remainingUnit);

        void setOverageVolume(long overageVolume, String overageUnit);

        Drawable getStatusIcon(Context context);
    }

    /** The tab's presenter. */
    public abstract static class FragmentView extends BasePresenter<FragmentPresenter, Object, SCSummaryInteractor> {
        protected FragmentView(FragmentPresenter view, SCSummaryInteractor interactor) {
            super(view, null, interactor);
        }

        /** The Wi-Fi time of the period, in seconds. */
        public abstract long getConsumption(UsagePeriod period);

        public abstract CharSequence formatValue(long seconds);

        public abstract String formatUnit(long seconds);

        /** The Wi-Fi volume of the period, in megabytes. */
        public abstract Double getConsumptionValue(UsagePeriod period);

        public abstract String formatDetailValue(Double megabytes);

        public abstract String formatDetail(Double megabytes);
    }
}

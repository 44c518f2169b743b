package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;

import java.util.List;

/** The seamless connectivity usage card: its pages (one fragment a tab) and their titles. */
public final class SummaryContract {
    private SummaryContract() {
    }

    /** The card. */
    public interface SummaryPresenter extends BaseContract.BaseView<SummaryView> {
        void setupPages();

        void setLoading(boolean loading);

        void updateView(boolean enabled);
    }

    /** The card's presenter. */
    public abstract static class SummaryView extends BasePresenter<SummaryPresenter, Object, Object> {
        protected SummaryView(SummaryPresenter view) {
            super(view, null, null);
        }

        @SuppressWarnings("rawtypes")
        public abstract List<BaseFragment> getFragments();

        public abstract List<CharSequence> getTitles();
    }
}

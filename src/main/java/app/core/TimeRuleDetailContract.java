package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.List;

/** One timed rule of a home (TimeRuleDetailActivity): shown, edited in the rule sheet, deleted. */
public interface TimeRuleDetailContract {

    interface View extends MvpView<Presenter> {
        String getRuleId();

        String getHomeId();

        void showRule(TimeRuleDetailResponse rule, List<String> deviceNames);

        void setDeleting(boolean deleting);

        void showDeleteFailed();

        void close();
    }

    interface Presenter extends MvpPresenter {
        void loadRule();

        void onEditClicked();

        void onDeleteClicked();
    }
}

package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse;

/** A row of the time-rule list: one rule of the home, and whether the list it came with is up to date. */
public class RuleItem extends ListItem<RuleItem.Data> {

    public static final int VIEW_TYPE = 1;

    public RuleItem(Data data) {
        super(data, false);
        setViewType(VIEW_TYPE);
        setClickable(true);
    }

    public static final class Data {
        public final TimeRuleResponse rule;
        public final boolean isUpToDate;

        public Data(TimeRuleResponse rule, boolean isUpToDate) {
            this.rule = rule;
            this.isUpToDate = isUpToDate;
        }
    }
}

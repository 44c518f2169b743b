/*
 * List row that wraps a search filter state: enabled, visible and expanded flags plus the shared
 * categories stream.
 */
package app.core;

import io.reactivex.subjects.BehaviorSubject;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;

public final class SearchFilterListItem extends ListItem<SearchFilterListItem.SearchFilter> {


    public SearchFilterListItem(SearchFilter filter) {
        super(filter,true);
        // FUNCTION_CARD makes the adapter build a FunctionCardListItemView for this row and attach
        // the four container click listeners to it.
        setViewType(ListConstants.ItemType.FUNCTION_CARD);
    }

    /**
     * The flags are set once in the constructor and have no setters, although their protected
     * access lets code in the same package change them.
     */
    public static final class SearchFilter {
        protected boolean enabled;
        protected boolean visible;
        protected boolean expanded;
        /**
         * Public and not final, so the stream can be replaced after construction.
         */
        public BehaviorSubject<StreamData<HelpAndSupportCategoryResponse>> categoriesStream;

        public SearchFilter(boolean enabled, boolean visible, boolean isExpanded, BehaviorSubject<StreamData<HelpAndSupportCategoryResponse>> categoryResponseBehaviorSubject) {
            this.enabled = enabled;
            this.visible = visible;
            expanded = isExpanded;
            categoriesStream = categoryResponseBehaviorSubject;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final boolean isVisible () {
            return visible;
        }

        public final boolean isExpanded() {
            return expanded;
        }
    }
}

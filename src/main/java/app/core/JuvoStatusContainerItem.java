/*
 * Wraps a JuvoStatusContainer as a list item view model that uses the status item layout.
 * StatusItemData only holds the container and returns it from its getter.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;

public final class JuvoStatusContainerItem extends BaseItemViewModel<JuvoStatusContainerItem.StatusItemData> {

    public JuvoStatusContainerItem(StatusItemData item) {
        super(item);

        setLayoutRes(ServiceScreenResourceIds.AnalyticsScreen.juvoStatusItem);
    }

    public static final class StatusItemData {

        protected JuvoStatusContainer container;

        public StatusItemData(JuvoStatusContainer container) {
            this.container = container;
        }

        public JuvoStatusContainer getContainer() {
            return this.container;
        }
    }
}

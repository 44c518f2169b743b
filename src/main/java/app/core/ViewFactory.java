/*
 * Holds the single Context passed at construction and builds each ServiceListView with it. Every
 * list from one factory shares that context, and the assets and listener go straight to the view's
 * constructor.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

/** Makes the service list host's views in its context. */
public class ViewFactory {

    private final Context context;

    public ViewFactory(Context context) {
        this.context = context;
    }

    public ServiceListView createServiceList(List<? extends IManageableAsset> assets, ServiceListView.ViewContract listener) {
        return new ServiceListView(context, assets, listener);
    }
}

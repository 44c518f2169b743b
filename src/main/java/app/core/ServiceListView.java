package app.core;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

/** The customer's services to choose from, one row each (its name and label); a tap chooses it. */
public class ServiceListView extends LinearLayout {

    /** The screen that shows the list and takes the chosen service. */
    public interface ViewContract extends MvpView<SeamlessConnectivityContract.ActivityViewContract> {
        void setServiceList(android.view.View serviceListView);

        void onServiceSelected(IManageableAsset asset);
    }

    public ServiceListView(Context context, List<? extends IManageableAsset> assets, ViewContract listener) {
        super(context);
        setOrientation(VERTICAL);
        for (IManageableAsset asset : assets) {
            TextView row = new TextView(context);
            row.setText(asset.getName());
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> listener.onServiceSelected(asset));
            addView(row);
        }
    }
}

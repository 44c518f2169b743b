/*
 * Hands each click on the feature details screen's "read more" link to the activity's static
 * handler, together with the link given when the listener was built.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.featuredetails.SeamlessConnectivityFeatureDetailsActivity;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

/** The "read more" link of the seamless connectivity feature details screen. */
public final class ReadMoreListener implements View.OnClickListener {
    private final SeamlessConnectivityFeatureDetailsActivity activity;
    private final IExternalLink link;

    public ReadMoreListener(SeamlessConnectivityFeatureDetailsActivity activity, IExternalLink link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not used; the activity and the link decide what opens.
        SeamlessConnectivityFeatureDetailsActivity.onReadMoreClick(activity, link);
    }
}

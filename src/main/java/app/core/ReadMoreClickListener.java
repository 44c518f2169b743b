package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

/** The "read more" link of the seamless connectivity screen. */
public class ReadMoreClickListener implements View.OnClickListener {
    private final SeamlessConnectivityActivity activity;
    private final IExternalLink link;

    public ReadMoreClickListener(SeamlessConnectivityActivity activity, IExternalLink link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        SeamlessConnectivityActivity.onReadMoreClicked(activity, link);
    }
}

/*
 * When created, puts the view's description and button title back into the view. When the update
 * button is clicked, it opens the view's link with an ACTION_VIEW intent from the view's context.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

/**
 * Shows the force update text and opens the update link.
 */
public final class ForceUpdatePresenterImpl extends BasePresenter<ForceUpdateContract.View, Void, Void>
        implements ForceUpdateContract.Presenter {

    public ForceUpdatePresenterImpl(ForceUpdateContract.View view) {
        super(view);
    }

    @Override
    public void onCreate() {
        mView.setDescription(mView.getDescription());
        mView.setButtonText(mView.getTitleText());
    }

    @Override
    public void onUpdateClicked() {
        // Uri.parse does not check the link, and startActivity throws ActivityNotFoundException
        // when no app handles it.
        mView.getViewContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mView.getLink())));
    }
}

package app.core;

import android.content.Context;

/**
 * The error screen's interactor: the screen's context and the area's builder.
 */
public final class HgwErrorFeedbackInteractor extends AbstractInteractor<HgwErrorFeedbackPresenter> {

    private final Context context;
    private final HomeGatewayComponents components;

    public HgwErrorFeedbackInteractor(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }
}

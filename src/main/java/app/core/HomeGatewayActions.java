/*
 * Router for the customer support screen. It returns to the home gateway activity or opens the
 * phone dialer with a number, and shows a long toast if no app can dial.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

public final class HomeGatewayActions extends BaseRouter implements CustomerSupportContract.Router {
    private final IHomeGatewayBuilder homeGatewayBuilder;
    protected final LanguageService languageService;

    public HomeGatewayActions(Context context, IHomeGatewayBuilder builder, LanguageService languageService) {
        super(context);
        this.homeGatewayBuilder = builder;
        this.languageService = languageService;
    }

    @Override
    public final void openHomeGateway() {
        this.mContext.startActivity(this.homeGatewayBuilder.provideHomeGatewayIntent(this.mContext, false));
    }

    @Override
    public final void callNumber(String number) {
        try {
            // Builds a tel: URI. A null number becomes the text "null" through String.valueOf, and
            // an empty one leaves the bare scheme.
            String uri = "tel:";
            String numberText = String.valueOf(number);
            uri = numberText.length() != 0 ? uri.concat(numberText) : new String(uri);
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse(uri));
            this.mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.log(e);
            Toast.makeText(this.mContext, this.languageService.getString(ResourceIds.StringIds.DIAL_ERROR, number), 1).show();
        }
    }
}

/*
 * Maps errors from the order call: a 422 response with a recognised error code becomes an
 * ActivateAddonOrderException tied to a characteristic type, and every other error is passed on
 * unchanged as a failed Single.
 */
package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.service.data.entities.service.CharacteristicType;
import com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonOrderException;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class OrderErrorMapper implements Function {
    private final ActivateAddonPresenterFragment view;

    public OrderErrorMapper(ActivateAddonPresenterFragment view) { this.view = view;
    }

    @Override
    public final Object apply(Object o) {
        Throwable original = (Throwable) o;

        if (original instanceof RetrofitException) {
            RetrofitException exc = (RetrofitException) original;
            // Only HTTP 422 is inspected; other status codes and errors that are not a
            // RetrofitException skip straight to the final rethrow.
            if (exc.response.code == 422) {
                ErrorResponse error = exc.errorResponse;
                String msg = null;
                CharacteristicType type = null;
                if (error != null) {
                    String code = exc.errorResponse.getCode();
                    if (code != null && !code.isEmpty()) {
                        // Matching is case-sensitive and covers only the spellings listed, so
                        // "eMail" maps to EMAIL but "Email" leaves type null.
                        switch (code) {
                            case "MSISDN":
                            case "msisdn":
                                type = CharacteristicType.MSISDN;
                                break;
                            case "TEXT":
                            case "text":
                            case "addonInfo":
                            case "ADDONINFO":
                                type = CharacteristicType.TEXT;
                                break;
                            case "EMAIL":
                            case "eMail":
                                type = CharacteristicType.EMAIL;
                                break;
                        }
                    }
                    // The message is read whenever an error body exists, even when the code is not
                    // recognised, but is used only if a type was found.
                    msg = exc.errorResponse.getMessage();
                }
                // A 422 with no error body or with an unmatched code keeps type null and so falls
                // through to the original error.
                if (type != null) {
                    return Single.error(new ActivateAddonOrderException(type, msg));
                }
            }
        }
        return Single.error(original);
    }
}

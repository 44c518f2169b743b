/*
 * Cuts the WISPAccessGatewayParam block out of a portal response body and deserializes it into the
 * requested type with Simple XML. An empty body, missing or misordered tags, a parser exception or
 * a null result are all raised as WisprParsingException.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;

import timber.log.Timber;
import com.google.common.base.Strings;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

class WisprParser {

    private static final String WISPR_RESPONSE_PREFIX = "<WISPAccessGatewayParam";
    private static final String WISPR_RESPONSE_POSTFIX = "</WISPAccessGatewayParam>";
    private static final String TAG_WISPR_LOGIN = "WISPR_LOGIN";

    <T> T parseResponse(String body, Class<T> type) throws WisprParsingException {

        if (Strings.isNullOrEmpty(body)) {
            throw new WisprParsingException("empty response!");
        }

        int startPosition = body.indexOf(WISPR_RESPONSE_PREFIX);
        // Both searches find first occurrences only. Any text before the opening tag or after the
        // first closing tag is discarded.
        int endPosition = body.indexOf(WISPR_RESPONSE_POSTFIX);


        // A start after the end means a closing tag appears before the first opening tag.
        if (startPosition < 0 || endPosition < 0 || startPosition > endPosition) {

            throw new WisprParsingException("unexpected response format: " + body);
        }

        // Adding the closing tag's 25 characters keeps the tag itself. Example: a closing tag at
        // index 100 gives a substring ending at 125.
        String textToParse = body.substring(startPosition, endPosition + WISPR_RESPONSE_POSTFIX.length());

        // bare ampersands are not valid XML, so they are encoded as &amp;
        String xmlStringWithEncodedSeparators = textToParse.replaceAll("&(?!(?:amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");

        Timber.tag(TAG_WISPR_LOGIN).d("parseResponse xml: %s", xmlStringWithEncodedSeparators);

        Serializer serializer = new Persister();

        T instance;
        try {

            // Passing false turns off strict mode, so elements or attributes with no mapping in
            // the target type are ignored instead of failing the read.
            instance = serializer.read(type, xmlStringWithEncodedSeparators, false);
        } catch (Exception e) {

            throw new WisprParsingException(e);
        }

        if (instance == null) {

            throw new WisprParsingException("Could not deserialize body as " + type);
        }

        return instance;
    }
}

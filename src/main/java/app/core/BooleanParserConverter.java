/*
 * Declares no members of its own and only fixes Boolean as the type argument of FastParser.if_.
 */
package app.core;

import com.google.android.gms.common.server.response.FastParser;

public final class BooleanParserConverter implements FastParser.if_<Boolean> {
}

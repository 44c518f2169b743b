package app.core

import com.meldalio.oneapp.inflight.data.entity.WisprLoginResponse
import org.jsoup.Jsoup
import org.jsoup.parser.Parser

/** Reads a WISPr message sent as XML (its WISPAccessGatewayParam element). */
object WisprXmlParser {

    @JvmStatic
    fun parse(xml: String?): WisprLoginResponse? =
        WisprJsonParser.parse(Jsoup.parse(xml ?: "", "", Parser.xmlParser()))
}

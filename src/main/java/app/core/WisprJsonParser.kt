package app.core

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.meldalio.oneapp.inflight.data.entity.WisprLoginResponse
import org.jsoup.Jsoup
import org.jsoup.nodes.Comment
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.parser.Parser

/**
 * Reads a captive portal's WISPr message from an HTML page: the WISPAccessGatewayParam element of
 * the page, or of an HTML comment that holds it (where portals hide it from browsers). Its
 * elements become the entity's fields by name.
 */
object WisprJsonParser {

    @JvmStatic
    fun parse(doc: Element): WisprLoginResponse? {
        val element = find(doc) ?: return null
        val root = JsonObject()
        root.add("WISPAccessGatewayParam", toJson(element))
        return Gson().fromJson(root, WisprLoginResponse::class.java)
    }

    private fun find(node: Node): Element? {
        if (node is Element && node.normalName() == "wispaccessgatewayparam") {
            return node
        }
        if (node is Comment && node.data.contains("WISPAccessGatewayParam")) {
            return find(Jsoup.parse(node.data.replace(Regex("<\\?xml[^>]*\\?>"), ""), "", Parser.xmlParser()))
        }
        for (child in node.childNodes()) {
            find(child)?.let { return it }
        }
        return null
    }

    private fun toJson(element: Element): JsonObject {
        val json = JsonObject()
        for (child in element.children()) {
            if (child.children().isEmpty()) {
                json.addProperty(child.tagName(), child.text())
            } else {
                json.add(child.tagName(), toJson(child))
            }
        }
        return json
    }
}

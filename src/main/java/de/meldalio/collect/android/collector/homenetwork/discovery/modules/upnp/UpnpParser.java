/*
 * Turns a UPnP device description XML into a UpnpScanResult. parseScanResult walks every
 * pull-parser event once and fills a builder from known element names, including the serviceType
 * entries under serviceList. It then sets the IP from the description URL's host. Parse or I/O
 * failures are logged and yield null. The address patterns are compiled once, when the class
 * loads.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.upnp;

import de.meldalio.collect.models.homenetwork.UpnpScanResult;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.core.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

final class UpnpParser {

    private static Pattern mValidIpv4Pattern;
    private static Pattern mValidIpv6Pattern;
    private static final String IP_V4_PATTERN = "(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])";
    /**
     * Only the full eight-group form matches, so "fe80:0:0:0:0:0:0:1" matches and "fe80::1" does
     * not.
     */
    private static final String IP_V6_PATTERN = "([0-9a-f]{1,4}:){7}([0-9a-f]){1,4}";

    static {
        try {
            mValidIpv4Pattern = Pattern.compile(IP_V4_PATTERN, Pattern.CASE_INSENSITIVE);
            mValidIpv6Pattern = Pattern.compile(IP_V6_PATTERN, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            Logger.error(e.getLocalizedMessage());
        }
    }


    private UpnpParser() {
    }

    static UpnpScanResult parseScanResult(String url, String xml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Names are then compared by local name, so a namespace prefix on an element does not
            // stop a match.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            UpnpScanResult.Builder builder = readUpnpScanResult(parser);
            // The IP comes from the URL and not from the XML.
            builder.setIp(getHost(url));
            return builder.build();
        } catch (IOException | XmlPullParserException e) {
            Logger.error(e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Element names match at any depth, so fields of nested devices are read too. A later element
     * with the same name calls its setter again. Text and end events have a null or non-matching
     * name and are skipped.
     */
    private static UpnpScanResult.Builder readUpnpScanResult(XmlPullParser parser) throws XmlPullParserException, IOException {
        UpnpScanResult.Builder builder = new UpnpScanResult.Builder();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            String name = parser.getName();
            if ("deviceType".equals(name)) {
                builder.setDeviceType(readText(parser));
            } else if ("friendlyName".equals(name)) {
                builder.setFriendlyName(readText(parser));
            } else if ("manufacturer".equals(name)) {
                builder.setManufacturer(readText(parser));
            } else if ("manufacturerURL".equals(name)) {
                builder.setManufacturerUrl(readText(parser));
            } else if ("modelDescription".equals(name)) {
                builder.setModelDescription(readText(parser));
            } else if ("modelName".equals(name)) {
                builder.setModelName(readText(parser));
            } else if ("modelNumber".equals(name)) {
                builder.setModelNumber(readText(parser));
            } else if ("modelURL".equals(name)) {
                builder.setModelWebsite(readText(parser));
            } else if ("serialNumber".equals(name)) {
                builder.setSerialNumber(readText(parser));
            } else if ("UDN".equals(name)) {
                builder.setUniqueDeviceName(readText(parser));
            } else if ("serviceList".equals(name)) {
                builder.setProvidedServices(readServicesList(parser));
            }
        }
        return builder;
    }

    /**
     * Gives "" for an empty element. For text, it reads the text and moves on to the closing tag,
     * so the caller resumes after the element.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    /**
     * Consumes events up to the closing serviceList tag and gathers the text of each serviceType
     * inside a service. An empty list returns no entries.
     */
    private static List<String> readServicesList(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<String> services = new ArrayList<>();
        int eventType = parser.next();
        String name = parser.getName();
        while (eventType != XmlPullParser.END_TAG || !"serviceList".equals(name)) {
            if ("service".equals(name)) {
                // The name stays "serviceType" after readText, and that closing tag does not end
                // this loop; only the closing service tag does.
                while (eventType != XmlPullParser.END_TAG || !"service".equals(name)) {
                    eventType = parser.next();
                    name = parser.getName();
                    if ("serviceType".equals(name)) {
                        services.add(readText(parser));
                    }
                }
            }
            eventType = parser.next();
            name = parser.getName();
        }
        return services;
    }

    private static String getHost(String url) {
        String hostname = url;
        if (!isIpAddress(url)) {
            try {
                hostname = new URL(url).getHost();
            } catch (MalformedURLException e) {
                Logger.error(e.getLocalizedMessage());
            }
        }
        return hostname;
    }

    /**
     * Both patterns must match the whole string, not just a part of it.
     */
    public static boolean isIpAddress(String hostname) {
        if (mValidIpv4Pattern.matcher(hostname).matches()) {
            return true;
        }
        return mValidIpv6Pattern.matcher(hostname).matches();
    }
}

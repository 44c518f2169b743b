/*
 * Performs the WISPr login through a client URL. The SSID given at construction picks which res
 * query parameter to set on that URL and which reply class to parse. wisprLogin, the override of
 * the base WisprAuthenticator hook, sends the credentials through WisprApi.logIntoFon and parses
 * the body with WisprParser into the chosen class.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprFonAuthenticationPollReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprFonAuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprFonAuthenticationReplyHu;

import app.core.Logger;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import retrofit2.Response;

import okhttp3.HttpUrl;

public class AuthenticatorFon extends WisprAuthenticator
{
	//******************************************************************************
	// private data members
	//******************************************************************************
	private String ssid;

	//******************************************************************************
	// FON id
	//******************************************************************************
	private static final String FON_DT_TELEKOM = "Telekom_FON";
	private static final String FON_TELEKOM    = "Telekom Fon";
	private static final String FON_SOFTBANK   = "Fon WiFi";
	private static final String FON_COSMOTE    = "OTE WiFi Fon";
	private static final String FON_TELSTRA    = "Telstra Air";
	private static final String FON_NETIA      = "FON_NETIA_FREE_INTERNET";
	private static final String FON_NETPLUS    = "net+ Fon";

	/**
	 * Each test SSID sits in the same switch group as its matching live SSID. The extra test SSID
	 * further down joins the login group.
	 */
	private static final String TEST_FON_COSMOTE    = "NSOC_COSMOTE_OTE";
	private static final String TEST_FON_NETIA      = "NSOC_Netia";
	private static final String TEST_FON_TELEKOM_DT = "NSOC_Deutsche_DT";
	private static final String TEST_FON_SOFTBANK   = "NSOC_Softbank";
	private static final String TEST_FON_NETPLUS    = "NSOC_NETPlus";
	private static final String TEST_FON_TELSTRA    = "NSOC_Telstra";

	private static final String TEST_FON_NETIA_773_D70 = "NETIA_NSOC-773D70";

	//******************************************************************************
	// constructors
	//******************************************************************************
	AuthenticatorFon(HotspotCredentials credentials, String id, WisprApi wisprApi, String ssid, WisprRepository repository)
	{
		super(credentials, id, wisprApi, repository);
		this.ssid = ssid;
	}

	//******************************************************************************
	// implemented abstract  methods and package private utility methods
	//******************************************************************************

	@Override
	protected Single<? extends AuthenticationReply> wisprLogin(String wisprId,
	                                                                     String wisprPassword,
	                                                                     String fonClientUrl)
	{
		Logger.tag("DevDebug").debug("AuthenticatorFon - wisprLogin()");
		return logIntoFon(wisprId, wisprPassword, fonClientUrl);
	}


	/**
	 * Logs into the FON network. The login resource of the client URL and the reply type are chosen by the SSID.
	 */
	private Single<AuthenticationReply> logIntoFon(String fonId, String fonPassword, String fonClientUrl)
	{
		Logger.tag("WISPR_LOGIN").debug("fon login url 1: %s", fonClientUrl);
		// The client URL may hold escaped ampersands. Without this step, "a=1&amp;res=x" would
		// parse as parameter "amp;res", and the res replacement below would miss it.
		fonClientUrl = fonClientUrl.replaceAll("&amp;", "&");
		Logger.tag("WISPR_LOGIN").debug("fon login url 2: %s", fonClientUrl);

		// An SSID that matches no case keeps a null res value and the default parse class. The URL
		// is then sent unchanged and the reply is parsed as WisprFonAuthenticationReplyHu.
		String                                    fonClientResUrl = null;
		Class<? extends AuthenticationReply> fonParseClass   = WisprFonAuthenticationReplyHu.class;
		// There are three groups. The first sets res=smartclient and parses
		// WisprFonAuthenticationPollReply. The second sets res=login and the third res=login_sg,
		// and both of these parse WisprFonAuthenticationReply.
		switch (ssid)
		{
			case FON_COSMOTE:
			case TEST_FON_COSMOTE:
			case FON_DT_TELEKOM:
			case FON_SOFTBANK:
			case TEST_FON_TELEKOM_DT:
			case TEST_FON_SOFTBANK:
				fonParseClass = WisprFonAuthenticationPollReply.class;
				fonClientResUrl = "smartclient";
				break;
			case FON_NETIA:
			case TEST_FON_NETIA:
			case TEST_FON_NETIA_773_D70:
			case TEST_FON_TELSTRA:
			case FON_TELSTRA:
				fonParseClass = WisprFonAuthenticationReply.class;
				fonClientResUrl = "login";
				break;
			case FON_NETPLUS:
			case TEST_FON_NETPLUS:
				fonParseClass = WisprFonAuthenticationReply.class;
				fonClientResUrl = "login_sg";
				break;
		}
		if (fonClientResUrl != null)
		{
			// For example, a query of res=notyet&lang=en becomes res=smartclient&lang=en in the
			// first group. A URL that HttpUrl cannot parse comes back as null.
			fonClientUrl = replaceUriParameter(fonClientUrl, "res", fonClientResUrl);
		}
		Logger.tag("WISPR_LOGIN").debug("resClientUrl: %s", fonClientUrl);
		if (fonClientUrl != null)
		{
			// An effectively final copy, because fonParseClass is reassigned above and a lambda
			// cannot capture it.
			final Class<? extends AuthenticationReply> parseClass = fonParseClass;
			return wisprApi.logIntoFon(fonClientUrl, fonId, fonPassword)
						   .flatMap(response -> parseFonReply(parseClass, response));
		}
		// Reached only when replaceUriParameter returned null. No request is made, and a
		// default-constructed reply is returned instead.
		return Single.just(new WisprFonAuthenticationReply());
	}

	private String replaceUriParameter(String url, String paramName, String newValue)
	{
		String urlResult = null;
		if (url != null)
		{
			HttpUrl httpUrl = HttpUrl.parse(url);
			if (httpUrl != null)
			{
				// setQueryParameter removes every existing value of the name and adds the new one,
				// appending it when the name is absent.
				urlResult = httpUrl.newBuilder().setQueryParameter(paramName, newValue).build().toString();
			}
		}
		return urlResult;
	}


	static SingleSource<? extends AuthenticationReply> parseFonReply(Class<? extends AuthenticationReply> fonParseClass,
	                                                                               Response<String> response) throws WisprParsingException
	{
		// A WisprParsingException thrown here inside flatMap ends the returned Single with that
		// error instead of a reply.
		return Single.just(new WisprParser().parseResponse(response.body(), fonParseClass));
	}
}

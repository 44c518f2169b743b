/*
 * Performs the WISPr login against a direct authentication endpoint. wisprLogin sends the
 * credentials and fixed extra arguments through WisprApi.logIntoHotspot. It then maps the response
 * body into a WisprHotspotAuthenticationReply.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprHotspotAuthenticationReply;

import app.core.Logger;
import io.reactivex.Single;
import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import retrofit2.Response;

public class AuthenticatorHotspot extends WisprAuthenticator
{
	//******************************************************************************
	// constructors
	//******************************************************************************
	AuthenticatorHotspot(HotspotCredentials credentials,
	                             String id,
	                             WisprApi wisprApi,
	                             WisprRepository repository)
	{
		super(credentials, id, wisprApi, repository);
	}

	//******************************************************************************
	// implemented abstract  methods and package private utility methods
	//******************************************************************************
	@Override
	protected Single<WisprHotspotAuthenticationReply> wisprLogin(String wisprId,
	                                                                          String wisprPassword,
	                                                                          String authenticationEndpoint)
	{
		Logger.tag("DevDebug").debug("AuthenticatorHotspot - wisprLogin()");
		// wisprApi is inherited from WisprAuthenticator. The three fixed arguments, the last being
		// a fixed connectivity-check address, are sent with every login whatever the endpoint.
		return wisprApi.logIntoHotspot(authenticationEndpoint,
									   wisprId,
									   wisprPassword,
									   "Enforced",
									   "0",
									   "http://connectivity-check.example/generate_204")
					   .map(AuthenticatorHotspot::parseHotspotReply);
	}

	/**
	 * Parses the WISPr authentication reply of the hotspot login.
	 *
	 * @param loginResponse WISPr authentication reply data to be parsed.
	 *
	 * @return The parsed hotspot authentication reply.
	 */
	public static WisprHotspotAuthenticationReply parseHotspotReply(Response<String> loginResponse) throws WisprParsingException
	{
		// Parses only the body and does not check the HTTP status. When called from map in
		// wisprLogin, a WisprParsingException thrown here ends the login Single with that error.
		return new WisprParser().parseResponse(loginResponse.body(), WisprHotspotAuthenticationReply.class);
	}
}

/*
 * Sends the router's SOAP actions as XML envelopes written by the Simple XML persister, posts them
 * to the session's control URL through the rest client's API, and parses each answer back into a
 * response body. Every public call goes through call, which runs on the I/O scheduler only when
 * subscribed, so each subscription sends the request again. Failures map onto two GatewayException
 * codes or onto a FaultSoapException that carries the router's fault. getParameterValues and
 * addObject also turn a body that lacks their answer into code 8.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.hgwcore.speedport.FaultSoapException;
import com.meldalio.oneapp.hgwcore.speedport.GatewayException;
import com.meldalio.oneapp.hgwcore.xml.AddObjectRequest;
import com.meldalio.oneapp.hgwcore.xml.DeleteObjectRequest;
import com.meldalio.oneapp.hgwcore.xml.GetParamRequest;
import com.meldalio.oneapp.hgwcore.xml.RebootRequest;
import com.meldalio.oneapp.hgwcore.xml.ResponseXML;
import com.meldalio.oneapp.hgwcore.xml.SetParamRequest;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The router's SOAP calls (GetParameterValues, SetParameterValues, AddObject, DeleteObject,
 * Reboot) through its rest client, each on the I/O scheduler. A SOAP fault comes as
 * FaultSoapException; a refused password as GatewayException 9, no answer as GatewayException 8.
 */
public final class GatewayService {

    /**
     * Code for no usable answer: an I/O failure, a missing or unreadable body, a non-success
     * status without a fault, or a missing expected element.
     */
    public static final int ERROR_COMMUNICATION = 8;
    /**
     * Code for an HTTP 401 answer, checked before any body is read.
     */
    public static final int ERROR_UNAUTHORIZED = 9;

    private static final MediaType XML = MediaType.parse("text/xml; charset=utf-8");

    private final GatewayApi api;
    private final JsonMapper jsonMapper;
    private final GatewaySessionHolder sessionHolder;
    private final IHomeGatewayPreferences preferences;
    /**
     * One persister writes every request and reads every answer.
     */
    private final Serializer serializer = new Persister();

    public GatewayService(GatewayRestClient restClient, JsonMapper jsonMapper, GatewaySessionHolder sessionHolder,
            IHomeGatewayPreferences preferences) {
        if (restClient == null) {
            throw new IllegalArgumentException("no rest client");
        }
        // getApi casts unchecked, so the client must be built with GatewayApi as its API class.
        this.api = restClient.getApi();
        this.jsonMapper = jsonMapper;
        this.sessionHolder = sessionHolder;
        this.preferences = preferences;
    }

    public JsonMapper getJsonMapper() {
        return jsonMapper;
    }

    public Observable<HashMap<String, String>> getParameterValues(String... names) {
        return call("GetParameterValues", new GetParamRequest(names)).map(body -> {
            if (body.getParameterValuesResponse == null) {
                throw new GatewayException(ERROR_COMMUNICATION);
            }
            return body.getParameterValuesResponse.createMap();
        });
    }

    public Completable setParameterValues(Map<String, String> values) {
        // The parameter key is taken when this method runs, not on subscribe, so resubscribing
        // sends the same key while each new call takes the next one. The map is copied into a
        // HashMap first.
        return call("SetParameterValues", new SetParamRequest(new HashMap<>(values), sessionHolder.nextParameterKey()))
                .ignoreElements();
    }

    /** Adds an instance below the object path (ending in "."); gives its number. */
    public Observable<String> addObject(String objectName) {
        return call("AddObject", new AddObjectRequest(objectName)).map(body -> {
            if (body.addObjectResponse == null) {
                throw new GatewayException(ERROR_COMMUNICATION);
            }
            return body.addObjectResponse.getInstanceNumber();
        });
    }

    public Completable deleteObject(String objectName) {
        // Completes once the answer parsed without a fault; its content is dropped.
        return call("DeleteObject", new DeleteObjectRequest(objectName)).ignoreElements();
    }

    public Completable reboot() {
        return call("Reboot", new RebootRequest()).ignoreElements();
    }

    private Observable<ResponseXML.Body> call(String action, Object envelope) {
        return Observable.fromCallable(() -> {
            StringWriter xml = new StringWriter();
            serializer.write(envelope, xml);
            Response<ResponseBody> response;
            try {
                // The action is appended to the cwmp-1-0 URN, for example
                // "urn:dslforum-org:cwmp-1-0#Reboot".
                response = api.call(sessionHolder.getControlUrl(), "urn:dslforum-org:cwmp-1-0#" + action,
                        RequestBody.create(XML, xml.toString())).execute();
            } catch (IOException e) {
                throw new GatewayException(ERROR_COMMUNICATION);
            }
            if (response.code() == 401) {
                throw new GatewayException(ERROR_UNAUTHORIZED);
            }
            // Error bodies are parsed too, so a fault sent with a non-success status still becomes
            // a FaultSoapException.
            ResponseBody raw = response.isSuccessful() ? response.body() : response.errorBody();
            if (raw == null) {
                throw new GatewayException(ERROR_COMMUNICATION);
            }
            ResponseXML parsed;
            try {
                // Non-strict reading ignores elements that the response classes do not map. Any
                // read or parse failure, including one from string(), becomes code 8.
                parsed = serializer.read(ResponseXML.class, raw.string(), false);
            } catch (Exception e) {
                throw new GatewayException(ERROR_COMMUNICATION);
            }
            if (parsed.body.fault != null) {
                throw new FaultSoapException(parsed.body.fault);
            }
            if (!response.isSuccessful()) {
                throw new GatewayException(ERROR_COMMUNICATION);
            }
            return parsed.body;
        }).subscribeOn(Schedulers.io());
    }
}

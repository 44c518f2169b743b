package de.meldalio.android.connectivitymanagement.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import o.StringResponseConverter;
import o.jki;
import o.jkq;

import okhttp3.ResponseBody;

/**
 * Custom retrofit converter factory to convert {@link ResponseBody} to String.
 */
public class StringConverterFactory extends jki.u1c3 {

    /**
     * Hands back the string converter for every requested type and annotation. Any response body
     * on a service using this factory is read as a String.
     */
    @Override
    public jki<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations, jkq retrofit) {
        return StringResponseConverter.INSTANCE;
    }
}

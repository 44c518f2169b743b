/*
 * Retrofit converter factory that reads each response body fully into a String.
 */
package de.meldalio.android.connectivitymanagement.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

/**
 * Custom retrofit converter factory to convert {@link ResponseBody} to String.
 */
public class StringConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations, Retrofit retrofit) {
        // Returned for any requested type and any annotations, so every response body handled by
        // this factory is converted to a String.
        return (Converter<ResponseBody, String>) ResponseBody::string;
    }
}

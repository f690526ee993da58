package com.valtavan.app.customer.data.api;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class EmptyBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Empty bodies become an empty string for a String result, and no body (null, as Retrofit
        // gives for 204) for any other type, instead of reaching the next converter
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // contentLength() is -1 when the length is unknown. Only bodies declared as zero
                // length are short-circuited; an empty chunked body still reaches the delegate.
                if(value.contentLength() == 0)
                    return type == String.class ? "" : null;
                return delegate.convert(value);
            }
        };
    }

}

package com.valtavan.app.customer.data.api;

import h.e_2;
import h.n;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class EmptyBodyConverterFactory extends e_2.a_2 {

    @Override
    public e_2<ResponseBody, ?> a(Type type, Annotation[] annotations, n retrofit) {
        final e_2<ResponseBody, Object> delegate = retrofit.a(this, type, annotations);
        // Empty bodies become an empty string instead of reaching the next converter
        return new e_2<ResponseBody, Object>() {
            @Override
            public Object a(ResponseBody value) throws IOException {
                // contentLength() is -1 when the length is unknown. Only bodies declared as zero
                // length are short-circuited; an empty chunked body still reaches the delegate.
                if(value.contentLength() == 0)
                    return "";
                return delegate.a(value);
            }
        };
    }

}

/*
 * Works as an OkHttp interceptor that prints each request's URL, connection and headers to
 * standard output, sends the request on, and then prints the whole response body between rows of
 * plus signs. Reading the body consumes it, so the response is rebuilt around the printed text
 * before it is returned.
 */
package com.valtavan.app.customer.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        System.out.println(String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers()));
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        // bytes() loads the full body into memory, and new String decodes it with the platform
        // default charset.
        String responseString = new String(response.body().bytes());
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++\n" + responseString + "\n+++++++++++++++++++++++++++++++++++++++++++++++++++");
        // The body was consumed for logging, so hand on a fresh copy
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseString)).build();
    }
}

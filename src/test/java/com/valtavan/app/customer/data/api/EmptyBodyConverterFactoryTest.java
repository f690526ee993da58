/*
 * Builds a Retrofit client on MockWebServer with EmptyBodyConverterFactory ahead of Gson, and
 * checks three queued answers in order. An empty body read as String gives "", an empty body read
 * as ApiResponse gives null, and a JSON body reaches Gson.
 */
package com.valtavan.app.customer.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valtavan.app.customer.data.model.ApiResponse;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmptyBodyConverterFactoryTest {

    interface Api {
        @GET("x")
        Call<String> text();

        @GET("x")
        Call<ApiResponse> answer();
    }

    @Test
    public void emptyBodyBecomesEmptyStringOrNoBodyAndOthersReachGson() throws Exception {
        MockWebServer server = new MockWebServer();
        // Answers are served in enqueue order, one per call, so the assertions below must keep
        // this order.
        server.enqueue(new MockResponse().setBody(""));
        server.enqueue(new MockResponse().setBody(""));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.start();
        Api api = new Retrofit.Builder().baseUrl(server.url("/"))
                .client(new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor()).build())
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);

        assertEquals("", api.text().execute().body());
        // An empty body expected as a model yields no body at all, rather than a Gson parse.
        assertNull(api.answer().execute().body()); // no String in the place of a model
        assertEquals(200, api.answer().execute().body().getCode());
        server.shutdown();
    }
}

/*
 * Base for API clients: the constructor creates an OkHttpClient, and init() builds a RestAdapter
 * on it with a Gson converter. restAdapter stays null until init() runs, so subclasses call
 * super.init() before using it.
 */
package vn.net.zalnenor.base.api.client;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.SqlDateTypeAdapter;
import com.squareup.okhttp.OkHttpClient;

import java.sql.Date;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public abstract class BaseApiClient {

    protected RestAdapter restAdapter;
    protected OkHttpClient httpClient;

    public BaseApiClient() {
        httpClient = new OkHttpClient();
    }

    public void init() {
        // Upper camel case maps a Java field such as appId to the JSON key AppId.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).registerTypeAdapter(Date.class, new SqlDateTypeAdapter()).create();
        // The feed.endpoint system property, when set, replaces the default base URL.
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("feed.endpoint", "http://app.example/feed"))
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(httpClient)).build();

        httpClient.setConnectTimeout(30, TimeUnit.SECONDS);
    }

}

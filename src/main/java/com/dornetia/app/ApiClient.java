/*
 * Builds a Retrofit.Builder for the app's API whose OkHttp client adds the signed-in user's token
 * to every call. createBuilder makes one SessionManager per builder, and the interceptor asks it
 * for the token on each request. Callers get the builder unbuilt, so they can still customise it
 * before build().
 */
package com.dornetia.app;

import android.content.Context;

import com.dornetia.app.utils.CustomRxJava2CallAdapterFactory;

import java.util.UUID;

import name.lifelines.app.utils.SessionManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the app's server: models through JSON's Gson, calls through
 * CustomRxJava2CallAdapterFactory, and the session's token as "Authorization: Bearer <token>"
 * on each request once the user has signed in.
 */
public class ApiClient {
  public static final String DEFAULT_BASE_URL = "https://api.example/";

  /**
   * The server's base URL: the system property lifelines.api.url, else DEFAULT_BASE_URL. Set it
   * before the first createBuilder call to point the app elsewhere, e.g. at a local server.
   */
  public static String baseUrl = System.getProperty("lifelines.api.url", DEFAULT_BASE_URL);

  /**
   * Reads baseUrl at this moment, so changing baseUrl later does not affect builders already
   * created.
   */
  public static Retrofit.Builder createBuilder(Context context) {
    // The interceptor lambda captures this one SessionManager for as long as the client lives.
    final SessionManager sessionManager = new SessionManager(context);
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(chain -> {
          Request request = chain.request();
          // Read on every request, so a token saved or removed later applies at once.
          UUID token = sessionManager.getAuthToken();
          // With no token the request goes out unchanged, with no Authorization header.
          if (token != null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
          }
          return chain.proceed(request);
        })
        .build();
    // Each call makes a fresh JSON instance, so every builder gets its own Gson with the same
    // adapters.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(new JSON().getGson()))
        .addCallAdapterFactory(CustomRxJava2CallAdapterFactory.create());
  }
}

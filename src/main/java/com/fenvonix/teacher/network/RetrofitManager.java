/*
 * Holds the app's HTTP stack as one lazily created singleton. A single OkHttpClient with 30-second
 * connect and read timeouts and two interceptors backs several Retrofit instances, one per host,
 * and the service proxies made from them. Callers go through getInstance. Most getters build their
 * object on the first call and return the cached one after that. The base URL is resolved through
 * url when each Retrofit is first built, so the system property must be set before then to take
 * effect.
 */
package com.fenvonix.teacher.network;

import com.fenvonix.student.network.CourseService;
import com.fenvonix.student.network.TextbookSelectionService;
import com.fenvonix.teacher.util.AppUtils;
import com.drarero.network.NetworkInitializer;
import com.drarero.network.setting.CxGsonConverterFactory;
import com.drarero.network.setting.GsonIntAdapter;
import com.hjq.gson.factory.GsonFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {
    private static final String TAG = "RetrofitManager";

    /**
     * Volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile RetrofitManager instance;

    private OkHttpClient okHttpClient;

    private Retrofit retrofit;
    private Retrofit pbRetrofit;
    private Retrofit newApp3wRetrofit;
    private Retrofit newApp3wJsonObjRetrofit;

    private ApiService apiService;
    private TextbookSelectionService selectionService;

    /**
     * Built when the singleton is constructed, so AppUtils.getDeviceId runs once, during the first
     * getInstance call, and its value is kept for every later request.
     */
    ParamsInterceptor paramsInterceptor = new ParamsInterceptor.Builder()
            .addParam("token", "1")
            .addParam("platform_type", "2")
            .addParam("app_type", "1")
            .addParam("device_uid", AppUtils.getDeviceId())
            .addParam("app_grade", "5.4.7")
            .build();


    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        // This unlocked check skips the lock once the instance exists.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    private Interceptor getHeaderInterceptor() {
        Interceptor headerInterceptor = chain -> {
            Request request = chain.request()
                    .newBuilder()
                    .build();
            return chain.proceed(request);
        };

        return headerInterceptor;
    }

    public OkHttpClient getOkHttpClient() {
        // Every Retrofit instance here shares this one client. Application interceptors run in the
        // order they are added, so the header interceptor runs before paramsInterceptor.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30,TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(paramsInterceptor)
                    .build();
        }
        return okHttpClient;
    }

    // Forces a non-persistent connection and an uncompressed response; not registered on the client.
    private static Response buildCloseConnectionResponse(Interceptor.Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        final Request compressedRequest =
                originalRequest.newBuilder().header("Connection", "close")
                        .addHeader("Accept-Encoding", "identity")
                        .method(
                                originalRequest.method(),
                                originalRequest.body()
                        )
                        .build();
        return chain.proceed(compressedRequest);
    }

    public ApiService getApi() {
        // Shares the retrofit field with getRetrofit; both build it with the same converters.
        if (retrofit == null) {
            // ScalarsConverterFactory is registered first, and Retrofit uses the first converter
            // that accepts a type. String and primitive bodies therefore skip Gson, and all other
            // types go to the Gson converter with its int adapter.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url("https://main.service.example/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder().registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }

        // The proxy is cached apart from retrofit. If getRetrofit built retrofit first, this
        // reuses that instance.
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url("https://main.service.example/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder().registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getNew3wApiRetrofit() {
        if (newApp3wRetrofit == null) {
            // Uses the same converters and call adapter as the main host, but points at the www
            // host.
            newApp3wRetrofit = new Retrofit.Builder()
                    .baseUrl(url("https://www.service.example/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder().registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return newApp3wRetrofit;
    }

    public Retrofit getNewApp3wJsonObjRetrofit() {
        if (newApp3wJsonObjRetrofit == null) {
            // Has no call adapter, so services built on it must return Retrofit Call. It uses
            // plain Gson, without the scalars converter or the int adapter.
            newApp3wJsonObjRetrofit = new Retrofit.Builder()
                    .baseUrl(url("https://www.service.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }

        return newApp3wJsonObjRetrofit;
    }

    /**
     * The textbook-selection service, on the www host.
     */
    public TextbookSelectionService getSelection() {
        if (selectionService == null) {
            // Built on the shared newApp3wRetrofit, so it uses the same host and converters as
            // getNew3wApiRetrofit.
            selectionService = getNew3wApiRetrofit().create(TextbookSelectionService.class);
        }
        return selectionService;
    }

    /**
     * The course-space service, on the main host.
     */
    public CourseService getCourseService() {
        // Not cached: each call creates a new proxy, though all of them use the one shared
        // retrofit.
        return getRetrofit().create(CourseService.class);
    }

    /**
     * The system property network.baseUrl, when set, replaces every host (a run or a test's own server).
     */
    private static String url(String host) {
        return System.getProperty(NetworkInitializer.BASE_URL_PROPERTY, host);
    }

    public Retrofit getPbRetrofit() {
        if (pbRetrofit == null) {
            // A separate instance for the pb-api host, with the same converter and adapter setup
            // as the main host.
            pbRetrofit = new Retrofit.Builder()
                    .baseUrl(url("https://pb-api.service.example/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder().registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return pbRetrofit;
    }

}

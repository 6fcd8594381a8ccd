/*
 * Keeps one process-wide set of OkHttp clients and Retrofit instances, each built on the first
 * call to its getter and reused after that. Both clients run the same two interceptors, and the
 * second adds a fixed set of form parameters plus the device id. Every Retrofit here uses the
 * first client except the one from getPbRetrofit. getSelection and getApi register a scalars
 * converter ahead of Gson, so String-returning service methods receive the raw body; the other
 * builders register Gson only.
 */
package com.fenvonix.student.network;

import com.fenvonix.student.util.AppUtils;
import com.drarero.network.setting.CxGsonConverterFactory;
import com.drarero.network.setting.GsonIntAdapter;
import com.drarero.network.setting.HttpLoggingInterceptor;
import com.hjq.gson.factory.GsonFactory;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {
    private static final String TAG = "RetrofitManager";

    private ApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient okHttpClient;
    private OkHttpClient okHttpClient1;
    /**
     * cxRetrofit, studentRetrofit and teacherRetrofit share one base address but are separate
     * instances, and only cxRetrofit carries the scalars converter.
     */
    private Retrofit cxRetrofit;
    private Retrofit retrofit;
    private Retrofit studentRetrofit;
    private Retrofit teacherRetrofit;
    private TextbookSelectionService selectionService;
    private Retrofit pbRetrofit;


    /**
     * volatile makes sure a thread that passes the unlocked null check in getInstance sees a fully
     * constructed manager, not a half-published one.
     */
    private static volatile RetrofitManager instance = null;

    private RetrofitManager() {

    }

    /**
     * Double-checked locking keeps calls after the first lock-free, while the second check inside
     * the lock stops two threads that both saw null from each building a manager.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }


    /**
     * Each call returns a new lambda, so both clients get their own interceptor object; it
     * rebuilds the request through newBuilder and passes it down the chain.
     */
    private Interceptor getHeaderInterceptor() {
        return chain -> {
            Request newRequest = chain.request().newBuilder()
                    .build();
            return chain.proceed(newRequest);
        };

    }

    private Interceptor getInterceptor() {
        return loggingInterceptor=new HttpLoggingInterceptor(message -> {
            Logger.e(message);
        });

    }

    /**
     * Interceptors run in the order they are added, so the header interceptor handles each request
     * before paramsInterceptor does.
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient()
                    .newBuilder()
                    // OkHttp 连接失败后自动重试
                    .retryOnConnectionFailure(true)
                    // 添加头信息拦截器
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(paramsInterceptor)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Instance field initialisers run inside the private constructor, so this interceptor exists
     * before any client getter can read it, and AppUtils.getDeviceId() is read once, when the
     * singleton is created.
     */
    ParamsInterceptor paramsInterceptor = new ParamsInterceptor.Builder()
            .addParam("token","1")
            .addParam("platform_type","2")
            .addParam("app_type","1")
            .addParam("device_uid", AppUtils.getDeviceId())
            .addParam("app_grade","5.3.9")

            .build();

    // 连接关闭机制：关闭长连接并禁用压缩
    private static Response connectionCloseInterceptor(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = request.newBuilder()
                .header("Connection", "close")
                .addHeader("Accept-Encoding", "identity")
                .method(request.method(), request.body())
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * Same interceptor chain as getOkHttpClient but without the explicit retryOnConnectionFailure
     * call; it is a separate instance that only getPbRetrofit uses.
     */
    public OkHttpClient getOkHttpClient1() {
        if (okHttpClient1 == null) {
            okHttpClient1 = new OkHttpClient()
                    .newBuilder()
                    // 添加头信息拦截器
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(paramsInterceptor)
                    .build();
        }
        return okHttpClient1;
    }

    //教材相关
    public TextbookSelectionService getSelection() {
        // Retrofit asks converter factories in the order they were registered. For an
        // Observable<String> method such as getTextbookList, the scalars factory answers and the
        // body arrives as raw text. For Observable<BaseObjectBean<OrderInfoBean>>, it declines and
        // the Gson factory parses. The Gson is a copy of the shared singleton with an int adapter
        // added, so the singleton itself is unchanged.
        if (cxRetrofit==null){
           cxRetrofit = new Retrofit.Builder()
                    .baseUrl("https://www.textbook-app.example/")
                    //添加Gson转换器
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder()
                            .registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();

            }

       // The service proxy is cached apart from cxRetrofit, so every call after the first returns
       // the same proxy object.
       if (selectionService==null){
           selectionService = cxRetrofit.create(TextbookSelectionService.class);
       }
        return selectionService;
    }

    // 全局接口服务
    public ApiService getApi() {
        // Fills the retrofit field that getRetrofit also uses. If getRetrofit ran first, the field
        // already holds an instance without the scalars converter, and this method reuses that
        // instance as it is.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.textbook-app.example/")
                    //添加Gson转换器
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder()
                            .registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    // 全局接口服务
    public Retrofit getRetrofit() {
        // Builds without the scalars converter, but once getApi has filled the shared field this
        // returns getApi's instance, scalars included.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.textbook-app.example/")
                    //添加Gson转换器
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder()
                            .registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }

    //学生端相关
    public Retrofit getStudentRetrofit() {
        if (studentRetrofit == null) {
            studentRetrofit = new Retrofit.Builder()
                    .baseUrl("https://www.textbook-app.example/")
                    //添加Gson转换器
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder()
                            .registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return studentRetrofit;
    }

    //教师端相关
    public Retrofit getTeacherRetrofit() {
        if (teacherRetrofit == null) {
            teacherRetrofit = new Retrofit.Builder()
                    .baseUrl("https://www.textbook-app.example/")
                    //添加Gson转换器
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder()
                            .registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
        return teacherRetrofit;
    }

    /**
     * The only builder that uses getOkHttpClient1 and the only one with this third base address.
     */
    public Retrofit getPbRetrofit() {
        if (pbRetrofit == null) {
            pbRetrofit = new Retrofit.Builder()
                    .baseUrl("https://pb-api.textbook-app.example/")
                    //添加Gson转换器
                    .addConverterFactory(CxGsonConverterFactory.create(GsonFactory.getSingletonGson().newBuilder()
                            .registerTypeAdapter(int.class, new GsonIntAdapter()).create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient1())
                    .build();
        }
        return pbRetrofit;
    }


    /**
     * 判断返回数据实体是否为null
     * 注意：返回数据实体不为空并不代表数据为空，请知悉
     *
     * @param response RESPONSE
     * @return isNoSuccess
     */
    public static boolean isNotSuccessCodeAndNoBodyResponse(retrofit2.Response response) {
        // Retrofit leaves body() null for every non-2xx response, whose payload sits in
        // errorBody(), and also for 204 and 205. So a 404 returns true, while a 200 carrying JSON
        // returns false.
        return response.body() == null;
    }


}

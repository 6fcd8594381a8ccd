/*
 * Runs Retrofit calls asynchronously and sorts each outcome into one of four listener callbacks.
 * The three fetch methods share one flow for object, list and body-less responses. A null body
 * goes to failNotSuccessCodeAndNoBody, an error field of 200 goes to success, any other error
 * value goes to failWithMsg with the server's message and code, and transport failures go to fail.
 * Beyond its single eagerly created instance the class holds no state, so separate calls run
 * independently.
 */
package com.fenvonix.student.network;

import android.content.Context;

import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetWorkRequestManager {
    /**
     * Created when the class loads, so getInstance needs no locking and always returns this one
     * object.
     */
    private static final NetWorkRequestManager OUR_INSTANCE = new NetWorkRequestManager();

    public static NetWorkRequestManager getInstance() {
        return OUR_INSTANCE;
    }

    private NetWorkRequestManager() {
        // 关闭构造方法
    }

    public <T> void fetchObjectData(Context context, Call<BaseObjectBean<T>> call, final NetWorkRequestObjectListener<T> listener) {
        // enqueue returns at once and the listener runs later from Retrofit's callback; a Call can
        // be enqueued only once, so passing one already executed throws.
        call.enqueue(new Callback<BaseObjectBean<T>>() {
            @Override
            public void onResponse(Call<BaseObjectBean<T>> call, Response<BaseObjectBean<T>> response) {
                // Retrofit leaves the body null for non-2xx HTTP responses and for empty ones such
                // as 204, so this branch catches those before the error field is read.
                if (response.body() == null) {
                    // 请求成功，但是返回的code异常，body为空
                    listener.failNotSuccessCodeAndNoBody(call);
                    return;
                }
                BaseObjectBean<T> objectBean = response.body();
                // Example: a body with error 200 passes only getData to success; error 500 with
                // message m calls failWithMsg(call, m, 500), and success is not called.
                if (objectBean.getError() == 200) {
                    listener.success(call, objectBean.getData());
                } else {
                    listener.failWithMsg(call, objectBean.getErrMsg(), objectBean.getError());
                }
            }

            @Override
            public void onFailure(Call<BaseObjectBean<T>> call, Throwable throwable) {
                listener.fail(call, throwable);
            }
        });
    }

    public <T> void fetchArrayData(Context context, Call<BaseArrayBean<T>> call, final NetWorkRequestArrayListener<T> listener) {
        call.enqueue(new Callback<BaseArrayBean<T>>() {
            @Override
            public void onResponse(Call<BaseArrayBean<T>> call, Response<BaseArrayBean<T>> response) {
                if (response.body() == null) {
                    // 请求成功，但是返回的code异常，body为空
                    listener.failNotSuccessCodeAndNoBody(call);
                    return;
                }
                BaseArrayBean<T> arrayBean = response.body();

                // 这里与object类型不同
                if (arrayBean.getError() == 200) {
                    // The listener receives the list from getData rather than a single object; the
                    // routing is otherwise identical to fetchObjectData.
                    listener.success(call, arrayBean.getData());
                } else {
                    listener.failWithMsg(call, arrayBean.getErrMsg(), arrayBean.getError());
                }
            }

            @Override
            public void onFailure(Call<BaseArrayBean<T>> call, Throwable throwable) {
                listener.fail(call, throwable);
            }
        });
    }

    public void fetchNoBodyData(Context context, Call<NoBodyBean> call, final NetWorkRequestNoBodyListener listener) {
        call.enqueue(new Callback<NoBodyBean>() {
            @Override
            public void onResponse(Call<NoBodyBean> call, Response<NoBodyBean> response) {
                if (response.body() == null) {
                    // 请求成功，但是返回的code异常，body为空
                    listener.failNotSuccessCodeAndNoBody(call);
                    return;
                }
                NoBodyBean objectBean = response.body();
                if (objectBean.getError() == 200) {
                    // The whole bean is passed because there is no data field to unwrap; callers
                    // can still read its message.
                    listener.success(call, objectBean);
                } else {
                    listener.failWithMsg(call, objectBean.getErrMsg(), objectBean.getError());
                }
            }

            @Override
            public void onFailure(Call<NoBodyBean> call, Throwable throwable) {
                listener.fail(call, throwable);
            }
        });
    }

    /**
     * For any one call, exactly one of these four methods runs, once.
     */
    public interface NetWorkRequestObjectListener<T> {
        void success(Call<BaseObjectBean<T>> call, T data);

        void failWithMsg(Call<BaseObjectBean<T>> call, String msg, int errorCode);

        void fail(Call<BaseObjectBean<T>> call, Throwable t);

        void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<T>> call);
    }

    public interface NetWorkRequestArrayListener<T> {
        void success(Call<BaseArrayBean<T>> call, List<T> data);

        void failWithMsg(Call<BaseArrayBean<T>> call, String msg, int errorCode);

        void fail(Call<BaseArrayBean<T>> call, Throwable t);

        void failNotSuccessCodeAndNoBody(Call<BaseArrayBean<T>> call);
    }

    public interface NetWorkRequestNoBodyListener {
        void success(Call<NoBodyBean> call, NoBodyBean data);

        void failWithMsg(Call<NoBodyBean> call, String msg, int errorCode);

        void fail(Call<NoBodyBean> call, Throwable t);

        void failNotSuccessCodeAndNoBody(Call<NoBodyBean> call);
    }
}

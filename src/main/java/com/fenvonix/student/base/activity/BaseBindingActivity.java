/*
 * Base activity that builds its view binding by reflection from the subclass's type argument and
 * sets its root as the content view. It then hands control to the subclass through mOnCreate and
 * activityName. It also offers intent-extra readers that return a given default when the intent
 * has no extras.
 */
package com.fenvonix.student.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingActivity<T extends ViewBinding> extends CxBaseActivity {

    public T binding;

    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取子类声明的泛型父类，如BaseBindingActivity<BookSelectLayoutBinding>
        Type genericSuperclass = getClass().getGenericSuperclass();
        // 如果实现ParameterizedType接口，则可以正常获型BookSelectLayoutBinding
        if (genericSuperclass instanceof ParameterizedType) {
            try {
                //反射获取实例的inflate方法
                Method method = ((Class<?>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0])
                        .getMethod("inflate", LayoutInflater.class);
                //初始化binding,类型为BookSelectLayoutBinding
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                // A reflection failure is only printed. binding then stays null, and the
                // setContentView call below throws a NullPointerException.
                e.printStackTrace();
            }
            //设置显示的Content为 binding.getRoot());
            setContentView(binding.getRoot());
        }
        // Runs after the content view is set, so binding is usable in mOnCreate. The string
        // returned by activityName is discarded.
        mOnCreate(savedInstanceState);
        activityName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public abstract void mOnCreate(Bundle savedInstanceState);

    /**
     * Bundle.getString also returns the default for a missing key or a null value. The bundle
     * check covers an intent with no extras at all.
     */
    public String getStringExtras(String key, String defaultStr) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return bundle.getString(key, defaultStr);
        }
        return defaultStr;
    }

    public int getIntExtras(String key, int defaultValue) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return bundle.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean getBoolExtras(String key, boolean defaultValue) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return bundle.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }


    protected abstract String activityName();

}

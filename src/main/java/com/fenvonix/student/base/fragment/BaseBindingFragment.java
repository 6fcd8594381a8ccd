/*
 * Base fragment that gets its view binding from the subclass in onCreateView. In onViewCreated it
 * loads the stored user id, role and school id from KVManager, then calls initView. It also offers
 * toast, login and role lookups, one tracked progress dialog, and an AutoDispose converter tied to
 * ON_DESTROY. onDestroy drops the binding and dismisses any dialog.
 */
package com.fenvonix.student.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.fenvonix.student.R;
import com.drarero.base.enmus.RoleType;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.widget.dialog.ProgressDialog;
import com.hjq.toast.ToastUtils;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    protected String TAG = getClass().getSimpleName();
    public Context context;
    private ProgressDialog mProgressHUD;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored so subclasses have a Context from attach onward. It is not cleared in onDestroy.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-read each time the view is created, so values stored after login are picked up on
        // recreation. Each one defaults to 0 when its key is absent.
        userId = KVManager.INSTANCE.getInt("userId", 0);
        roleType = KVManager.INSTANCE.getInt("roleType", 0);
        schoolId = KVManager.INSTANCE.getInt("userSchoolId", 0);

        // Runs last, after binding and the user fields are set, so initView can use both.
        initView();
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected void toast(String tip) {
        ToastUtils.show(tip);
    }

    /**
     * Filled in onViewCreated and 0 before then.
     */
    protected int userId;

    protected int roleType;

    protected int schoolId;

    /**
     * Any exception from the store is printed and treated as logged out.
     */
    public boolean isLogin() {
        boolean state = false;
        try {
            state = KVManager.INSTANCE.getBoolean("login_state", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    public RoleType getRole() {
        // This local shadows the field. Only 2 maps to STUDENT. A missing key defaults to 1 here,
        // unlike the 0 used in onViewCreated, and yields TEACHER like every other value.
        int roleType = KVManager.INSTANCE.getInt("roleType", 1);
        if (roleType == 2) {
            //学生角色
            return RoleType.STUDENT;
        } else {
            //老师角色
            return RoleType.TEACHER;
        }
    }

    public void showProgress(boolean isShow) {
        showProgressWithMsg(isShow, getString(R.string.loading));
    }

    /**
     * A dialog still showing is dismissed before a new one is shown, so hiding dismisses the one
     * that shows.
     */
    public void showProgressWithMsg(boolean isShow, String msg) {
        if (isShow) {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
            mProgressHUD = ProgressDialog.show(getActivity(), msg, true, null);
        } else {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
        }
    }

    public <H> AutoDisposeConverter<H> bindAutoDispose() {
        // Streams using this converter are disposed when the fragment's own lifecycle reaches
        // ON_DESTROY, not its view's lifecycle.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the fragment holds no view references once destroyed.
        // Any later access to binding sees null.
        binding = null;
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }
}

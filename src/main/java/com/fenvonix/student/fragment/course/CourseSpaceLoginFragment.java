/*
 * Shows a course-space screen with a login button; its layout is inflated through view binding,
 * and tapping the button opens the login activity.
 */
package com.fenvonix.student.fragment.course;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvonix.teacher.ui.login.LoginActivity;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.databinding.FragmentCourseLoginBinding;

public class CourseSpaceLoginFragment extends BaseBindingFragment<FragmentCourseLoginBinding> {
    @Override
    protected void initView() {
        binding.loginBtn.setOnClickListener(view -> startActivity(new Intent(context, LoginActivity.class)));
    }

    @Override
    protected FragmentCourseLoginBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot leaves attaching the view to the fragment framework,
        // which adds the returned view itself.
        return FragmentCourseLoginBinding.inflate(inflater, container, false);
    }
}

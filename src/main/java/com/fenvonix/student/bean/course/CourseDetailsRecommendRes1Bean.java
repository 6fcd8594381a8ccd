package com.fenvonix.student.bean.course;

import java.util.List;

/**
 * A page of recommended resources as one flat list (the form that getCourseDetailsRecommendRes1
 * answers); its rows are those of CourseDetailsRecommendResBean.
 */
public class CourseDetailsRecommendRes1Bean {

    private int current_page;
    private int last_page;
    private List<CourseDetailsRecommendResBean.DataEntity> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<CourseDetailsRecommendResBean.DataEntity> getData() {
        return data;
    }
}

/*
 * Holds one filed certification flat in a single class: school, faculty and major each as an id
 * and a name, the person's contact fields, position and title, a certificate image URL, three
 * course names, and the choice lists for position and title. Unlike TeacherInfoBean, position and
 * professor are Strings here and the choice entries carry String keys, so any match between them
 * compares text. Every field has only a getter.
 */
package com.fenvonix.student.bean.personal;

import java.util.List;

/**
 * A teacher's certification as filed: school, faculty and major, person, position and title (with
 * the choices for both), certificate photo and courses; is_modify 0 means it can no longer be
 * changed.
 */
public class TeacherSGSSuccessBean {

    private int school_id;
    private String school_name;
    private int status;
    private int faculty_id;
    private String faculty_name;
    private int gb_major_id;
    private String gb_major_name;
    private String teacher_name;
    private int sex;
    private String mobile;
    private String email;
    private String code;
    private String position;
    private String professor;
    private String image_url;
    /**
     * These are three separate course fields rather than a list, so a fourth course would need a
     * new field and getter, and an unfilled one reads as null.
     */
    private String course_name;
    private String course_name1;
    private String course_name2;
    /**
     * is_modify is an int, not a boolean. When it is absent from the data it reads 0, the value
     * the note above treats as no longer changeable.
     */
    private int is_modify;
    private List<Position_arrEntity> position_arr;
    private List<Professor_arrEntity> professor_arr;

    public int getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getStatus() {
        return status;
    }

    public int getFaculty_id() {
        return faculty_id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public int getGb_major_id() {
        return gb_major_id;
    }

    public String getGb_major_name() {
        return gb_major_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }

    public String getProfessor() {
        return professor;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_name1() {
        return course_name1;
    }

    public String getCourse_name2() {
        return course_name2;
    }

    public int getIs_modify() {
        return is_modify;
    }

    public List<Position_arrEntity> getPosition_arr() {
        return position_arr;
    }

    public List<Professor_arrEntity> getProfessor_arr() {
        return professor_arr;
    }

    public static class Position_arrEntity {
        /**
         * The key is a String, unlike the int key in TeacherInfoBean.PositionEntity, so comparing
         * it with the position field is a String comparison; for example, "3" and "03" differ.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Professor_arrEntity {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

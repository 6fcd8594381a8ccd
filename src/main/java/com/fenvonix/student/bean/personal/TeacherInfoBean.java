/*
 * Combines the choice lists for position and professional title with the user's current
 * TeacherEntity. Both choice types hold an int key and a String value. TeacherEntity stores its
 * chosen position and professor as ints beside their names, so the types allow matching a choice
 * to a list entry by key.
 */
package com.fenvonix.student.bean.personal;

import java.util.List;

/**
 * The positions and professional titles a teacher can choose from when certifying (code and
 * name).
 */
public class TeacherInfoBean {

    private List<PositionEntity> position;
    private List<ProfessorEntity> professor;
    private TeacherEntity teacher;

    public List<PositionEntity> getPosition() {
        return position;
    }

    public List<ProfessorEntity> getProfessor() {
        return professor;
    }

    /**
     * The user's own certification details (name, phone, and the chosen position and title).
     */
    public TeacherEntity getTeacher() {
        return teacher;
    }

    public static class TeacherEntity {
        private String teacher_name;
        private String mobile;
        private int position;
        private int professor;
        private String position_name;
        private String professor_name;

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPosition() {
            return position;
        }

        public int getProfessor() {
            return professor;
        }

        /**
         * These two getter names drop the underscore that the fields use, unlike the other getters
         * here. When renaming, search for position_name and professor_name under both spellings.
         */
        public String getPositionName() {
            return position_name;
        }

        public String getProfessorName() {
            return professor_name;
        }
    }

    public static class PositionEntity {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * ProfessorEntity has the same shape as PositionEntity but is a separate type, so the two
     * lists cannot be swapped.
     */
    public static class ProfessorEntity {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

package com.fenvonix.student.bean.personal;

import java.util.List;

/**
 * The positions and professional titles a teacher can choose from when certifying (code and
 * name).
 */
public class TeacherInfoBean {

    private List<PositionEntity> position;
    private List<ProfessorEntity> professor;

    public List<PositionEntity> getPosition() {
        return position;
    }

    public List<ProfessorEntity> getProfessor() {
        return professor;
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

/*
 * Models a two-level classification tree: obj_list holds the top entries, and each top entry holds
 * a sub_list of children with only an id and a title. Nothing in the class assigns these fields,
 * so they keep Java defaults and an absent list reads as null.
 */
package com.fenvonix.student.bean.homepage;

import java.util.List;

/**
 * The classification tree: top classifications, each with its sub-classifications.
 */
public class EBookSortBean {

    private List<Obj_listEntity> obj_list;

    public List<Obj_listEntity> getObj_list() {
        return obj_list;
    }

    public static class Obj_listEntity {

        private int id;
        private String title;
        /**
         * This is the tree's only mutable state, and setSelect sets it for one top entry without
         * clearing any other entry's flag.
         */
        private boolean isSelect;
        private List<Sub_listEntity> sub_list;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public List<Sub_listEntity> getSub_list() {
            return sub_list;
        }

        public static class Sub_listEntity {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

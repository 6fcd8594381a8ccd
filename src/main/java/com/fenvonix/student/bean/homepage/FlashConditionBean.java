package com.fenvonix.student.bean.homepage;

import java.util.List;

/**
 * The filter panel of the micro-video search: its title and its types; each type has its filter
 * groups (the query field, single or multiple choice) and each group its options.
 */
public class FlashConditionBean {

    private String name;
    private List<ListBeanXX> _list;

    public String getName() {
        return name;
    }

    public List<ListBeanXX> get_list() {
        return _list;
    }

    /**
     * One type of the panel.
     */
    public static class ListBeanXX {
        private int id;
        private String title;
        private List<ListBeanX> _list;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ListBeanX> get_list() {
            return _list;
        }

        /**
         * One filter group: field is the query key its chosen ids go under; checkbox 1 allows
         * several choices.
         */
        public static class ListBeanX {
            private String name;
            private String field;
            private int checkbox;
            private List<ListBean> _list;

            public String getName() {
                return name;
            }

            public String getField() {
                return field;
            }

            public int getCheckbox() {
                return checkbox;
            }

            public List<ListBean> get_list() {
                return _list;
            }

            /**
             * One option; select is the panel's tick.
             */
            public static class ListBean {
                private int id;
                private String title;
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}

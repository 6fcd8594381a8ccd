/*
 * Carries only order_abort_time as text, null until set; nothing here parses it as a time.
 */
package com.fenvonix.student.bean.bookselect.student;

public class StudentSubmitOrderBean {


    /**
     * order_abort_time : 限制退货时间
     */

    private String order_abort_time;

    public String getOrder_abort_time() {
        return order_abort_time;
    }

    public void setOrder_abort_time(String order_abort_time) {
        this.order_abort_time = order_abort_time;
    }
}

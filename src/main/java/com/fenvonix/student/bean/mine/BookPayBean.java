package com.fenvonix.student.bean.mine;

import java.util.List;

/**
 * The student's textbook account: paid, used, the balance, and the payments by batch.
 */
public class BookPayBean {
    private String payment;
    private String uses_price;
    private String balance;
    private List<PayLogBean> pay_log;

    public String getPayment() {
        return payment;
    }

    public String getUses_price() {
        return uses_price;
    }

    public String getBalance() {
        return balance;
    }

    public List<PayLogBean> getPay_log() {
        return pay_log;
    }

    /**
     * The payments of one batch and their total.
     */
    public static class PayLogBean {
        private String batch_name;
        private String total_money;
        private List<DataBean> data;

        public String getBatch_name() {
            return batch_name;
        }

        public String getTotal_money() {
            return total_money;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One payment or use: what it was, when (seconds), the amount and the book.
         */
        public static class DataBean {
            private String action;
            private long addtime;
            private String money;
            private String book_name;

            public String getAction() {
                return action;
            }

            public long getAddtime() {
                return addtime;
            }

            public String getMoney() {
                return money;
            }

            public String getBook_name() {
                return book_name;
            }
        }
    }
}

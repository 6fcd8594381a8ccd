/*
 * Holds the delivery address from the prize claim reply. Its string fields start as empty strings,
 * so a field the reply leaves out reads as "" and not null.
 */
package com.fenvonix.student.bean.event;

/**
 * The prize claim page's data: the user's delivery address (an empty mobile when none is set).
 */
public class AwardBean {

    /**
     * Null if the reply has no address object.
     */
    private ReceiveAddressBean receive_address;

    public ReceiveAddressBean getReceive_address() {
        return receive_address;
    }

    public static class ReceiveAddressBean {

        private int id;
        private String name = "";
        /**
         * An empty mobile means the user has no address set.
         */
        private String mobile = "";
        private String province_name = "";
        private String city_name = "";
        private String district_name = "";
        private String address = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }
    }
}

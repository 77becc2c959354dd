/*
 * Holds two reply shapes in one class. A bills reply fills the top-level history, while a
 * consume-records reply fills data.list one level deeper. Both lists hold the same HistoryBean
 * rows. A reader checks the field that matches the reply it asked for, since the other one stays
 * null. There are no setters, so once parsed the objects are only read.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * The user's bills (1030: {history:[…]}) and consume records (1182: {data:{list:[…]}}).
 */
public class Bills {
    /**
     * Null when the reply is the consume-records shape.
     */
    private List<HistoryBean> history;
    /**
     * Null when the reply is the bills shape.
     */
    private DataBean data;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Matches the {list:[…]} object found under data.
     */
    public static class DataBean {
        private List<HistoryBean> list;

        public List<HistoryBean> getList() {
            return list;
        }
    }

    /**
     * A bill, and for an invoice (types 12 to 14) its state and invoice header.
     */
    public static class HistoryBean {
        /**
         * Every value is kept as the text the reply sent, fee, time and type included, so any
         * arithmetic or comparison needs parsing first.
         */
        private String bill_id;
        private String type;
        private String fee;
        private String description;
        private String time;
        private String tradeno;
        /** Invoice state: "0" none, "1" in review, "2" rejected, "3" issued. */
        private String state;
        /**
         * Message that comes with state.
         */
        private String state_msg;
        /** "1" company, otherwise person. */
        private String header_type;
        /**
         * Header and contact details of the invoice. A reply may leave any of them null, so each
         * must be checked before use.
         */
        private String header_title;
        private String tax_id;
        private String email;
        private String phone;
        private String enterprise_phone;
        private String enterprise_address;
        private String open_bank;
        private String bank_account;
        private String id_card;

        public String getBill_id() {
            return bill_id;
        }

        public String getType() {
            return type;
        }

        public String getFee() {
            return fee;
        }

        public String getDescription() {
            return description;
        }

        public String getTime() {
            return time;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getState() {
            return state;
        }

        public String getState_msg() {
            return state_msg;
        }

        public String getHeader_type() {
            return header_type;
        }

        public String getHeader_title() {
            return header_title;
        }

        public String getTax_id() {
            return tax_id;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getEnterprise_phone() {
            return enterprise_phone;
        }

        public String getEnterprise_address() {
            return enterprise_address;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getId_card() {
            return id_card;
        }
    }
}

/*
 * Holds one group's data on top of code and msg: three string fields and the member list in
 * result. Every field has a public setter, the path a setter-based parser uses to fill it, and a
 * matching getter for readers.
 */
package com.privaria.erp.bean.chat;

import com.privaria.erp.base.BaseBean;

import java.util.List;

/**
 * 群组的全部信息（GetRongGroupAll），由 fastjson 按 setter 填入：initialBalance_sum 是群id，income_sum 是群名称，
 * payMmoney_sum 是群头像地址；result 是群成员
 */
public class GetGroupUserNum extends BaseBean {

    private String initialBalance_sum;
    private String income_sum;
    private String payMmoney_sum;
    /**
     * Members of the group; null until setResult runs, so an answer without members leaves it
     * null.
     */
    private List<ResultBean> result;

    public String getInitialBalance_sum() {
        return initialBalance_sum;
    }

    public void setInitialBalance_sum(String initialBalance_sum) {
        this.initialBalance_sum = initialBalance_sum;
    }

    public String getIncome_sum() {
        return income_sum;
    }

    public void setIncome_sum(String income_sum) {
        this.income_sum = income_sum;
    }

    public String getPayMmoney_sum() {
        return payMmoney_sum;
    }

    public void setPayMmoney_sum(String payMmoney_sum) {
        this.payMmoney_sum = payMmoney_sum;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One group member: user id, name and picture address, each a string with a setter so the
     * parser can fill it.
     */
    public static class ResultBean {

        private String user_id;
        private String user_name;
        private String user_icon;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }
    }
}

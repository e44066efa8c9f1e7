/*
 * Holds one statistics payload: six top-level income and payMmoney totals plus a list of
 * ResultBean rows, each with its own period strings, description pair and per-row totals. Every
 * value is a private String reached only through its getter and setter, so any arithmetic or
 * comparison needs the caller to parse it first. Nothing here links the top-level totals to the
 * rows, though the samples show the top-level income_sum 121140.05 equal to the row's
 * income_sum_zb, and payMmoney_sum 9157.55 equal to payMmoney_sum_zb.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class ShuJutongJiBean extends BaseBean {

  /**
   * income_sum : 121140.05
   * income_sum_hb : 77731.25
   * income_sum_tb : 84800.00
   * payMmoney_sum : 9157.55
   * payMmoney_sum_hb : 40198.00
   * payMmoney_sum_tb : 65596.67
   */

  private String income_sum;
  /**
   * Kept as text, so 9157.55 stays exactly as received; parsing with BigDecimal keeps both
   * decimals, while a double cannot hold that value exactly.
   */
  private String payMmoney_sum;
  /**
   * The top-level _hb and _tb values are not copies of the row values: the samples show
   * income_sum_hb 77731.25 here against 786620103.52 in ResultBean.
   */
  private String income_sum_hb;
  private String income_sum_tb;
  private String payMmoney_sum_hb;
  private String payMmoney_sum_tb;
  /**
   * No default list is created, so this stays null until setResult runs; callers iterating it must
   * check for null.
   */
  private List<ResultBean> result;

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

  public String getIncome_sum_hb() {
    return income_sum_hb;
  }

  public void setIncome_sum_hb(String income_sum_hb) {
    this.income_sum_hb = income_sum_hb;
  }

  public String getIncome_sum_tb() {
    return income_sum_tb;
  }

  public void setIncome_sum_tb(String income_sum_tb) {
    this.income_sum_tb = income_sum_tb;
  }

  public String getPayMmoney_sum_hb() {
    return payMmoney_sum_hb;
  }

  public void setPayMmoney_sum_hb(String payMmoney_sum_hb) {
    this.payMmoney_sum_hb = payMmoney_sum_hb;
  }

  public String getPayMmoney_sum_tb() {
    return payMmoney_sum_tb;
  }

  public void setPayMmoney_sum_tb(String payMmoney_sum_tb) {
    this.payMmoney_sum_tb = payMmoney_sum_tb;
  }

  public List<ResultBean> getResult() {
    return result;
  }

  public void setResult(List<ResultBean> result) {
    this.result = result;
  }

  /**
   * One row of the result list; besides the _hb and _tb totals it shares with the outer class, it
   * adds begin and end period strings, a date type, a description pair, the Qf amounts and the _zb
   * totals.
   */
  public static class ResultBean {
    /**
     * CashBDate : 2020-07
     * CashEDate : 2020-07
     * DateType : 1
     * DescriptionCode : 001
     * IncomeQf : 230000.00
     * PayMmoneyQf : 40990.44
     * income_sum_hb : 786620103.52
     * income_sum_tb : 12568597.75
     * income_sum_zb : 121140.05
     * payMmoney_sum_hb : 1423614.00
     * payMmoney_sum_tb : 25975.38
     * payMmoney_sum_zb : 9157.55
     */

    private String CashBDate;
    private String CashEDate;
    private String DateType;
    /**
     * Description has no key in the sample above, so it can stay null while DescriptionCode is
     * set; the code keeps leading zeros such as 001 because it is a String.
     */
    private String Description;
    private String DescriptionCode;
    private String IncomeQf;
    private String PayMmoneyQf;
    private String income_sum_hb;
    private String income_sum_tb;
    private String payMmoney_sum_hb;
    private String payMmoney_sum_tb;
    /**
     * The _zb pair exists only on rows; the outer class has no matching field, its plain
     * income_sum and payMmoney_sum carry the same sample figures.
     */
    private String income_sum_zb;
    private String payMmoney_sum_zb;

    public String getDescriptionCode() {
      return DescriptionCode;
    }

    public void setDescriptionCode(String descriptionCode) {
      DescriptionCode = descriptionCode;
    }

    public String getDescription() {
      return Description;
    }

    public void setDescription(String description) {
      Description = description;
    }

    public String getCashBDate() {
      return CashBDate;
    }

    public void setCashBDate(String cashBDate) {
      CashBDate = cashBDate;
    }

    public String getCashEDate() {
      return CashEDate;
    }

    public void setCashEDate(String cashEDate) {
      CashEDate = cashEDate;
    }

    public String getDateType() {
      return DateType;
    }

    public void setDateType(String dateType) {
      DateType = dateType;
    }

    public String getIncomeQf() {
      return IncomeQf;
    }

    public void setIncomeQf(String incomeQf) {
      IncomeQf = incomeQf;
    }

    public String getPayMmoneyQf() {
      return PayMmoneyQf;
    }

    public void setPayMmoneyQf(String payMmoneyQf) {
      PayMmoneyQf = payMmoneyQf;
    }

    public String getIncome_sum_hb() {
      return income_sum_hb;
    }

    public void setIncome_sum_hb(String income_sum_hb) {
      this.income_sum_hb = income_sum_hb;
    }

    public String getIncome_sum_tb() {
      return income_sum_tb;
    }

    public void setIncome_sum_tb(String income_sum_tb) {
      this.income_sum_tb = income_sum_tb;
    }

    public String getPayMmoney_sum_hb() {
      return payMmoney_sum_hb;
    }

    public void setPayMmoney_sum_hb(String payMmoney_sum_hb) {
      this.payMmoney_sum_hb = payMmoney_sum_hb;
    }

    public String getPayMmoney_sum_tb() {
      return payMmoney_sum_tb;
    }

    public void setPayMmoney_sum_tb(String payMmoney_sum_tb) {
      this.payMmoney_sum_tb = payMmoney_sum_tb;
    }

    public String getIncome_sum_zb() {
      return income_sum_zb;
    }

    public void setIncome_sum_zb(String income_sum_zb) {
      this.income_sum_zb = income_sum_zb;
    }

    public String getPayMmoney_sum_zb() {
      return payMmoney_sum_zb;
    }

    public void setPayMmoney_sum_zb(String payMmoney_sum_zb) {
      this.payMmoney_sum_zb = payMmoney_sum_zb;
    }
  }
}

/*
 * Carries one salary confirmation record under result, with all four of its values held as plain
 * strings.
 */
package com.privaria.erp.bean;

import com.privaria.erp.base.BaseBean;

public class AffirmMoney extends BaseBean{
    public AffirmMoneyDetail result;

    public static class AffirmMoneyDetail{
        public String salary_real;   //实发工资
                public String salary_date;   // 发放时间
                public String salary_point;   //异常点
                public String create_user_id;   //添加人
    }
}

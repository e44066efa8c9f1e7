/*
 * Holds one staff-detail payload: result wraps three single-object groups of labelled fields, a
 * head section and three lists of education, relation and work entries. The profile groups store
 * each datum as a pair, a value field X and a label field X_name, and their letter prefixes run in
 * alphabetical order in declaration order. All members are public Strings or lists of beans, and
 * field names follow the payload keys shown in the samples, so renaming a field changes which key
 * it lines up with. Any field a payload does not supply keeps Java's default null.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class Staff_detailBean extends BaseBean{

    /**
     * Null until assigned; every nested access below must guard against it.
     */
    public ResultBean result;


    public static class ResultBean {

        public AddbaseinfoBean addbaseinfo;
        public BaseinfoBean baseinfo;
        /**
         * The field is named contact_info while its type is ContactInfoBean; the field name, not
         * the type name, matches the payload key style.
         */
        public ContactInfoBean contact_info;
        public HeadBean head;
        /**
         * The three lists are separate; nothing here ties an education, relation or work entry to
         * a head or profile field.
         */
        public List<DataEduViewBean> dataEduView;
        public List<DataViewBean> dataView;
        /**
         * Field name dataWorkView differs from its type DataWorkVeiwBean; only the field name
         * follows the payload key.
         */
        public List<DataWorkVeiwBean> dataWorkView;

        /**
         * Value and label pairs with prefixes A through N; a value such as A_entrydate sits beside
         * A_entrydate_name, which carries the text to show for it.
         */
        public static class AddbaseinfoBean {
            /**
             * A_entrydate : 2017-06-05
             * A_entrydate_name : 入职时间
             * B_gender :
             * B_gender_name : 性别
             * C_loginname : EMP_Name
             * C_loginname_name : OA账号
             * D_salary :
             * D_salary_name : 基本工资
             * E_comeleader :
             * E_comeleader_name : 直接上级
             * F_zhuanzhengdate : 2017-08-04
             * F_zhuanzhengdate_name : 预计转正
             * G_dontractdate :
             * G_dontractdate_name : 首次合同期限
             * H_shixidate : 2017-09-05
             * H_shixidate_name : 实际转正
             * I_threedate : 2019-01-31
             * I_threedate_name : 三次合同签订日期
             * J_contractwritedate : 2017-09-05
             * J_contractwritedate_name : 首次合同签订日期
             * K_lastdate :
             * K_lastdate_name : 末次合同期限
             * L_shebaodate : 2017-06-01
             * L_shebaodate_name : 社保公积金缴纳日期
             * M_gongjidate : 2017-12-01
             * M_gongjidate_name : 公积金缴纳日期
             * N_gongjiId_name : 公积金账号
             */

            public String A_entrydate;
            public String A_entrydate_name;
            public String B_gender;
            public String B_gender_name;
            public String C_loginname;
            public String C_loginname_name;
            /**
             * Several values, such as D_salary, are empty strings in the sample while their labels
             * are filled, so an empty value and a missing one must both be handled.
             */
            public String D_salary;
            public String D_salary_name;
            public String E_comeleader;
            public String E_comeleader_name;
            public String F_zhuanzhengdate;
            public String F_zhuanzhengdate_name;
            public String G_dontractdate;
            public String G_dontractdate_name;
            public String H_shixidate;
            public String H_shixidate_name;
            public String I_threedate;
            public String I_threedate_name;
            public String J_contractwritedate;
            public String J_contractwritedate_name;
            public String K_lastdate;
            public String K_lastdate_name;
            public String L_shebaodate;
            public String L_shebaodate_name;
            public String M_gongjidate;
            public String M_gongjidate_name;
            /**
             * The sample lists only N_gongjiId_name, so N_gongjiId can arrive unset and stay null.
             */
            public String N_gongjiId;
            public String N_gongjiId_name;
        }

        /**
         * Value and label pairs with prefixes A through O, following the same X and X_name pattern
         * as AddbaseinfoBean.
         */
        public static class BaseinfoBean {
            /**
             * A_nationality : 汉族
             * A_nationality_name : 民族
             * B_native_place :
             * B_native_place_name : 籍贯
             * C_birth_date_name : 出生日期
             * D_empstatus : 在职
             * D_empstatus_name : 在职状态
             * E_loginname : EMP_LoginName
             * E_loginname_name : 员工工号
             * F_gender : 男
             * F_gender_name : 性别
             * G_highest_education : 专科
             * G_highest_education_name : 最高学历
             * H_College : 驻马店职业技术学院
             * H_College_name : 毕业院校
             * I_ClassType : 有编制
             * I_ClassType_name : 员工类型
             * J_id_card_no2_name : 身份证号
             * K_MaritalStatus : 未婚
             * K_MaritalStatus_name : 婚姻状况
             * L_FertilityStatus : 否
             * L_FertilityStatus_name : 育否
             * M_Firstmanager_name : 直接上级
             * N_FushiZJ_name : 副师职以上直属上级
             * O_TiXi : -
             * O_TiXi_name : 提醒奖提醒
             */

            public String A_nationality;
            public String A_nationality_name;
            public String B_native_place;
            public String B_native_place_name;
            /**
             * Only C_birth_date_name appears in the sample; the value itself may be absent and
             * null.
             */
            public String C_birth_date;
            public String C_birth_date_name;
            public String D_empstatus;
            public String D_empstatus_name;
            public String E_loginname;
            public String E_loginname_name;
            public String F_gender;
            public String F_gender_name;
            public String G_highest_education;
            public String G_highest_education_name;
            public String H_College;
            public String H_College_name;
            public String I_ClassType;
            public String I_ClassType_name;
            /**
             * Like C_birth_date, the sample shows just the label, so this value may be null.
             */
            public String J_id_card_no2;
            public String J_id_card_no2_name;
            public String K_MaritalStatus;
            public String K_MaritalStatus_name;
            public String L_FertilityStatus;
            public String L_FertilityStatus_name;
            /**
             * M_Firstmanager and N_FushiZJ also appear in the sample only as labels.
             */
            public String M_Firstmanager;
            public String M_Firstmanager_name;
            public String N_FushiZJ;
            public String N_FushiZJ_name;
            /**
             * The sample value is a single dash rather than empty, so an emptiness check alone
             * does not detect that nothing was filled in.
             */
            public String O_TiXi;
            public String O_TiXi_name;
        }

        /**
         * Value and label pairs A through E; most sample entries carry only the label, so most
         * values here may be null.
         */
        public static class ContactInfoBean {
            /**
             * A_emp_mobile_name : 手机
             * B_emp_hometel : XXXXXXX
             * B_emp_hometel_name : 家庭电话
             * C_emp_emergencytel_name : 紧急联系人电话
             * D_emp_emergencyperson_name : 紧急联系人
             * E_emp_email_name : 邮箱
             */

            public String A_emp_mobile;
            public String A_emp_mobile_name;
            public String B_emp_hometel;
            public String B_emp_hometel_name;
            public String C_emp_emergencytel;
            public String C_emp_emergencytel_name;
            public String D_emp_emergencyperson;
            public String D_emp_emergencyperson_name;
            public String E_emp_email;
            public String E_emp_email_name;
        }

        /**
         * Only emp_departname and emp_rolename appear in the sample; emp_name and emp_photo may
         * stay null. The sample department value starts with a space, so compare it after
         * trimming.
         */
        public static class HeadBean {
            /**
             * emp_departname :  甄选中心
             * emp_rolename : 甄选员
             */

            public String emp_departname;
            public String emp_name;
            public String emp_photo;
            public String emp_rolename;
        }

        /**
         * StartEndDate packs two yyyy-MM-dd dates joined by a tilde into one string, so the caller
         * splits on the tilde to get start and end.
         */
        public static class DataEduViewBean {
            /**
             * EduLevelName : 初中
             * Major :
             * SchoolArea : area1/area2/area3
             * StartEndDate : 2008-08-01~2011-07-01
             */

            public String EduLevelName;
            /**
             * Major is an empty string in the sample.
             */
            public String Major;
            public String SchoolArea;
            /**
             * SchoolName is not in the sample and may stay null.
             */
            public String SchoolName;
            public String StartEndDate;
        }

        /**
         * Unlike its sibling beans, this one uses private fields with getters and setters;
         * relationType_name holds the label for the relation.
         */
        public static class DataViewBean {
            /**
             * FatherCurrentInstitution :
             * FatherPosition : 薪酬福利中心5级
             * FatherTel :
             * relationType_name : 直接上级
             */

            private String FatherCurrentInstitution;
            /**
             * FatherName has no key in the sample, so getFatherName can return null even when the
             * other fields are set.
             */
            private String FatherName;
            private String FatherPosition;
            private String FatherTel;
            private String relationType_name;

            public String getFatherName() {
                return FatherName;
            }

            public void setFatherName(String fatherName) {
                FatherName = fatherName;
            }

            public String getRelationType_name() {
                return relationType_name;
            }

            public void setRelationType_name(String relationType_name) {
                this.relationType_name = relationType_name;
            }

            public String getFatherPosition() {
                return FatherPosition;
            }

            public void setFatherPosition(String fatherPosition) {
                FatherPosition = fatherPosition;
            }

            public String getFatherTel() {
                return FatherTel;
            }

            public void setFatherTel(String fatherTel) {
                FatherTel = fatherTel;
            }

            public String getFatherCurrentInstitution() {
                return FatherCurrentInstitution;
            }

            public void setFatherCurrentInstitution(String fatherCurrentInstitution) {
                FatherCurrentInstitution = fatherCurrentInstitution;
            }
        }

        /**
         * The sample shows every key with an empty string; StartEndDate shares its name with the
         * education entry's field.
         */
        public static class DataWorkVeiwBean {
			/*"Company": "",
			"LeaveReason": "",
			"Position": "",
			"ProveContact": "",
			"ProvePerson": "",
			"Salary": "",
			"StartEndDate": ""*/

			public String Company;
			public String LeaveReason;
			public String Position;
			public String ProveContact;
			public String ProvePerson;
			public String Salary;
			public String StartEndDate;
        }
    }
}

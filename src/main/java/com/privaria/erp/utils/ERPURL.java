/*
 * Collects the addresses of the web services the client calls, as String constants that join one
 * shared base address to a service path such as "LoginApp.asmx/Login". Interface fields are
 * implicitly public, static and final. Because each value is a constant expression, the compiler
 * copies the finished string into every class that reads it, so a changed base address reaches
 * only callers that are recompiled. Three update-related constants are full pgyer.com addresses
 * and do not depend on the base address. No field holds mutable state, and nothing here sends a
 * request or sets an order of calls.
 */
package com.privaria.erp.utils;

/**
 * Has no methods, only constants, so a class can read them as ERPURL.name or implement the
 * interface and use the names unqualified. Either way the values stay fixed at compile time.
 */
public interface ERPURL {

	String url = "https://api.example/";

	// 登录接口
	String user_login = url + "LoginApp.asmx/Login";

	// 获取登录数据
	String GetLoginData = url + "LoginApp.asmx/GetLoginData";

	// 获取手机验证码
	String get_code = url + "LoginApp.asmx/GetCode";

	// 快速登录
	String fast_login = url + "LoginApp.asmx/FastLogin";

	// 跟换密码
	String modifyPwd = url + "LoginApp.asmx/PwdModify";

	// 上传头像
	String imgUpload = url + "LoginApp.asmx/ImageUpload";

	// 获取个人信息
	String userInfo = url + "EmpApp.asmx/UserInfor";

	// 权限查看
	String quanxian = url + "LoginApp.asmx/CheckFunsByUserId";

	// 公司新闻
	String getcompany_news = url + "CommonApp.asmx/GetCtrlNews";

	// 重要通知
	String getimportant_notice = url + "CommonApp.asmx/GetBulletinBoard";

	/**
	 * Separate address beside getimportant_notice on the same CommonApp.asmx service. A caller
	 * chooses between the two by which field it references, because nothing here switches one for
	 * the other.
	 */
	String GetBulletinBoardNew = url + "CommonApp.asmx/GetBulletinBoardNew";

	String GetNoDisplayNotice = url + "CommonApp.asmx/GetNoDisplayNotice";

	// 历史公告
	String GetHistoryBoard = url + "CommonApp.asmx/GetHistoryBoard";

	// 计算待办名称
	String getMsgNum = url + "ReimburseApp.asmx/GetMyDealWorkCount";

	/**
	 * Counterpart of getMsgNum whose path ends in "Four". Both resolve under ReimburseApp.asmx as
	 * distinct addresses, so any difference between their replies is decided by the server, not by
	 * this interface.
	 */
	String getMsgNumFour = url + "ReimburseApp.asmx/GetMyDealWorkCountFour";

	// 待办列表
	String getMsgWaitWork = url + "ReimburseApp.asmx/MyDealtWork";

	/**
	 * Counterpart of getMsgWaitWork with the same "Four" suffix. It pairs with getMsgNumFour in
	 * the way getMsgWaitWork pairs with getMsgNum.
	 */
	String getMsgWaitWorkFour = url + "ReimburseApp.asmx/MyDealtWorkFour";

	// 通讯录集团
	String newAddressList = url + "EmpApp.asmx/AddressList";

	// 查看是否显示打狗
	String GetIsDogDispaly = url + "CommonApp.asmx/GetIsDogDispaly";

	// 部门通讯录列表
	String address_book_staff = url + "EmpApp.asmx/AddressBookStaff";

	// 部门通讯录列表详情
	String addressUserDetail = url + "EmpApp.asmx/AddressBookStaffDetail";

	// 查询申请人当前的工作流进展
	String checkMsg = url + "CommonApp.asmx/GetBusinissOrLeaveStatus";

	// 出差类型查询
	String getBusinessType = url + "CommonApp.asmx/GetEvectionCategory";

	// 上传图片请假页面
	String commitPic = url + "LeaveApp.asmx/uploadImg";

	// 获取审批人list
	String getApproval = url + "/CommonApp.asmx/GetFlowEmployee";

	// 提交申请请假
	String submitLeave = url + "LeaveApp.asmx/AddLeave";

	// 删除请假申请专用接口
	String deleteLeave = url + "LeaveApp.asmx/DeleteLeave";

	// 根据审批人名字模糊搜索 审批人员
	String getQingjiashenpiren = url + "LeaveApp.asmx/LeaveApprovers";

	// 选择假期审批人 互动列表
	String leaveApprovers = url + "LeaveApp.asmx/LeaveApproversNext";

	// 我的申请
	String myapply = url + "CommonApp.asmx/GetMyApplication";

	// 批准申请（休假/出差）
	String leaveagree = url + "LeaveApp.asmx/LeaveWorkAgree";

	// 请假详情
	String myapply_leavedetail = url + "LeaveApp.asmx/GetLeaveView";

	// 请假流程
	String myapply_leavelist = url + "LeaveApp.asmx/GetFlowType";

	// 历史申请记录
	String leaveHistory = url + "CommonApp.asmx/GetLeaveDetailByAdid";

	// 出差审批
	String businessApproval = url + "BusinessApp.asmx/BusinessApprovers";

	// 选择出差审批人
	String businessApprovers = url + "BusinessApp.asmx/LeaveApproversNext";

	// 提交出差申请
	String submitBusiness = url + "BusinessApp.asmx/AddBusiness";

	// 出差详情
	String myapply_businessdetail = url + "BusinessApp.asmx/GetBusinissView";

	// 出差流程
	String myapply_businesslist = url + "BusinessApp.asmx/GetFlowType";

	// 出差事后审批同意或者不同意
	String businessagree = url + "BusinessApp.asmx/BusnissWorkAgree";

	// 请假类型查询
	String getQingjiaType = url + "CommonApp.asmx/GetAllAttendanceCategory";

	// 程序更新地址
	String getVersion = "https://www.pgyer.com/apiv1/app/view";

	// 程序更新连接地址
	String updateapp = "https://www.pgyer.com/apiv1/app/install";

	/**
	 * Like getVersion and updateapp, this is a complete pgyer.com address rather than a path on
	 * the base address. Editing url therefore leaves all three update constants unchanged.
	 */
	String getShortcut = "https://www.pgyer.com/apiv1/app/getAppKeyByShortcut";

	/*
	 * 
	 * 
	 * 
	 * 打卡接口
	 */
	// 获取打卡时间
	String tooAttendance = url + "AttendanceApp.asmx/GetAttendanceConfirm";

	/**
	 * "Four" counterpart of tooAttendance on AttendanceApp.asmx. The two are separate constants,
	 * so moving a caller from one to the other changes only the path that is requested.
	 */
	String GetAttendanceConfirmFour = url + "AttendanceApp.asmx/GetAttendanceConfirmFour";

	// 打卡确认
	String submitAttendance = url + "AttendanceApp.asmx/AttendanceConfirm";

	// 获取当月每天的考勤状态
	String GetAttendanceStatus = url + "AttendanceApp.asmx/GetAttendanceStatus";

	// 	打卡确认检查
	String CheckAttendanceConfirm = url + "AttendanceApp.asmx/CheckAttendanceConfirm";
	// 获取打卡记录，我的工资信息
	String getmysalary = url + "AttendanceApp.asmx/MyCheckWork";

	// 考勤日历查询
	String getcalendar_query = url + "AttendanceApp.asmx/CalendarQuery";

	/*
	 * 
	 * 
	 * // 出差利润表的接口
	 */
	String getMyApproval = url
			+ "ReimburseApp.asmx/GetApplicationAuditCategory";

	// 申请 类型
	String getWorkNum = url + "CommonApp.asmx/GetApplyAuditCountByAdid";

	// 审批 同意
	String AllWorkAgree = url + "/ReimburseApp.asmx/AllWorkAgree";

	/**
	 * Sibling of AllWorkAgree whose path ends in "New". Both are built the same way from the base
	 * address, so any change to the form of one path should be mirrored in the other.
	 */
	String AllWorkAgreeNew = url + "/ReimburseApp.asmx/AllWorkAgreeNew";

	// 费用列表
	String QueryCostDetail = url + "ReimburseApp.asmx/QueryCostDetail";

	// 获取出差类型
	String GetCheckMenuData = url + "ReimburseApp.asmx/QueryCategory";

	// 提交费用的申请
	String EvectionSummarizeAgree = url
			+ "ReimburseApp.asmx/EvectionSummarizeAgree";

	// 出差利润表 获取报销类型 的列表
	String GetXZManage = url + "ReimburseApp.asmx/GetXZManage";

	// 申请状态
	String GetApplyStatus = url + "ReimburseApp.asmx/GetApplyStatus";

	// 审批流程
	String GetFlowType = url + "ReimburseApp.asmx/GetFlowType";

	// 下一步审批人
	String ReimbursementApproversNext = url + "ReimburseApp.asmx/ReimbursementApproversNext";

	/*
	 * 
	 * 
	 * 
	 * 
	 * 通讯录
	 */
	// 通讯录详情
	String addressBookStaff = url + "RongApp.asmx/AddressBookStaffRong";

	// 拜访申请发起时的获取接口
	// 查询客户名称
	String getVisitName = url + "CommonApp.asmx/GetContactData";

	// 根据客户名称反馈电话已经地址
	String getVisitTel = url + "CommonApp.asmx/GetContactListData";

	// 同行者查询
	String getVisitTogether = url + "CommonApp.asmx/GetEmpManData";

	// 城市查询
	String getCity = url + "CommonApp.asmx/GetCity ";

	// 公司性质
	String getCompanyCharacter = url + "CommonApp.asmx/GetCumCharacter";

	// 经营范围
	String getCumOperation = url + "CommonApp.asmx/GetCumOperation";

	// 公司类型
	String getCompanyType = url + "CommonApp.asmx/GetCustomerType";

	// 公司性质
	String getCompanyXingZhi = url + "CommonApp.asmx/GetCumQiYeXingZhi";

	// 公司级别
	String getCompanyLevel = url + "CommonApp.asmx/GetCumLevel";

	// 行业领域
	String getTrade = url + "CommonApp.asmx/GetTrade";

	// 域名
	String getDNS = url + "CommonApp.asmx/GetCumDomain";

	// 客户明细
	String getCustomerInfo = url + "CustomerApp.asmx/GetCustomerInfo";

	// 联系人列表
	String getCustomerContact = url
			+ "CustomerApp.asmx/GetCustomerContact";

	// 官网
	String getCustomerWeb = url + "CustomerApp.asmx/GetCustomerWebSite";

	// 提交新拜访
	String submitVisit = url + "CustomerApp.asmx/BusinessGoesOut";

	// 提交客户信息
	String submitNewCustom = url + "CustomerApp.asmx/CustomerAdd";

	// 删除客户
	String DeleteCustomer = url + "CustomerApp.asmx/DeleteCustomer";

	// 我的拜访列表
	String getMyCompanyVisitList = url + "CustomerApp.asmx/GetMyCustomers";

	// 公司拜访
	String companyVisit = url + "CustomerApp.asmx/CompanyVisit";

	// 我的拜访，拜访明细
	String companyVisitDetail = url + "CustomerApp.asmx/CompanyVisitDetailById";

	// 提交客户跟踪内容
	String submitCustomeTrack = url + "CustomerApp.asmx/CustomerTrack";

	/**
	 * Lives under CustomerApp.asmx like submitCustomeTrack. The field name and the path's last
	 * segment (CustomerVisit) differ, so searching for only one of them will not find the other.
	 */
	String submitCompanyVisit = url + "CustomerApp.asmx/CustomerVisit";

	/*
	 * 客户拜访
	 */

	// 营销- 获取客户签到信息
	String Getsignnew = url + "CustomerApp.asmx/CompanyVisitDetailByIdNew";

	// 营销-签到
	String Tosignnew = url + "CustomerApp.asmx/CompanyVisitSignNew";
	
	// 营销- 更新我的拜访，添加签到拍照图片
	String Visitupdatepic = url + "FileUpload.asmx/ProcessRequestVisit";

	// 上传图片
	String upload_img = url + "FileUpload.asmx/ProcessRequest";
	
	// 营销- 签到接口
	String updateSign = url + "CustomerApp.asmx/CompanyVisitSign";

	// 营销- 根据客户名字查找相关联系人
	String getPersonList = url + "CustomerApp.asmx/GetEmpSelectData";

	// 提交拜访
	String signVisitResult = url + "CustomerApp.asmx/CompanyVisitResult";

	// 拜访页面 修改签到客户人员
	String changePerson = url + "CustomerApp.asmx/ChangeCustomer";

	// 拜访部分新增接口
	String customerAddNew = url + "CustomerApp.asmx/CustomerAddNew";

	// 所有客户
	String getAllCustomers = url + "CustomerApp.asmx/GetAllCustomers";

	/*
	 * 
	 * 
	 * 生日愿望和纪念日
	 */
	String getBirthdayState = url + "CommonApp.asmx/GetWishesNote";

	/**
	 * Pairs with getBirthdayState on CommonApp.asmx. That constant points at GetWishesNote and
	 * this one at AddWishesNote, so the two paths differ only in their leading verb.
	 */
	String sendBirthdayState = url + "CommonApp.asmx/AddWishesNote";

	/**
	 * Points at GetAnniversaryNote. addAnniversaryNote further down targets AddAnniversaryNote on
	 * the same service, which gives the same Get/Add pairing as the wish-note constants.
	 */
	String getAnniversaryNote = url + "CommonApp.asmx/GetAnniversaryNote";

	// 查看有没有人员生日
	String getBirthdayRemind = url + "CommonApp.asmx/GetBirthdayRemind";

	// 查看有没有纪念日
	String getAnniversaryRemind = url + "CommonApp.asmx/GetAnniversaryRemind";

	// 提交生日愿望接口
	String getbirthdaynum = url + "CommonApp.asmx/AddWishesTip";

	/**
	 * Resolves to CommonApp.asmx/GetMessageAndWorkCount. The field name does not match the path,
	 * so callers have to be traced by the field name and server logs by the path.
	 */
	String getRedIcon = url + "CommonApp.asmx/GetMessageAndWorkCount";

	// 添加备注
	String addAnniversaryNote = url + "CommonApp.asmx/AddAnniversaryNote";

	// 生日或周年信息
	String GetBirthOrYearInfo = url + "CommonApp.asmx/GetBirthOrYearInfo";

	// 生日祝福与点赞
	String GetBirthWish = url + "CommonApp.asmx/GetBirthWish";
	String AddBirthWishNote = url + "CommonApp.asmx/AddBirthWishNote";
	/**
	 * Get side of the birthday "Zan" pair whose Add side is AddBirthZanNote. Both sit on
	 * CommonApp.asmx.
	 */
	String GetBirthZan = url + "CommonApp.asmx/GetBirthZan";
	/**
	 * Differs from GetBirthZan only by the "Num" suffix, so it is a separate server method with
	 * its own address.
	 */
	String GetBirthZanNum = url + "CommonApp.asmx/GetBirthZanNum";
	/**
	 * Add counterpart of GetBirthZan. Renaming the field alone would leave the requested path
	 * unchanged, because the path is a separate string literal.
	 */
	String AddBirthZanNote = url + "CommonApp.asmx/AddBirthZanNote";

	// 周年祝福与点赞
	String GetYearWish = url + "CommonApp.asmx/GetYearWish";
	/**
	 * Anniversary counterpart of AddBirthWishNote. The Year group repeats the Birth group's five
	 * names with "Year" in place of "Birth".
	 */
	String AddYearWishNote = url + "CommonApp.asmx/AddYearWishNote";
	/**
	 * Mirrors GetBirthZan for the Year group on the same CommonApp.asmx service.
	 */
	String GetYearZan = url + "CommonApp.asmx/GetYearZan";
	/**
	 * Mirrors GetBirthZanNum. The "Num" suffix makes it a separate address from GetYearZan.
	 */
	String GetYearZanNum = url + "CommonApp.asmx/GetYearZanNum";
	/**
	 * Mirrors AddBirthZanNote, and completes the five-constant Year group that matches the Birth
	 * group one for one.
	 */
	String AddYearZanNote = url + "CommonApp.asmx/AddYearZanNote";

	// 人事公告
	String GetPersonnelCF = url + "CommonApp.asmx/GetPersonnelCF";
	/**
	 * Uses the same CommonApp.asmx prefix as GetPersonnelCF. In this personnel group, each field
	 * name is also the method name at the end of its path.
	 */
	String GetPersonnelJL = url + "CommonApp.asmx/GetPersonnelJL";
	/**
	 * Third personnel listing constant. It differs from GetPersonnelCF and GetPersonnelJL only in
	 * its two-letter suffix, which is used here as it stands.
	 */
	String GetPersonnelJS = url + "CommonApp.asmx/GetPersonnelJS";
	/**
	 * Get side of the personnel wish pair whose Add side is AddPersonnelWishNote, following the
	 * pattern of the Birth and Year groups.
	 */
	String GetPersonnelWish = url + "CommonApp.asmx/GetPersonnelWish";
	String AddPersonnelWishNote = url + "CommonApp.asmx/AddPersonnelWishNote";
	/**
	 * Get side of the personnel "Zan" pair. Unlike the Birth and Year groups, this group has no
	 * matching "ZanNum" constant.
	 */
	String GetPersonnelZan = url + "CommonApp.asmx/GetPersonnelZan";
	/**
	 * Add counterpart of GetPersonnelZan on the same service.
	 */
	String AddPersonnelZanNote = url + "CommonApp.asmx/AddPersonnelZanNote";
	/**
	 * The only "BoardTip" path in the personnel group. It sits on CommonApp.asmx like the rest of
	 * the group.
	 */
	String AddPersonnelBoardTip = url + "CommonApp.asmx/AddPersonnelBoardTip";

	/*
	 * 团队考勤以及团队报销
	 */
	// 团队考勤
	String getCheckApproval = url + "CommonApp.asmx/GetMarketDepartCheck ";

	// 查询工资发放
	String GetSalaryData = url + "SalaryApp.asmx/GetSalaryData";

	// 工资确认信息
	String getMoneyInfo = url + "SalaryApp.asmx/GetSalaryConfirm";

	// 检查工资确认
	String getCheckMoney = url + "SalaryApp.asmx/CheckSalaryConfirm";

	// 提交工资确认
	String submitMoney = url + "SalaryApp.asmx/SalaryConfirm";

	// 工资详情
	String GetSalaryConfirmDetail = url + "SalaryApp.asmx/GetSalaryConfirmDetail";

	// 部门客户信息统计信息
	String GetDepartCustomersCount = url
			+ "CustomerApp.asmx/GetDepartCustomersCount";

	// 部门客户信息页面列表
	String GetDepartCustomersAll = url + "CustomerApp.asmx/GetDepartCustomersAll";

	// 获取我的客户信息列表
	String GetMyCustomersAll = url + "CustomerApp.asmx/GetMyCustomersAll";
	
	// 我的客户信息，所有客户
	String GetMyCustomersAllCount = url
			+  "CustomerApp.asmx/GetMyCustomersAllCount";
	
	// 我的客户信息，所有跟踪信息
	String GetMyCustomersTrackingCount = url
			+  "CustomerApp.asmx/GetMyCustomersTrackingCount";

	// 部门订单
	String GetDepartOrderAll = url + "OrderApp.asmx/GetDepartOrderAll";

	// 所有部门
	String getall_department = url
			+ "DepartmentApp.asmx/GetAllDepartment";

	/*
	 * 
	 * 订单
	 */
	// 订单信息
	String GetOrderAll = url + "OrderApp.asmx/GetOrderAll";

	// 订单信息明细
	String GetOrderDetailAll = url + "OrderApp.asmx/GetOrderDetailAll";

	// 订单发票信息
	String GetOrderInvoiceAll = url + "OrderApp.asmx/GetOrderInvoiceAll";

	// 订单其他信息
	String GetOrderOtherAll = url + "OrderApp.asmx/GetOrderOtherAll";

	// 我的订单
	String GetMyOrderAll = url + "OrderApp.asmx/GetMyOrderAll";

	/*
	 * 
	 * 6.财务
	 */
	// 费用开支
	String GetPaymentDetailApp = url + "FinanceApp.asmx/GetPaymentDetailApp";
	/**
	 * Variant of GetPaymentDetailApp with "New" inserted before "App". The two are distinct
	 * FinanceApp.asmx addresses, and callers pick one by field name.
	 */
	String GetPaymentDetailNewApp = url + "FinanceApp.asmx/GetPaymentDetailNewApp";

	// 费用开支筛选
	String GetPaymentTypeApp = url + "FinanceApp.asmx/GetPaymentTypeApp";

	// 注册以及下载自定义用户数据
	String get_chat_department = url
			+ "RongApp.asmx/GetAllTokenDepartment";

	// 获取融云Token
	String RongApp_GetToken = url + "RongApp.asmx/GetToken";

	// 修改群头像
	String UpdateGroupIcon = url + "RongApp.asmx/UpdateGroupIcon";

	/***** 消息列表操作接口 *****/

	// 获取当前成员加入并且显示的所有群组
	String GetRongGroup = url + "RongApp.asmx/GetRongGroup";

	// 获取群聊中人员信息接口
	String GetRongGroupUserAll = url + "RongApp.asmx/GetRongGroupUserAll";

	// 获取全部的群聊信息存表的接口
	String GetRongGroupAll = url + "RongApp.asmx/GetRongGroupAll";

	// 创建群聊
	String CreateRongGroup = url + "RongApp.asmx/CreateRongGroup";

	// 加入群聊
	String JoinRongGroup = url + "RongApp.asmx/JoinRongGroup";

	// 退出群聊
	String QuitRongGroup = url + "RongApp.asmx/QuitRongGroup";

	// 解散群聊
	String DismissRongGroup = url + "RongApp.asmx/DismissRongGroup";
	
	// 踢人出群	
	String RemoveRongGroup = url + "RongApp.asmx/RemoveRongGroup";
		
	// 修改群名称
	String UpdateGroupName = url + "RongApp.asmx/UpdateGroupName";
		
	/*
	 * 工资
	 */
	// 我的工资
	String GetMySalaryData = url + "SalaryApp.asmx/GetMySalaryData";
	// 我的工资详情
	String GetMySalaryDetail = url + "SalaryApp.asmx/GetMySalaryDetail";
	// 部门工资
	String GetSalaryDepartData = url + "SalaryApp.asmx/GetSalaryDepartData";
	// 部门员工工资
	String GetSalaryDepartEmpData = url + "SalaryApp.asmx/GetSalaryDepartEmpData";

	// 人事工资确认
	String GetSalaryAllData = url + "SalaryApp.asmx/GetSalaryAllData";
	// 工资详情
	String GetSalaryCheckDetialData = url + "SalaryApp.asmx/GetSalaryCheckDetialData";

	// 原始列表
	String GetSalaryCheckData = url + "SalaryApp.asmx/GetSalaryCheckData";

	// 人事确认工资
	String CheckEmployeeSalary = url + "SalaryApp.asmx/CheckEmployeeSalary";

	// 非所在部门工资确认
	String CheckDepartmentSalary = url + "SalaryApp.asmx/CheckDepartmentSalary";

	// 获取部门标记「0 所在部门，1 非所在部门」
	String GetEmpSalaryByDept = url + "SalaryApp.asmx/GetEmpSalaryByDept";

	// 新增工资统计
	// 我的工资（大板块， 出差自己的工资）
	String GetPaymentDetailCountApp = url
			+ "FinanceApp.asmx/GetPaymentDetailCountApp";

	// 出差人员列表（统计）
	String GetPaymentDetailCountEmpApp = url
			+ "FinanceApp.asmx/GetPaymentDetailCountEmpApp";

	// 出差人员异常通知已人员的接口 人事专用
	String GetBDCashDailyYCData = url
			+ "DepartmentApp.asmx/GetBDCashDailyYCData";

	// 差异列表（大板块）
	String PaymentDetailXZD = url + "FinanceApp.asmx/GetPaymentDetailXZD";
	// 异常列表（大板块）
	String GetFACountAll = url + "FinanceApp.asmx/GetFACountAll";
	// 异常列表（详情）
	String GetFACountEmpAll = url + "FinanceApp.asmx/GetFACountEmpAll";

	// 出差人员计算类型接口（类型） 出差人员计算出来的数据接口
	String PaymentDetailXZM = url + "FinanceApp.asmx/GetPaymentDetailXZM";

	// 出差人员计算类型接口（人员）
	String PaymentDetailXZAll = url
			+ "FinanceApp.asmx/GetPaymentDetailXZAll";

	// 流式交易（二级账户）
	String GetFinancialAccountAll = url
			+ "FinanceApp.asmx/GetFinancialAccountAll";

	// 续住费用行政管理（大板块）
	String GetFinancialAccountCount = url
			+ "FinanceApp.asmx/GetFinancialAccountCount";

	// 续住费用人员列表（小板块）
	String GetFinancialAccountCountEmp = url
			+ "FinanceApp.asmx/GetFinancialAccountCountEmp";

	// 流式交易（二级账号）其他
	String GetFinancialAccountQTApp = url
			+ "FinanceApp.asmx/GetFinancialAccountQTApp";

	// 财务账号
	String FinancialAccount = url + "FinanceApp.asmx/GetFinancialAccount";

	// 费用类型
	String CashDescription = url
			+ "FinanceApp.asmx/GetCashDescriptionCodeApp";
	// 不包含其他
	String GetCashDescriptionCodeQTApp = url
			+ "FinanceApp.asmx/GetCashDescriptionCodeQTApp";

	// 出差费用明细
	String GetEvectionCostDetailApp = url + "FinanceApp.asmx/GetEvectionCostDetailApp";

	// 部门任务统计
	String DepartTaskSumAll = url + "FinanceApp.asmx/GetDepartTaskSumAll";
	/**
	 * The field name drops the "Get" that starts the path GetDepartTaskSumTypeAll, so search for
	 * the path when following server calls.
	 */
	String DepartTaskSumTypeAll = url + "FinanceApp.asmx/GetDepartTaskSumTypeAll";
	/**
	 * The field name and the path differ: the path is GetDepartTaskSumTypeDetail, with no doubled
	 * final letter, so references must use the field name exactly as declared.
	 */
	String DepartTaskSumTypeDetaill = url + "FinanceApp.asmx/GetDepartTaskSumTypeDetail";
	/**
	 * Unlike the two constants above, this field name matches its FinanceApp.asmx path exactly.
	 */
	String GetDepartTaskByType = url + "FinanceApp.asmx/GetDepartTaskByType";
	/**
	 * Matches its path exactly. The "ByUser" suffix makes it a separate server method from
	 * DepartTaskSumAll.
	 */
	String GetDepartTaskSumAllByUser = url + "FinanceApp.asmx/GetDepartTaskSumAllByUser";
	/**
	 * Matches its path exactly. It is distinct from DepartTaskSumTypeDetaill, whose path includes
	 * "Type".
	 */
	String GetDepartTaskSumDetail = url + "FinanceApp.asmx/GetDepartTaskSumDetail";

	// 账号（流式交易）
	String GetFinancialAccount = url + "DepartmentApp.asmx/GetFinancialAccount";

	// 流式交易（提交）
	String GetFinancialAccountData = url
			+ "DepartmentApp.asmx/GetFinancialAccountData";
	// 流式交易（提交）修改
	String GetFinancialAccountById = url
			+ "DepartmentApp.asmx/GetFinancialAccountById";

	// 大额资金日报（大标题）
	String GetCashDailyData = url + "DepartmentApp.asmx/GetCashDailyData";
	/**
	 * "QT" variant of GetCashDailyData on DepartmentApp.asmx. GetCashDailyDataQTNew further down
	 * is a third, separate address in the same family.
	 */
	String GetCashDailyDataQT = url + "DepartmentApp.asmx/GetCashDailyDataQT";

	// 大额资金日报（提交）
	String GetCashDailyCountData = url
			+ "DepartmentApp.asmx/GetCashDailyCountData";

	// 大额资金日报（明细）
	String GetCashDailyCountEmpData = url
			+ "DepartmentApp.asmx/GetCashDailyCountEmpData";

	// 大额资金日报（第一列的数据）
	String GetCashDailyNowData = url
			+ "DepartmentApp.asmx/GetCashDailyNowData";
	// 大额资金日报（其他）
	String GetCashDailyDataQTNew = url
			+ "DepartmentApp.asmx/GetCashDailyDataQTNew";

	// 银行存款（大版块）
	String GetBDCashDailyData = url
			+ "DepartmentApp.asmx/GetBDCashDailyData";

	// 审批-差旅汇总-收款明细
	String GetSealApplyView = url + "ReimburseApp.asmx/GetSealApplyView";
	// 审批-所有的出差类型
	String GetEvectionSummarizeView = url + "ReimburseApp.asmx/GetEvectionSummarizeView";
	// 待办- 获取当前我的所有待办工作流名称
	String GetAllReimbursementView = url + "ReimburseApp.asmx/GetAllReimbursementView";

	//部门转换--新接口
	String CheckDepartByUser               = url + "LoginApp.asmx/CheckDepartByUser";
	//应用-新接口
	String CheckAppFunsByUserId            = url + "LoginApp.asmx/CheckAppFunsByUserId";
	//人事--部门功能
	String CheckFunsCustomerDepart         = url + "LoginApp.asmx/CheckFunsCustomerDepart";
	//数据库删除权限
	String CheckFunsCustomerDelete         = url + "LoginApp.asmx/CheckFunsCustomerDelete";
	//客户移动权限--拜访
	String CheckFunsCustomerMove           = url + "LoginApp.asmx/CheckFunsCustomerMove";
	//订单
	String CheckFunsOrderDepart            = url + "LoginApp.asmx/CheckFunsOrderDepart";
	//工资确认
	String CheckFunsSalaryCheck            = url + "LoginApp.asmx/CheckFunsSalaryCheck";
	
	/**
	 * 人力资源
	 */
	// 级别
	String GetGroupNum                   = url + "EmpApp.asmx/GetGroupNum";
	// 总公司人员分布 性别
	String GetGenderNum                  = url + "EmpApp.asmx/GetGenderNum";
	// 机构
	String GetBranch                     = url + "EmpApp.asmx/GetBranch";
	// 年龄
	String GetAgeNum                     = url + "EmpApp.asmx/GetAgeNum";
	// 学历
	String GetEduNum                     = url + "EmpApp.asmx/GetEduNum";
	// 部门
	String GetDepartType                 = url + "CommonApp.asmx/GetDepartType";
	// 人数
	String GetEmpNum                     = url + "EmpApp.asmx/GetEmpNum";
	// 机构人数
	String GetEmpNumByBranch             = url + "EmpApp.asmx/GetEmpNumByBranch";
	// 部门人数
	String GetEmpNumByDepartType         = url + "EmpApp.asmx/GetEmpNumByDepartType";
	// 统计请假情况
	String GetLeaveNum                   = url + "EmpApp.asmx/GetLeaveNum";
	// 详情页的高级筛选使用的选择人员的接口
		String GetEmployeeViewDate               = url + "EmpApp.asmx/GetEmployeeViewDate";
				// 总公司人员分布 入职人数	
				String GetAllEmpNumFive                  = url + "EmpApp.asmx/GetAllEmpNumFive";
				// 子公司人员分布	
				String GetBranchEmpNumFive               = url + "EmpApp.asmx/GetBranchEmpNumFive";
				/**
				 * Has no comment of its own between the branch and gender constants. The deeper
				 * indentation in this block has no effect in Java, so every constant here is still
				 * a direct member of ERPURL.
				 */
				String GetSubCompanyEmpNumFive           = url + "EmpApp.asmx/GetSubCompanyEmpNumFive";
				// 性别
				String GetGenderNumFive                  = url + "EmpApp.asmx/GetGenderNumFive";
				// 年龄
				String GetAgeNumFive                     = url + "EmpApp.asmx/GetAgeNumFive";
				// 学历	
				String GetEduNumFive                     = url + "EmpApp.asmx/GetEduNumFive";
				// 离职人数	
				String GetLeaveNumFive                   = url + "EmpApp.asmx/GetLeaveNumFive";
				// 人员列表	
				String GetEmpListFive                    = url + "EmpApp.asmx/GetEmpListFive";
				// 级别详情	
				String GetEmpNumFive                     = url + "EmpApp.asmx/GetEmpNumFive";
				// 按类型统计
				String GetAgeNumFiveByType               = url + "EmpApp.asmx/GetAgeNumFiveByType";
				/**
				 * "ByType" counterpart of GetEduNumFive, alongside GetAgeNumFiveByType under the
				 * same heading.
				 */
				String GetEduNumFiveByType               = url + "EmpApp.asmx/GetEduNumFiveByType";
				/**
				 * "ByType" counterpart of GetGenderNumFive on EmpApp.asmx.
				 */
				String GetGenderNumFiveByType            = url + "EmpApp.asmx/GetGenderNumFiveByType ";
				/**
				 * "ByType" counterpart of GetLeaveNumFive. It closes the four ByType constants for
				 * age, education, gender and leave.
				 */
				String GetLeaveNumFiveByType             = url + "EmpApp.asmx/GetLeaveNumFiveByType";
				/**
				 * Follows the ByType constants, but its path uses the "Query…" naming shared with
				 * the asset constants below rather than the "Get…NumFive" pattern.
				 */
				String QueryAssetItemData                = url + "EmpApp.asmx/QueryAssetItemData";
				// 固定资产
				String GetAssetListView                  = url + "EmpApp.asmx/GetAssetListView";
				/**
				 * Shares the EmpApp.asmx prefix with GetAssetListView. The field name matches its
				 * path exactly.
				 */
				String GetAssetOutView                   = url + "EmpApp.asmx/GetAssetOutView";
				/**
				 * Matches its path exactly and sits with the other asset constants on EmpApp.asmx.
				 */
				String GetAssetCategory                  = url + "EmpApp.asmx/GetAssetCategory";
				/**
				 * Java identifiers are case-sensitive, so this lower-case field name must be
				 * referenced exactly as written, although its path begins with an upper-case
				 * "Query".
				 */
				String queryManageAssetData              = url + "EmpApp.asmx/QueryManageAssetData";
				/**
				 * The "In" variant of queryManageAssetData. It is written with the same lower-case
				 * field and upper-case path as that constant.
				 */
				String queryManageAssetInData            = url + "EmpApp.asmx/QueryManageAssetInData";
				/**
				 * The "Out" variant, completing the three queryManage… constants.
				 * QueryAssetOutData below is a separate path that lacks "Manage".
				 */
				String queryManageAssetOutData           = url + "EmpApp.asmx/QueryManageAssetOutData";
				
				// 固定资产出库
				String QueryAssetOutData                 = url + "EmpApp.asmx/QueryAssetOutData";
		//级别在岗
		String GetGroupNumFour               = url + "EmpApp.asmx/GetGroupNumFour";
		// 总公司人员分布
		String GetEmpNumFour                  = url + "EmpApp.asmx/GetEmpNumFour";
		// 总公司人员分布 性别
		String GetGenderNumFour                  = url + "EmpApp.asmx/GetGenderNumFour";
		// 年龄
		String GetAgeNumFour                     = url + "EmpApp.asmx/GetAgeNumFour";
		// 学历
		String GetEduNumFour                     = url + "EmpApp.asmx/GetEduNumFour";
		// 机构人数
		String GetEmpNumByBranchFour             = url + "EmpApp.asmx/GetEmpNumByBranchFour";
		// 部门人数
		String GetEmpNumByDepartTypeFour         = url + "EmpApp.asmx/GetEmpNumByDepartTypeFour";
		// 统计请假情况
		String GetLeaveNumFour                   = url + "EmpApp.asmx/GetLeaveNumFour";
		
		
		
}

package com.privaria.erp.bean.addressList;

/**
 * Child entry under an IntegralRecordTitleItem group; nothing reads its content.
 */
public class IntegralRecordDetailItem {
}

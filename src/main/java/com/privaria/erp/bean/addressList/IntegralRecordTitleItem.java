/*
 * Serves as a top-level, expandable department header in a multi-type list, built on the adapter
 * library's expandable item, with IntegralRecordDetailItem entries as its children. The
 * constructor stores the department name, id and sort letters, and the getters and setters then
 * expose them.
 */
package com.privaria.erp.bean.addressList;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IntegralRecordTitleItem extends AbstractExpandableItem<IntegralRecordDetailItem> implements MultiItemEntity {
    private String DepartName;
    private String Departid;
    private String sortLetters;
    public IntegralRecordTitleItem(String DepartName, String Departid, String sortLetters){
        this.DepartName = DepartName;
        this.Departid = Departid;
        this.sortLetters = sortLetters;
    }
    public String getDepartName() {
        return DepartName;
    }

    public void setDepartName(String departName) {
        DepartName = departName;
    }

    public String getDepartid() {
        return Departid;
    }

    public void setDepartid(String departid) {
        Departid = departid;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public int getItemType() {
        // Every header reports type 0, so the adapter must map type 0 to this header's layout.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 places the header at the root of the expand hierarchy.
        return 0;
    }
}

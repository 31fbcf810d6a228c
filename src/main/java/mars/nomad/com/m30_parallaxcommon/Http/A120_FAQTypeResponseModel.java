/*
 * Response model for FAQ types that holds a count and a list of PFAQType, exposed through plain
 * getters and setters and printed by toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQType;

public class A120_FAQTypeResponseModel extends PBaseResponseModel {
    /**
     * Package-private and separate from list; nothing here ties it to list.size().
     */
    int cnt;
    List<PFAQType> list;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<PFAQType> getList() {
        return list;
    }

    public void setList(List<PFAQType> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A120_FAQTypeResponseModel{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

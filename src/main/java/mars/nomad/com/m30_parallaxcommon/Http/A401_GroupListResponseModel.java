/*
 * Group-list response model with a count and a list of PGroupListDataModel, exposed through plain
 * getters and setters and printed by toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;

public class A401_GroupListResponseModel extends PBaseResponseModel {
    /**
     * Set independently of list, so nothing here guarantees that it equals list.size(); it is 0 by
     * default.
     */
    private int cnt;
    /**
     * The same element type is used by the main-page group response and the joined-group response.
     */
    private List<PGroupListDataModel> list;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<PGroupListDataModel> getList() {
        return list;
    }

    public void setList(List<PGroupListDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A401_GroupListResponseModel{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

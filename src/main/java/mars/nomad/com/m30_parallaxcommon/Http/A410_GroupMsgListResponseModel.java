/*
 * Response model for a group message list that adds one list of PGroupDetailListDataModel entries
 * to what it inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;

public class A410_GroupMsgListResponseModel extends PBaseResponseModel {
    private List<PGroupDetailListDataModel> list;

    /**
     * Returns the stored list itself, not a copy, and null until set.
     */
    public List<PGroupDetailListDataModel> getList() {
        return list;
    }

    public void setList(List<PGroupDetailListDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A410_GroupMsgListResponseModel{" +
                "list=" + list +
                '}';
    }
}

/*
 * Response model that adds a list of group member entries, typed as PGroupUserDataModel, to what
 * it inherits from PBaseResponseModel. It has the same field and accessors as the A422 model.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupUserDataModel;

public class A421_GroupJoinUserListResponseModel extends PBaseResponseModel {


    private List<PGroupUserDataModel> list;

    public List<PGroupUserDataModel> getList() {
        return list;
    }

    public void setList(List<PGroupUserDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A422_GroupJoinUserListResponseModel{" +
                "list=" + list +
                '}';
    }
}

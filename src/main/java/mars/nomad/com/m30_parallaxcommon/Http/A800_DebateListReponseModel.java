/*
 * Response model for the debate list. It holds one list of DebateListDataModel entries on top of
 * PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;

// 논제 대화 리스트

public class A800_DebateListReponseModel extends PBaseResponseModel {

    private List<DebateListDataModel> list;

    @Override
    public String toString() {
        return "A800_DebateListReponseModel{" +
                "list=" + list +
                '}';
    }

    /**
     * Returns the stored list itself, and null until set.
     */
    public List<DebateListDataModel> getList() {
        return list;
    }

    public void setList(List<DebateListDataModel> list) {
        this.list = list;
    }


}

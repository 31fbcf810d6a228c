/*
 * Wraps a list of debate opinions in a response that extends PBaseResponseModel, so PNsCallback
 * delivers it to onSuccess only when the inherited result equals 1. The list stays null when
 * absent.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;

public class A807_LiveDebateResponseModel extends PBaseResponseModel {

    private List<DebateOpinionDataModel> list;

    public List<DebateOpinionDataModel> getList() {
        return list;
    }

    public void setList(List<DebateOpinionDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A807_LiveDebateResponseModel{" +
                "list=" + list +
                '}';
    }
}

/*
 * Holds a list of debate opinions together with the result code and message from
 * PBaseResponseModel. PNsCallback passes it to onSuccess only when that result is 1; otherwise the
 * server message goes to onFailed.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;

public class A810_BestDebateOpinionListResponseModel extends PBaseResponseModel {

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

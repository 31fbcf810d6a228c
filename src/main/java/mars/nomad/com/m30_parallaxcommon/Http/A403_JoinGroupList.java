/*
 * Holds the joined-group result as a count and a list of PGroupListDataModel, each with a plain
 * getter and setter, and a toString that prints both.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;

/** 내가 가입한 그룹 리스트를 반환하는 API403의 응답 전문 */
public class A403_JoinGroupList extends PBaseResponseModel {
    /**
     * Stored apart from list and not recomputed from it, so the count and the list size can
     * differ; the count reads 0 if never set.
     */
    private int cnt;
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
        return "A403_JoinGroupList{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

/*
 * Find-ID response model that holds a count and a list of PFindIdDataModel, with plain getters and
 * setters and a toString that prints both.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PFindIdDataModel;

public class A230_FindIdResponeModel extends PBaseResponseModel {
    /**
     * Stored on its own and not derived from list, so it can differ from list.size(); it reads 0
     * if unset.
     */
    private int cnt;
    private List<PFindIdDataModel> list;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<PFindIdDataModel> getList() {
        return list;
    }

    public void setList(List<PFindIdDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A230_FindIdResponeModel{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

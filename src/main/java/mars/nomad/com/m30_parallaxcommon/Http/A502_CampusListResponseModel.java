/*
 * Response model for a campus list that carries a count and a list of PCampusDataModel entries on
 * top of PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PCampusDataModel;

public class A502_CampusListResponseModel extends PBaseResponseModel {


    /**
     * Kept separately from the list and never derived from its size, and stays 0 if never set.
     */
    private int cnt;

    private List<PCampusDataModel> list;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<PCampusDataModel> getList() {
        return list;
    }

    public void setList(List<PCampusDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A502_CampusListResponseModel{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

/*
 * Response model for the sido list: one list of PSidoDataModel entries on top of
 * PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PSidoDataModel;

public class A500_SidoListResponseModel extends PBaseResponseModel {
    private List<PSidoDataModel> list;

    /**
     * Returns the stored reference, so a caller that edits it changes this object.
     */
    public List<PSidoDataModel> getList() {
        return list;
    }

    public void setList(List<PSidoDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A500_SidoListResponseModel{" +
                "list=" + list +
                '}';
    }
}

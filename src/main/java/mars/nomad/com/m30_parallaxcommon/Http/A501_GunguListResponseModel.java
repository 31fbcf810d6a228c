/*
 * Response model for the gungu list. It reuses PSidoDataModel as its element type, so gungu
 * entries share the sido entry shape.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PSidoDataModel;

public class A501_GunguListResponseModel  extends PBaseResponseModel {
    private List<PSidoDataModel> list;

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

/*
 * Response model carrying three separate lists of PGroupListDataModel, named list_1, list_2 and
 * list_3, with no count fields. Each list has its own getter and setter, and toString prints all
 * three.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;

public class A402_GroupLIstMainResponseModel extends PBaseResponseModel {
    /**
     * The three lists are independent; nothing here links them, merges them or checks them for
     * duplicates, and each one is null until it is set.
     */
    private List<PGroupListDataModel> list_1;
    private List<PGroupListDataModel> list_2;
    private List<PGroupListDataModel> list_3;

    public List<PGroupListDataModel> getList_1() {
        return list_1;
    }

    public void setList_1(List<PGroupListDataModel> list_1) {
        this.list_1 = list_1;
    }

    public List<PGroupListDataModel> getList_2() {
        return list_2;
    }

    public void setList_2(List<PGroupListDataModel> list_2) {
        this.list_2 = list_2;
    }

    public List<PGroupListDataModel> getList_3() {
        return list_3;
    }

    public void setList_3(List<PGroupListDataModel> list_3) {
        this.list_3 = list_3;
    }

    @Override
    public String toString() {
        // Prints each list through its own toString, so an unset list appears as null, for example
        // list_1=null.
        return "A402_GroupLIstMainResponseModel{" +
                "list_1=" + list_1 +
                ", list_2=" + list_2 +
                ", list_3=" + list_3 +
                '}';
    }
}

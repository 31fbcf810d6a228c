/*
 * Response model for a one-to-one inquiry list, holding a count and a list of POneToOneList
 * entries with plain getters and setters and a toString that prints both.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.POneToOneList;

public class A123_OneToOneListResponseModel extends PBaseResponseModel {
    /**
     * Package-private and stored as given; it is not computed from the list, and it reads 0 if
     * never set.
     */
    int cnt;
    List<POneToOneList> list;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<POneToOneList> getList() {
        return list;
    }

    public void setList(List<POneToOneList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A123_OneToOneListResponseModel{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

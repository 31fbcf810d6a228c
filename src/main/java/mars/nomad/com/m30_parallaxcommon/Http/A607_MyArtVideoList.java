/*
 * Response model for the member's art list. It holds a count and a list of PArtGallerListDataModel
 * entries in addition to what it inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;

public class A607_MyArtVideoList extends PBaseResponseModel {

    // 회원 예술 사진 수

    private int cnt;

    // 회원 예술 사진 배열

    private List<PArtGallerListDataModel> list;

    /**
     * The count is its own field rather than list.size(), so it can differ from the list length.
     */
    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<PArtGallerListDataModel> getList() {
        return list;
    }

    public void setList(List<PArtGallerListDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A607_MyArtVideoList{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

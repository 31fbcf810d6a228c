/*
 * Response model for the art gallery list. It carries two paging numbers, a count and a list of
 * PArtGallerListDataModel entries on top of PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;

public class A703_ArtGalleryListResponseModel extends PBaseResponseModel {

    /**
     * The paging and count fields are primitive ints, so each reads 0 when never set. No relation
     * between page_curr and page_max is enforced in this class.
     */
    private int page_max ;
    private int page_curr;
    private int cnt;
    private List<PArtGallerListDataModel> list;

    public int getPage_max() {
        return page_max;
    }

    public void setPage_max(int page_max) {
        this.page_max = page_max;
    }

    public int getPage_curr() {
        return page_curr;
    }

    public void setPage_curr(int page_curr) {
        this.page_curr = page_curr;
    }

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
        return "A703_ArtGalleryListResponseModel{" +
                "page_max=" + page_max +
                ", page_curr=" + page_curr +
                ", cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}

/*
 * Response model holding one list of PArtGallerListDataModel entries. This is the same element
 * type used by the gallery list models.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;

public class A710_GetWritableArtGalleryList extends PBaseResponseModel {

    // 내 사진과 동영상 리스트

    private List<PArtGallerListDataModel> list;

    /**
     * Returns the stored list itself, and null until set.
     */
    public List<PArtGallerListDataModel> getList() {
        return list;
    }

    public void setList(List<PArtGallerListDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A710_GetWritableArtGalleryList{" +
                "list=" + list +
                '}';
    }
}

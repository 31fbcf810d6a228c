/*
 * Response model for the art gallery comment list. It holds one list of
 * PArtGalleryCommentDataModel entries on top of PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGalleryCommentDataModel;

public class A730_ArtGalleryCommentListResponseModel extends PBaseResponseModel {

    private List<PArtGalleryCommentDataModel> list;

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public List<PArtGalleryCommentDataModel> getList() {
        return list;
    }

    public void setList(List<PArtGalleryCommentDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A730_ArtGalleryCommentListResponseModel{" +
                "list=" + list +
                '}';
    }
}

package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailCommentDataModel;

/**
 * The next batch of comments on a group message, after the cursor sent.
 */
public class A412_GroupSubCommentMoreListResponseModel extends PBaseResponseModel {
    private List<PGroupDetailCommentDataModel> list;

    public List<PGroupDetailCommentDataModel> getList() {
        return list;
    }

    public void setList(List<PGroupDetailCommentDataModel> list) {
        this.list = list;
    }
}

/*
 * One batch of debate comments. list is null until the reply or setList fills it; setList lets
 * code replace the batch after parsing.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateCommentDataModel;

/**
 * Replies to a debate opinion, after the cursor sent.
 */
public class A820_LoadDebateCommentResponseModel extends PBaseResponseModel {
    private List<DebateCommentDataModel> list;

    public List<DebateCommentDataModel> getList() {
        return list;
    }

    public void setList(List<DebateCommentDataModel> list) {
        this.list = list;
    }
}

package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * The first batch of comments on a group message (the list of A412) plus cnt, the total number
 * of comments on it.
 */
public class A411_GroupSubCommentListResponseModel extends A412_GroupSubCommentMoreListResponseModel {
    private int cnt;

    public int getCnt() {
        return cnt;
    }
}

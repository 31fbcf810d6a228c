/*
 * Adds a delete by likeSeq and type on top of the shared DAO base, building a bound query and
 * handing it to doDeleteAll.
 */
package mars.nomad.com.m0_database.Parallax.CommunityLike;

import androidx.sqlite.db.SimpleSQLiteQuery;

import mars.nomad.com.l8_room.NsDao;
import mars.nomad.com.m0_logger.ErrorController;

public abstract class CommunityLikeDao extends NsDao<CommunityLike> {

    public int deleteBySeq(String comm_seq, String type){
        // Stays 0 when building or running the query throws, since the exception is logged and not
        // rethrown.
        int result = 0;
        try {
            String sql= "DELETE FROM CommunityLike WHERE likeSeq = ? AND type = ?";
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{comm_seq, type});
            result = doDeleteAll(query);
        } catch(Exception e) {
            ErrorController.showError(e);
        }

        return result;
    }
}

/*
 * Adds gallery-specific lookups to the shared NsDao base and two helpers built on them.
 * deleteByType sends a parameterised DELETE through the base's doDeleteAll hook, and
 * insertOrUpdate asks getItemById whether the item's art_seq is already stored, then calls insert
 * or update. Both helpers catch every exception and report it through ErrorController instead of
 * throwing.
 */
package mars.nomad.com.m0_database.Parallax.Gallery;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

import mars.nomad.com.l8_room.NsDao;
import mars.nomad.com.m0_logger.ErrorController;

public abstract class PMyGalleryDao extends NsDao<PMyGallery> {

    public abstract List<PMyGallery> getItemById(String art_seq);

    public abstract LiveData<List<PMyGallery>> getLiveDataByFilter(String type, String usr_seq);

    public int deleteByType(String type) {
        int result = 0;
        try {
            String query = "DELETE FROM PMyGallery WHERE type = ?";
            // The type is bound as a parameter, not spliced into the SQL; a null type binds SQL
            // NULL, and "type = NULL" matches no row.
            result = doDeleteAll(new SimpleSQLiteQuery(query, new Object[]{type}));
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        // Stays 0 when the query threw and the exception was reported.
        return result;
    }

    /**
     * Package-private, so only classes in this package, such as the repository's background task,
     * can call it. The lookup and the write are two separate calls, each with its own transaction.
     */
    void insertOrUpdate(PMyGallery newItem) {
        try {
            List<PMyGallery> oldItems = getItemById(newItem.getArt_seq());

            if (oldItems == null || oldItems.size() == 0) {
                // No row with this art_seq exists yet, so the plain insert, which uses INSERT OR
                // FAIL in the implementation, is used.
                insert(newItem);
            } else {
                update(newItem);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}

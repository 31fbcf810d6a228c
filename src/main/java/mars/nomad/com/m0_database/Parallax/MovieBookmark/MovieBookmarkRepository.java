/*
 * Shares one MovieBookmarkRepository across the app: getInstance builds it on the first call and
 * returns that object afterwards. initiateDao sets the inherited nsDao to the bookmark DAO from
 * NsDataBase. If that lookup throws, the error goes to ErrorController and nsDao is left
 * unchanged.
 */
package mars.nomad.com.m0_database.Parallax.MovieBookmark;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class MovieBookmarkRepository extends NsRepository<MovieBookmark> {
    private static MovieBookmarkRepository instance;

    @Override
    public void initiateDao(Application application) {
        try {
            nsDao = NsDataBase.getInstance(application).getMovieBookMarkDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static MovieBookmarkRepository getInstance() {
        try {
            if (instance == null) {
                instance = new MovieBookmarkRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    private MovieBookmarkRepository() {}
}

/*
 * Holds one shared JoinRepository, whose inherited nsDao is pointed at the database's JoinDao when
 * initiateDao is called with an Application.
 */
package mars.nomad.com.m0_database.Parallax.Join;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

/**
 *  Join Repository
 */
public class JoinRepository extends NsRepository<ParallaxJoin>
{
    //global variables -----------------------------------------------------------------------------

    private static JoinRepository instance;

    //Constructors ---------------------------------------------------------------------------------

    public static JoinRepository getInstance()
    {
        try
        {
            // The repository is created on the first request and reused after that; if
            // construction throws, the error is reported and a null instance is returned.
            if(instance==null)
                instance = new JoinRepository();
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
        return instance;
    }

    private JoinRepository()
    {
    }

    //Methods --------------------------------------------------------------------------------------

    @Override
    public void initiateDao(Application application)
    {
        try
        {
            // Replaces the inherited nsDao with the JoinDao of the database obtained for this
            // application; on an exception, the error is reported and nsDao keeps its previous
            // value.
            nsDao = NsDataBase.getInstance(application).getJoinDao();
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }
}

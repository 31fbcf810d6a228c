package mars.nomad.com.l8_room;

import mars.nomad.com.m0_database.Logger.DbErrorController;

/**
 * The database logger under the name the room layer uses.
 */
public class RdbErrorController extends DbErrorController {
}

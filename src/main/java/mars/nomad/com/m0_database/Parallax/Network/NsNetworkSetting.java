/*
 * Room entity row holding a single integer network state; the id it is stored under comes from
 * NsRoomDataModel and is read through getId and setId in the DAO.
 */
package mars.nomad.com.m0_database.Parallax.Network;

import mars.nomad.com.l8_room.NsRoomDataModel;

public class NsNetworkSetting extends NsRoomDataModel {
    private int NETWORK_STATE;

    public int getNETWORK_STATE() {
        return NETWORK_STATE;
    }

    public void setNETWORK_STATE(int NETWORK_STATE) {
        this.NETWORK_STATE = NETWORK_STATE;
    }

    @Override
    public String toString() {
        return "NsNetworkSetting{" +
                "NETWORK_STATE=" + NETWORK_STATE +
                '}';
    }
}

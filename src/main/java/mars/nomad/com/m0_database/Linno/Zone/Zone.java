/*
 * Zone is a Room entity whose fields below map to columns of the Zone table, with the id column
 * inherited from NsRoomDataModel. ZoneDao_Impl binds and reads rows through these getters and
 * setters, storing isSecurity as 1 or 0 and a null string as a NULL column.
 */
package mars.nomad.com.m0_database.Linno.Zone;

import androidx.room.Entity;

import java.io.Serializable;

import mars.nomad.com.l8_room.NsRoomDataModel;

@Entity
public class Zone extends NsRoomDataModel implements Serializable {
    int zone_key;
    String user_id;
    String zone_name;
    String img;
    String img_thumb;
    /**
     * Defaults to false, so a Zone built by the no-argument constructor is stored with 0 in this
     * column until setSecurity is called.
     */
    boolean isSecurity = false;

    public Zone() {
        super();
    }

    public int getZone_key() {
        return zone_key;
    }

    public void setZone_key(int zone_key) {
        this.zone_key = zone_key;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_thumb() {
        return img_thumb;
    }

    public void setImg_thumb(String img_thumb) {
        this.img_thumb = img_thumb;
    }

    /**
     * Room pairs isSecurity() and setSecurity(boolean) with the isSecurity column; ZoneDao_Impl
     * calls them when binding and reading rows.
     */
    public boolean isSecurity() {
        return isSecurity;
    }

    public void setSecurity(boolean security) {
        isSecurity = security;
    }

    @Override
    public String toString() {
        return "Zone{" +
                "zone_key=" + zone_key +
                ", user_id='" + user_id + '\'' +
                ", zone_name='" + zone_name + '\'' +
                ", img='" + img + '\'' +
                ", img_thumb='" + img_thumb + '\'' +
                ", isSecurity=" + isSecurity +
                ", id=" + id +
                '}';
    }
}

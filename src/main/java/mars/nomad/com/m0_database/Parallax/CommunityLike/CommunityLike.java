/*
 * Room entity model for one like record, holding a likeSeq and a type as nullable strings; its
 * numeric id is inherited, and CommunityLikeDao_Impl binds and reads all three columns by name.
 */
package mars.nomad.com.m0_database.Parallax.CommunityLike;

import mars.nomad.com.l8_room.NsRoomDataModel;

public class CommunityLike extends NsRoomDataModel {

    private String likeSeq;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLikeSeq() {
        return likeSeq;
    }

    public void setLikeSeq(String likeSeq) {
        this.likeSeq = likeSeq;
    }

    @Override
    public String toString() {
        return "CommunityLike{" +
                "likeSeq='" + likeSeq + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

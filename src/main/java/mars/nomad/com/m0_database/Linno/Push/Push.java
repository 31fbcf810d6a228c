/*
 * Room entity for one stored push message: nine String fields with plain accessors, saved as TEXT
 * columns of table Push. It declares no primary key of its own, so the table's key and any other
 * shared columns must come from NsRoomDataModel.
 */
package mars.nomad.com.m0_database.Linno.Push;

import androidx.room.Entity;

import mars.nomad.com.l8_room.NsRoomDataModel;

/**
 * Room entity stored in table Push: a received push message kept until the push screen reads it.
 */
@Entity
public class Push extends NsRoomDataModel {
    /**
     * Every field starts null; a message saved with unset fields stores NULL in those columns.
     */
    String type;
    String message;
    String position;
    /**
     * The badge value is text, so a count arrives unparsed and may be null.
     */
    String badge;
    String key;
    String opt1;
    String opt2;
    String from_type;
    String to_type;

    /**
     * Room builds read rows through this no-argument constructor and then fills the fields.
     */
    public Push() {
        super();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOpt1() {
        return opt1;
    }

    public void setOpt1(String opt1) {
        this.opt1 = opt1;
    }

    public String getOpt2() {
        return opt2;
    }

    public void setOpt2(String opt2) {
        this.opt2 = opt2;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public String getTo_type() {
        return to_type;
    }

    public void setTo_type(String to_type) {
        this.to_type = to_type;
    }
}

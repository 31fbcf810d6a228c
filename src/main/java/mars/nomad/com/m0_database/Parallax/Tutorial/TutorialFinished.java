package mars.nomad.com.m0_database.Parallax.Tutorial;

import androidx.room.Entity;

import mars.nomad.com.l8_room.NsRoomDataModel;

/**
 * Room entity stored in table TutorialFinished: whether the tutorial has been seen.
 */
@Entity
public class TutorialFinished extends NsRoomDataModel {
    boolean isFinished;

    public TutorialFinished() {
        super();
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}

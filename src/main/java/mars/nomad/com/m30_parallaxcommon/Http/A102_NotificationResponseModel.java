package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m0_database.Parallax.Notice.Notice;

/**
 * The active notices; list stays null when the reply has none.
 */
public class A102_NotificationResponseModel extends PBaseResponseModel {
    private List<Notice> list;

    public List<Notice> getList() {
        return list;
    }

    public void setList(List<Notice> list) {
        this.list = list;
    }
}

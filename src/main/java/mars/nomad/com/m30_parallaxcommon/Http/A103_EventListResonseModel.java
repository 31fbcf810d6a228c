/*
 * Response model for an event list that extends PBaseResponseModel with two counts and two lists
 * of PEventDataModel, one pair for ongoing events and one for ended events. Every field is set
 * only through its setter, and nothing here derives a count from its list.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Event.PEventDataModel;

public class A103_EventListResonseModel extends PBaseResponseModel {
    /** 진행중 */
    private int cnt_ing;
    /** 종료된 */
    private int cnt_end;

    /**
     * Ongoing events; cnt_ing is stored separately and is not kept equal to this list's size.
     */
    private List<PEventDataModel> list_ing;
    /**
     * Ended events, paired with cnt_end in the same way that list_ing is paired with cnt_ing.
     */
    private List<PEventDataModel> list_end;

    public int getCnt_ing() {
        return cnt_ing;
    }

    public void setCnt_ing(int cnt_ing) {
        this.cnt_ing = cnt_ing;
    }

    public int getCnt_end() {
        return cnt_end;
    }

    public void setCnt_end(int cnt_end) {
        this.cnt_end = cnt_end;
    }

    public List<PEventDataModel> getList_ing() {
        return list_ing;
    }

    public void setList_ing(List<PEventDataModel> list_ing) {
        this.list_ing = list_ing;
    }

    public List<PEventDataModel> getList_end() {
        return list_end;
    }

    public void setList_end(List<PEventDataModel> list_end) {
        this.list_end = list_end;
    }

    @Override
    public String toString() {
        // Prints both counts and both lists through each list's own toString; a list that was
        // never set prints as null.
        return "A103_EventListResonseModel{" +
                "cnt_ing=" + cnt_ing +
                ", cnt_end=" + cnt_end +
                ", list_ing=" + list_ing +
                ", list_end=" + list_end +
                '}';
    }
}

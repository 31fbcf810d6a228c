package mars.nomad.com.m30_parallaxcommon.DataModel.Group;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;

/**
 * One category of the group list (title plus its groups). The no-arg form is the empty placeholder
 * the list starts and ends with.
 */
public class PGroupWrapper {

    private String title;
    private List<PGroupListDataModel> groupListTotal;
    private boolean expanded;

    public PGroupWrapper() {
    }

    public PGroupWrapper(String title, List<PGroupListDataModel> groupListTotal) {
        this.title = title;
        this.groupListTotal = groupListTotal;
    }

    public String getTitle() {
        return title;
    }

    public List<PGroupListDataModel> getGroupListTotal() {
        return groupListTotal;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

/*
 * Serializable record of six string fields, a selection flag and a list of child records of the
 * same type, so instances can nest into a tree. Each field is reached through a plain getter and
 * setter pair, and toString prints every field, including the children.
 */
package mars.nomad.com.l4_util.Address;

import java.io.Serializable;
import java.util.List;

public class NsAddressDataModel implements Serializable {

    private String post_code;
    private String sido_code;
    private String gugun_code;
    private String sido_kr;
    private String gugun_kr;
    private String dong_kr;
    /**
     * Starts false for every new instance, and each record keeps its own flag.
     */
    private boolean isSelected = false;
    /**
     * Stays null until setChildList is called, so callers must null-check it. Serializing a tree
     * also needs the assigned List implementation to be Serializable, as ArrayList is.
     */
    private List<NsAddressDataModel> childList = null;


    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getSido_code() {
        return sido_code;
    }

    public void setSido_code(String sido_code) {
        this.sido_code = sido_code;
    }

    public String getGugun_code() {
        return gugun_code;
    }

    public void setGugun_code(String gugun_code) {
        this.gugun_code = gugun_code;
    }


    public String getSido_kr() {
        return sido_kr;
    }

    public void setSido_kr(String sido_kr) {
        this.sido_kr = sido_kr;
    }

    public String getGugun_kr() {
        return gugun_kr;
    }

    public void setGugun_kr(String gugun_kr) {
        this.gugun_kr = gugun_kr;
    }

    public String getDong_kr() {
        return dong_kr;
    }

    public void setDong_kr(String dong_kr) {
        this.dong_kr = dong_kr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<NsAddressDataModel> getChildList() {
        return childList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setChildList(List<NsAddressDataModel> childList) {
        this.childList = childList;
    }

    @Override
    public String toString() {
        // Appending childList calls each child's toString in turn, so the text covers the whole
        // subtree and grows with it.
        return "NsAddressDataModel{" +
                "post_code='" + post_code + '\'' +
                ", sido_code='" + sido_code + '\'' +
                ", gugun_code='" + gugun_code + '\'' +
                ", sido_kr='" + sido_kr + '\'' +
                ", gugun_kr='" + gugun_kr + '\'' +
                ", dong_kr='" + dong_kr + '\'' +
                ", isSelected=" + isSelected +
                ", childList=" + childList +
                '}';
    }
}

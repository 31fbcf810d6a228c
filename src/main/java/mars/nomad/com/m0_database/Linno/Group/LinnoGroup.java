/*
 * Holds one group record: its keys, name, image paths, owner and zone, a list of member devices,
 * and flags for on/off, selection, expansion, editing and enablement. The copy constructor and
 * duplicate build independent device lists by copying each Device. The list getter and setter
 * share the caller's list. equals compares every field plus the device lists element by element in
 * order, and toString prints all of them along with the inherited id.
 */
package mars.nomad.com.m0_database.Linno.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mars.nomad.com.l8_room.NsRoomDataModel;
import mars.nomad.com.m0_database.Linno.Device.Device;

public class LinnoGroup extends NsRoomDataModel {

    private int seq;
    private String group_key;
    /**
     * Image and thumb paths start as "" rather than null, so equals and toString see an empty
     * string on a new group.
     */
    private String group_img = "";
    private String group_thumb = "";
    private String user_id;
    private String group_name;
    private String zone_key;
    private boolean isOnOff = false;

    /**
     * Starts empty so size, copying and equals work on a new group; after setGroupDeviceList(null)
     * those calls throw NullPointerException.
     */
    private List<Device> groupDeviceList = new ArrayList<>();
    private boolean isExtends = false;
    private boolean isSelected = false;
    /**
     * Defaults: isAdvertisingOn, isConfirm and isEnable start true, and the other flags start
     * false.
     */
    private boolean isAdvertisingOn = true;
    private boolean isLocalImg = false;
    private boolean isConfirm = true;
    private boolean isCreate = false;
    private boolean isModify = false;
    private boolean isEnable = true;

    public LinnoGroup() {

    }

    /**
     * Copies scalars and flags directly and rebuilds each device with new Device(item), so edits
     * to the copy's devices leave the source's devices alone; data's device list must not be null.
     */
    public LinnoGroup(LinnoGroup data) {
        this.seq = data.seq;
        this.group_key = data.group_key;
        this.group_img = data.group_img;
        this.group_thumb = data.group_thumb;
        this.user_id = data.user_id;
        this.group_name = data.group_name;
        this.zone_key = data.zone_key;

        groupDeviceList = new ArrayList<>();
        for(Device item : data.groupDeviceList) {
            this.groupDeviceList.add(new Device(item));
        }

        this.isExtends = data.isExtends;
        this.isSelected = data.isSelected;
        this.isAdvertisingOn = data.isAdvertisingOn;
        this.isLocalImg = data.isLocalImg;
        this.isConfirm = data.isConfirm;
        this.isCreate = data.isCreate;
        this.isModify = data.isModify;
        this.isEnable = data.isEnable;
        this.isOnOff = data.isOnOff;
    }

    /**
     * Overwrites this group with data's values and replaces the device list with fresh Device
     * copies; isOnOff is not assigned, so it keeps this object's current value.
     */
    public void duplicate(LinnoGroup data) {
        this.seq = data.seq;
        this.group_key = data.group_key;
        this.group_img = data.group_img;
        this.group_thumb = data.group_thumb;
        this.user_id = data.user_id;
        this.group_name = data.group_name;

        // A new list is built rather than the old one cleared, so a caller still holding the list
        // from getGroupDeviceList keeps the old contents.
        groupDeviceList = new ArrayList<>();
        for(Device item : data.groupDeviceList) {
            this.groupDeviceList.add(new Device(item));
        }

        this.isExtends = data.isExtends;
        this.isSelected = data.isSelected;
        this.isAdvertisingOn = data.isAdvertisingOn;
        this.isLocalImg = data.isLocalImg;
        this.isConfirm = data.isConfirm;
        this.isCreate = data.isCreate;
        this.isModify = data.isModify;
        this.isEnable = data.isEnable;
        this.zone_key = data.zone_key;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getGroup_key() {
        return group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public String getGroup_img() {
        return group_img;
    }

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }

    public String getGroup_thumb() {
        return group_thumb;
    }

    public void setGroup_thumb(String group_thumb) {
        this.group_thumb = group_thumb;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public boolean isExtends() {
        return isExtends;
    }

    public void setExtends(boolean anExtends) {
        isExtends = anExtends;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Throws NullPointerException if the list was set to null.
     */
    public int getGroupDeviceSize() {
        return groupDeviceList.size();
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it change this group.
     */
    public List<Device> getGroupDeviceList() {
        return groupDeviceList;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show up here.
     */
    public void setGroupDeviceList(List<Device> groupDeviceList) {
        this.groupDeviceList = groupDeviceList;
    }

    /**
     * Creates the list if it was set to null, then appends the device itself without copying it.
     */
    public void addGroupDevice(Device groupDevice) {
        if(this.groupDeviceList == null) {
            this.groupDeviceList = new ArrayList<>();
        }
        this.groupDeviceList.add(groupDevice);
    }

    /**
     * Rebuilds the list: each current device is marked with group type "1" in place and copied,
     * the copies are copied again into a new list, and copies of the given devices follow. For 2
     * current and 3 given devices the result holds 5 new objects, the first 2 built from the
     * marked originals; the given list must not be null.
     */
    public void addGroupDeviceList(List<Device> groupDevice) {
        List<Device> tmp = new ArrayList<>();

        if(groupDeviceList != null) {
            for (Device item : groupDeviceList) {
                item.setGroup_type("1");
                tmp.add(new Device(item));
            }
        }

        groupDeviceList = new ArrayList<>();

        for(Device item : tmp) {
            this.groupDeviceList.add(new Device(item));
        }

        for(Device item : groupDevice) {
            this.groupDeviceList.add(new Device(item));
        }
    }

    public boolean isAdvertisingOn() {
        return isAdvertisingOn;
    }

    public void setAdvertisingOn(boolean advertisingOn) {
        isAdvertisingOn = advertisingOn;
    }

    public boolean isLocalImg() {
        return isLocalImg;
    }

    public void setLocalImg(boolean localImg) {
        isLocalImg = localImg;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getZone_key() {
        return zone_key;
    }

    public void setZone_key(String zone_key) {
        this.zone_key = zone_key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinnoGroup)) return false;
        LinnoGroup that = (LinnoGroup) o;

        // Any differing flag, string (compared null-safely by Objects.equals) or device ends
        // equality; the size test comes before equalsList so its index loop never reads past the
        // shorter list.
        if((seq != that.seq) ||
                (isExtends != that.isExtends) ||
                (isSelected != that.isSelected) ||
                (isAdvertisingOn != that.isAdvertisingOn) ||
                (isLocalImg != that.isLocalImg) ||
                (isConfirm != that.isConfirm) ||
                (isCreate != that.isCreate) ||
                (isModify != that.isModify) ||
                (isEnable != that.isEnable) ||
                (isOnOff != that.isOnOff) ||
                !Objects.equals(group_key, that.group_key) ||
                !Objects.equals(group_img, that.group_img) ||
                !Objects.equals(group_thumb, that.group_thumb) ||
                !Objects.equals(user_id, that.user_id) ||
                !Objects.equals(group_name, that.group_name) ||
                !Objects.equals(zone_key, that.zone_key) ||
                (groupDeviceList.size() != that.groupDeviceList.size()) ||
                !equalsList(groupDeviceList, that.groupDeviceList)) {
            return false;
        }
        return true;
    }

    /**
     * Compares devices position by position with Device.equals, so the same devices in a different
     * order are unequal; both lists must already have the same size.
     */
    private boolean equalsList(List<Device> groupDeviceList , List<Device> groupDeviceList2) {
        for(int i = 0 ; i < groupDeviceList.size() ; i++) {
            if(!groupDeviceList.get(i).equals(groupDeviceList2.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares; zone_key and isOnOff are left out, so
        // groups that differ only in those fields get the same hash.
        return java.util.Objects.hash(group_img, group_key, group_name, group_thumb, groupDeviceList, isAdvertisingOn, isConfirm, isCreate, isEnable, isExtends, isLocalImg, isModify, isSelected, seq, user_id);
    }

    public boolean isOnOff() {
        return isOnOff;
    }

    public void setOnOff(boolean onOff) {
        isOnOff = onOff;
    }

    @Override
    public String toString() {
        // Includes the inherited id, which neither equals nor hashCode looks at.
        return "LinnoGroup{" +
                "seq=" + seq +
                ", group_key='" + group_key + '\'' +
                ", group_img='" + group_img + '\'' +
                ", group_thumb='" + group_thumb + '\'' +
                ", user_id='" + user_id + '\'' +
                ", group_name='" + group_name + '\'' +
                ", zone_key='" + zone_key + '\'' +
                ", isOnOff=" + isOnOff +
                ", groupDeviceList=" + groupDeviceList +
                ", isExtends=" + isExtends +
                ", isSelected=" + isSelected +
                ", isAdvertisingOn=" + isAdvertisingOn +
                ", isLocalImg=" + isLocalImg +
                ", isConfirm=" + isConfirm +
                ", isCreate=" + isCreate +
                ", isModify=" + isModify +
                ", isEnable=" + isEnable +
                ", id=" + id +
                '}';
    }
}

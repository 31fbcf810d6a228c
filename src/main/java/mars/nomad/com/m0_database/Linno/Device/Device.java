/*
 * Room entity for one device row: an int key plus thirty String fields, each with a getter and
 * setter named after it, and a copy constructor. Every value but the key is stored as TEXT, so
 * numbers, colours, flags and times come back as unparsed strings, and no range or format is
 * checked anywhere in the class. NsDataBase's version must be raised whenever a field here is
 * added, renamed or removed.
 */
package mars.nomad.com.m0_database.Linno.Device;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity stored in table Device, keyed by device_seq (given, not generated).
 */
@Entity
public class Device {
    /**
     * No autoGenerate, so each row's device_seq must be supplied by the caller; with the default
     * 0, every unset Device claims the same key, and a second insert conflicts according to the
     * DAO's strategy.
     */
    @PrimaryKey
    int device_seq;
    /**
     * Package-private like every field here; code outside this package must use the accessors.
     */
    String user_id;
    String device_serial;
    String device_img;
    String device_thumb;
    String device_type;
    String device_name;
    String zone_key;
    String group_key;
    String group_name;
    String group_type;
    String device_reg_date;
    String cool_warm;
    /**
     * brightness and the red, green and blue values are text, so "255" and "0255" are different
     * stored values, and nothing keeps them within any range.
     */
    String brightness;
    String red;
    String green;
    String blue;
    /**
     * An on/off state kept as a string rather than a boolean; its encoding is whatever the writer
     * stored, and it is null until set.
     */
    String power_on_off;
    String zero_ten;
    String pir_off_time;
    String security_on_off;
    String sensor_on_off;
    /**
     * The to and from times are split into four hour and minute strings; nothing checks that, say,
     * "25" and "70" form a real time.
     */
    String ten_persent_to_hour;
    String ten_persent_to_min;
    String ten_persent_from_hour;
    String ten_persent_from_min;
    /**
     * Sort and order numbers are TEXT, so a SQL ORDER BY on either compares strings: "10" sorts
     * before "9" unless the query casts it.
     */
    String sort_num;
    String sun_cycle_enabled;
    /**
     * Stored apart from sun_cycle_enabled; nothing here ties a kelvin value to the flag being on.
     */
    String sun_cycle_kelvin;
    /**
     * This row's own version text; it has no link to the database schema version.
     */
    String version;
    String order_num;

    /**
     * The constructor Room uses to build rows read from the table, since the copy constructor's
     * Device parameter matches no column; removing it leaves Room no usable constructor.
     */
    public Device() {
    }

    /**
     * A field-by-field copy.
     */
    public Device(Device other) {
        // Copies all 31 fields one by one; a null other throws NullPointerException here, and a
        // field added to the class must be added to this list too, or copies leave it null or 0.
        this.device_seq = other.device_seq;
        // Strings are immutable, so sharing them is enough: a setter called on the copy never
        // changes other.
        this.user_id = other.user_id;
        this.device_serial = other.device_serial;
        this.device_img = other.device_img;
        this.device_thumb = other.device_thumb;
        this.device_type = other.device_type;
        this.device_name = other.device_name;
        this.zone_key = other.zone_key;
        this.group_key = other.group_key;
        this.group_name = other.group_name;
        this.group_type = other.group_type;
        this.device_reg_date = other.device_reg_date;
        this.cool_warm = other.cool_warm;
        this.brightness = other.brightness;
        this.red = other.red;
        this.green = other.green;
        this.blue = other.blue;
        this.power_on_off = other.power_on_off;
        this.zero_ten = other.zero_ten;
        this.pir_off_time = other.pir_off_time;
        this.security_on_off = other.security_on_off;
        this.sensor_on_off = other.sensor_on_off;
        this.ten_persent_to_hour = other.ten_persent_to_hour;
        this.ten_persent_to_min = other.ten_persent_to_min;
        this.ten_persent_from_hour = other.ten_persent_from_hour;
        this.ten_persent_from_min = other.ten_persent_from_min;
        this.sort_num = other.sort_num;
        this.sun_cycle_enabled = other.sun_cycle_enabled;
        this.sun_cycle_kelvin = other.sun_cycle_kelvin;
        this.version = other.version;
        this.order_num = other.order_num;
    }

    /**
     * Accessor names repeat the field names with underscores, e.g. getDevice_seq for device_seq,
     * which is how Room pairs each one with its column.
     */
    public int getDevice_seq() {
        return device_seq;
    }

    /**
     * Changing the key of an object that is already stored makes a later Room update or delete
     * match a different row, or none.
     */
    public void setDevice_seq(int device_seq) {
        this.device_seq = device_seq;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDevice_serial() {
        return device_serial;
    }

    public void setDevice_serial(String device_serial) {
        this.device_serial = device_serial;
    }

    public String getDevice_img() {
        return device_img;
    }

    public void setDevice_img(String device_img) {
        this.device_img = device_img;
    }

    public String getDevice_thumb() {
        return device_thumb;
    }

    public void setDevice_thumb(String device_thumb) {
        this.device_thumb = device_thumb;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getZone_key() {
        return zone_key;
    }

    public void setZone_key(String zone_key) {
        this.zone_key = zone_key;
    }

    public String getGroup_key() {
        return group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getDevice_reg_date() {
        return device_reg_date;
    }

    public void setDevice_reg_date(String device_reg_date) {
        this.device_reg_date = device_reg_date;
    }

    public String getCool_warm() {
        return cool_warm;
    }

    public void setCool_warm(String cool_warm) {
        this.cool_warm = cool_warm;
    }

    public String getBrightness() {
        return brightness;
    }

    public void setBrightness(String brightness) {
        this.brightness = brightness;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getGreen() {
        return green;
    }

    public void setGreen(String green) {
        this.green = green;
    }

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public String getPower_on_off() {
        return power_on_off;
    }

    public void setPower_on_off(String power_on_off) {
        this.power_on_off = power_on_off;
    }

    public String getZero_ten() {
        return zero_ten;
    }

    public void setZero_ten(String zero_ten) {
        this.zero_ten = zero_ten;
    }

    public String getPir_off_time() {
        return pir_off_time;
    }

    public void setPir_off_time(String pir_off_time) {
        this.pir_off_time = pir_off_time;
    }

    public String getSecurity_on_off() {
        return security_on_off;
    }

    public void setSecurity_on_off(String security_on_off) {
        this.security_on_off = security_on_off;
    }

    public String getSensor_on_off() {
        return sensor_on_off;
    }

    public void setSensor_on_off(String sensor_on_off) {
        this.sensor_on_off = sensor_on_off;
    }

    public String getTen_persent_to_hour() {
        return ten_persent_to_hour;
    }

    public void setTen_persent_to_hour(String ten_persent_to_hour) {
        this.ten_persent_to_hour = ten_persent_to_hour;
    }

    public String getTen_persent_to_min() {
        return ten_persent_to_min;
    }

    public void setTen_persent_to_min(String ten_persent_to_min) {
        this.ten_persent_to_min = ten_persent_to_min;
    }

    public String getTen_persent_from_hour() {
        return ten_persent_from_hour;
    }

    public void setTen_persent_from_hour(String ten_persent_from_hour) {
        this.ten_persent_from_hour = ten_persent_from_hour;
    }

    public String getTen_persent_from_min() {
        return ten_persent_from_min;
    }

    public void setTen_persent_from_min(String ten_persent_from_min) {
        this.ten_persent_from_min = ten_persent_from_min;
    }

    public String getSort_num() {
        return sort_num;
    }

    public void setSort_num(String sort_num) {
        this.sort_num = sort_num;
    }

    public String getSun_cycle_enabled() {
        return sun_cycle_enabled;
    }

    public void setSun_cycle_enabled(String sun_cycle_enabled) {
        this.sun_cycle_enabled = sun_cycle_enabled;
    }

    public String getSun_cycle_kelvin() {
        return sun_cycle_kelvin;
    }

    public void setSun_cycle_kelvin(String sun_cycle_kelvin) {
        this.sun_cycle_kelvin = sun_cycle_kelvin;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}

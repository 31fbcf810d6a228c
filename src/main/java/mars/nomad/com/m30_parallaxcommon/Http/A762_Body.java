/*
 * Plain data holder with five string fields and a Thumbnail list. It is built either empty and
 * filled through setters, or all at once through the six-argument constructor. It does not extend
 * PBaseResponseModel; instead it implements Serializable. Only the thumbnail list carries Gson
 * annotations.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Wecando.Thumbnail;

public class A762_Body implements Serializable {

    private String code;

    private String usr_seq;



    private String si_cd;

    private String access_key;

    private String cid;


    @Expose
    @SerializedName("thumbnails[]")
    private List<Thumbnail> thumbnails;

    /**
     * Leaves every field null until the setters run.
     */
    public A762_Body() {
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through this
     * object. Java serialization of the object also requires each Thumbnail in the list to be
     * serializable.
     */
    public A762_Body(String code, String usr_seq, String si_cd, String access_key, String cid, List<Thumbnail> thumbnails) {
        this.code = code;
        this.usr_seq = usr_seq;
        this.si_cd = si_cd;
        this.access_key = access_key;
        this.cid = cid;
        this.thumbnails = thumbnails;
    }




    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public String getSi_cd() {
        return si_cd;
    }

    public void setSi_cd(String si_cd) {
        this.si_cd = si_cd;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<Thumbnail> thumbnails) {
        this.thumbnails = thumbnails;
    }

    @Override
    public String toString() {
        return "A762_Body{" +
                "code='" + code + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", si_cd='" + si_cd + '\'' +
                ", access_key='" + access_key + '\'' +
                ", cid='" + cid + '\'' +
                ", thumbnails=" + thumbnails +
                '}';
    }
}

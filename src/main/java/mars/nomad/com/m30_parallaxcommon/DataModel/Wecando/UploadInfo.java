/*
 * Serializable holder for the data needed to start an upload: separate URLs for the main upload,
 * for cancelling it, and for caption, ad and thumbnail uploads, plus a token and an ErrorInfo.
 * Each field has a plain getter and setter. Nothing here validates the values or checks that they
 * belong together.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Wecando;

import java.io.Serializable;

public class UploadInfo implements Serializable {

    private String uploadUrl;
    /**
     * UploadInfo2 carries the same ErrorInfo type.
     */
    private ErrorInfo errorInfo;
    private String uploadCancelUrl;
    private String captionUploadUrl;
    private String token;
    private String adUploadUrl;
    private String thumbnailUploadUrl;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getUploadCancelUrl() {
        return uploadCancelUrl;
    }

    public void setUploadCancelUrl(String uploadCancelUrl) {
        this.uploadCancelUrl = uploadCancelUrl;
    }

    public String getCaptionUploadUrl() {
        return captionUploadUrl;
    }

    public void setCaptionUploadUrl(String captionUploadUrl) {
        this.captionUploadUrl = captionUploadUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAdUploadUrl() {
        return adUploadUrl;
    }

    public void setAdUploadUrl(String adUploadUrl) {
        this.adUploadUrl = adUploadUrl;
    }

    public String getThumbnailUploadUrl() {
        return thumbnailUploadUrl;
    }

    public void setThumbnailUploadUrl(String thumbnailUploadUrl) {
        this.thumbnailUploadUrl = thumbnailUploadUrl;
    }

    @Override
    public String toString() {
        // errorInfo is concatenated through its own toString, so that part of the output depends
        // on ErrorInfo, and unset string fields print as null inside quotes.
        return "UploadInfo{" +
                "uploadUrl='" + uploadUrl + '\'' +
                ", errorInfo=" + errorInfo +
                ", uploadCancelUrl='" + uploadCancelUrl + '\'' +
                ", captionUploadUrl='" + captionUploadUrl + '\'' +
                ", token='" + token + '\'' +
                ", adUploadUrl='" + adUploadUrl + '\'' +
                ", thumbnailUploadUrl='" + thumbnailUploadUrl + '\'' +
                '}';
    }
}

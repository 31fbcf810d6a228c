/*
 * Serializable container grouping an UploadDetail, an ErrorInfo and a list of Thumbnail entries,
 * with getters, setters and a toString that nests each part's own toString.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Wecando;

import java.io.Serializable;
import java.util.List;

public class UploadInfo2 implements Serializable {

    private UploadDetail uploadDetail;
    private ErrorInfo errorInfo;
    private List<Thumbnail> thumbnails;

    public UploadDetail getUploadDetail() {
        return uploadDetail;
    }

    public void setUploadDetail(UploadDetail uploadDetail) {
        this.uploadDetail = uploadDetail;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getThumbnails.
     */
    public void setThumbnails(List<Thumbnail> thumbnails) {
        this.thumbnails = thumbnails;
    }

    @Override
    public String toString() {
        return "UploadInfo2{" +
                "uploadDetail=" + uploadDetail +
                ", errorInfo=" + errorInfo +
                ", thumbnails=" + thumbnails +
                '}';
    }
}

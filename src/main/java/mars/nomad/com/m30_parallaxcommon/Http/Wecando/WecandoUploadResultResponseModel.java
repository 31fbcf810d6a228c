/*
 * Wraps the uploadInfo object, an UploadInfo2, from an upload result response. It neither extends
 * PBaseResponseModel nor has a result field, so PNsCallback passes any non-null parsed body to
 * onSuccess.
 */
package mars.nomad.com.m30_parallaxcommon.Http.Wecando;

import java.io.Serializable;

import mars.nomad.com.m30_parallaxcommon.DataModel.Wecando.UploadInfo2;

public class WecandoUploadResultResponseModel implements Serializable {

    private UploadInfo2 uploadInfo;

    public UploadInfo2 getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(UploadInfo2 uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    @Override
    public String toString() {
        return "WecandoUploadResultResponseModel{" +
                "uploadInfo=" + uploadInfo +
                '}';
    }
}

package mars.nomad.com.m30_parallaxcommon.Http.Wecando;

import java.io.Serializable;

import mars.nomad.com.m30_parallaxcommon.DataModel.Wecando.UploadInfo;

/**
 * Reply of the upload-token request: where to send the video and with which token. Not a
 * PBaseResponseModel, so no result check applies.
 */
public class WecandoUploadInfoResponseModel implements Serializable {

    private UploadInfo uploadInfo;

    public UploadInfo getUploadInfo() {
        return uploadInfo;
    }
}

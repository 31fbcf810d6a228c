package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

/**
 * Area from A500 (sido only) or A501 (sido with its gungu).
 */
public class PSidoDataModel implements Serializable {

    private String sido;
    private String gungu;

    public String getSido() {
        return sido;
    }

    public String getGungu() {
        return gungu;
    }

    @Override
    public String toString() {
        return "PSidoDataModel{" +
                "sido='" + sido + '\'' +
                ", gungu='" + gungu + '\'' +
                '}';
    }
}

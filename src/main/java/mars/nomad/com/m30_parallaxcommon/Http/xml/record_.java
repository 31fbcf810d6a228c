package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One picture to narrate over; its URL is the records url + name. finished is screen state only
 * (set once the picture has been recorded), not read from the XML.
 */
@Root(name = "record", strict = false)
public class record_ implements Serializable {

    @Attribute(name = "name")
    private String name;

    private boolean finished = false;

    public String getName() {
        return name;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}

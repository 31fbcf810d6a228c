package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One study step of a video, starting at sec seconds. selected is screen state only, not read
 * from the XML.
 */
@Root(name = "direction", strict = false)
public class direction implements Serializable {

    @Attribute(name = "sec")
    private int sec;

    @Attribute(name = "name", required = false)
    private String name;

    private boolean selected = false;

    public int getSec() {
        return sec;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

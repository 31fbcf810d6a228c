/*
 * Holds one parsed movie element. Simple XML fills the three optional attributes and the optional
 * directions child, and the getters only read them back; an absent attribute leaves its field
 * null.
 */
package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One video of a chapter. The stream URL is url + name; type tells the kind ("EL", "AR").
 */
@Root(name = "movie", strict = false)
public class movie implements Serializable {

    @Attribute(name = "type", required = false)
    private String type;

    @Attribute(name = "url", required = false)
    private String url;

    @Attribute(name = "name", required = false)
    private String name;

    /**
     * Null when the movie has no directions element, so callers check it before reading its steps.
     */
    @Element(name = "directions", required = false)
    private directions directions;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public mars.nomad.com.m30_parallaxcommon.Http.xml.directions getDirections() {
        return directions;
    }
}

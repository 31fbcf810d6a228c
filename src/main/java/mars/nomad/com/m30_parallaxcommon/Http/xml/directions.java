/*
 * Maps a directions element into an int count attribute and an optional inline list of direction
 * elements. The list field has package visibility, so classes in this package can read it without
 * the getter.
 */
package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@SuppressWarnings("CanBeFinal")
@Root(name = "directions", strict = false)
public class directions implements Serializable{

    /**
     * Required int, so a missing or non-numeric count attribute makes the parse fail.
     */
    @Attribute(name = "count")
    private int count;

    /**
     * Optional and without a default, so with no direction children it stays null rather than
     * becoming an empty list; check for null before iterating.
     */
    @ElementList(inline = true, name = "direction",required = false)
    List<direction> direction;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<direction> getDirection() {
        return direction;
    }

    public void setDirection(List<direction> direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        return "directions{" +
                "count=" + count +
                ", direction=" + direction +
                '}';
    }
}

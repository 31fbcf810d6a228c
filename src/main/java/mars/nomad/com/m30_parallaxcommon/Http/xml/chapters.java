/*
 * Maps the chapters element into a count attribute parsed as an int, plus the chapter elements
 * directly inside it, which Simple XML gathers into one list.
 */
package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "chapters", strict = false)
public class chapters implements Serializable{

    /**
     * Required and parsed as an int, so a missing or non-numeric count fails the parse; it is not
     * checked against the list size.
     */
    @Attribute(name = "count")
    private int count;

    /**
     * Left required, unlike the direction and record lists, so at least one chapter element is
     * expected.
     */
    @ElementList(inline = true, name = "chapter")
    private List<chapter> chapter;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<mars.nomad.com.m30_parallaxcommon.Http.xml.chapter> getChapter() {
        return chapter;
    }

    public void setChapter(List<mars.nomad.com.m30_parallaxcommon.Http.xml.chapter> chapter) {
        this.chapter = chapter;
    }

    @Override
    public String toString() {
        return "chapters{" +
                "count=" + count +
                ", chapter=" + chapter +
                '}';
    }
}

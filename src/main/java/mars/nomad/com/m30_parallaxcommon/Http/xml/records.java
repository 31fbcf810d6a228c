/*
 * Maps a records element through Simple XML: required count, url and reccount attributes, plus an
 * optional inline list of record elements parsed as record_. chapter reaches it through its
 * optional records element.
 */
package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@SuppressWarnings("CanBeFinal")
@Root(name = "records", strict = false)
public class records implements Serializable{

    /**
     * count and reccount are separate required int attributes; neither is checked against the size
     * of the record list.
     */
    @Attribute(name = "count")
    private int count;

    @Attribute(name = "url")
    private String url;

    @Attribute(name = "reccount")
    private int reccount;

    /**
     * Package-visible and optional: with no record children it stays null, not empty, so callers
     * must check before iterating.
     */
    @ElementList(inline = true, name = "record",required = false)
    List<record_> record;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getReccount() {
        return reccount;
    }

    public void setReccount(int reccount) {
        this.reccount = reccount;
    }

    public List<record_> getRecord() {
        return record;
    }

    public void setRecord(List<record_> record) {
        this.record = record;
    }

    @Override
    public String toString() {
        return "records{" +
                "count=" + count +
                ", url='" + url + '\'' +
                ", reccount=" + reccount +
                ", record=" + record +
                '}';
    }
}

/*
 * Maps one chapter element through Simple XML: four attributes (endflag, thumbnail, chaptercode,
 * num), a chaptername text element, and movies and records child elements. Every member is
 * optional, so a missing part stays null instead of failing the parse, and strict = false drops
 * anything undeclared. A list of these sits inline inside chapters, which Book reads as its
 * chapters element.
 */
package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("CanBeFinal")
@Root(name = "chapter", strict = false)
public class chapter implements Serializable{

    @Attribute(name = "endflag", required = false)
    private String endflag;

    @Attribute(name = "thumbnail", required = false)
    private String thumbnail;

    @Attribute(name = "chaptercode", required = false)
    private String chaptercode;

    /**
     * num stays a String, so order chapters only after parsing it as a number; as text, "10" sorts
     * before "9".
     */
    @Attribute(name = "num", required = false)
    private String num;

    /**
     * Read from the element's text content, not from an attribute.
     */
    @Element(name = "chaptername", required = false)
    private String chaptername;

    @Element(name = "movies", required = false)
    private movies movies;

    /**
     * When present, the records element must carry its required count, url and reccount
     * attributes, or the parse fails.
     */
    @Element(name = "records", required = false)
    private records records;

    public records getRecords() {
        return records;
    }

    public void setRecords(records records) {
        this.records = records;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "chapter{" +
                "endflag='" + endflag + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", chaptercode='" + chaptercode + '\'' +
                ", num='" + num + '\'' +
                ", chaptername='" + chaptername + '\'' +
                ", movies=" + movies +
                ", records=" + records +
                '}';
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public void setChaptercode(String chaptercode) {
        this.chaptercode = chaptercode;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getEndflag() {
        return endflag;
    }

    public void setEndflag(String endflag) {
        this.endflag = endflag;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public mars.nomad.com.m30_parallaxcommon.Http.xml.movies getMovies() {
        return movies;
    }

    public void setMovies(mars.nomad.com.m30_parallaxcommon.Http.xml.movies movies) {
        this.movies = movies;
    }

}

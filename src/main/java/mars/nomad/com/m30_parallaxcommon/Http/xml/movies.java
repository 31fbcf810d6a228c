package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The videos of a chapter, one movie entry each (lecture and abstract, told apart by type).
 */
@Root(name = "movies", strict = false)
public class movies implements Serializable {

    @ElementList(inline = true, name = "movie", required = false)
    private List<movie> movie;

    public List<mars.nomad.com.m30_parallaxcommon.Http.xml.movie> getMovie() {
        return movie;
    }
}

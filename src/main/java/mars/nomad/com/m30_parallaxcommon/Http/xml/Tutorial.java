/*
 * Maps an Images root element through Simple XML into a count attribute plus a list of Image
 * entries, each parsed into the nested wrapper class. Each wrapper carries name and count
 * attributes and optional splash and login children, and each child has a url and an Img_name
 * attribute. The list and the child objects start non-null. A document with no Image entries
 * therefore keeps an empty list, and a wrapper that lacks splash or login keeps an empty object
 * whose fields are null.
 */
package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * count is kept as the raw attribute text and is not checked against the number of Image entries
 * actually parsed.
 */
@Root(name = "Images", strict = false)
public class Tutorial {

    @Attribute(name = "count")
    private String count;

    /**
     * inline = true means the Image elements sit directly under Images with no enclosing list
     * element, and entry gives the tag name of each one.
     */
    @ElementList(entry = "Image", inline = true, required = false)
    private List<wrapper> wrapper = new ArrayList<>();

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial.wrapper> getWrapper() {
        return wrapper;
    }

    public void setWrapper(List<mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial.wrapper> wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public String toString() {
        return "Tutorial{" +
                "count='" + count + '\'' +
                ", wrapper=" + wrapper +
                '}';
    }

    /**
     * Static so Simple XML can create it through its implicit no-argument constructor without an
     * enclosing Tutorial instance.
     */
    public static class wrapper{

        @Override
        public String toString() {
            return "wrapper{" +
                    "name='" + name + '\'' +
                    ", count='" + count + '\'' +
                    ", splash=" + splash +
                    ", login=" + login +
                    '}';
        }

        /**
         * Both attributes are required by default, so an Image missing name or count fails the
         * whole parse.
         */
        @Attribute(name = "name")
        private String name;

        @Attribute(name = "count")
        private String count;

        /**
         * Starts as an empty splash, so getSplash() does not return null for a parsed wrapper
         * unless setSplash(null) is called. When the element is absent, its url and Img_name stay
         * null.
         */
        @Element(name = "splash", required = false)
        private splash splash = new splash();

        @Element(name = "login", required = false)
        private login login = new login();

        /**
         * splash and login declare the same fields, and both need their url and Img_name
         * attributes whenever the element itself is present.
         */
        public static class splash {

            @Override
            public String toString() {
                return "splash{" +
                        "url='" + url + '\'' +
                        ", Img_name='" + Img_name + '\'' +
                        '}';
            }

            @Attribute(name = "url")
            private String url;

            /**
             * Attribute names are matched case-sensitively, so the XML must spell this one exactly
             * as Img_name.
             */
            @Attribute(name = "Img_name")
            private String Img_name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg_name() {
                return Img_name;
            }

            public void setImg_name(String img_name) {
                Img_name = img_name;
            }
        }

        public static class login {
            @Override
            public String toString() {
                return "login{" +
                        "url='" + url + '\'' +
                        ", Img_name='" + Img_name + '\'' +
                        '}';
            }

            @Attribute(name = "url")
            private String url;

            @Attribute(name = "Img_name")
            private String Img_name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg_name() {
                return Img_name;
            }

            public void setImg_name(String img_name) {
                Img_name = img_name;
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial.wrapper.splash getSplash() {
            return splash;
        }

        public void setSplash(mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial.wrapper.splash splash) {
            this.splash = splash;
        }

        public mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial.wrapper.login getLogin() {
            return login;
        }

        public void setLogin(mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial.wrapper.login login) {
            this.login = login;
        }
    }
}

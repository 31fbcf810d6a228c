/*
 * Build step (run by exec-maven-plugin in generate-sources, as a single-file Java program):
 * unpacks the classes of each AAR into target/classes, compiles src/main/res together with
 * the AARs' resources with Debian's aapt, pins every resource the project's R.java files name
 * to that value, and points Robolectric at the result.
 *
 * aapt 1 insists that attr is type 0x01, while the project's attrs are 0x7f03xxxx and its anims
 * 0x7f01xxxx: the two types are given to aapt swapped and swapped back in the compiled output.
 *
 * Usage: java build/Resources.java <target dir> <framework-res.apk>
 */
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Package-level statics above hold the paths main works on.
 */
public class Resources {

    /**
     * Absolute form of the first argument; main resolves every output directory and file under it.
     */
    static Path target;
    /**
     * Relative to the working directory, as are MANIFEST and src/main/java, so the program has to
     * run from the project root.
     */
    static final Path RES = Paths.get("src/main/res");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");

    /**
     * Order matters: AARs are unpacked and every defined name collected before pins are written,
     * public.xml exists before aapt runs, and the apk and generated R.java are only patched after
     * aapt succeeds.
     */
    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        // Created but not emptied, so unpacked classes land next to whatever is already there and
        // replace files of the same path.
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path aarRes = target.resolve("aar-res");
        // Cleared so an AAR that is gone leaves no resource folder behind in this run's -S list.
        deleteTree(aarRes);
        List<Path> resDirs = new ArrayList<>();
        // Sorted, so the alphabetically first package becomes aapt's custom package and the rest
        // become extra packages.
        Set<String> packages = new TreeSet<>();
        // Holds "type/name" keys such as "layout/main" or "attr/colorAccent".
        Set<String> defined = new HashSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the unpack order, so a later AAR's class overwrites an earlier one of
            // the same path, and it fixes the order of the -S folders.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            String pkg = unpackAar(aar, classes, res);
            // The folder exists only when at least one res entry survived the version filter; an
            // AAR without one adds neither a -S folder nor a package.
            if (Files.isDirectory(res)) {
                resDirs.add(res);
                collectNames(res, defined);
                if (pkg != null) packages.add(pkg);
            }
        }
        collectNames(RES, defined);

        // pins: every resource the project's R.java files name that is defined somewhere
        Map<String, Integer> rValues = projectRValues();
        Path gen = target.resolve("res-gen");
        deleteTree(gen);
        Files.createDirectories(gen.resolve("values"));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Iterating a TreeMap writes entries sorted by key, so public.xml comes out the same on
        // each run.
        for (Map.Entry<String, Integer> e : new TreeMap<>(rValues).entrySet()) {
            // "attr/colorAccent" splits into type "attr" and name "colorAccent".
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = e.getKey().substring(type.length() + 1);
            // Names that no res folder defines are left unpinned.
            if (!defined.contains(e.getKey())) continue;
            // The id is written with types 1 and 3 exchanged: a project attr 0x7f030005 goes to
            // aapt as 0x7f010005.
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, name, swap(e.getValue())));
            // Each pinned id also gets an item declaration, written to pinned_ids.xml.
            if (type.equals("id")) {
                ids.append("    <item type=\"id\" name=\"").append(name).append("\" />\n");
            }
        }
        Files.write(gen.resolve("values/public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(gen.resolve("values/pinned_ids.xml"), (ids + "</resources>\n").getBytes(StandardCharsets.UTF_8));

        // aapt
        Path javaGen = target.resolve("generated-sources/aapt");
        // Emptied so R.java files of packages no longer present do not survive.
        deleteTree(javaGen);
        Files.createDirectories(javaGen);
        Path apk = target.resolve("resources.ap_");
        // The pins folder is the first -S, followed by the project's res and then each AAR's res
        // in sorted order.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", MANIFEST.toString(), "-I", framework, "-S", gen.toString()));
        if (Files.isDirectory(RES)) cmd.addAll(Arrays.asList("-S", RES.toString()));
        for (Path r : resDirs) cmd.addAll(Arrays.asList("-S", r.toString()));
        // Requires at least one AAR with resources and a manifest package; with an empty set
        // next() throws NoSuchElementException.
        String first = packages.iterator().next();
        cmd.addAll(Arrays.asList("-F", apk.toString(), "-J", javaGen.toString(), "--custom-package", first));
        if (packages.size() > 1) {
            // The remaining packages are joined with colons, e.g. "a.b:c.d".
            cmd.add("--extra-packages");
            cmd.add(packages.stream().skip(1).collect(Collectors.joining(":")));
        }
        // inheritIO sends aapt's output to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any file is patched.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Swaps types 1 and 3 back inside resources.arsc and the binary XML files of the apk.
        patchApk(apk);
        try (Stream<Path> s = Files.walk(javaGen)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String src = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                // Each "0x7f01" becomes "0x7f03" and each "0x7f03" becomes "0x7f01" in a single
                // pass, so aapt's attr 0x7f010005 reads 0x7f030005 again; two sequential replaces
                // would undo each other.
                Matcher m = ATTR_OR_ANIM.matcher(src);
                StringBuffer sb = new StringBuffer();
                while (m.find()) m.appendReplacement(sb, m.group(1).equals("1") ? "0x7f03" : "0x7f01");
                m.appendTail(sb);
                Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
            }
        }

        // Written under test-classes so it is on the test classpath; the custom package is the
        // fixed com.gallerio.inmun, not the first AAR package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_resource_apk=" + apk + "\nandroid_merged_manifest=" + MANIFEST.toAbsolutePath()
                + "\nandroid_custom_package=com.gallerio.inmun\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Types 0x01 (anim) and 0x03 (attr) change places between the project's ids and aapt's. */
    static int swap(int id) {
        // Only package 0x7f ids change; framework ids pass through. Swapping twice returns the
        // input: 0x7f010002 becomes 0x7f030002 and back.
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >> 16) & 0xff;
        if (type == 1) return (id & 0xff00ffff) | 0x30000;
        if (type == 3) return (id & 0xff00ffff) | 0x10000;
        return id;
    }

    /**
     * Returns the package named in the AAR's manifest, or null when there is no manifest or no
     * match.
     */
    static String unpackAar(Path aar, Path classes, Path res) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and jars under libs/ are unzipped straight into the classes folder.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            // META-INF entries and module-info.class are skipped.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/") || c.getName().endsWith("module-info.class")) continue;
                            Path out = classes.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.startsWith("res/")) {
                    // The first folder below res/, e.g. "values-v31" for
                    // "res/values-v31/values.xml".
                    String dir = n.substring(4, n.indexOf('/', 4));
                    Matcher v = VERSION.matcher(dir);
                    // Folders qualified -v30 or higher are dropped, so values-v31 is skipped while
                    // drawable-v21 is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                    Path out = res.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // XML is passed through fixXml and saved as UTF-8; other files are copied byte
                    // for byte.
                    if (n.endsWith(".xml")) data = fixXml(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(out, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = PACKAGE.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    // The first package="..." in the manifest wins.
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    /** Newer AAR resource syntax that aapt 1 rejects. */
    static String fixXml(String s) {
        // Each rewrite is a plain text substitution over the whole file; <id name="x"/> becomes
        // <item type="id" name="x"/>.
        s = s.replaceAll("<id name=", "<item type=\"id\" name=");
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
        // <attr name="android:textSize" format="dimension"/> loses its format here, as the
        // reversed attribute order does on the line above.
        s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // References become declarations, so every id used anywhere is also defined and is later
        // caught by NEW_ID.
        s = s.replace("\"@id/", "\"@+id/");
        // A percent value such as 50% turns the dimen into a fraction item of the same name.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        return s;
    }

    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");
    static final Pattern VERSION = Pattern.compile("-v(\\d+)");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Group 1 is "/" on a closing tag, 2 the tag name, 3 the attributes. string-array and
     * integer-array come before string and integer because \b matches before the dash, so the
     * shorter name would otherwise win.
     */
    static final Pattern VALUE_TAG = Pattern.compile("<(/?)(string-array|integer-array|string|color|dimen|style|attr|bool|integer|array|plurals|drawable|fraction|item|declare-styleable)\\b([^>]*)>");
    static final Pattern ATTR_OR_ANIM = Pattern.compile("0x7f0([13])");

    /** Adds "type/name" for every resource a res folder defines. */
    static void collectNames(Path res, Set<String> names) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString();
                // The type is the folder name up to its first dash: "drawable-hdpi" gives
                // "drawable", "values-v21" gives "values".
                String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
                String file = f.getFileName().toString();
                // Non-XML files get empty text, so they contribute only their file name.
                String text = file.endsWith(".xml") ? new String(Files.readAllBytes(f), StandardCharsets.UTF_8) : "";
                if (type.equals("values")) {
                    boolean inStyleable = false;
                    Matcher m = VALUE_TAG.matcher(text);
                    while (m.find()) {
                        String tag = m.group(2);
                        // An opening, non-self-closing declare-styleable sets the flag and its
                        // closing tag clears it.
                        if (tag.equals("declare-styleable")) { inStyleable = m.group(1).isEmpty() && !m.group(3).endsWith("/"); continue; }
                        // Closing tags define nothing.
                        if (!m.group(1).isEmpty()) continue;
                        Matcher n = NAME.matcher(m.group(3));
                        if (!n.find()) continue;
                        String t = tag;
                        if (tag.equals("item")) {
                            Matcher ty = TYPE.matcher(m.group(3));
                            if (!ty.find()) continue; // an item inside a style or array
                            t = ty.group(1);
                        }
                        // Inside a styleable only named attr tags count, each as "attr/name".
                        if (inStyleable && !tag.equals("attr")) continue;
                        // "string-array/days" and "integer-array/sizes" are both stored under
                        // "array/".
                        if (t.endsWith("-array")) t = "array";
                        names.add(t + "/" + n.group(1));
                    }
                } else {
                    // The name drops everything after the first dot: "bg.9.png" in drawable gives
                    // "drawable/bg".
                    names.add(type + "/" + file.replaceAll("\\..*$", ""));
                }
                // An @+id in any XML file, values files included, defines an id.
                Matcher id = NEW_ID.matcher(text);
                while (id.find()) names.add("id/" + id.group(1));
            }
        }
    }

    /** "type/name" to value, from every R.java under src/main/java (comments and styleables left out). */
    static Map<String, Integer> projectRValues() throws IOException {
        Map<String, Integer> values = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get("src/main/java"))) {
            files = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        // One pattern finds both class headers and fields, so each field is filed under the last
        // class header before it; only fields declared exactly "public static int" match.
        Pattern p = Pattern.compile("class\\s+(\\w+)|public static int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        for (Path f : files) {
            // Comments are removed first so commented-out fields and class names are not read.
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8)
                    .replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
            String cls = null;
            Matcher m = p.matcher(text);
            while (m.find()) {
                if (m.group(1) != null) { cls = m.group(1); continue; }
                // Fields before any class header, of the outer R class or of styleable are
                // skipped.
                if (cls == null || cls.equals("styleable") || cls.equals("R")) continue;
                // Long.decode takes 0x-hex or decimal, and the cast keeps the low 32 bits; a key
                // found in two R.java files keeps the later file's value.
                values.put(cls + "/" + m.group(2), (int) Long.decode(m.group(3)).longValue());
            }
        }
        return values;
    }

    // ---- swapping types 0x01 and 0x03 back in the compiled resources ----

    static void patchApk(Path apk) throws IOException {
        // The rewritten zip goes to a sibling .tmp file and replaces the apk only after every
        // entry is written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                // ByteBuffer.wrap shares the array, so the patches change data directly before it
                // is written out.
                byte[] data = in.getInputStream(e).readAllBytes();
                // .xml entries that are not binary XML are left alone by patchXml's header check.
                if (e.getName().equals("resources.arsc")) patchTable(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                else if (e.getName().endsWith(".xml")) patchXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                ZipEntry o = new ZipEntry(e.getName());
                // Every entry is stored uncompressed; ZipOutputStream needs a STORED entry's size
                // and CRC set before putNextEntry.
                o.setMethod(ZipEntry.STORED);
                o.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                o.setCrc(crc.getValue());
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void patchRef(ByteBuffer b, int pos) {
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** A Res_value at pos: size u16, res0 u8, dataType u8, data u32. */
    static void patchValue(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        // Types 0x01 and 0x07 are references, 0x02 and 0x08 attribute references; literals such as
        // integers and strings keep their data.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) patchRef(b, pos + 4);
    }

    /**
     * A ResTable starts with type u16, headerSize u16 and size u32; the loop steps from chunk to
     * chunk by each chunk's size and patches package chunks (0x0200).
     */
    static void patchTable(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        for (int pos = headerSize; pos < end; pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) == 0x0200) patchPackage(b, pos);
        }
    }

    static void patchPackage(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff;
        int size = b.getInt(start + 4);
        // The package id follows the chunk header; only package 0x7f is touched.
        if (b.getInt(start + 8) != 0x7f) return;
        // After the id u32 the name takes 128 UTF-16 units (256 bytes), then comes the offset of
        // the type string pool.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // type names: index 0 is type 0x01, index 2 is type 0x03
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // The swap relies on aapt placing attr at type 0x01 and anim at 0x03; any other layout
        // aborts the build.
        if (!typeName(b, typeStrings, 0).equals("attr") || !typeName(b, typeStrings, 2).equals("anim")) {
            throw new IllegalStateException("aapt gave attr and anim other types than 0x01 and 0x03: pin one anim of the project");
        }
        // Exchanging the string offsets of entries 0 and 2 renames type 1 to anim and type 3 to
        // attr.
        int o0 = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 8));
        b.putInt(offsets + 8, o0);
        for (int pos = start + headerSize; pos < start + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            // 0x0202 is a type spec and 0x0201 a type chunk; both keep their type id at offset 8.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1) b.put(pos + 8, (byte) 3);
                else if (id == 3) b.put(pos + 8, (byte) 1);
            }
            // Values inside each type chunk are patched after its id is swapped.
            if (type == 0x0201) patchType(b, pos);
        }
    }

    /** String i of a UTF-16 or UTF-8 string pool. */
    static String typeName(ByteBuffer b, int pool, int i) {
        // Pool header: headerSize at +2, flags at +16, stringsStart at +20; the offset array
        // follows the header.
        int at = pool + b.getInt(pool + 20) + b.getInt(pool + (b.getShort(pool + 2) & 0xffff) + 4 * i);
        // Flag 0x100 marks UTF-8: a character count byte, then the byte length, then the bytes;
        // only one-byte lengths are read, enough for short names such as attr.
        if ((b.getInt(pool + 16) & 0x100) != 0) {
            int len = b.get(at + 1) & 0xff;
            return new String(b.array(), at + 2, len, StandardCharsets.UTF_8);
        }
        // UTF-16: a u16 length in characters, then two bytes for each character.
        int len = b.getShort(at) & 0xffff;
        return new String(b.array(), at + 2, len * 2, StandardCharsets.UTF_16LE);
    }

    static void patchType(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff;
        // entryCount is at +12 and entriesStart at +16; the u32 offset array sits right after the
        // header.
        int count = b.getInt(start + 12);
        int entries = start + b.getInt(start + 16);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(start + headerSize + 4 * i);
            // -1 marks an entry with no value in this configuration.
            if (off == -1) continue;
            int entry = entries + off;
            int entrySize = b.getShort(entry) & 0xffff;
            int flags = b.getShort(entry + 2) & 0xffff;
            // Flag 0x0001 marks a complex (map) entry; a simple entry's Res_value follows its
            // header.
            if ((flags & 0x0001) == 0) {
                patchValue(b, entry + entrySize);
            } else {
                // A map entry's parent reference sits at +8 and its item count at +12.
                patchRef(b, entry + 8);
                int n = b.getInt(entry + 12);
                // Each map item is 12 bytes: a name id, an attr for style items, then a Res_value.
                for (int j = 0, map = entry + entrySize; j < n; j++, map += 12) {
                    patchRef(b, map);
                    patchValue(b, map + 4);
                }
            }
        }
    }

    static void patchXml(ByteBuffer b) {
        // Only binary XML, chunk type 0x0003 of at least 8 bytes, is patched; anything else
        // returns untouched.
        if (b.limit() < 8 || (b.getShort(0) & 0xffff) != 0x0003) return;
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            int headerSize = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            // 0x0180 is the resource map: one u32 attr id for each attribute name string.
            if (type == 0x0180) {
                for (int i = pos + headerSize; i < pos + size; i += 4) patchRef(b, i);
            } else if (type == 0x0102) {
                int ext = pos + headerSize;
                // Start element (0x0102): after the header come ns, name, then attributeStart,
                // attributeSize and attributeCount; each attribute's Res_value is 12 bytes in.
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) patchValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // CDATA (0x0104): a u32 string index, then a Res_value.
                patchValue(b, pos + headerSize + 4);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing directory is a no-op.
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parent, so each directory is empty when
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

/*
 * Prepares Android resources and R classes for a Maven build by driving aapt 1 as an external
 * process. main unpacks every AAR under target/aars/main and target/aars/test, adds each one's res
 * folder to a single aapt command, and declares all referenced ids in a generated values file. It
 * then runs aapt, reads the symbol table that aapt writes, and emits one R.java for the app and
 * one for each library package. Library R classes take the IDs from the app's table, so every R
 * agrees with the linked resources.ap_. It ends by writing the properties file the tests read.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The build's resource step (run by the pom as "java build/Res.java <basedir>"): unpacks the AARs
 * that Maven copied to target/aars (classes onto the class path, resources rewritten for Debian's
 * aapt 1), links all resources with aapt into target/resources.ap_, writes the app's R and one R
 * per library package, and the test config that points Robolectric at the linked resources.
 */
public class Res {
    /**
     * Package of the app's R class; it is also written as android_custom_package in the test
     * config.
     */
    static final String APP = "com.obnoto.brandnewtube";
    /**
     * Passed to aapt with -I, so references to android: resources resolve against the framework
     * package on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The only argument is the project base directory; without it args[0] throws.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aar-res");
        // Starts from an empty aar-res, so resources of an AAR that is no longer copied are
        // neither linked nor scanned for ids.
        deleteTree(unpacked);
        // Keyed by library package in sorted order; AARs that share a package contribute several
        // R.txt files to one R class.
        Map<String, List<Path>> libraries = new TreeMap<>();
        // -f overwrites existing outputs, -m writes generated Java into package folders under -J,
        // and --auto-add-overlay accepts resources that exist only in later -S folders. Further
        // -S, -A, -J and -F arguments are appended below before the process starts.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "--max-res-version", "29", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        // Main AARs are handled before test AARs; a scope whose folder is absent is skipped.
        for (String scope : new String[]{"main", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            // Jars from main AARs go into target/classes and jars from test AARs into
            // target/test-classes.
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (Path aar : list(dir)) {
                // For example, target/aars/main/foo-1.0.aar unpacks to target/aar-res/foo-1.0.
                Path out = unpacked.resolve(aar.getFileName().toString().replace(".aar", ""));
                String pkg = unpackAar(aar, out, classes);
                if (Files.isDirectory(out.resolve("res"))) aapt.addAll(List.of("-S", out.resolve("res").toString()));
                // An AAR that has no manifest package or no R.txt still has its res linked, but it
                // gets no R class of its own.
                if (pkg != null && Files.exists(out.resolve("R.txt"))) {
                    libraries.computeIfAbsent(pkg, k -> new ArrayList<>()).add(out.resolve("R.txt"));
                }
            }
        }
        Path ids = target.resolve("gen-ids/values");
        Files.createDirectories(ids);
        // This must follow the unpacking loop, because usedIds also scans aar-res for @id
        // references.
        Files.writeString(ids.resolve("ids.xml"), usedIds(base.resolve("src/main/res"), unpacked));
        // The parent gen-ids is passed because -S takes a resource root that holds type folders
        // such as values.
        aapt.addAll(List.of("-S", ids.getParent().toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) aapt.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Path javaOut = target.resolve("aapt-java");
        Files.createDirectories(javaOut);
        // --output-text-symbols writes target/R.txt, which is read right after aapt returns; -F
        // writes the linked resource package that the test config points to.
        aapt.addAll(List.of("-J", javaOut.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        // A non-zero exit stops the build before any stale R.txt can be read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> merged = symbols(target.resolve("R.txt"));
        Path rDir = target.resolve("generated-sources/r");
        writeR(rDir, APP, merged);
        for (Map.Entry<String, List<Path>> library : libraries.entrySet()) {
            Map<String, String> own = new TreeMap<>();
            for (Path rTxt : library.getValue()) {
                for (Map.Entry<String, String> symbol : symbols(rTxt).entrySet()) {
                    // Each library symbol takes the app's final ID when the merged table has it
                    // and keeps its own value otherwise. For example, "attr foo" with "int
                    // 0x7f010001" in the library and "int 0x7f0300a2" in the merged table is
                    // written as 0x7f0300a2.
                    own.put(symbol.getKey(), merged.getOrDefault(symbol.getKey(), symbol.getValue()));
                }
            }
            writeR(rDir, library.getKey(), own);
        }
        // The file is placed on the test class path under this exact name and holds three keys:
        // the manifest, the linked resource package and the app package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP + "\n");
    }

    /** Unpacks one AAR: jars into the class folder, res/ rewritten for aapt 1, R.txt; returns its package. */
    static String unpackAar(Path aar, Path out, Path classes) throws IOException {
        // Stays null unless the AAR's AndroidManifest.xml has a package attribute.
        String pkg = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // readAllBytes reads only the current zip entry, up to its end.
                byte[] data = zip.readAllBytes();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // Classes are copied straight into the compile output folder, so they sit on
                    // the class path with no separate jar.
                    unzip(data, classes);
                } else if (name.startsWith("res/") || name.equals("R.txt")) {
                    Path file = out.resolve(name);
                    Files.createDirectories(file.getParent());
                    if (name.startsWith("res/values") && name.endsWith(".xml")) {
                        data = rewriteValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(file, data);
                } else if (name.equals("AndroidManifest.xml")) {
                    // The first package="..." in the manifest text wins.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    static void unzip(byte[] jar, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Signature files and module descriptors under META-INF are skipped, so one folder
                // can hold classes from many jars.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") || e.getName().endsWith("module-info.class")) continue;
                Path file = to.resolve(e.getName());
                Files.createDirectories(file.getParent());
                // REPLACE_EXISTING lets a later jar overwrite a class of the same name. Jars run
                // in sorted AAR order and then in zip order.
                Files.copy(zip, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt2-only forms that aapt 1 rejects. */
    static String rewriteValues(String xml) {
        // <id name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The same rewrite for an empty element with a closing tag, <id name="x"></id>.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Drops format from an attr in the android: namespace when name comes first, for example
        // <attr name="android:textColor" format="color"/> becomes <attr
        // name="android:textColor"/>.
        xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // The same rewrite when format comes before name.
        xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        // A dimen whose text ends in %, such as <dimen name="w">50%</dimen>, becomes <item
        // type="dimen" format="fraction" name="w">50%</item>.
        xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        return xml;
    }

    /** Every @id/x that a resource file uses, declared up front (aapt 1 rejects forward references). */
    static String usedIds(Path... roots) throws IOException {
        TreeSet<String> names = new TreeSet<>();
        // Matches only the quoted form "@id/name"; "@+id/name" declarations are not collected.
        Pattern use = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    // ISO-8859-1 maps every byte to a character, so any file decodes without
                    // error, and the ASCII id names still match.
                    Matcher m = use.matcher(Files.readString(f, StandardCharsets.ISO_8859_1));
                    while (m.find()) names.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The TreeSet sorts the names and removes duplicates, so an id used in ten files is
        // declared once.
        for (String n : names) sb.append("    <item type=\"id\" name=\"").append(n).append("\"/>\n");
        return sb.append("</resources>\n").toString();
    }

    /** R.txt lines keyed by "type name", valued by "javaType value". */
    static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps array values intact. For example, "int[] styleable Foo {
            // 0x7f010001, 0x7f010002 }" maps "styleable Foo" to "int[] { 0x7f010001, 0x7f010002
            // }". Lines with fewer parts, such as blank ones, are skipped, and a repeated key
            // keeps its last value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) map.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        return map;
    }

    static void writeR(Path root, String pkg, Map<String, String> symbols) throws IOException {
        // Nested classes come out in alphabetical order of type (anim, attr, color, ...); within a
        // type, fields follow the map's iteration order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> s : symbols.entrySet()) {
            String[] key = s.getKey().split(" ");
            // The limit of 2 keeps a styleable array in one piece as the initializer.
            String[] value = s.getValue().split(" ", 2);
            types.computeIfAbsent(key[0], k -> new StringBuilder()).append("        public static final ")
                    .append(value[0]).append(' ').append(key[1]).append(" = ").append(value[1]).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        // For example, package a.b.c is written to root/a/b/c/R.java.
        Path file = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        String text = sb.append("}\n").toString();
        // An unchanged R keeps its time stamp, so the compiler need not build everything again.
        if (!Files.exists(file) || !Files.readString(file).equals(text)) Files.writeString(file, text);
    }

    static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            // Files.list has no defined order; sorting makes AAR processing, -S order and class
            // overwrites the same on every run.
            return s.sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent, so every directory is empty
            // when it is deleted.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

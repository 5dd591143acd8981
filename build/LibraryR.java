import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Writes an R class for every unpacked AAR, holding only the symbols listed in that AAR's
 * R.txt, with the final ids from the app's R.txt (aapt --output-text-symbols). This is what
 * the Android Gradle plugin does; aapt's --extra-packages instead copies every symbol into
 * every package (tens of MB of source for javac).
 * Usage: java LibraryR.java APP_R_TXT AARS_DIR OUT_DIR
 */
public class LibraryR {
    public static void main(String[] args) throws IOException {
        Map<String, String> app = new HashMap<>();           // "type name" -> full R.txt line
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], line);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        Map<String, TreeSet<String>> symbols = new TreeMap<>(); // package -> "type name"
        try (Stream<Path> dirs = Files.list(Path.of(args[1]))) {
            for (Path dir : dirs.sorted().collect(Collectors.toList())) {
                Path rtxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
                if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isRegularFile(manifest)) continue;
                Matcher m = pkg.matcher(Files.readString(manifest));
                if (!m.find()) continue;
                TreeSet<String> set = symbols.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length == 4) set.add(f[1] + " " + f[2]);
                }
            }
        }
        for (Map.Entry<String, TreeSet<String>> e : symbols.entrySet()) {
            Map<String, StringBuilder> byType = new TreeMap<>();
            List<String> missing = new ArrayList<>();
            for (String key : e.getValue()) {
                // an android: attr that API 29 lacks (e.g. android:lStar) was dropped: use the app attr of that name
                String line = app.getOrDefault(key, app.get(key.replace("_android_", "_").replace(" android_", " ")));
                if (line == null) { missing.add(key); continue; }
                String[] f = line.split(" ", 4);   // int|int[] type name value
                String value = f[0].equals("int[]") ? f[3].replace(" ", "") : f[3];
                byType.computeIfAbsent(f[1], k -> new StringBuilder())
                      .append("    public static ").append(f[0]).append(' ').append(key.substring(key.indexOf(' ') + 1)).append(" = ").append(value).append(";\n");
            }
            if (!missing.isEmpty()) System.err.println("LibraryR: " + e.getKey() + ": " + missing.size() + " symbols not linked, e.g. " + missing.get(0));
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            byType.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            src.append("}\n");
            Path out = Path.of(args[2], e.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
        System.out.println("LibraryR: wrote R for " + symbols.size() + " library packages");
    }
}

// Build step (run by build/prepare.sh with ASM on the class path): the served SmartRefreshLayout AARs still
// name the old support-library classes; this rewrites those names to their androidx twins in the unpacked
// class files, as Android's Jetifier would.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /**
     * Keys are tried in the order they were put, which LinkedHashMap keeps, and the first key that
     * starts the name wins. A key for one class must therefore come before the package key that
     * also covers it. Here android/support/v4/view/ViewPager is checked before
     * android/support/v4/view/, so ViewPager goes to androidx/viewpager/widget/ViewPager and not
     * to androidx/core/view/ViewPager.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        // A class key also catches that class's nested classes, whose internal names go on with
        // '$': android/support/design/widget/AppBarLayout$Behavior becomes
        // com/google/android/material/appbar/AppBarLayout$Behavior.
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/animation/FastOutSlowInInterpolator",
                "androidx/interpolator/view/animation/FastOutSlowInInterpolator");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Keeps the rest of the name after the key:
                        // android/support/annotation/NonNull drops its 27-character key and
                        // becomes androidx/annotation/NonNull.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                // A name that starts with no key, such as java/lang/String, comes back unchanged.
                return name;
            }
        };
        for (String dir : args) {
            // Arguments that are not directories, including paths that do not exist, are skipped
            // without an error.
            if (!Files.isDirectory(Paths.get(dir))) {
                continue;
            }
            List<Path> classes;
            // The list is collected and the walk stream closed before any file is rewritten.
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                byte[] in = Files.readAllBytes(p);
                // ISO-8859-1 turns each byte into one char, so this is a plain byte search; a
                // class file without the text is neither parsed nor written back.
                if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                ClassWriter w = new ClassWriter(0);
                new ClassReader(in).accept(new ClassRemapper(w, remapper), 0);
                Files.write(p, w.toByteArray());
            }
        }
    }
}

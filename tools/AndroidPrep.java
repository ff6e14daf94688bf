/*
 * AndroidPrep: the part of the Android Gradle plugin that a Maven + Robolectric build needs, as one
 * single-file Java program (run as `java tools/AndroidPrep.java key=value ...`, JDK 11+, no compile
 * step, no dependencies; needs Debian's `aapt` and `android-framework-res`).
 *
 * Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies has
 * copied the AAR files to target/aars/main (compile+runtime scope) and target/aars/test (test scope).
 *
 *  1. extracts every AAR into target/android/aar[-test]/NAME/
 *  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
 *     target/test-classes (test-only AARs, e.g. androidx.test:monitor), so javac, kotlinc and
 *     surefire see them (Maven itself never puts an .aar on a class path)
 *  3. copies each AAR's res/ to target/android/res/NAME/, rewriting AAPT2-only syntax that Debian's
 *     aapt (v1, Android 10) rejects: <macro> (inlined), <id name=".."/>, format= on android: attrs
 *     in declare-styleable, <dimen>30%</dimen>, forward "@id/x" references in layouts
 *  4. builds target/android/framework-extras/framework-extras.apk: a second "android" package (-I)
 *     holding the public framework attrs/colors/dimens/... newer than Debian's framework-res.apk
 *     (API 29), e.g. android:attr/lStar, android:color/system_neutral1_600, with their real ids read
 *     from android-all's android.R (attr formats are permissive placeholders)
 *  5. runs aapt once: the binary resource apk (-F) and R.txt; then writes R.java from R.txt: the full
 *     R for the app package and, for every library package with a non-empty R.txt, a slim R with
 *     just that library's symbols (what AGP does; aapt --extra-packages would put a full 2.6 MB R
 *     into each of ~36 packages)
 *  0. mirrors the app's sources (src) into srcOut, leaving out the files that the list `outside`
 *     names (one path a line, relative to src; '#' starts a comment): both compilers read srcOut,
 *     so only the files that compile so far are in the build (kotlinc has no excludes)
 *  6. writes com/android/tools/test_config.properties (Robolectric's "build system API":
 *     android_merged_manifest, android_resource_apk, android_custom_package)
 *
 * Options (key=value): [src srcOut outside] aarsMain aarsTest work classes testClasses manifest res assets framework
 * androidJar aapt gen apk testConfig [package] [extraPackages=a.b:c.d (full R)] [aaptArgs=".."]
 * [overlayFirst=material-,appcompat-] [verbose=true]. Several res/assets dirs: separate with ':'.
 * The app's res dirs come first on the aapt command line: with aapt v1 the first -S that defines a
 * resource wins, so the app overrides libraries.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step is a static method that shares opt and verbose, which main fills before anything else
 * runs; the other methods read their options through path, paths and opt, so none of them can be
 * called before main has parsed the arguments.
 */
public class AndroidPrep {
  /**
   * Holds the key=value arguments, split at the first '=', so aaptArgs=--x=y keeps the value
   * --x=y; an argument without '=', or one that starts with '=', is dropped, and a key given twice
   * keeps its last value.
   */
  static Map<String, String> opt = new LinkedHashMap<>();
  static boolean verbose;

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
    }
    verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
    long t0 = System.currentTimeMillis();
    // path gives null for an option that was not passed. aarsMain and aarsTest may be left out
    // (extractAll then returns no libraries), while work, manifest, gen, apk, framework and
    // androidJar are used unconditionally below.
    Path aarsMain = path("aarsMain"), aarsTest = path("aarsTest"), work = path("work");
    Path classes = path("classes"), testClasses = path("testClasses");
    Path manifest = path("manifest"), gen = path("gen"), apk = path("apk");
    Path framework = path("framework"), androidJar = path("androidJar");
    String aapt = opt.getOrDefault("aapt", "aapt");
    List<Path> appRes = paths("res"), appAssets = paths("assets");

    // Runs before any other step, so the mirrored tree is up to date even when a later step fails;
    // srcOut and outside are then read as well.
    if (opt.containsKey("src")) mirrorSources(path("src"), path("srcOut"), path("outside"));
    Files.createDirectories(work);
    // 1+2: extract AARs and their classes
    List<Lib> main = extractAll(aarsMain, work.resolve("aar"), classes);
    // Test AARs only give classes: their resources and assets are neither rewritten nor passed to
    // aapt, and they get no R class.
    List<Lib> test = extractAll(aarsTest, work.resolve("aar-test"), testClasses);
    // 3: fix resources
    for (Lib l : main) fixRes(l, work.resolve("res").resolve(l.name));
    // 4: framework extras
    Path extras = frameworkExtras(framework, androidJar, work.resolve("framework-extras"), aapt);
    // 5: aapt
    String appPkg = opt.getOrDefault("package", manifestPackage(manifest));
    // Sorted and free of duplicates, so the R files come out in a stable order. A library that
    // shares the app's package is left out, because its symbols are already in the app's full R.
    TreeSet<String> extra = new TreeSet<>();
    for (Lib l : main) if (l.hasRTxt && !l.pkg.equals(appPkg)) extra.add(l.pkg);
    // Split at ':' or ',' with blank entries ignored, so both a.b:c.d and a.b,c.d add a.b and c.d.
    for (String p : opt.getOrDefault("extraPackages", "").split("[:,]")) if (!p.isBlank()) extra.add(p.trim());
    // aapt writes the full R.java (with javadoc) and R.txt to a scratch dir; the R classes that get
    // compiled are generated from R.txt below: one full R for the app, and for every library a
    // slim R holding only the symbols of its own R.txt (--extra-packages would copy the whole,
    // 2.6 MB R.java into each of ~36 packages and triple javac time).
    Path aaptR = work.resolve("aapt-r");
    // Emptied on each run, so the R.txt read below is the one this aapt run wrote and no R.java
    // from an earlier package lingers.
    deleteTree(aaptR);
    Files.createDirectories(aaptR);
    // -f lets aapt overwrite the apk, -m puts R.java under package directories in -J, and
    // --auto-add-overlay lets later -S directories add resources the earlier ones lack. The
    // framework apk comes before the extras apk among the -I includes.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-I", extras.toString(),
        "-J", aaptR.toString(), "--output-text-symbols", aaptR.toString(), "-F", apk.toString()));
    for (Path r : appRes) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
    // A library with no resource files has a null fixedRes and adds no -S.
    for (Lib l : orderForOverlay(main)) if (l.fixedRes != null) { cmd.add("-S"); cmd.add(l.fixedRes.toString()); }
    for (Path a : appAssets) if (Files.isDirectory(a)) { cmd.add("-A"); cmd.add(a.toString()); }
    for (Lib l : main) if (Files.isDirectory(l.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(l.dir.resolve("assets").toString()); }
    // Split on whitespace with no quoting, so no single argument here can hold a space.
    if (opt.containsKey("aaptArgs")) cmd.addAll(Arrays.asList(opt.get("aaptArgs").trim().split("\\s+")));
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    run(cmd, work.resolve("aapt.log"));
    Map<String, String> symbols = readRTxt(aaptR.resolve("R.txt"));
    // The app's R gets every symbol of the merged table, so no missing list is needed. The library
    // R classes take their values from this same table, so their ids match the apk.
    writeR(gen, appPkg, symbols, symbols.keySet(), null);
    Map<String, Set<String>> libSymbols = new TreeMap<>();
    for (Lib l : main) {
      if (!extra.contains(l.pkg)) continue;
      // Several AARs with one package pool their symbol names; the LinkedHashSet drops duplicates
      // and keeps them in the order first seen.
      libSymbols.computeIfAbsent(l.pkg, k -> new LinkedHashSet<>()).addAll(readRTxt(l.dir.resolve("R.txt")).keySet());
    }
    for (String p : extra) {   // extraPackages=... given by hand: full R
      // computeIfAbsent leaves a package already filled from a library R.txt as it is, so only
      // packages that no library supplies get the full symbol set.
      libSymbols.computeIfAbsent(p, k -> new LinkedHashSet<>(symbols.keySet()));
    }
    List<String> missing = new ArrayList<>();
    // A name in a library's R.txt that the merged table lacks is skipped and recorded in missing
    // as pkg:type name.
    for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) writeR(gen, e.getKey(), symbols, e.getValue(), missing);
    if (!missing.isEmpty()) {
      System.out.println("[AndroidPrep] note: " + missing.size() + " symbols of library R.txt files are not in the merged table (usually from older dependency versions) and were left out, e.g. "
          + missing.subList(0, Math.min(verbose ? missing.size() : 5, missing.size())));
    }
    // 6: Robolectric build-system properties
    if (opt.containsKey("testConfig")) {
      // The paths are made absolute, so they do not depend on the working directory of the test
      // run.
      Path tc = path("testConfig");
      Files.createDirectories(tc.getParent());
      Properties p = new Properties();
      p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
      p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
      p.setProperty("android_custom_package", appPkg);
      // Robolectric 4.18.1 reads only these three keys (assets come from the apk, see aapt -A)
      try (Writer w = Files.newBufferedWriter(tc)) { p.store(w, "generated by AndroidPrep"); }
    }
    System.out.printf("[AndroidPrep] %d main AARs, %d test AARs, R for %s + %d library packages, %s (%d ms)%n",
        main.size(), test.size(), appPkg, extra.size(), apk, System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- sources in the build
  static void mirrorSources(Path src, Path out, Path outsideList) throws IOException {
    // Each line of the list loses everything from '#' on and is trimmed, and blank results are
    // ignored, so "com/a/B.kt  # later" becomes com/a/B.kt. Entries are matched as whole relative
    // paths: naming a directory leaves out none of its files, and a missing list leaves out
    // nothing.
    Set<String> outside = new HashSet<>();
    if (Files.exists(outsideList)) {
      for (String l : Files.readAllLines(outsideList)) {
        int c = l.indexOf('#');
        String s = (c >= 0 ? l.substring(0, c) : l).trim();
        if (!s.isEmpty()) outside.add(s);
      }
    }
    Set<Path> wanted = new HashSet<>();
    int copied = 0;
    try (Stream<Path> files = Files.walk(src)) {
      for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
        // Separators become '/', so the list entries match on any platform.
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        if (outside.contains(rel)) continue;
        Path t = out.resolve(rel);
        wanted.add(t);
        byte[] data = Files.readAllBytes(f);
        // A target whose bytes already match is not rewritten, so its timestamp stays and the
        // compilers' incremental checks see no change.
        if (Files.exists(t) && Arrays.equals(data, Files.readAllBytes(t))) continue;
        Files.createDirectories(t.getParent());
        Files.write(t, data);
        copied++;
      }
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> files = Files.walk(out)) {
        for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
          // Any regular file in out that this run did not produce is deleted, which drops files
          // newly listed in outside or removed from src; empty directories stay.
          if (!wanted.contains(f)) Files.delete(f);
        }
      }
    }
    System.out.printf("[AndroidPrep] sources: %d files in the build (%d updated), %d outside it%n", wanted.size(), copied, outside.size());
  }

  // ---------------------------------------------------------------- AARs
  static class Lib {
    /**
     * name is the AAR file name without .aar, and dir its extraction directory. pkg is the package
     * from its manifest, fixedRes the rewritten res directory (null when there are no resource
     * files), and hasRTxt tells whether it ships a non-empty R.txt.
     */
    String name, pkg; Path dir, fixedRes; boolean hasRTxt;
  }

  static List<Lib> extractAll(Path aarDir, Path into, Path classesOut) throws IOException {
    List<Lib> libs = new ArrayList<>();
    if (aarDir == null || !Files.isDirectory(aarDir)) return libs;
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      // Sorted by path, so the extraction order is the same on every run. Jars unzip into one
      // shared classes directory with overwriting, so when two AARs extracted in one run hold the
      // same class file, the alphabetically later one wins.
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      Lib l = new Lib();
      // For core.aar the name is core, and the AAR is extracted to into/core.
      l.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      l.dir = into.resolve(l.name);
      Path stamp = l.dir.resolve(".extracted");
      FileTime mt = Files.getLastModifiedTime(aar);
      // Reused only when the stamp is at least as new as the AAR and the marker in the classes
      // directory still exists. With no classes directory (classesOut null) the AAR is extracted
      // again on every run.
      boolean fresh = Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(mt) >= 0
          && classesOut != null && Files.exists(marker(classesOut, l));
      if (!fresh) {
        // The old directory goes first, so files dropped from a newer AAR do not linger; classes
        // already unzipped into classesOut are not removed.
        deleteTree(l.dir);
        unzip(aar, l.dir);
        if (classesOut != null) {
          Files.createDirectories(classesOut);
          Path cj = l.dir.resolve("classes.jar");
          if (Files.exists(cj)) unzip(cj, classesOut);
          Path libsDir = l.dir.resolve("libs");
          if (Files.isDirectory(libsDir)) {
            try (Stream<Path> s = Files.list(libsDir)) {
              for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classesOut);
            }
          }
          Files.createDirectories(marker(classesOut, l).getParent());
          Files.writeString(marker(classesOut, l), "");
        }
        // The stamp is written last, so an extraction that stops partway is redone on the next
        // run.
        Files.writeString(stamp, "");
      }
      // Read on every run, whether the extraction was reused or not; manifestPackage throws when
      // the AAR's manifest has no package attribute.
      l.pkg = manifestPackage(l.dir.resolve("AndroidManifest.xml"));
      Path rtxt = l.dir.resolve("R.txt");
      l.hasRTxt = Files.exists(rtxt) && Files.size(rtxt) > 0;
      libs.add(l);
    }
    return libs;
  }

  /** Marker inside the classes dir: wiping target/classes alone triggers a re-extraction. */
  static Path marker(Path classesOut, Lib l) {
    return classesOut.resolve("META-INF/androidprep/" + l.name + ".extracted");
  }

  /** Libraries that depend on others come first (aapt v1: the first -S that defines a resource wins). */
  static List<Lib> orderForOverlay(List<Lib> libs) {
    // Cheap heuristic that matches Gradle's order for the usual androidx/material stack:
    // material > appcompat > everything else (alphabetical).
    List<String> first = Arrays.asList(opt.getOrDefault("overlayFirst", "material-,appcompat-").split(","));
    // Sorts a copy, so the list passed in, which main also uses for R classes and assets, keeps
    // its alphabetical order.
    List<Lib> out = new ArrayList<>(libs);
    // The rank is the index of the first overlayFirst entry found anywhere in the name, or one
    // past the last entry when none matches; ties sort by name. With the default, material-x ranks
    // 0, appcompat-resources-x ranks 1 and core-x ranks 2.
    out.sort(Comparator.comparingInt((Lib l) -> {
      for (int i = 0; i < first.size(); i++) if (l.name.contains(first.get(i))) return i;
      return first.size();
    }).thenComparing(l -> l.name));
    return out;
  }

  /**
   * Takes the first package="..." anywhere in the file text, with spaces allowed around '='.
   */
  static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  static String manifestPackage(Path manifest) throws IOException {
    // main calls this for the app manifest even when the package option is given, because
    // getOrDefault evaluates its default first; that manifest therefore needs a package attribute
    // either way.
    Matcher m = PKG.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    return m.group(1);
  }

  // ---------------------------------------------------------------- resource fixes for aapt v1
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  /**
   * Matches both <id name="x"/> and <id name="x"></id>; the name lands in group 1 or group 2,
   * whichever form matched.
   */
  static final Pattern SHORT_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>|<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
  /**
   * Groups 1 and 3 catch the other attributes such as format, and group 4 the closing slash; the
   * rewrite keeps only the name and the slash. It matches such an attr anywhere in a values file,
   * not only inside declare-styleable.
   */
  static final Pattern ANDROID_ATTR_FMT = Pattern.compile("<attr\\s+([^>]*?)name=\"(android:[^\"]+)\"([^>]*?)(/?)>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Turns <dimen name="w">30%</dimen> into <item name="w" type="dimen">30%</item>; the %p form is
   * matched as well.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  static void fixRes(Lib l, Path out) throws IOException {
    Path res = l.dir.resolve("res");
    if (!Files.isDirectory(res)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    if (files.isEmpty()) return;
    l.fixedRes = out;
    // The stamp sits beside out rather than inside it, so deleteTree(out) keeps it: for out =
    // work/res/core the stamp is work/res/.core.fixed.
    Path stamp = out.resolve("../." + l.name + ".fixed").normalize();
    // Reused only while this stamp is at least as new as the extraction stamp, so extracting the
    // AAR again forces a rewrite.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(l.dir.resolve(".extracted"))) >= 0) return;
    deleteTree(out);
    // pass 1: macros (AAPT2 only) are collected from every values*/ file of the library
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : files) {
      // The relative layout is kept: res/layout/a.xml goes to out/layout/a.xml, and non-XML files
      // such as images are copied byte for byte.
      Path dst = out.resolve(res.relativize(f).toString());
      Files.createDirectories(dst.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
      String s = Files.readString(f), o = s;
      // Qualified directories such as values-v21 count as values. Outside them, every "@id/ that
      // opens an attribute value becomes "@+id/, while @android:id/ does not match and is left as
      // it is.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");
        s = SHORT_ID.matcher(s).replaceAll(mr -> "<item type=\"id\" name=\"" + (mr.group(1) != null ? mr.group(1) : mr.group(2)) + "\"/>");
        // <attr name="android:x" format=".."/> inside declare-styleable: aapt v1 says "already defined"
        // <dimen>30%</dimen>: aapt v1 "Fraction types not allowed"; the <item type="dimen"> form is accepted
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        // quoteReplacement keeps a '$' or '\' in the captured text from being read as a group
        // reference.
        s = ANDROID_ATTR_FMT.matcher(s).replaceAll(mr -> Matcher.quoteReplacement("<attr name=\"" + mr.group(2) + "\"" + mr.group(4) + ">"));
      } else {
        // aapt v1 needs ids to exist before "@id/x" is used; "@+id/x" creates them
        s = s.replace("\"@id/", "\"@+id/");
      }
      if (!macros.isEmpty()) {
        // Up to five rounds resolve macros that refer to other macros: with a = @macro/b and b =
        // @dimen/x, round one gives @macro/b and round two gives @dimen/x. An unknown name is left
        // as written, so the cap is what ends the loop.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
          s = MACRO_REF.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group(0))));
        }
      }
      // A file that no rewrite changed is copied as is rather than written back from the decoded
      // string.
      if (s.equals(o)) Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
      else Files.writeString(dst, s);
    }
    // Written only after every file is done, so a run that stops partway is redone.
    Files.writeString(stamp, "");
  }

  // ---------------------------------------------------------------- framework extras
  static final String[] EXTRA_TYPES = {"attr", "color", "dimen", "string", "id", "integer", "bool"};

  static Path frameworkExtras(Path framework, Path androidJar, Path dir, String aapt) throws Exception {
    Path apk = dir.resolve("framework-extras.apk");
    // The cache key is only the android jar's file name: a different name forces a rebuild, while
    // changed contents under the same name, or a changed framework apk, do not.
    Path stamp = dir.resolve(".stamp-" + androidJar.getFileName());
    if (Files.exists(apk) && Files.exists(stamp)) return apk;
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    // what Debian's framework-res.apk has
    Path dump = dir.resolve("framework-res.dump.txt");
    // run stops the build when aapt exits non-zero. The pattern keeps type/name from each spec
    // resource line of the android package.
    run(List.of(aapt, "dump", "resources", framework.toString()), dump);
    Set<String> have = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:\\s]+):").matcher(Files.readString(dump));
    while (m.find()) have.add(m.group(1) + "/" + m.group(2));
    Files.delete(dump);
    // what android-all (the SDK Robolectric runs) has
    StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
    int n = 0;
    // With a null parent, the loader sees only androidJar and the JDK's own classes, so android.R
    // comes from that jar.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidJar.toUri().toURL()}, null)) {
      for (String type : EXTRA_TYPES) {
        Class<?> c;
        // Loaded without running static initializers; a type that the jar has no nested class for
        // is skipped.
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        // the usual type id of this type (flagged/staged APIs live in other type ids: skip those)
        Map<Integer, Integer> typeIds = new HashMap<>();
        // Resource ids pack package, type and entry as 0xPPTTEEEE, so (id >> 16) & 0xff is the
        // type byte; it is counted over all static int fields.
        for (Field f : c.getFields()) {
          if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        }
        // The most frequent type byte is taken as the type's usual id, and fields with any other
        // type byte are skipped below. A class with no int fields gives -1, so none of its fields
        // pass.
        int mainType = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
        for (Field f : c.getFields()) {
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          String name = f.getName();
          // Names that the framework apk already defines are skipped, so the two android includes
          // never define one resource twice.
          if (have.contains(type + "/" + name)) continue;
          int id = f.getInt(null);
          if (((id >> 16) & 0xff) != mainType) continue;
          // The public entry pins the resource to the id read from android.R.
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          switch (type) {
            // Each definition gets a fixed placeholder value of the right type; only the names and
            // ids come from android.R.
            case "attr": defs.append("  <attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n"); break;
            case "color": defs.append("  <color name=\"" + name + "\">#ff000000</color>\n"); break;
            case "dimen": defs.append("  <dimen name=\"" + name + "\">0dp</dimen>\n"); break;
            case "string": defs.append("  <string name=\"" + name + "\">" + name + "</string>\n"); break;
            case "id": defs.append("  <item type=\"id\" name=\"" + name + "\"/>\n"); break;
            case "integer": defs.append("  <integer name=\"" + name + "\">0</integer>\n"); break;
            case "bool": defs.append("  <bool name=\"" + name + "\">false</bool>\n"); break;
          }
          n++;
        }
      }
    }
    Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
    Files.writeString(dir.resolve("res/values/defs.xml"), defs + "</resources>\n");
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // -x asks aapt for extending, non-application resource ids, so the package byte matches the
    // android.R ids that public.xml pins.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"));
    // Written only after aapt has succeeded; a failed run leaves no stamp, so the next run
    // rebuilds.
    Files.writeString(stamp, "");
    if (verbose) System.out.println("[AndroidPrep] framework extras: " + n + " resources newer than " + framework);
    return apk;
  }

  // ---------------------------------------------------------------- R classes from R.txt
  /** "type name" -> "int 0x7f..." or "int[] { ... }" (R.txt lines: int attr foo 0x7f010000). */
  static Map<String, String> readRTxt(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    if (!Files.exists(rtxt)) return m;
    for (String line : Files.readAllLines(rtxt)) {
      // Splitting into at most four fields keeps a styleable array whole. "int[] styleable Foo {
      // 0x1, 0x2 }" gives the key styleable Foo and the value int[] { 0x1, 0x2 }; a line with
      // fewer than four fields is skipped, and a missing file gives an empty map.
      String[] f = line.trim().split("\\s+", 4);
      if (f.length < 4) continue;
      // A repeated key keeps its first position but takes the later value.
      m.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    return m;
  }

  static void writeR(Path gen, String pkg, Map<String, String> values, Collection<String> names, List<String> missing) throws IOException {
    // The TreeMap sorts the nested classes by type name, while the fields inside them keep the
    // order of names.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String key : names) {
      String v = values.get(key);
      // When missing is null, as it is for the app, an absent key is simply skipped.
      if (v == null) { if (missing != null) missing.add(pkg + ":" + key); continue; }
      String[] tn = key.split(" ");
      // Split at the first space only, so "int[] { 0x1, 0x2 }" gives int[] and { 0x1, 0x2 }.
      String[] kv = v.split(" ", 2);
      StringBuilder b = types.computeIfAbsent(tn[0], k -> new StringBuilder());
      if (kv[0].equals("int[]")) b.append("    public static final int[] ").append(tn[1]).append(" = ").append(kv[1]).append(";\n");
      else b.append("    public static final int ").append(tn[1]).append(" = ").append(kv[1]).append(";\n");
    }
    StringBuilder out = new StringBuilder("/* generated by AndroidPrep from aapt R.txt */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
      out.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n")
          .append(t.getValue()).append("  }\n");
    }
    out.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    // unchanged R.java keeps its timestamp, so javac/kotlinc can skip work on the next build
    if (!Files.exists(f) || !Files.readString(f).contentEquals(out)) Files.writeString(f, out);
  }

  // ---------------------------------------------------------------- util
  static Path path(String k) {
    String v = opt.get(k);
    return v == null ? null : Paths.get(v);
  }

  static List<Path> paths(String k) {
    List<Path> l = new ArrayList<>();
    // Split at the platform path separator with blank entries dropped, so a missing option gives
    // an empty list.
    for (String s : opt.getOrDefault(k, "").split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s));
    return l;
  }

  static void run(List<String> cmd, Path log) throws Exception {
    if (verbose) System.out.println("[AndroidPrep] " + String.join(" ", cmd));
    // Standard output and error go, merged, into log, replacing any earlier log; nothing reaches
    // the console unless the command fails, and then main stops with the exception below.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(Files.readString(log));
      throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd));
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    Files.createDirectories(dest);
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // An entry whose normalized path lies outside dest, such as ../x, stops the unzip with an
        // IOException before anything is written for it.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        // Existing files are replaced, so when two jars hold the same entry, the one unzipped
        // later wins.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (p == null || !Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts the deepest paths first, so each directory is already empty when it is
      // deleted; a null or missing path does nothing.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}

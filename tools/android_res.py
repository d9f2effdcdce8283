#!/usr/bin/env python3
"""Build step (Maven, generate-sources): what the Android Gradle plugin would do for this app.

- puts each AAR's classes.jar and libs/*.jar on the class path (unzipped into target/classes,
  the test AARs into target/test-classes);
- links the app's and the AARs' resources with Debian's aapt v1 against framework-res.apk
  (API 29), after the cures BUILD-FACTS.md lists for library res that aapt v1 can't read;
- writes R for the manifest package and every R package the code imports, R2 beside R,
  and the test_config.properties through which Robolectric finds the resource package.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages the code imports besides the manifest's own
APP_PACKAGES = ["com.dalsalor.compat_component", "com.dalsalor.buff", "com.dalsalor.buff.yingyongbao", "com.dalsalor.game_component",
                "com.dalsalor.common_component", "com.dalsalor.user_component",
                "com.dalsalor.home_component", "com.dalsalor.gift_component", "com.dalsalor.player",
                "androidx.databinding.library", "com.qiyukf.unicorn", "com.luck.picture.lib"]
R2_PACKAGES = ["com.dalsalor.compat_component"]


def unzip_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for name in z.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            z.extract(name, dest)


def unpack_aars(folder, classes, res_root):
    found = []
    for aar in sorted(glob.glob(os.path.join(folder, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                import io
                unzip_jar(io.BytesIO(z.read(jar)), classes)
            if res_root is None:
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res:
                continue
            out = os.path.join(res_root, name)
            shutil.rmtree(out, ignore_errors=True)
            for n in res:
                z.extract(n, out)
            cure(os.path.join(out, "res"))
            found.append((package, os.path.join(out, "res")))
    return found


def cure(res):
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'\s*android:lStar="[^"]*"', "", text)
        new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr name="android:[A-Za-z]+") format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[A-Za-z]+")', r"<attr \1", new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def write_excludes():
    """build/excluded-sources.txt: a path a line, then its reason; Ant reads the paths alone."""
    paths = []
    for line in open(os.path.join(ROOT, "build", "excluded-sources.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            paths.append(line.split("  ", 1)[0].strip().replace("$", "$$"))  # Ant expands $
    os.makedirs(TARGET, exist_ok=True)
    with open(os.path.join(TARGET, "excluded-paths.txt"), "w", encoding="utf-8") as f:
        f.write("\n".join(paths) + "\n")


def main():
    write_excludes()
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = unpack_aars(os.path.join(TARGET, "aars"), classes, os.path.join(TARGET, "aar-res"))
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(test_classes, exist_ok=True)
    unpack_aars(os.path.join(TARGET, "test-aars"), test_classes, None)

    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in APP_PACKAGES + [p for p, _ in libs] if p != package]
    extra = list(dict.fromkeys(extra))
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res in libs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(extra), "-F", apk]
    subprocess.run(cmd, check=True)

    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        if m:
            if "ColorStateListItem_android_lStar " not in text:
                text = text.replace(m.group(0), m.group(0) + "\n        public static final int "
                                    "ColorStateListItem_android_lStar=%s;" % m.group(1))
            open(r, "w", encoding="utf-8").write(text)
    for p in R2_PACKAGES:
        r = os.path.join(gen, *p.split("."), "R.java")
        text = open(r, encoding="utf-8").read()
        text = text.replace("public final class R {", "public final class R2 {")
        open(os.path.join(os.path.dirname(r), "R2.java"), "w", encoding="utf-8").write(text)

    config = os.path.join(TARGET, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, package))


if __name__ == "__main__":
    sys.exit(main())

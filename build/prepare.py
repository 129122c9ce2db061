#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar go
   to target/classes, its res/ to target/aar-res, rewritten where Debian's aapt v1 can't read it.
2. Runs aapt over the app's res and the AARs' res: R.java for the app, lorlelin and each AAR
   package, and target/resources.ap_ for Robolectric (com/android/tools/test_config.properties).
3. Points SmartRefreshLayout's classes (built against the support library) at androidx, as the
   Android Gradle plugin's Jetifier does.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.platform.tuhuahua"


def unzip_jar(data, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def rewrite_values(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<id(\s+name=)", r'<item type="id"\1', text)
    text = re.sub(r"</id>", "</item>", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")', r"\1\2", text)
    text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>|[^<]+|<[^>]*>", m.group(0), flags=re.S):
            name = re.match(r'<attr\s+name="([^"]+)"', line)
            if name:
                if name.group(1) in seen:
                    continue
                seen.add(name.group(1))
            out.append(line)
        return "".join(out)

    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_res(res, out, name):
    macros = {}
    for path in glob.glob(os.path.join(res, "values*/*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    placeholders = {}
    for dirpath, _, files in os.walk(res):
        folder = os.path.basename(dirpath)
        for f in files:
            path = os.path.join(dirpath, f)
            if folder.endswith("-v31"):
                # API-31 framework colours are unknown to aapt v1: keep R complete with placeholders.
                text = open(path, encoding="utf-8").read()
                if folder.startswith("values"):
                    for kind, rname in re.findall(r'<(color|dimen|bool|integer|string|style)\s+name="([^"]+)"', text):
                        placeholders.setdefault((kind, rname), True)
                else:
                    placeholders.setdefault((folder.split("-")[0], os.path.splitext(f)[0]), True)
                continue
            dst = os.path.join(out, os.path.relpath(path, res))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy2(path, dst)
                continue
            text = open(path, encoding="utf-8").read()
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            with open(dst, "w", encoding="utf-8") as fh:
                fh.write(text)
    defined = set()
    for path in glob.glob(os.path.join(out, "values/*.xml")):
        for kind, rname in re.findall(r'<(color|dimen|bool|integer|string|style)\s+name="([^"]+)"', open(path, encoding="utf-8").read()):
            defined.add((kind, rname))
    for path in glob.glob(os.path.join(out, "*/*")):
        defined.add((os.path.basename(os.path.dirname(path)).split("-")[0], os.path.splitext(os.path.basename(path))[0]))
    values = {"color": "<color name=\"%s\">#ff808080</color>", "dimen": "<dimen name=\"%s\">0dp</dimen>",
              "bool": "<bool name=\"%s\">false</bool>", "integer": "<integer name=\"%s\">0</integer>",
              "string": "<string name=\"%s\"></string>", "style": "<style name=\"%s\"/>"}
    lines = [values[k] % n for (k, n) in placeholders if (k, n) not in defined and k in values]
    if lines:
        os.makedirs(os.path.join(out, "values"), exist_ok=True)
        with open(os.path.join(out, "values/v31_placeholders.xml"), "w") as fh:
            fh.write("<resources>\n%s\n</resources>\n" % "\n".join(lines))


def unpack_aars():
    classes, resdir = os.path.join(T, "classes"), os.path.join(T, "aar-res")
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars/*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            stamp = os.path.join(resdir, name + ".done")
            if not os.path.exists(stamp):
                for entry in names:
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        unzip_jar(z.read(entry), classes)
                res = os.path.join(resdir, name + "-raw")
                shutil.rmtree(res, ignore_errors=True)
                z.extractall(res, [n for n in names if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt")])
                if os.path.isdir(os.path.join(res, "res")):
                    copy_res(os.path.join(res, "res"), os.path.join(resdir, name), name)
                open(stamp, "w").close()
            raw = os.path.join(resdir, name + "-raw")
            manifest = os.path.join(raw, "AndroidManifest.xml")
            rtxt = os.path.join(raw, "R.txt")
            if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1))
            if os.path.isdir(os.path.join(resdir, name)):
                res_dirs.append(os.path.join(resdir, name))
    return packages, res_dirs


# The support-library names that SmartRefreshLayout's kernel uses, and their androidx names.
JETIFIER = [(a.encode(), b.encode()) for a, b in [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]]


def jetify(folder):
    """Rewrites the class files' constant-pool strings from the support library's names to androidx's."""
    import struct
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    for path in glob.glob(os.path.join(folder, "**/*.class"), recursive=True):
        data = open(path, "rb").read()
        if b"android/support/" not in data:
            continue
        out, pos, index = [data[:10]], 10, 1
        count = struct.unpack(">H", data[8:10])[0]
        while index < count:
            tag = data[pos]
            if tag == 1:
                length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
                text = data[pos + 3:pos + 3 + length]
                for old, new in JETIFIER:
                    text = text.replace(old, new)
                out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
                pos += 3 + length
            else:
                out.append(data[pos:pos + 1 + sizes[tag]])
                pos += 1 + sizes[tag]
            index += 2 if tag in (5, 6) else 1
        out.append(data[pos:])
        with open(path, "wb") as fh:
            fh.write(b"".join(out))


def lstar_id():
    jar = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], capture_output=True, text=True).stdout
    return int(re.search(r"int lStar = (-?\d+);", out).group(1))


def add_lstar(rdir):
    """core's styleable ColorStateListItem names android:lStar (API 31), which aapt v1 can't link."""
    lstar = lstar_id()
    for path in glob.glob(os.path.join(rdir, "**/R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static final int\[\] ColorStateListItem\s*=\s*\{\s*([^}]*)\};", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [int(v.strip(), 16) for v in m.group(1).split(",") if v.strip()]
        fields = dict(re.findall(r"public static final int (ColorStateListItem_\w+)\s*=\s*(\d+);", text))
        names = {int(i): n for n, i in fields.items()}
        ids_new = sorted(ids + [lstar])
        text = text.replace(m.group(0), "public static final int[] ColorStateListItem = {\n      %s\n    };"
                            % ", ".join("0x%08x" % i for i in ids_new))
        for old, n in names.items():
            text = re.sub(r"(public static final int %s\s*=\s*)\d+;" % n, r"\g<1>%d;" % ids_new.index(ids[old]), text)
        text = text.replace("public static final int[] ColorStateListItem = {",
                            "public static final int ColorStateListItem_android_lStar = %d;\n    public static final int[] ColorStateListItem = {"
                            % ids_new.index(lstar), 1)
        with open(path, "w", encoding="utf-8") as fh:
            fh.write(text)


def run_aapt(packages, res_dirs):
    rdir = os.path.join(T, "generated-sources/r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", os.path.join(ROOT, "src/main/assets")] if os.path.isdir(os.path.join(ROOT, "src/main/assets")) else []
    cmd += ["-I", FRAMEWORK, "-J", rdir, "--custom-package", PACKAGE,
            "--extra-packages", ":".join(sorted(set(packages) - {PACKAGE}) + ["lorlelin"]),
            "-F", os.path.join(T, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    add_lstar(rdir)
    config = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                 % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_"), PACKAGE))


if __name__ == "__main__":
    run_aapt(*unpack_aars())
    jetify(os.path.join(T, "classes/com/scwang/smart"))

#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven resolved and makes the R classes.

Maven puts no AAR on a class path. This reads target/aars.txt (written by dependency:list),
unzips each AAR, puts classes.jar and libs/*.jar into target/classes (test-scope AARs into
target/test-classes), and links src/main/res with each AAR's res/ through aapt, writing R.java
for the app's packages and each AAR's package to target/generated-sources/r.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))  # the project dir, also when build.dir lies elsewhere
# Packages of the app whose files import their own R.
APP_PACKAGES = [
    "com.calrezo.baselibrary", "com.calrezo.widget", "com.calrezo.remotecontroller", "com.calrezo.ipc",
    "com.calrezo.gas", "com.calrezo.devicecommon", "com.calrezo.protecthousekeeper", "com.calrezo.temphum",
    "com.calrezo.onoff", "com.calrezo.metrtingplugin", "com.calrezo.hwnbiot", "com.calrezo.gateway",
    "com.calrezo.air", "com.calrezo.home", "com.calrezo.rgb", "com.github.skydoves",
]


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.startswith("META-INF/") and not n.startswith("META-INF/services/"):
                continue
            # A class that stubs/ replaces (a served library's class extended there) is not unpacked.
            if n.endswith(".class") and os.path.exists(os.path.join(root, "stubs", n[:-6].split("$")[0] + ".java")):
                continue
            z.extract(n, dest)


def rewrite_res(res):
    """aapt v1 refuses <id name="x"/> in values and the attribute android:lStar."""
    for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(f, encoding="utf-8") as fh:
            s = fh.read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
        if t != s:
            with open(f, "w", encoding="utf-8") as fh:
                fh.write(t)


aar_res, packages = [], []
with open(os.path.join(target, "aars.txt")) as fh:
    lines = [l.strip() for l in fh if ".aar" in l]
for line in lines:
    path = re.search(r"(/\S+\.aar)", line).group(1)
    scope = "test" if ":test:" in line else "main"
    name = os.path.basename(path)[:-4]
    out = os.path.join(target, "aars", name)
    stamp = os.path.join(out, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(path) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            rewrite_res(os.path.join(out, "res"))
        open(stamp, "w").close()
    classes = os.path.join(target, "test-classes" if scope == "test" else "classes")
    os.makedirs(classes, exist_ok=True)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            unpack_jar(jar, classes)
    if scope == "main":
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as fh:
            pkg = re.search(r'package="([^"]+)"', fh.read()).group(1)
        packages.append(pkg)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            aar_res.append(res)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
       "-S", os.path.join(root, "src", "main", "res")]
for r in aar_res:
    cmd += ["-S", r]
extra = sorted(set(APP_PACKAGES + packages) - {"com.calrezo.smarthome"})
cmd += ["-I", framework, "-J", gen, "--extra-packages", ":".join(extra),
        "-A", os.path.join(root, "src", "main", "assets") if os.path.isdir(os.path.join(root, "src", "main", "assets")) else os.devnull,
        "-F", os.path.join(target, "resources.ap_")]
if not os.path.isdir(os.path.join(root, "src", "main", "assets")):
    i = cmd.index("-A")
    del cmd[i:i + 2]
subprocess.run(cmd, check=True)

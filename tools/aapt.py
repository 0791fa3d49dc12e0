#!/usr/bin/env python3
"""Builds the resource apk that Robolectric reads, with Debian's aapt.

usage: aapt.py BASEDIR ANDROID_DIR GEN_R_DIR
- copies src/main/res to ANDROID_DIR/res and adds values/public.xml that pins every resource the
  first commit's R.java files name (and res/ or an AAR defines, ids always) to the id those files give it;
- drops the AARs' res/*-v30+ folders, whose attributes the API 29 framework lacks;
- links it with every unpacked AAR's res/ against Debian's framework-res.apk (API 29) into
  ANDROID_DIR/resources.ap_, writing R.java only for packages that have no R.java of their own;
- aapt v1 reads no <id name=".."/> shorthand (it becomes <item type="id" ../>), no <macro> (its value is
  put where it is used) and no format on an android: attribute (it is dropped);
- androidx.core reads R.styleable.ColorStateListItem_android_lStar, an API 31 attribute that the
  API 29 framework lacks: it is pointed at the library's own lStar attribute.
"""
import glob, os, re, shutil, subprocess, sys

FILE_TYPES = {"drawable", "layout", "mipmap", "raw", "xml", "anim", "animator", "color", "menu", "font", "interpolator"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "string-array": "array", "integer-array": "array", "array": "array", "bool": "bool",
              "integer": "integer", "plurals": "plurals", "drawable": "drawable"}


def defined(res_dirs):
    found = set()
    for res in res_dirs:
        for folder in glob.glob(os.path.join(res, "*")):
            kind = os.path.basename(folder).split("-")[0]
            for path in glob.glob(os.path.join(folder, "*")):
                name = os.path.basename(path).split(".")[0]
                if kind in FILE_TYPES:
                    found.add((kind, name))
                if path.endswith(".xml"):
                    text = open(path, encoding="utf-8", errors="replace").read()
                    found.update(("id", i) for i in re.findall(r'@\+id/(\w+)', text))
                    if kind == "values":
                        for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?name="[^"]+"[^>]*)>', text):
                            name = re.search(r'name="([^"]+)"', attrs).group(1).replace(".", "_")
                            if tag == "item":
                                t = re.search(r'type="(\w+)"', attrs)
                                if t:
                                    found.add((t.group(1), name))
                            elif tag in VALUE_TAGS and not name.startswith("android:"):
                                found.add((VALUE_TAGS[tag], name))
    return found


def pinned(basedir):
    ids = {}
    for path in glob.glob(os.path.join(basedir, "src/main/java/**/R.java"), recursive=True):
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"class (\w+) \{", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def main(basedir, android_dir, gen_r):
    res = os.path.join(android_dir, "res")
    shutil.rmtree(res, ignore_errors=True)
    if os.path.isdir(os.path.join(basedir, "src/main/res")):
        shutil.copytree(os.path.join(basedir, "src/main/res"), res)
    aar_res = sorted(glob.glob(os.path.join(android_dir, "aars/*/*/res")))
    for folder in glob.glob(os.path.join(android_dir, "aars/*/*/res/*-v3[0-9]*")):
        shutil.rmtree(folder)  # API 30 and up: the API 29 framework lacks their attributes
    macros = {}
    for path in glob.glob(os.path.join(android_dir, "aars/*/*/res/values/*.xml")):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()))
    for path in glob.glob(os.path.join(android_dir, "aars/*/*/res/*/*.xml")):
        text = open(path, encoding="utf-8").read()
        # aapt v1 knows no <id name=".."/> shorthand, no <macro> and no format on android: attributes;
        # API 29 has no android:lStar
        new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr name="android:lStar"\s*/>|android:lStar="[^"]*"', "", new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', new)
        new = new.replace('"@id/', '"@+id/')  # v1 resolves no id that a later file declares
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    have = defined([res] + aar_res)
    ids = pinned(basedir)
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as out:
        out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
        for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
            if kind == "id":
                out.write(f'    <item type="id" name="{name}"/>\n')
            if (kind, name) in have or kind == "id":
                out.write(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
        out.write("</resources>\n")
    packages = set()
    for manifest in glob.glob(os.path.join(android_dir, "aars/*/*/AndroidManifest.xml")):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m:
            packages.add(m.group(1))
    own = {os.path.relpath(os.path.dirname(p), os.path.join(basedir, "src/main/java")).replace(os.sep, ".")
           for p in glob.glob(os.path.join(basedir, "src/main/java/**/R.java"), recursive=True)}
    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(gen_r, exist_ok=True)
    assets = os.path.join(basedir, "src/main/assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(basedir, "src/main/AndroidManifest.xml"),
           "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", res]
    for d in aar_res:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(sorted(packages - own)), "-J", gen_r,
            "-F", os.path.join(android_dir, "resources.ap_")]
    subprocess.run(cmd, check=True)
    for package in own:
        path = os.path.join(gen_r, package.replace(".", os.sep), "R.java")
        if os.path.exists(path):
            os.remove(path)
    core = os.path.join(gen_r, "androidx/core/R.java")
    if os.path.exists(core):
        text = open(core, encoding="utf-8").read()
        if "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)",
                          r"\1 public static final int ColorStateListItem_android_lStar=\2;", text)
            open(core, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    main(*sys.argv[1:4])

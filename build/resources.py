#!/usr/bin/env python3
"""Build step: AAR classes and resources, aapt, and the R classes.

Usage: resources.py BASEDIR TARGET (run by Maven in generate-sources).
- Unpacks each AAR named in TARGET/aar-paths.txt: its classes (classes.jar, libs/*.jar) into
  TARGET/classes, its res into TARGET/aar/<name>/res, rewritten into what Debian's aapt 1 reads
  (see BUILD-NOTES: qualifiers -v30 and up, non-public framework names, <id>, <macro>, <aapt:attr>,
  @id references, percent dimens).
- Runs aapt once over src/main/res and every AAR's res: TARGET/resources.ap_ and TARGET/R.txt.
- Writes the R classes into TARGET/r: com.norvitix.android.R in full, each library's R with the
  names in its R.txt, and each other R package that the code imports (also under an alias) with the
  names its files use.
- Writes com/android/tools/test_config.properties for Robolectric into TARGET/test-classes.
"""
import io, os, re, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE, TARGET = sys.argv[1], sys.argv[2]
APP_PACKAGE = 'com.norvitix.android'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
SRC = os.path.join(BASE, 'src/main/java')
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
ASSETS = os.path.join(BASE, 'src/main/assets')
CLASSES = os.path.join(TARGET, 'classes')
for prefix, uri in (('android', ANDROID_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', AAPT_NS),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(prefix, uri)


def framework_public():
    """Public framework names (type/name) that aapt 1 can link against."""
    cache = os.path.join(TARGET, 'framework-public.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = set(m.group(1) for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\S+): flags=0x40000000', dump))
        with open(cache, 'w') as f:
            f.write('\n'.join(sorted(names)))
    with open(cache) as f:
        return set(f.read().split())


def android_attr_ids():
    """android.R.attr ids of the android-all jar, for framework attrs newer than framework-res."""
    cache = os.path.join(TARGET, 'android-attr-ids.txt')
    if not os.path.exists(cache):
        jar = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                                 'android-all-15-robolectric-14663667-2.jar')
        out = subprocess.run(['javap', '-constants', '-classpath', jar, 'android.R$attr'],
                             capture_output=True, text=True).stdout
        with open(cache, 'w') as f:
            for m in re.finditer(r'int (\w+) = (-?\d+);', out):
                f.write('%s %s\n' % (m.group(1), m.group(2)))
    with open(cache) as f:
        return dict((l.split()[0], int(l.split()[1])) for l in f if l.strip())


PUBLIC = None


def public_ref(value):
    """False where value names a framework resource that aapt 1 cannot see."""
    for m in re.finditer(r'[@?](?:\*?android:)(?:(\w+)/)?([\w.]+)', value):
        kind = m.group(1) or 'attr'
        if kind in ('id',) or kind + '/' + m.group(2) in PUBLIC:
            continue
        return False
    return True


def attr_ok(qname):
    if qname.startswith('{%s}' % ANDROID_NS):
        return 'attr/' + qname.split('}')[1] in PUBLIC
    return not qname.startswith('{%s}' % AAPT_NS)


def clean_values(root, macros):
    for parent in list(root.iter()):
        for child in list(parent):
            tag, name = child.tag, child.get('name', '')
            if tag == 'macro' or tag in ('overlayable', 'staging-public-group', 'staging-public-group-final',
                                        'public', 'public-group', 'eat-comment'):
                parent.remove(child)
                continue
            if tag == 'id':
                child.tag = 'item'
                child.set('type', 'id')
            if tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag = 'item'
                child.set('type', 'dimen')
                child.set('format', 'fraction')
            if parent.tag == 'declare-styleable' and tag == 'attr' and name.startswith('android:'):
                if 'attr/' + name[8:] not in PUBLIC:
                    parent.remove(child)
                    continue
                child.attrib.pop('format', None)
                for sub in list(child):
                    child.remove(sub)
            if parent.tag == 'style' and tag == 'item' and name.startswith('android:') \
                    and 'attr/' + name[8:] not in PUBLIC:
                parent.remove(child)
                continue
            if child.get('parent') and not public_ref(child.get('parent')):
                child.set('parent', '')
            text = child.text or ''
            if '@macro/' in text:
                while '@macro/' in child.text:
                    child.text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), ''), child.text)
            if len(child) == 0 and child.text and not public_ref(child.text):
                parent.remove(child)


def clean_layout(root, out_dir, base, counter, macros):
    for elem in list(root.iter()):
        for sub in list(elem):
            if sub.tag == '{%s}attr' % AAPT_NS:
                counter[0] += 1
                name = '%s__aapt_%d' % (base, counter[0])
                inner = list(sub)[0]
                kind = 'drawable'
                os.makedirs(os.path.join(out_dir, kind), exist_ok=True)
                clean_layout(inner, out_dir, base, counter, macros)
                ET.ElementTree(inner).write(os.path.join(out_dir, kind, name + '.xml'), encoding='utf-8',
                                            xml_declaration=True)
                attr = sub.get('name')
                ns, local = attr.split(':') if ':' in attr else ('', attr)
                key = '{%s}%s' % (ANDROID_NS, local) if ns == 'android' else local
                elem.set(key, '@drawable/' + name)
                elem.remove(sub)
        for key in list(elem.attrib):
            value = elem.attrib[key]
            while value.startswith('@macro/'):
                value = elem.attrib[key] = macros.get(value[7:], '')
            if not attr_ok(key) or not public_ref(value):
                del elem.attrib[key]
                continue
            if value.startswith('@id/'):
                elem.attrib[key] = '@+id/' + value[4:]


def rewrite_res(zf, out_dir):
    """Copies an AAR's res into out_dir in a form that aapt 1 reads."""
    macros, entries = {}, [n for n in zf.namelist() if n.startswith('res/') and not n.endswith('/')]
    for n in entries:
        if n.startswith('res/values') and n.endswith('.xml'):
            for m in ET.fromstring(zf.read(n)).iter('macro'):
                macros[m.get('name')] = (m.text or '').strip()
    for n in entries:
        folder, fname = n.split('/')[1], n.split('/')[-1]
        vq = re.search(r'-v(\d+)(?:-|$)', folder)
        if vq and int(vq.group(1)) >= 30:
            continue
        data = zf.read(n)
        os.makedirs(os.path.join(out_dir, folder), exist_ok=True)
        dest = os.path.join(out_dir, folder, fname)
        if fname.endswith('.xml'):
            tree = ET.ElementTree(ET.fromstring(data))
            if folder.startswith('values'):
                clean_values(tree.getroot(), macros)
            else:
                clean_layout(tree.getroot(), out_dir, fname[:-4], [0], macros)
            tree.write(dest, encoding='utf-8', xml_declaration=True)
        else:
            with open(dest, 'wb') as f:
                f.write(data)


# Jetifier (as the Android build's enableJetifier): AARs built on the support library (the timehop
# sticky headers 0.4.3, material-calendarview 1.4.3) get their android.support names rewritten in the
# class constant pools.
JETIFY = [(b'android/support/v7/widget/', b'androidx/recyclerview/widget/'),
          (b'android/support/v4/util/LongSparseArray', b'androidx/collection/LongSparseArray'),
          (b'android/support/v4/util/SparseArrayCompat', b'androidx/collection/SparseArrayCompat'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/PagerAdapter', b'androidx/viewpager/widget/PagerAdapter'),
          (b'android/support/annotation/', b'androidx/annotation/')]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    if data[:4] != b'\xca\xfe\xba\xbe' or b'android/support/' not in data:
        return data
    count = int.from_bytes(data[8:10], 'big')
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            s = data[i + 3:i + 3 + n]
            for old, new in JETIFY:
                s = s.replace(old, new)
            out.append(b'\x01' + len(s).to_bytes(2, 'big') + s)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + CP_SIZES[tag]])
            i += 1 + CP_SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, 'aar', name)
    done = os.path.join(out, '.done')
    if os.path.exists(done):
        return out
    os.makedirs(out, exist_ok=True)
    with zipfile.ZipFile(aar) as zf:
        names = zf.namelist()
        jars = [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(zf.read(j))) as inner:
                for e in inner.namelist():
                    if e.endswith('/') or e.startswith('META-INF/') and not e.startswith('META-INF/services/') and not e.endswith('.kotlin_module'):
                        continue
                    dest = os.path.join(CLASSES, e)
                    if not os.path.exists(dest):
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(jetify(inner.read(e)) if e.endswith('.class') else inner.read(e))
        package = re.search(r'package="([^"]+)"', zf.read('AndroidManifest.xml').decode('utf-8')).group(1)
        with open(os.path.join(out, 'package'), 'w') as f:
            f.write(package)
        if 'R.txt' in names:
            with open(os.path.join(out, 'R.txt'), 'wb') as f:
                f.write(zf.read('R.txt'))
        if any(n.startswith('res/') for n in names):
            rewrite_res(zf, os.path.join(out, 'res'))
    open(done, 'w').close()
    return out


def newest(*paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for d, _, files in os.walk(p):
            t = max([t, os.path.getmtime(d)] + [os.path.getmtime(os.path.join(d, f)) for f in files])
    return t


def run_aapt(aars):
    apk, rtxt = os.path.join(TARGET, 'resources.ap_'), os.path.join(TARGET, 'R.txt')
    inputs = [RES, MANIFEST, ASSETS, os.path.join(TARGET, 'aar-paths.txt'), __file__]
    if os.path.exists(apk) and os.path.exists(rtxt) and os.path.getmtime(apk) > newest(*inputs):
        return
    os.makedirs(os.path.join(TARGET, 'aapt-gen'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '21',
           '--target-sdk-version', '29', '-M', MANIFEST, '-I', FRAMEWORK, '-S', RES]
    for a in aars:
        if os.path.isdir(os.path.join(a, 'res')):
            cmd += ['-S', os.path.join(a, 'res')]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-m', '-J', os.path.join(TARGET, 'aapt-gen'), '--output-text-symbols', TARGET, '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    trade_attr_and_anim(apk, rtxt)


def trade_attr_and_anim(apk, rtxt):
    """aapt 1 gives attrs type 1, where the code's numeric anim ids are (NumberPicker: 0x7f01....); public.xml
    pins anim to a type of its own, and here the built table, its XML files and R.txt trade the two type ids."""
    types = {}
    with open(rtxt) as f:
        for line in f:
            parts = line.split()
            if parts[0] == 'int' and parts[1] in ('attr', 'anim'):
                types[parts[1]] = int(parts[3], 0) >> 16 & 0xff
    a, b = types['attr'], types['anim']

    def move(v):
        t = v >> 16 & 0xff
        return v & 0xff00ffff | (a + b - t) << 16 if v >> 24 == 0x7f and t in (a, b) else v

    def value(buf, at):  # a Res_value: reference and attribute data move
        if buf[at + 3] in (1, 2, 7, 8):
            struct.pack_into('<I', buf, at + 4, move(struct.unpack_from('<I', buf, at + 4)[0]))

    def table(buf):
        at = struct.unpack_from('<H', buf, 2)[0]
        while at < len(buf):
            ctype, hsize, size = struct.unpack_from('<HHI', buf, at)
            if ctype == 0x0200:
                pkg(buf, at, hsize, size)
            at += size

    def pkg(buf, start, hsize, size):
        strings = start + struct.unpack_from('<I', buf, start + 268)[0]  # the type names: attr and anim trade places
        offsets = strings + struct.unpack_from('<H', buf, strings + 2)[0]
        oa, ob = struct.unpack_from('<I', buf, offsets + 4 * (a - 1))[0], struct.unpack_from('<I', buf, offsets + 4 * (b - 1))[0]
        struct.pack_into('<I', buf, offsets + 4 * (a - 1), ob)
        struct.pack_into('<I', buf, offsets + 4 * (b - 1), oa)
        at = start + hsize
        while at < start + size:
            ctype, chsize, csize = struct.unpack_from('<HHI', buf, at)
            if ctype in (0x0201, 0x0202) and buf[at + 8] in (a, b):
                buf[at + 8] = a + b - buf[at + 8]
            if ctype == 0x0201:
                count, entries = struct.unpack_from('<II', buf, at + 12)
                for i in range(count):
                    off = struct.unpack_from('<I', buf, at + chsize + 4 * i)[0]
                    if off == 0xffffffff:
                        continue
                    e = at + entries + off
                    esize, flags = struct.unpack_from('<HH', buf, e)
                    if flags & 1:
                        struct.pack_into('<I', buf, e + 8, move(struct.unpack_from('<I', buf, e + 8)[0]))
                        for m in range(struct.unpack_from('<I', buf, e + 12)[0]):
                            item = e + esize + 12 * m
                            struct.pack_into('<I', buf, item, move(struct.unpack_from('<I', buf, item)[0]))
                            value(buf, item + 4)
                    else:
                        value(buf, e + esize)
            at += csize

    def xml(buf):
        at = struct.unpack_from('<H', buf, 2)[0]
        while at < len(buf):
            ctype, hsize, size = struct.unpack_from('<HHI', buf, at)
            if ctype == 0x0180:
                for i in range(at + hsize, at + size, 4):
                    struct.pack_into('<I', buf, i, move(struct.unpack_from('<I', buf, i)[0]))
            elif ctype == 0x0102:
                first, each, count = struct.unpack_from('<HHH', buf, at + hsize + 8)
                for i in range(count):
                    value(buf, at + hsize + first + each * i + 12)
            at += size

    with zipfile.ZipFile(apk) as z:
        items = [(info, bytearray(z.read(info))) for info in z.infolist()]
    with zipfile.ZipFile(apk + '.new', 'w') as z:
        for info, buf in items:
            if info.filename == 'resources.arsc':
                table(buf)
            elif info.filename.endswith('.xml') and buf[:2] == b'\x03\x00':
                xml(buf)
            z.writestr(info, bytes(buf))
    os.replace(apk + '.new', apk)
    with open(rtxt) as f:
        text = f.read()
    with open(rtxt, 'w') as f:
        f.write(re.sub(r'0x7f(%02x|%02x)' % (a, b), lambda m: '0x7f%02x' % (a + b - int(m.group(1), 16)), text))


def read_rtxt(path):
    """{(type, name): value}; styleable arrays as lists of ints."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, rtype, name, value = parts
            if kind == 'int[]':
                table[(rtype, name)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
            else:
                table[(rtype, name)] = value.strip()
    return table


def library_entries(lib_rtxt, full, android_ids):
    """The names of a library's R.txt with this build's values; styleables rebuilt and sorted."""
    lib = read_rtxt(lib_rtxt)
    out = {}
    styleables = [k for k, v in lib.items() if isinstance(v, list)]
    for key, value in lib.items():
        if key[0] != 'styleable' and key in full:
            out[key] = full[key]
        elif key[0] != 'styleable':
            out[key] = '0'
    for _, sname in styleables:
        entries = [(k[1], int(v)) for k, v in lib.items()
                   if k[0] == 'styleable' and not isinstance(v, list) and k[1].startswith(sname + '_')
                   and (k[1][len(sname) + 1:].startswith('android_') or ('attr', k[1][len(sname) + 1:]) in lib)]
        ids = []
        for field, _ in entries:
            attr = field[len(sname) + 1:]
            if attr.startswith('android_') and ('attr', attr) not in lib:
                ids.append((android_ids.get(attr[8:], 0), field))
            else:
                ids.append((int(full.get(('attr', attr), '0'), 0), field))
        ids.sort()
        out[('styleable', sname)] = [i for i, _ in ids]
        for index, (_, field) in enumerate(ids):
            out[('styleable', field)] = str(index)
    return out


def write_r(package, entries):
    by_type = {}
    for (rtype, name), value in entries.items():
        by_type.setdefault(rtype, []).append((name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name, value in sorted(by_type[rtype]):
            if isinstance(value, list):
                lines.append('    public static final int[] %s = {%s};' % (name, ','.join('0x%08x' % v for v in value)))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(TARGET, 'r', package.replace('.', '/'), 'R.java')
    text = '\n'.join(lines) + '\n'
    if os.path.exists(path) and open(path).read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def code_r_packages(skip):
    """{package: set of (type, name)} for each R package that the sources use, but the skipped ones."""
    uses = {}
    ref = re.compile(r'\bR\.(\w+)\.(\w+)')
    for root in (SRC, os.path.join(BASE, 'stubs')):
        for d, _, files in os.walk(root):
            for fn in files:
                if not fn.endswith(('.java', '.kt')):
                    continue
                with open(os.path.join(d, fn), encoding='utf-8', errors='replace') as f:
                    text = f.read()
                if 'R.' not in text:
                    continue
                pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                pkgs = set(re.findall(r'^\s*import\s+([\w.]+)\.R(?:\.\w+)*\s*;?\s*$', text, re.M))
                pkgs |= set(re.findall(r'\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.\w+\.\w+', text))
                if pkg and not re.search(r'^\s*import\s+[\w.]+\.R\s*;?\s*$', text, re.M):
                    pkgs.add(pkg.group(1))
                names = set(ref.findall(text))
                for p in pkgs:
                    if p not in skip and not p.startswith(('android', 'java')):
                        uses.setdefault(p, set()).update(names)
                for p, alias in re.findall(r'^\s*import\s+([\w.]+)\.R\s+as\s+(\w+)\s*$', text, re.M):
                    if p not in skip:
                        uses.setdefault(p, set()).update(re.findall(r'\b%s\.(\w+)\.(\w+)' % alias, text))
    return uses


def main():
    global PUBLIC
    os.makedirs(CLASSES, exist_ok=True)
    PUBLIC = framework_public()
    with open(os.path.join(TARGET, 'aar-paths.txt')) as f:
        aars = [unpack(p) for p in f.read().strip().split(os.pathsep) if p.endswith('.aar')]
    run_aapt(aars)
    full = read_rtxt(os.path.join(TARGET, 'R.txt'))
    write_r(APP_PACKAGE, full)
    android_ids = android_attr_ids()
    libraries = set()
    for a in aars:
        package = open(os.path.join(a, 'package')).read().strip()
        libraries.add(package)
        if os.path.exists(os.path.join(a, 'R.txt')) and os.path.getsize(os.path.join(a, 'R.txt')):
            write_r(package, library_entries(os.path.join(a, 'R.txt'), full, android_ids))
    own = set()
    for d, _, files in os.walk(SRC):
        if 'R.java' in files:
            own.add(os.path.relpath(d, SRC).replace(os.sep, '.'))
    for package, names in code_r_packages(own | libraries | {APP_PACKAGE}).items():
        entries = {}
        for rtype, name in names:
            if (rtype, name) in full:
                entries[(rtype, name)] = full[(rtype, name)]
            if rtype == 'styleable':
                entries.update((k, v) for k, v in full.items() if k[0] == 'styleable' and k[1].startswith(name + '_'))
        if entries:
            write_r(package, entries)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
                'android_custom_package=%s\n' % (MANIFEST, ASSETS, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    main()

"""Writes res/values/public.xml: every resource of the R$*.java files that exists in res, at its id."""
import os, re, sys

src, res = sys.argv[1], sys.argv[2]
pins = {}
for root, _, files in os.walk(src):
    for f in files:
        m = re.match(r'R\$(\w+)\.java$', f)
        if not m:
            continue
        for name, val in re.findall(r'int\s+(\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)', open(os.path.join(root, f)).read()):
            pins[(m.group(1), name)] = int(val, 0) & 0xffffffff
have = set()
for d in os.listdir(res):
    typ = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        if typ != 'values':
            have.add((typ, f.split('.')[0]))
            continue
        text = open(os.path.join(res, d, f)).read()
        for tag, name in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array|item type="\w+"|declare-styleable|bool|integer|plurals)\s[^>]*?name="([^"]+)"', text):
            t = tag.split('"')[1] if 'type=' in tag else {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            have.add((t, name.replace('.', '_')))
            have.add((t, name))
ids = sorted(n for (t, n) in pins if t == 'id')
out = ['<resources>']
seen = {}
for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
    if t == 'styleable' or (t != 'id' and (t, n) not in have):
        continue
    if v in seen and seen[v] != (t, n):
        continue
    seen[v] = (t, n)
    real = n
    if t == 'style':
        names = [x for (tt, x) in have if tt == 'style' and x.replace('.', '_') == n and x != n]
        real = names[0] if names else n
    out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, real, v))
out.append('</resources>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
open(os.path.join(res, 'values', 'public_ids.xml'), 'w').write(
    '<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % n for n in ids) + '</resources>\n')

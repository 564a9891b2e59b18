# Rewrites an AAR's compiled resources for the older aapt: <id> tags become <item type="id">,
# an attribute named twice in one declare-styleable is kept once, a framework attribute takes no
# format of its own, and layouts may name an id before the view that declares it.
import glob, re, sys
for f in glob.glob(sys.argv[1] + '/values*/*.xml'):
    t = open(f, encoding='utf-8').read()
    t = re.sub(r'<id name=', '<item type="id" name=', t)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ''
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    t = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', t)
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
    open(f, 'w', encoding='utf-8').write(t)
for f in glob.glob(sys.argv[1] + '/layout*/*.xml'):
    t = open(f, encoding='utf-8').read()
    open(f, 'w', encoding='utf-8').write(t.replace('"@id/', '"@+id/'))

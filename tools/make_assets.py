#!/usr/bin/env python3
"""Generates the game's placeholder assets into src/main/assets from tools/assets.spec.

Every file is the plainest working form of what the code loads: an atlas is a text .pack/.atlas
with PNG pages whose regions are solid shapes (a control's states in told-apart colours, a word
on buttons); a bitmap font is a copy of libGDX's own lsans-15 under the given name; a TrueType font
is a copy of a font the machine has (DejaVu Sans); a sound is a short silent clip made with sox (a
clip already there is kept); a
particle effect is one plain emitter made by libGDX's own ParticleEmitter.save.

Spec lines (# starts a comment; {a,b} expands; "quoted paths" may hold spaces; WxH sizes
default to 64x64; an atlas spreads over more pages (NAME2.png, ...) past 2048x2048):
  atlas PATH [WxH]            then indented region lines: NAME [WxH] [9] [frames=N] [OPTIONS]
  png PATH [WxH] [OPTIONS]    a solid image (a .jpg path gets a solid baseline JPEG)
OPTIONS: word (a word from the name), noword (none; by default buttons get one), word=TEXT;
  tint (a light grey fill, for a layer the code tints); shape=X,Y,WxH (the solid shape fills only
  this box, from the top left; the rest of the image stays transparent); clear (no shape: the
  image is fully transparent); colour=NAME (the fill a region named NAME gets, e.g. colour=blue);
  png only: cells=A,B,... (the code cuts the image into side-by-side parts: each part is a shape
  of its own, coloured and worded by its name)
  fnt PATH                    a bitmap font (+ its page PNG beside it)
  ttf PATH                    a TrueType font
  sound PATH                  a silent clip (.ogg, .wav or .mp3)
  particle PATH [IMAGE]       a particle effect; IMAGE (default particle.png) is made beside it
Run: python3 tools/make_assets.py   (needs sox for sounds; the rest is plain Python)
"""
import hashlib, os, re, shlex, shutil, struct, subprocess, sys, zipfile, zlib, colorsys, glob

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
OUT = os.path.join(ROOT, 'src', 'main', 'assets')
SPEC = os.path.join(HERE, 'assets.spec')
TTF_SOURCE = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'
MAX_PAGE = 2048


# ---------- PNG ----------
def write_png(path, w, h, pixels):
    """pixels: bytearray of w*h*4 RGBA."""
    raw = b''.join(b'\x00' + bytes(pixels[y * w * 4:(y + 1) * w * 4]) for y in range(h))
    def chunk(kind, data):
        c = kind + data
        return struct.pack('>I', len(data)) + c + struct.pack('>I', zlib.crc32(c) & 0xffffffff)
    png = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
    png += chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(png)


def write_jpeg(path, w, h, rgb):
    """A baseline JPEG of one solid colour: every 8x8 block holds only its DC value (quant 1)."""
    r, g, b = rgb
    ycc = (0.299 * r + 0.587 * g + 0.114 * b, 128 - 0.168736 * r - 0.331264 * g + 0.5 * b,
           128 + 0.5 * r - 0.418688 * g - 0.081312 * b)
    bits = []
    def put(value, n):
        bits.extend((value >> (n - 1 - i)) & 1 for i in range(n))
    for blk in range(((w + 7) // 8) * ((h + 7) // 8)):
        for c in ycc:
            d = int(round(8 * (c - 128))) if blk == 0 else 0   # DC difference to the previous block
            size = abs(d).bit_length()
            put(size, 4)                                      # DC table: category k has the code k (4 bits)
            if size:
                put(d if d > 0 else d + (1 << size) - 1, size)
            put(0, 1)                                         # AC table: EOB has the code 0
    bits += [1] * (-len(bits) % 8)
    data = bytearray()
    for i in range(0, len(bits), 8):
        byte = int(''.join(map(str, bits[i:i + 8])), 2)
        data += bytes([byte, 0]) if byte == 0xFF else bytes([byte])
    def seg(marker, body):
        return bytes([0xFF, marker]) + struct.pack('>H', len(body) + 2) + body
    out = b'\xff\xd8' + seg(0xE0, b'JFIF\x00\x01\x01\x00\x00\x01\x00\x01\x00\x00')
    out += seg(0xDB, b'\x00' + b'\x01' * 64)
    out += seg(0xC0, struct.pack('>BHHB', 8, h, w, 3) + b'\x01\x11\x00\x02\x11\x00\x03\x11\x00')
    out += seg(0xC4, b'\x00' + bytes([0, 0, 0, 12] + [0] * 12) + bytes(range(12)))
    out += seg(0xC4, b'\x10' + bytes([1] + [0] * 15) + b'\x00')
    out += seg(0xDA, b'\x03\x01\x00\x02\x00\x03\x00\x00\x3f\x00') + bytes(data) + b'\xff\xd9'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(out)


def read_png(data):
    """Decodes an 8-bit RGBA or grey+alpha, non-interlaced PNG into (w, h, RGBA bytearray)."""
    pos, idat, w, plte, trns = 8, b'', 0, b'', b''
    while pos < len(data):
        n, kind = struct.unpack('>I4s', data[pos:pos + 8])
        body = data[pos + 8:pos + 8 + n]
        if kind == b'IHDR':
            w, h, depth, ctype = struct.unpack('>IIBB', body[:10])
        elif kind == b'IDAT':
            idat += body
        elif kind == b'PLTE':
            plte = body
        elif kind == b'tRNS':
            trns = body
        pos += 12 + n
    bpp = {6: 4, 4: 2, 2: 3, 0: 1, 3: 1}[ctype]
    raw, out, prev = zlib.decompress(idat), bytearray(), bytearray(w * bpp)
    stride = w * bpp
    for y in range(h):
        f = raw[y * (stride + 1)]
        line = bytearray(raw[y * (stride + 1) + 1:(y + 1) * (stride + 1)])
        for i in range(stride):
            a = line[i - bpp] if i >= bpp else 0
            b = prev[i]
            c = prev[i - bpp] if i >= bpp else 0
            if f == 1: line[i] = (line[i] + a) & 255
            elif f == 2: line[i] = (line[i] + b) & 255
            elif f == 3: line[i] = (line[i] + (a + b) // 2) & 255
            elif f == 4:
                p = a + b - c
                pa, pb, pc = abs(p - a), abs(p - b), abs(p - c)
                line[i] = (line[i] + (a if pa <= pb and pa <= pc else b if pb <= pc else c)) & 255
        prev = line
        for x in range(w):
            px = line[x * bpp:(x + 1) * bpp]
            if ctype == 6: out += px
            elif ctype == 4: out += bytes([px[0], px[0], px[0], px[1]])
            elif ctype == 2: out += px + b'\xff'
            elif ctype == 3: out += plte[px[0] * 3:px[0] * 3 + 3] + bytes([trns[px[0]] if px[0] < len(trns) else 255])
            else: out += bytes([px[0]] * 3 + [255])
    return w, h, out


# ---------- the libGDX font, for words on buttons ----------
def gdx_jar():
    cp = os.environ.get('GDX_JAR')
    if cp: return cp
    hits = glob.glob(os.path.expanduser('~/.m2/repository/com/badlogicgames/gdx/gdx/1.12.1/gdx-1.12.1.jar'))
    if not hits: sys.exit('gdx-1.12.1.jar not found: run mvn once, or set GDX_JAR')
    return hits[0]


class Font:
    def __init__(self):
        with zipfile.ZipFile(gdx_jar()) as z:
            self.fnt = z.read('com/badlogic/gdx/utils/lsans-15.fnt').decode()
            self.png = z.read('com/badlogic/gdx/utils/lsans-15.png')
        self.w, self.h, self.px = read_png(self.png)
        self.chars = {}
        for m in re.finditer(r'char id=(\d+)\s+x=(\d+)\s+y=(\d+)\s+width=(\d+)\s+height=(\d+)\s+xoffset=(-?\d+)\s+yoffset=(-?\d+)\s+xadvance=(\d+)', self.fnt):
            self.chars[int(m.group(1))] = tuple(int(v) for v in m.groups()[1:])

    def width(self, text):
        return sum(self.chars.get(ord(c), self.chars[32])[6] for c in text)

    def draw(self, img, iw, ih, text, cx, cy, rgb):
        x0 = cx - self.width(text) // 2
        y0 = cy - 9
        for ch in text:
            x, y, w, h, xo, yo, adv = self.chars.get(ord(ch), self.chars[32])
            for j in range(h):
                for i in range(w):
                    a = self.px[((y + j) * self.w + x + i) * 4 + 3]
                    tx, ty = x0 + xo + i, y0 + yo + j
                    if a and 0 <= tx < iw and 0 <= ty < ih:
                        o = (ty * iw + tx) * 4
                        for k in range(3):
                            img[o + k] = (img[o + k] * (255 - a) + rgb[k] * a) // 255
            x0 += adv


FONT = None


# ---------- colours ----------
STATE_RULES = [
    (re.compile(r'(disabled|Disabled|Disable|_disabled)$'), 'disabled'),
    (re.compile(r'(Down|down|Pressed|pressed|_down)(EN)?$'), 'down'),
    (re.compile(r'(Checked|checked|Selected|selected|On)(EN|Big)?$'), 'checked'),
]
BUTTON_WORDS = re.compile(r'(Up|Down|up|down|Button|button|Btn|Checked|Disabled|Pressed|Toggle|toggle)')


NEUTRAL = re.compile(r'^(blank|boxWhite|default-rect|rounded\d*|halfRounded\d*|circle|knob|rect\w*|white\w*|\w*White\w*)$')


NAMED = {'red': (220, 40, 40), 'blue': (40, 90, 220), 'green': (40, 170, 60), 'yellow': (245, 215, 40),
         'orange': (245, 140, 30), 'pink': (240, 130, 185), 'purple': (140, 60, 185), 'brown': (135, 85, 40),
         'black': (25, 25, 25), 'white': (248, 248, 248), 'grey': (128, 128, 128), 'gray': (128, 128, 128)}
NAMED_RX = re.compile(r'(?:^|_|(?<=[a-z]))(%s)\d*$' % '|'.join(NAMED), re.I)


def colour(name, names=()):
    """A control's states in told-apart colours; plain fills that the code tints stay light grey;
    a name that ends in a colour word (balloonPink, color_red, yellow1) has that colour."""
    if NEUTRAL.match(name.split('/')[-1]):
        return (236, 236, 236), (0, 0, 0)
    m = NAMED_RX.search(name.split('/')[-1])
    if m:
        rgb = NAMED[m.group(1).lower()]
        return rgb, (0, 0, 0) if (0.3 * rgb[0] + 0.59 * rgb[1] + 0.11 * rgb[2]) > 128 else (255, 255, 255)
    base = name
    state = 'up'
    if name.endswith('d') and name[:-1] in names:
        return colour(name[:-1] + 'Disabled')
    for rule, st in STATE_RULES:
        if rule.search(name):
            state = st
            base = rule.sub('', name)
            break
    base = re.sub(r'(Up|up|EN|_darkmode|DarkMode|Dark)$', '', base) or name
    hue = int(hashlib.md5(base.encode()).hexdigest()[:4], 16) / 65535.0
    light = {'up': 0.62, 'down': 0.42, 'checked': 0.5, 'disabled': 0.7}[state]
    sat = {'up': 0.65, 'down': 0.7, 'checked': 0.95, 'disabled': 0.0}[state]
    if 'dark' in name.lower():
        light -= 0.25
    r, g, b = colorsys.hls_to_rgb(hue, max(0.12, light), sat)
    rgb = (int(r * 255), int(g * 255), int(b * 255))
    text = (0, 0, 0) if (0.3 * rgb[0] + 0.59 * rgb[1] + 0.11 * rgb[2]) > 128 else (255, 255, 255)
    return rgb, text


def word_for(name):
    w = re.sub(r'(Up|Down|up|down|Checked|Disabled|Pressed|Button|button|Btn|EN|Big|_darkmode)', '', name)
    w = re.sub(r'([a-z])([A-Z])', r'\1 \2', re.sub(r'[_\-/]+', ' ', w)).split() or [name]
    w = w[0]
    return w[:10]


def options(tokens, name):
    """The OPTIONS of a spec line: (word or None, fill: True for the light grey or a name whose
    colour to take, shape box or None)."""
    word = word_for(name) if BUTTON_WORDS.search(name) else None
    tint, box = False, None
    for t in tokens:
        if t == 'word': word = word_for(name)
        elif t == 'noword': word = None
        elif t.startswith('word='): word = t[5:]
        elif t == 'tint': tint = True
        elif t.startswith('colour='): tint = t[7:]
        elif t == 'clear': box = (0, 0, 0, 0)
        elif t.startswith('shape='):
            m = re.match(r'^shape=(\d+),(\d+),(\d+)x(\d+)$', t)
            box = tuple(int(v) for v in m.groups())
    return word, tint, box


def paint(img, iw, ix, iy, w, h, name, label, names=(), tint=False, box=None):
    rgb, text = ((236, 236, 236), (0, 0, 0)) if tint is True else colour(tint or name, names)
    edge = tuple(max(0, c - 60) for c in rgb)
    if box:
        ix, iy, w, h = ix + box[0], iy + box[1], box[2], box[3]
    for y in range(h):
        for x in range(w):
            o = ((iy + y) * iw + ix + x) * 4
            c = edge if (x == 0 or y == 0 or x == w - 1 or y == h - 1) else rgb
            img[o:o + 4] = bytes(c + (255,))
    if label and w >= 24 and h >= 16:
        global FONT
        FONT = FONT or Font()
        word = label if isinstance(label, str) else word_for(name)
        while word and FONT.width(word) > w - 4:
            word = word[:-1]
        sub = bytearray(w * h * 4)
        for y in range(h):
            sub[y * w * 4:(y + 1) * w * 4] = img[((iy + y) * iw + ix) * 4:((iy + y) * iw + ix + w) * 4]
        FONT.draw(sub, w, h, word, w // 2, h // 2, text)
        for y in range(h):
            img[((iy + y) * iw + ix) * 4:((iy + y) * iw + ix + w) * 4] = sub[y * w * 4:(y + 1) * w * 4]


# ---------- makers ----------
def size(tok, default=(64, 64)):
    m = re.match(r'^(\d+)x(\d+)$', tok or '')
    return (int(m.group(1)), int(m.group(2))) if m else default


def make_atlas(path, default, regions):
    """Shelf-packs the regions, tallest first, into pages of at most MAX_PAGE x MAX_PAGE."""
    base = os.path.splitext(os.path.basename(path))[0]
    items = [(name, w, h, nine, f if frames > 1 else -1, opts)
             for name, (w, h), nine, frames, opts in regions for f in range(frames)]
    order = sorted(range(len(items)), key=lambda i: -items[i][2])
    width = 1024 if max(it[1] for it in items) + 2 <= 1024 else MAX_PAGE
    pages, placed = [[]], {}
    x, y, row = 1, 1, 0
    for i in order:
        name, w, h, nine, index, opts = items[i]
        if x + w + 1 > width:
            x, y, row = 1, y + row + 1, 0
        if y + h + 1 > MAX_PAGE:
            pages.append([])
            x, y, row = 1, 1, 0
        placed[i] = (len(pages) - 1, x, y)
        pages[-1].append(i)
        x, row = x + w + 1, max(row, h)
    lines = []
    names = set(it[0] for it in items)
    out = os.path.join(OUT, path)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    for p, members in enumerate(pages):
        page = base + ('.png' if p == 0 else '%d.png' % (p + 1))
        total_h = 1
        while total_h < max(placed[i][2] + items[i][2] + 1 for i in members):
            total_h *= 2
        img = bytearray(width * total_h * 4)
        lines += ['', page, 'size: %d,%d' % (width, total_h), 'format: RGBA8888', 'filter: Linear,Linear', 'repeat: none']
        for i in sorted(members):  # regions in spec order, so frame indexes stay in order
            name, w, h, nine, index, opts = items[i]
            rx, ry = placed[i][1:]
            word, tint, box = options(opts, name)
            paint(img, width, rx, ry, w, h, name, word, names, tint, box)
            lines += [name, '  rotate: false', '  xy: %d, %d' % (rx, ry), '  size: %d, %d' % (w, h)]
            if nine:
                sp = max(1, min(w, h) // 4)
                lines += ['  split: %d, %d, %d, %d' % (sp, sp, sp, sp)]
            lines += ['  orig: %d, %d' % (w, h), '  offset: 0, 0', '  index: %d' % index]
        write_png(os.path.join(os.path.dirname(out), page), width, total_h, img)
    with open(out, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')
    for old in glob.glob(os.path.join(os.path.dirname(out), glob.escape(base) + '[0-9]*.png')):
        m = re.fullmatch(re.escape(base) + r'(\d+)\.png', os.path.basename(old))
        if m and int(m.group(1)) > len(pages):
            os.remove(old)   # a page left from an earlier, bigger run


def make_png(path, wh, opts=()):
    w, h = wh
    if path.lower().endswith(('.jpg', '.jpeg')):
        return write_jpeg(os.path.join(OUT, path), w, h, colour(os.path.splitext(os.path.basename(path))[0])[0])
    img = bytearray(w * h * 4)
    name = os.path.splitext(os.path.basename(path))[0]
    cells = next((t[6:].split(',') for t in opts if t.startswith('cells=')), None)
    for i, cell in enumerate(cells or ()):
        paint(img, w, i * (w // len(cells)), 0, w // len(cells), h, cell, cell)
    if not cells:
        word, tint, box = options(opts, name)
        paint(img, w, 0, 0, w, h, name, word, (), tint, box)
    write_png(os.path.join(OUT, path), w, h, img)


def make_fnt(path):
    with zipfile.ZipFile(gdx_jar()) as z:
        fnt = z.read('com/badlogic/gdx/utils/lsans-15.fnt').decode()
        png = z.read('com/badlogic/gdx/utils/lsans-15.png')
    page = os.path.splitext(os.path.basename(path))[0] + '.png'
    fnt = re.sub(r'file="[^"]*"', 'file="%s"' % page, fnt)
    out = os.path.join(OUT, path)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write(fnt)
    with open(os.path.join(os.path.dirname(out), page), 'wb') as f:
        f.write(png)


def make_ttf(path):
    out = os.path.join(OUT, path)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    shutil.copyfile(TTF_SOURCE, out)


def make_sound(path):
    out = os.path.join(OUT, path)
    if os.path.exists(out):
        return
    os.makedirs(os.path.dirname(out), exist_ok=True)
    subprocess.run(['sox', '-n', '-r', '22050', '-c', '1', out, 'trim', '0', '0.2'], check=True)


PARTICLE = open(os.path.join(HERE, 'particle.template')).read() if os.path.exists(os.path.join(HERE, 'particle.template')) else None


def make_particle(path, image):
    out = os.path.join(OUT, path)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write(PARTICLE.replace('IMAGE', image))
    img_path = os.path.join(os.path.dirname(path), image)
    if not os.path.exists(os.path.join(OUT, img_path)):
        make_png(img_path, (16, 16))


def expand(line):
    m = re.search(r'\{([^{}]*)\}', line)
    if not m:
        return [line]
    return [x for part in m.group(1).split(',') for x in expand(line[:m.start()] + part + line[m.end():])]


def main():
    atlas = None
    todo = []
    for raw in open(SPEC, encoding='utf-8'):
        line = raw.split('#', 1)[0].rstrip()
        if not line.strip():
            continue
        indented = line[0] in ' \t'
        for one in expand(line.strip()):
            t = shlex.split(one)
            if indented:
                frames = next((int(x.split('=')[1]) for x in t[1:] if x.startswith('frames=')), 1)
                wh = next((size(x) for x in t[1:] if re.match(r'^\d+x\d+$', x)), atlas[1])
                atlas[2].append((t[0], wh, '9' in t[1:], frames, t[1:]))
                continue
            atlas = None
            kind, path = t[0], t[1]
            if kind == 'atlas':
                atlas = (path, size(t[2] if len(t) > 2 else None), [])
                todo.append(('atlas', atlas))
            else:
                todo.append((kind, (path, t[2:])))
    for kind, item in todo:
        if kind == 'atlas':
            make_atlas(*item)
        elif kind == 'png':
            make_png(item[0], size(item[1][0] if item[1] else None), item[1])
        elif kind == 'fnt':
            make_fnt(item[0])
        elif kind == 'ttf':
            make_ttf(item[0])
        elif kind == 'sound':
            make_sound(item[0])
        elif kind == 'particle':
            make_particle(item[0], item[1][0] if item[1] else 'particle.png')
        else:
            sys.exit('unknown spec kind: ' + kind)


if __name__ == '__main__':
    main()

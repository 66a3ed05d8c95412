/*
 * Packs pixmaps into fixed-size page pixmaps and turns them into textures. pack asks the Packer
 * for a page and a position, draws the source there and marks the page dirty. reloadPages then
 * creates textures for new pages and reloads dirty ones. dispose frees untextured pixmaps and
 * makes later pack calls return null. All three methods synchronize on the cache, which also
 * guards the page list that the Packer grows.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PixmapPageCache implements Disposable {

    public static final class Packer {
        public static final class Shelf extends Page {

            public static final class Row {
                /**
                 * x is the next free column, y is the row's top, and height is the tallest padded
                 * entry placed so far.
                 */
                public int x, y, height;
            }

            public ObjectArray<Row> rows;

            public Shelf(PixmapPageCache pack) {
                super(pack);
            }
        }

        // Shelf packing: use the lowest fitting row, else grow the last row or open a new row or page.
        public final Page insert(PixmapPageCache pack, PageRect rect) {
            // Two pixels are reserved on each page axis and one pixel of gap is added to each
            // rectangle; for example, a 64-wide page and a 10-wide rect give wit 62 and width 11.
            int wit = pack.maxWidth - 2;
            int hit = pack.maxHeight - 2;
            int width = rect.width + 1;
            int height = rect.height + 1;

            for (int i = 0, n = pack.pages.size; i < n; i++) {
                Shelf page = (Shelf) pack.pages.get(i);
                ObjectArray<Shelf.Row> rows = page.rows;
                // Every row except the last is searched here; the last row is handled separately
                // because it may still grow taller.
                int n2 = rows.size - 1;

                Shelf.Row best = null;

                for (int i2 = 0; i2 < n2; i2++) {
                    Shelf.Row row = rows.get(i2);
                    if (row.x + width >= wit || row.y + height >= hit) continue;
                    // Among rows with room and enough height, the shortest one wins, which keeps
                    // tall rows free for tall rectangles.
                    if (height <= row.height && (best == null || row.height < best.height)) best = row;
                }

                if (best == null) {
                    // If no row fits, the last row is tried. It grows taller when the rect fits in
                    // its remaining width; otherwise a new row opens directly below it, starting
                    // at x 0.
                    Shelf.Row row = rows.peek();

                    if (row.y + height < hit) {
                        if (row.x + width < wit) {
                            row.height = Math.max(row.height, height);
                            best = row;
                        } else if (row.y + row.height + height < hit) {
                            best = new Shelf.Row();

                            best.y = row.y + row.height;
                            best.height = height;
                            rows.add(best);
                        }
                    }
                }

                if (best != null) {
                    rect.x = best.x;
                    rect.y = best.y;
                    // The row cursor advances by the padded width, so the next rect starts one
                    // pixel past this one.
                    best.x += width;
                    return page;
                }
            }

            // No existing page had room, so a new page places the rect at (1, 1) and starts its
            // first row's cursor after it; with width 10 the cursor is 12, and the next 10-wide
            // rect lands at x 12.
            Shelf page = new Shelf(pack);
            page.rows = new ObjectArray<Shelf.Row>();
            pack.pages.add(page);

            Shelf.Row row = new Shelf.Row();

            row.x = rect.width + 2;
            row.y = 1;
            row.height = height;
            page.rows.add(row);

            rect.x = 1;
            rect.y = 1;

            return page;
        }

    }

    public static class Page {

        public final PagePixmap pixmap;
        public PageTexture texture;
        public boolean dirty;

        public Page(PixmapPageCache packer) {
            super();

            new Queue2<>();
            new ObjectArray<>();

            // Each page owns a full-size RGBA8888 pixmap filled with the clear color, whose
            // channels are all 0.
            pixmap = new PagePixmap(packer.maxWidth, packer.maxHeight, PagePixmap.Format.RGBA8888);
            pixmap.setFilter(PagePixmap.Filter.None);
            pixmap.setColor(packer.clearColor);
            pixmap.fill();
        }
    }

    public static final class PageRect {
        public final int width, height;
        public int x = 0, y = 0;

        public PageRect(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final static class PixmapPage {

        public final PageRect rect;
        public Page page;

        public PixmapPage(int width, int height) {
            this.rect = new PageRect(width, height);
        }

    }

    public final ObjectArray<Page> pages;
    public final Packer packer;

    public final int maxWidth, maxHeight;
    public boolean disposed;
    public final Color clearColor = new Color(0f, 0f, 0f, 0f);

    static {
        Pattern.compile("");
    }

    public PixmapPageCache(int maxWidth, int maxHeight, Packer packer) {
        super();
        this.pages = new ObjectArray<Page>();
        new Color();
        this.packer = packer;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    synchronized public final void reloadPages() {
        for (Page page : pages) {
            if (page.texture != null) {

                if (page.dirty) {
                    // A textured page is reloaded only when it is dirty, while a page without a
                    // texture gets one built from its pixmap; either way, dirty is cleared
                    // afterwards.
                    page.texture.load(page.texture.data);
                }
            } else {
                page.texture = new PageTexture(page, new PixmapLoader(page.pixmap, page.pixmap.getFormat(), true));
                page.texture.setParameters(1, 1);
            }
            page.dirty = false;
        }
    }

    @Override
    synchronized public final void dispose() {
        for (Page page : pages) {
            // Only pages still lacking a texture have their pixmap disposed here.
            if (page.texture == null) page.pixmap.dispose();
        }
        disposed = true;
    }

    synchronized public final PixmapPage pack(PagePixmap pixmap) {
        if (disposed) {
            return null;
        }

        int width = pixmap.nativePixmap.r;
        int height = pixmap.nativePixmap.s;
        PixmapPage entry = new PixmapPage(width, height);

        // Sizes are checked against the full page size, and larger sources raise
        // SdkRuntimeException.
        if (entry.rect.width > maxWidth || entry.rect.height > maxHeight) {
            throw new SdkRuntimeException("Page size too small for pixmap.");
        }

        Page page = packer.insert(this, entry.rect);
        int x = entry.rect.x;
        int y = entry.rect.y;

        // Marking the page dirty makes the next reloadPages upload these pixels to its texture.
        page.dirty = true;
        page.pixmap.drawPixmap(pixmap, x, y);
        entry.page = page;

        return entry;
    }
}

// Stands in for Android's PDF renderer (android.graphics.pdf.PdfDocument draws through native Skia, which does not run
// under Robolectric): keeps each page the app starts and finishes, each with a canvas of the page's size, and writes
// a plain PDF 1.4 file with one page of that size per finished page. Tests that make a PDF use it through
// @Config(shadows = ShadowPdfDocument.class).
package com.velvotro.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Only finished pages, in the order they were finished; writeTo makes one page object per
     * entry, numbered from 3.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    /**
     * The page started and not yet finished, or null; startPage refuses while it is set, so pages
     * never overlap.
     */
    private PdfDocument.Page current;
    private boolean closed;

    /**
     * Replaces the real constructor so no native document is made; the fields start empty.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed || current != null) {
            throw new IllegalStateException(closed ? "document is closed!" : "Previous page not finished!");
        }
        // The canvas draws into a bitmap that is then dropped; only the page's size reaches the
        // file.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888));
        // The Page constructor is not public, so reflection builds it from the canvas and the page
        // info.
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Identity check: finishing the same page twice fails, because current is null after the
        // first finish.
        if (page != current) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // A read-only view, so callers cannot change what writeTo emits.
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // With two pages this gives "3 0 R 4 0 R ".
            kids.append(3 + i).append(" 0 R ");
        }
        // Each object's byte offset is recorded just before it is written: catalog, page tree,
        // then pages. The xref table lists them in that order.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            offsets.add(pdf.size());
            write(pdf, (3 + i) + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pages.get(i).getPageWidth() + " "
                    + pages.get(i).getPageHeight() + "] >> endobj\n");
        }
        int xref = pdf.size();
        // Size is the object count plus the free entry 0: with two pages, offsets holds 4 and the
        // table has 5 rows.
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is 20 bytes: a 10-digit offset, a space, generation 00000, a space, n, a
            // space and a newline.
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        // The document is built in memory so offsets count from the file's start. out gets a
        // single write and is left open.
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        // This only marks the document closed; later startPage and writeTo calls throw.
        closed = true;
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // US-ASCII encodes each char as one byte, so text.length() equals the byte count.
        out.write(text.getBytes(StandardCharsets.US_ASCII), 0, text.length());
    }
}

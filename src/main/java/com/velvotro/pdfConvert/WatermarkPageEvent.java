/*
 * Page-event hook that iText calls as each page of a PDF document is finished; it reads the page's
 * direct content layer and the four edges of the page size.
 */
package com.velvotro.pdfConvert;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class WatermarkPageEvent extends PdfPageEventHelper {

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // The direct content layer is drawn over the page's normal content, so anything added here
        // sits on top of the page.
        PdfContentByte cb = writer.getDirectContent();
        float left = document.getPageSize().getLeft();
        float right = document.getPageSize().getRight();
        float top = document.getPageSize().getTop();
        float bottom = document.getPageSize().getBottom();
        throw null;
    }
}

package com.velvotro.pdfConvert;

/**
 * The options of a PDF made from pictures. The screens that hold one make their PDF with the page defaults, so it
 * carries no setting yet.
 */
public class ImageToPDFOptions {
}

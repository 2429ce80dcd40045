// Moved out of GeneratedOutlineSupport.kt (same package): these outline functions name classes that cannot be had
// here (non-public or obfuscated library members, iText (AGPL, not to be used), Flutterwave's classes that no registry
// serves). Nothing calls them; this file is not compiled (README, "Left out").
package com.android.tools.r8

import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.raveandroid.data.events.FeeDisplayResponseEvent
import com.flutterwave.raveandroid.rave_logger.Event
import com.flutterwave.raveandroid.rave_presentation.data.events.ErrorEvent
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse
import com.google.android.gms.internal.measurement.zzbl
import com.google.protobuf.BinaryWriter
import com.itextpdf.text.pdf.ByteBuffer
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import kotlin.jvm.internal.Ref
import org.objectweb.asm.AnnotationWriter

@Suppress("unused")
object GeneratedOutlineSupportLeftOut {

    @JvmStatic
    fun putFloatArray(values: FloatArray, dict: PdfDictionary, key: PdfName) {
        // The float array is wrapped in a PdfArray so the dictionary stores a PDF object under the
        // key rather than a raw Kotlin array.
        dict.put(key, PdfArray(values))
    }

    /**
     * Uses plain String equals, so the match is exact and case-sensitive.
     */
    @JvmStatic
    fun chargeResponseCodeEquals(data: RequeryResponse, chargeResponseCode: String) = data
            .data.chargeResponseCode.equals(chargeResponseCode)

    /**
     * Both event helpers build the presentation event and return just its event property, dropping
     * the wrapper object.
     */
    @JvmStatic
    fun errorEvent(message: String): Event = ErrorEvent(message).event

    @JvmStatic
    fun feeDisplayEvent(feeDisplay: Boolean): Event = FeeDisplayResponseEvent(feeDisplay).event

    /**
     * The name's bytes are appended before the suffix, and the result is the buffer returned by
     * the last append.
     */
    @JvmStatic
    fun appendPdfName(key: PdfName, buffer: ByteBuffer, suffix: String): ByteBuffer =
            buffer.append(key.bytes).append(suffix)

    @JvmStatic
    fun <T> checkThenGet(assertionPath: zzbl, position: Int, list: List<T>, index: Int): T {
        // The call on the path's name, the position and the list runs before the read. The element
        // is taken at index, not position, and an index outside 0 until size throws.
        MediaSessionCompat.zza(assertionPath.name(), position, list)
        return list[index]
    }

    /**
     * The label goes onto the caller's builder, so the returned string includes whatever sb
     * already held, and sb keeps the appended label afterwards.
     */
    @JvmStatic
    fun buildWithExceptionLabel(view: RecyclerView, sb: StringBuilder) =
            sb.append(view.exceptionLabel()).toString()

    @JvmStatic
    fun throwOnFailureNewIntRef(result: Any?): Ref.IntRef {
        // When throwOnFailure throws, no Ref is made; otherwise the new IntRef's element starts at
        // 0.
        MediaSessionCompat.throwOnFailure(result)
        return Ref.IntRef()
    }

    @JvmStatic
    fun throwOnFailureNewObjectRef(result: Any?): Ref.ObjectRef<Any?> {
        // Same order as the IntRef helper; the new ObjectRef's element starts at null.
        MediaSessionCompat.throwOnFailure(result)
        return Ref.ObjectRef<Any?>()
    }

    /**
     * Plain Int addition, so a sum past Int.MAX_VALUE wraps to a negative number.
     */
    @JvmStatic
    fun annotationWriterAPlus(annotationWriter: AnnotationWriter, offset: Int, need: Int) = annotationWriter.a() + offset + need

    @JvmStatic
    fun putPdfNumber(value: Int, dict: PdfDictionary, key: PdfName) {
        dict.put(key, PdfNumber(value))
    }

    @JvmStatic
    fun writeLengthAndTag(writer: BinaryWriter, startPos: Int, size: Int, type: Int) {
        // The varint is the count of bytes written since startPos. With 40 bytes written in total
        // and startPos 25, it writes 15, and the tag follows it.
        writer.writeVarint32(writer.totalBytesWritten - startPos)
        writer.writeTag(size, type)
    }
}

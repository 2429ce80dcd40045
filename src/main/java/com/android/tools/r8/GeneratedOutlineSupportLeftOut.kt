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
    fun outline123(values: FloatArray, dict: PdfDictionary, key: PdfName) {
        // Replaces any entry already under key.
        dict.put(key, PdfArray(values))
    }

    @JvmStatic
    fun outline126(data: RequeryResponse, chargeResponseCode: String) = data
            .data.chargeResponseCode.equals(chargeResponseCode)

    @JvmStatic
    fun outline13(message: String): Event = ErrorEvent(message).event

    @JvmStatic
    fun outline14(feeDisplay: Boolean): Event = FeeDisplayResponseEvent(feeDisplay).event

    @JvmStatic
    fun outline17(key: PdfName, buffer: ByteBuffer, string: String): ByteBuffer =
            buffer.append(key.bytes).append(string)

    @JvmStatic
    fun <T> outline18(assertionPath: zzbl, position: Int, list: List<T>, index: Int): T {
        MediaSessionCompat.zza(assertionPath.name(), position, list)
        return list[index]
    }

    @JvmStatic
    fun outline27(view: RecyclerView, sb: StringBuilder) =
            sb.append(view.exceptionLabel()).toString()

    @JvmStatic
    fun outline82(result: Any?): Ref.IntRef {
        MediaSessionCompat.throwOnFailure(result)
        return Ref.IntRef()
    }

    @JvmStatic
    fun outline83(result: Any?): Ref.ObjectRef<Any?> {
        MediaSessionCompat.throwOnFailure(result)
        return Ref.ObjectRef<Any?>()
    }

    @JvmStatic
    fun outline9(annotationWriter: AnnotationWriter, offset: Int, need: Int) = annotationWriter.a() + offset + need

    @JvmStatic
    fun outline90(lastKey: Int, root: PdfDictionary, key: PdfName) {
        // Replaces any entry already under key.
        root.put(key, PdfNumber(lastKey))
    }

    @JvmStatic
    fun outline95(nanos: BinaryWriter, startPos: Int, size: Int, type: Int) {
        // BinaryWriter fills its buffer from the end backwards, so the length written here lands
        // after the tag in the output. Swapping the two calls would put the length before the tag.
        // With totalBytesWritten 120 and startPos 100, the length written is 20. size is passed as
        // the field number and type as the wire type.
        nanos.writeVarint32(nanos.totalBytesWritten - startPos)
        nanos.writeTag(size, type)
    }
}

/*
 * Holds small stateless helpers that the app's screens and libraries call to build strings, log,
 * show text on views, test a response's status, fill maps and lists, and set colors or settings on
 * windows, views and notifications. Most string helpers either append to a StringBuilder the
 * caller owns, leaving it changed after the call, or start a fresh builder or string and return
 * it. No state is kept between calls, and each helper runs its steps in the order written.
 * @JvmStatic lets Java callers reach every helper as a plain static method.
 */
package com.android.tools.r8

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.esotericsoftware.kryo.KryoException
import com.google.android.exoplayer2.Format
import com.google.firebase.firestore.CollectionReference
import com.google.gson.Gson
import com.velvotro.AppLevel
import com.velvotro.activity.DashBoardActivity
import com.velvotro.familyProfile.AddEditFamilyActivity
import com.velvotro.finBook.KhataBookDetailActivity
import com.velvotro.housie.TicketViewActivity
import com.velvotro.memberProfile.fragment.FilterMemberFragment
import com.velvotro.networkResponce.ChatResponse
import com.velvotro.networkResponce.CommonResponse
import com.velvotro.networkResponce.DiscussionResponse
import com.velvotro.utils.FincasysDialog
import com.velvotro.utils.FincasysTextView
import com.velvotro.utils.PreferenceManager
import com.velvotro.utils.Tools

import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

import okhttp3.MediaType
import okhttp3.RequestBody

import org.threeten.bp.temporal.TemporalField
import org.xmlpull.v1.XmlPullParser

@Suppress("unused")
object GeneratedOutlineSupport {

    /**
     * Maps value by shifting then scaling: value 5, inMin 1, scale 2, offset 3 gives (5 - 1) * 2 +
     * 3 = 11.
     */
    @JvmStatic
    fun subtractMultiplyAdd(value: Float, inMin: Float, scale: Float, offset: Float) = (value - inMin) * scale + offset

    /**
     * Converts a dimension in the given TypedValue unit to pixels for this context's display
     * metrics, so the result depends on the device density.
     */
    @JvmStatic
    fun dimensionToPixels(context: Context, unit: Int, dimension: Float) = TypedValue.applyDimension(unit, dimension, context.resources.displayMetrics)

    /**
     * Inflates with the parent's context. root and attachToRoot are passed through, so parent is
     * used only for that context and is never attached to unless it is also passed as root.
     */
    @JvmStatic
    fun inflateFromParent(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View = LayoutInflater.from(parent.context)
            .inflate(layout, root, attachToRoot)

    /**
     * The buffer is not cleared. Each call appends the chat's msgDateView and suffix after
     * whatever it already holds, and the whole buffer is shown.
     */
    @JvmStatic
    fun appendChatDateAndShow(chat: ChatResponse.Chat, buffer: StringBuilder, suffix: String, text: TextView) {
        buffer.append(chat.msgDateView)
        buffer.append(suffix)
        text.text = buffer.toString()
    }

    /**
     * Serializes response with a new Gson and drops the JSON string, so nothing is returned or
     * kept.
     */
    @JvmStatic
    fun toJsonAndDiscard(response: CommonResponse?) {
        Gson().toJson(response)
    }

    /**
     * The toast shows the whole builder, prefix included. A null message is appended as "null".
     */
    @JvmStatic
    fun appendMessageAndToast(response: CommonResponse, builder: StringBuilder, context: Context, type: Int) {
        builder.append(response.message)
        Tools.toast(context, builder.toString(), type)
    }

    /**
     * Same steps as appendMessageAndToast, taking the activity as the context.
     */
    @JvmStatic
    fun appendMessageAndToastInActivity(response: CommonResponse, builder: StringBuilder, activity: KhataBookDetailActivity, type: Int) {
        builder.append(response.message)
        Tools.toast(activity, builder.toString(), type)
    }

    /**
     * The confirm text is looked up by key in the preferences before the dialog is made cancelable
     * or not.
     */
    @JvmStatic
    fun setConfirmTextAndCancelable(pref: PreferenceManager, key: String, dialog: FincasysDialog, cancelable: Boolean) {
        dialog.setConfirmText(pref.getJSONKeyStringObject(key))
        dialog.setCancelable(cancelable)
    }

    /**
     * Appends the text stored under key to the buffer, then shows the whole buffer.
     */
    @JvmStatic
    fun appendLanguageTextAndShow(pref: PreferenceManager, key: String, buffer: StringBuilder, text: TextView) {
        buffer.append(pref.getJSONKeyStringObject(key))
        text.setText(buffer.toString())
    }

    /**
     * Fills the buffer only and shows nothing; the caller reads or shows it later.
     */
    @JvmStatic
    fun appendLanguageTextAndSuffix(pref: PreferenceManager, key: String, buffer: StringBuilder, suffix: String) {
        buffer.append(pref.getJSONKeyStringObject(key))
        buffer.append(suffix)
    }

    /**
     * Unlike appendLanguageTextAndSuffix, this reads the plain key value through
     * getKeyValueString.
     */
    @JvmStatic
    fun appendPreferenceAndSuffix(pref: PreferenceManager, key: String, buffer: StringBuilder, suffix: String) {
        buffer.append(pref.getKeyValueString(key))
        buffer.append(suffix)
    }

    /**
     * Like appendLanguageTextAndShow, with suffix placed after the looked-up text.
     */
    @JvmStatic
    fun appendLanguageTextSuffixAndShow(pref: PreferenceManager, key: String, buffer: StringBuilder, suffix: String, text: TextView) {
        buffer.append(pref.getJSONKeyStringObject(key))
        buffer.append(suffix)
        text.setText(buffer.toString())
    }

    /**
     * Appends the class's fully qualified name and suffix, then records the whole buffer in the
     * Kryo exception's trace.
     */
    @JvmStatic
    fun addClassNameTrace(cls: Class<*>, buffer: StringBuilder, suffix: String, error: KryoException) {
        buffer.append(cls.name)
        buffer.append(suffix)
        error.addTrace(buffer.toString())
    }

    /**
     * A null localized message is appended as "null". This logs at error level through Android's
     * Log, not through Tools.log.
     */
    @JvmStatic
    fun appendLocalizedMessageAndLogError(error: Exception, buffer: StringBuilder, tag: String) {
        buffer.append(error.localizedMessage)
        Log.e(tag, buffer.toString())
    }

    /**
     * Uses message rather than localizedMessage and logs through Tools.log.
     */
    @JvmStatic
    fun appendMessageAndLog(error: Exception, buffer: StringBuilder, tag: String) {
        buffer.append(error.message)
        Tools.log(tag, buffer.toString())
    }

    /**
     * Logs message followed by number at debug level: "count " and 3 give "count 3".
     */
    @JvmStatic
    fun logDebugWithInt(message: String, number: Int, tag: String) {
        Log.d(tag, message + number)
    }

    /**
     * Same text as logDebugWithInt, sent through Tools.log instead.
     */
    @JvmStatic
    fun logWithInt(message: String, number: Int, tag: String) = Tools.log(tag, message + number)

    /**
     * Appends number in decimal, then suffix, and shows the whole buffer.
     */
    @JvmStatic
    fun appendIntStringAndShow(buffer: StringBuilder, number: Int, suffix: String, text: TextView) {
        buffer.append(number)
        buffer.append(suffix)
        text.text = buffer.toString()
    }

    /**
     * Appends head, character, tail in that order to the caller's buffer.
     */
    @JvmStatic
    fun appendStringCharString(buffer: StringBuilder, head: String, character: Char, tail: String) {
        buffer.append(head)
        buffer.append(character)
        buffer.append(tail)
    }

    /**
     * Same as appendStringCharString with a Long in the middle, written in decimal.
     */
    @JvmStatic
    fun appendStringLongString(buffer: StringBuilder, head: String, number: Long, tail: String) {
        buffer.append(head)
        buffer.append(number)
        buffer.append(tail)
    }

    /**
     * The buffer is not cleared, so text shows everything appended so far plus suffix.
     */
    @JvmStatic
    fun appendAndShow(buffer: StringBuilder, suffix: String, text: TextView) {
        buffer.append(suffix)
        text.text = buffer.toString()
    }

    /**
     * Appends three strings in argument order; nothing is returned.
     */
    @JvmStatic
    fun appendThree(buffer: StringBuilder, first: String, second: String, third: String) {
        buffer.append(first)
        buffer.append(second)
        buffer.append(third)
    }

    /**
     * Appends four strings in argument order; nothing is returned.
     */
    @JvmStatic
    fun appendFour(buffer: StringBuilder, first: String, second: String, third: String, fourth: String) {
        buffer.append(first)
        buffer.append(second)
        buffer.append(third)
        buffer.append(fourth)
    }

    /**
     * Accepts any Throwable. A null localized message is appended as "null".
     */
    @JvmStatic
    fun appendLocalizedMessageAndLog(error: Throwable, buffer: StringBuilder, tag: String) {
        buffer.append(error.localizedMessage)
        Tools.log(tag, buffer.toString())
    }

    /**
     * Same as appendLocalizedMessageAndLog, logged through Tools.logNetwork.
     */
    @JvmStatic
    fun appendLocalizedMessageAndLogNetwork(error: Throwable, buffer: StringBuilder, tag: String) {
        buffer.append(error.localizedMessage)
        Tools.logNetwork(tag, buffer.toString())
    }

    /**
     * Duplicates collapse, so the set grows by anywhere from zero to four entries.
     */
    @JvmStatic
    fun addFour(set: HashSet<String>, first: String, second: String, third: String, fourth: String) {
        set.add(first)
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    /**
     * Not trimmed, so whitespace-only text counts as non-empty. trimmedLength trims.
     */
    @JvmStatic
    fun isTextEmpty(text: EditText) = text.text.toString().isEmpty()

    /**
     * Trims whitespace from both ends of the view's text and compares case-sensitively: "  Yes "
     * matches "Yes" but not "yes".
     */
    @JvmStatic
    fun trimmedTextEquals(view: TextView, expected: String) = expected.equals(view.text.toString().trim())

    /**
     * Uses text's own equals, so a String with the same characters matches, case-sensitively.
     */
    @JvmStatic
    fun equalsLanguageText(activity: AddEditFamilyActivity, key: String, text: CharSequence) =
            text.equals(activity.preferenceManager.getJSONKeyStringObject(key))

    /**
     * Serializes the response first and discards the JSON. A null status throws
     * NullPointerException; otherwise the comparison ignores case, so "SUCCESS" matches "success".
     */
    @JvmStatic
    fun toJsonAndStatusIs(response: CommonResponse, expected: String): Boolean {
        Gson().toJson(response)
        return response.status!!.equals(expected, true)
    }

    /**
     * Only the file name is lowercased, so an extension given in upper case, such as ".PDF", never
     * matches.
     */
    @JvmStatic
    fun discussionFileContains(discussion: DiscussionResponse.Discussion, extension: String) =
            discussion.discussion_file.lowercase(Locale.getDefault()).contains(extension)

    /**
     * stopLoading runs before the status check, so loading stops even when a null status throws
     * NullPointerException.
     */
    @JvmStatic
    fun stopLoadingAndStatusIs(tools: Tools, response: CommonResponse, expected: String): Boolean {
        tools.stopLoading()
        return response.status!!.equals(expected, true)
    }

    /**
     * Order is stopLoading, then JSON serialization, then the case-insensitive status check that
     * throws on a null status.
     */
    @JvmStatic
    fun stopLoadingToJsonAndStatusIs(tools: Tools, response: CommonResponse, expected: String): Boolean {
        tools.stopLoading()
        Gson().toJson(response)
        return response.status!!.equals(expected, true)
    }

    /**
     * Only the query is lowercased, text is searched as given: text "Ravi" with query "RA" gives
     * false, since "ra" is not in "Ravi".
     */
    @JvmStatic
    fun containsLowercase(query: CharSequence, text: String) =
            text.contains(query.toString().lowercase(Locale.getDefault()))

    /**
     * Reads the flag from the packed int and throws NullPointerException naming expression if the
     * read value is null.
     */
    @JvmStatic
    fun getCheckedFlag(field: Flags.BooleanFlagField, flags: Int, expression: String): Boolean {
        val flag = field.get(flags)
        Intrinsics.checkNotNullExpressionValue(flag, expression)
        return flag
    }

    /**
     * Starts a new ExoPlayer Format.Builder with the int overload of setId; the caller sets the
     * rest and builds it.
     */
    @JvmStatic
    fun formatBuilderWithId(id: Int): Format.Builder = Format.Builder().setId(id)

    /**
     * Resolves db, then the document named by the stored society id, then collectionPath beneath
     * it.
     */
    @JvmStatic
    fun societyCollection(pref: PreferenceManager, db: CollectionReference, collectionPath: String): CollectionReference =
            db.document(pref.societyId).collection(collectionPath)

    /**
     * Indexes from the end, so index must be in -size..-1. With size 5 and index -1 this reads
     * index 4, the last element. A zero or positive index throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> elementAtNegativeIndex(list: ArrayList<T>, index: Int): T = list[list.size + index]

    /**
     * Integer division truncates toward zero: a 7, b 2, c 2, d 1 gives (5 / 2) + 1 = 3. A c of 0
     * throws ArithmeticException.
     */
    @JvmStatic
    fun subtractDivideAdd(a: Int, b: Int, c: Int, d: Int) = (a - b) / c + d

    /**
     * count counts back from the end and must be in 1..size. With size 5 and count 1 this reads
     * index 4. A count of 0 throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> nthFromEnd(list: ArrayList<T>, count: Int): T = list[list.size - count]

    /**
     * Same rule as nthFromEnd, for any List: count must be in 1..size.
     */
    @JvmStatic
    fun <T> nthFromEndOfList(list: List<T>, count: Int): T = list[list.size - count]

    /**
     * capacity only sets the builder's starting size; the text grows past it if needed. Capacity
     * 10 with "id=" and 42 gives "id=42".
     */
    @JvmStatic
    fun sizedConcatInt(capacity: Int, head: String, number: Int) =
            StringBuilder(capacity)
                    .append(head).append(number).toString()

    /**
     * Gives head, number, tail: "page ", 2, " of" gives "page 2 of". A negative capacity throws
     * NegativeArraySizeException.
     */
    @JvmStatic
    fun sizedConcatIntString(capacity: Int, head: String, number: Int, tail: String) =
            StringBuilder(capacity)
                    .append(head).append(number).append(tail).toString()

    /**
     * "x=", 3, ", y=", 4 gives "x=3, y=4"; capacity only presizes.
     */
    @JvmStatic
    fun sizedConcatIntStringInt(capacity: Int, head: String, number: Int, middle: String, number2: Int) =
            StringBuilder(capacity)
                    .append(head).append(number).append(middle).append(number2).toString()

    /**
     * Joins three strings in order; capacity only presizes the builder.
     */
    @JvmStatic
    fun sizedConcatThree(capacity: Int, first: String, second: String, third: String) =
            StringBuilder(capacity)
                    .append(first).append(second).append(third).toString()

    /**
     * Trims whitespace from both ends; the view's text is left unchanged.
     */
    @JvmStatic
    fun trimmedText(text: TextView) = text.text.toString().trim()

    /**
     * Appends the message to the caller's builder, which keeps it, and returns the full text. A
     * null message becomes "null".
     */
    @JvmStatic
    fun buildWithMessage(response: CommonResponse, sb: StringBuilder) =
            sb.append(response.message).toString()

    /**
     * Returns the builder's whole content after the looked-up text is appended; the builder stays
     * changed.
     */
    @JvmStatic
    fun buildWithLanguageText(pref: PreferenceManager, key: String, sb: StringBuilder) =
            sb.append(pref.getJSONKeyStringObject(key)).toString()

    /**
     * Multiplies first, then adds: 2, 3, 4, 5 gives 6 + 4 + 5 = 15. Int overflow wraps silently.
     */
    @JvmStatic
    fun multiplyAddAdd(a: Int, b: Int, c: Int, d: Int) = a * b + c + d

    @JvmStatic
    fun stopLoadingAndGetStatus(tools: Tools, response: CommonResponse): String? {
        // Unlike stopLoadingAndStatusIs, a null status is returned as is and does not throw.
        tools.stopLoading()
        Gson().toJson(response)
        return response.status
    }

    /**
     * Appends the fully qualified class name, such as "java.lang.String", and returns the
     * builder's whole text.
     */
    @JvmStatic
    fun buildWithClassName(cls: Class<*>, sb: StringBuilder) =
            sb.append(cls.name).toString()

    /**
     * Uses the runtime class of obj, so a subclass instance shows the subclass's name.
     */
    @JvmStatic
    fun buildWithClassNameOf(obj: Any, sb: StringBuilder, suffix: String) =
            sb.append(obj.javaClass.name).append(suffix).toString()

    /**
     * concatChar("a", 'b') gives "ab".
     */
    @JvmStatic
    fun concatChar(text: String, character: Char) = text + character

    /**
     * The number is written in decimal: "id" and 42 give "id42".
     */
    @JvmStatic
    fun concatInt(head: String, number: Int) = head + number

    /**
     * endOffset must be zero or negative so the end stays within the string. "abcdef" with start 1
     * and endOffset -2 gives "bcd". If the end falls below start, it throws
     * StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun substringToLengthPlus(text: String, endOffset: Int, start: Int) =
            text.substring(start, text.length + endOffset)

    /**
     * The end is counted back from the string's length. "abcdef" with start 1 and
     * fromEnd 2 gives "bcd".
     */
    @JvmStatic
    fun substringToLengthMinus(text: String, fromEnd: Int, start: Int) =
            text.substring(start, text.length - fromEnd)

    /**
     * "row " + 3 + " done" gives "row 3 done".
     */
    @JvmStatic
    fun concatIntString(head: String, number: Int, tail: String) = head + number + tail

    /**
     * Numbers are written in decimal between the strings: "a", 1, "b", 2 gives "a1b2".
     */
    @JvmStatic
    fun concatIntStringInt(head: String, number: Int, middle: String, number2: Int) =
            head + number + middle + number2

    /**
     * Same as concatIntStringInt, with tail added last.
     */
    @JvmStatic
    fun concatIntStringIntString(head: String, number: Int, middle: String, number2: Int, tail: String) =
            head + number + middle + number2 + tail

    /**
     * Multiplication runs before division, so a 3, b 5, c 2, d 1 gives 15 / 2 + 1 = 8, not 3 * 2 +
     * 1. A c of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int) = a * b / c + d

    /**
     * start must be in 0..text.length or substring throws. "abcdef" with start 2 appends "cdef".
     */
    @JvmStatic
    fun buildWithSubstring(text: String, start: Int, sb: StringBuilder): String =
            sb.append(text.substring(start)).toString()

    /**
     * The long is written in decimal after head.
     */
    @JvmStatic
    fun concatLong(head: String, number: Long) = head + number

    /**
     * Builds head, number, tail: "t=", 5L, "ms" gives "t=5ms".
     */
    @JvmStatic
    fun concatLongString(head: String, number: Long, tail: String) =
            head + number + tail

    /**
     * A null uri is written as "null"; otherwise the uri's string form is used.
     */
    @JvmStatic
    fun concatUri(head: String, uri: Uri?) = head + uri

    /**
     * Uses the fragment's toString, or "null" when it is null.
     */
    @JvmStatic
    fun concatFragment(head: String, fragment: Fragment?, tail: String) = head + fragment + tail

    /**
     * A non-null file adds its path string; a null one adds "null".
     */
    @JvmStatic
    fun concatFile(head: String, file: File?) = head + file

    /**
     * Works for any value through its toString; null becomes "null".
     */
    @JvmStatic
    fun concatAny(head: String, value: Any?) = head + value

    /**
     * concatTwo("a", "b") gives "ab".
     */
    @JvmStatic
    fun concatTwo(first: String, second: String) = first + second

    @JvmStatic
    fun concatThree(first: String, second: String, third: String) =
            first + second + third

    /**
     * Joins five strings in argument order.
     */
    @JvmStatic
    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String) =
            first + second + third + fourth + fifth

    /**
     * Trims both ends before counting: "  ab " gives 2.
     */
    @JvmStatic
    fun trimmedLength(text: EditText) = text.text.toString().trim().length

    /**
     * A null type is written as "null".
     */
    @JvmStatic
    fun concatType(head: String, type: Type?) = head + type

    /**
     * Uses the field's toString; a null field becomes "null".
     */
    @JvmStatic
    fun concatTemporalField(head: String, field: TemporalField?) = head + field

    /**
     * The double uses Java's text form, so 2.0 appends "2.0" and 1.5 appends "1.5".
     */
    @JvmStatic
    fun buildWithDoubleString(sb: StringBuilder, number: Double, suffix: String) =
            sb.append(number).append(suffix).toString()

    /**
     * Appends number then the single character and returns the builder's whole text.
     */
    @JvmStatic
    fun buildWithIntChar(sb: StringBuilder, number: Int, suffix: Char) =
            sb.append(number).append(suffix).toString()

    /**
     * Returns the whole builder content, including anything appended before this call.
     */
    @JvmStatic
    fun buildWithIntString(sb: StringBuilder, number: Int, suffix: String) =
            sb.append(number).append(suffix).toString()

    /**
     * Like buildWithIntString for a Long.
     */
    @JvmStatic
    fun buildWithLongString(sb: StringBuilder, number: Long, suffix: String) =
            sb.append(number).append(suffix).toString()

    /**
     * A null value is appended as "null".
     */
    @JvmStatic
    fun buildWithAnyString(sb: StringBuilder, value: Any?, suffix: String) =
            sb.append(value).append(suffix).toString()

    /**
     * Appends two strings and returns the builder's full text.
     */
    @JvmStatic
    fun buildWithTwo(sb: StringBuilder, first: String, second: String) =
            sb.append(first).append(second).toString()

    /**
     * Appends three strings in order and returns the full text.
     */
    @JvmStatic
    fun buildWithThree(sb: StringBuilder, first: String, second: String, third: String) =
            sb.append(first).append(second).append(third).toString()

    /**
     * Appends four strings in order and returns the full text.
     */
    @JvmStatic
    fun buildWithFour(sb: StringBuilder, first: String, second: String, third: String, fourth: String) =
            sb.append(first).append(second).append(third).append(fourth).toString()

    /**
     * A null text becomes "null", so the result is 4 + offset.
     */
    @JvmStatic
    fun lengthPlus(text: String?, offset: Int) = text.toString().length + offset

    /**
     * Appends the marker's runtime class, not the marker's own text; newBuilderWithTypeMarker
     * appends the marker itself.
     */
    @JvmStatic
    fun buildWithTypeMarkerClass(simpleTypeMarker: SimpleTypeMarker, sb: StringBuilder) =
            sb.append(simpleTypeMarker::class).toString()

    /**
     * As buildWithTypeMarkerClass, for a type constructor marker's runtime class.
     */
    @JvmStatic
    fun buildWithConstructorMarkerClass(origin: TypeConstructorMarker, sb: StringBuilder) =
            sb.append(origin::class).toString()

    /**
     * Appends the parser's position description, which locates where the parser currently is, then
     * suffix, and returns the whole buffer.
     */
    @JvmStatic
    fun buildWithParserPosition(parser: XmlPullParser, buffer: StringBuilder, suffix: String): String {
        buffer.append(parser.positionDescription)
        buffer.append(suffix)
        return buffer.toString()
    }

    /**
     * Returns a StringBuffer, whose methods are synchronized, rather than a StringBuilder.
     */
    @JvmStatic
    fun newStringBuffer(text: String): StringBuffer = StringBuffer().append(text)

    /**
     * Starts a builder holding the single character; the caller keeps appending to it.
     */
    @JvmStatic
    fun newBuilderWithChar(character: Char): StringBuilder = StringBuilder().append(character)

    /**
     * Returns the builder itself, not a string, so the caller can keep appending after "x=3, y=4".
     */
    @JvmStatic
    fun newSizedBuilderIntStringInt(capacity: Int, head: String, number: Int, middle: String, number2: Int): StringBuilder = StringBuilder(capacity)
            .append(head).append(number).append(middle).append(number2)

    /**
     * Returns the unfinished builder holding head, number and tail.
     */
    @JvmStatic
    fun newSizedBuilderLongString(capacity: Int, head: String, number: Long, tail: String): StringBuilder = StringBuilder(capacity)
            .append(head).append(number).append(tail)

    /**
     * Returns the builder holding the four strings; capacity only presizes it.
     */
    @JvmStatic
    fun newSizedBuilderFour(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder =
            StringBuilder(capacity)
                    .append(first).append(second).append(third).append(fourth)

    /**
     * stopLoading runs before the new builder is made, so loading stops even if the caller never
     * uses the builder.
     */
    @JvmStatic
    fun stopLoadingAndNewBuilder(tools: Tools, text: String): StringBuilder {
        tools.stopLoading()
        return StringBuilder().append(text)
    }

    /**
     * Prints the stack trace to standard error first, then starts a builder with text.
     */
    @JvmStatic
    fun printStackTraceAndNewBuilder(error: Exception, text: String): StringBuilder {
        error.printStackTrace()
        return StringBuilder().append(text)
    }

    /**
     * Adds offset to the string's hash before multiplying; Int overflow wraps silently.
     */
    @JvmStatic
    fun hashCodePlusTimes(text: String, offset: Int, factor: Int) = (text.hashCode() + offset) * factor

    /**
     * Returns a new builder holding text, for the caller to extend.
     */
    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder().append(text)

    /**
     * New builder holding head, the number in decimal, then tail.
     */
    @JvmStatic
    fun newBuilderIntString(head: String, number: Int, tail: String): StringBuilder =
            StringBuilder().append(head).append(number).append(tail)

    /**
     * New builder such as "a1b2c" from "a", 1, "b", 2, "c".
     */
    @JvmStatic
    fun newBuilderIntStringIntString(head: String, number: Int, middle: String, number2: Int, tail: String): StringBuilder =
            StringBuilder().append(head).append(number).append(middle).append(number2).append(tail)

    /**
     * New builder holding the two strings in order.
     */
    @JvmStatic
    fun newBuilderTwo(first: String, second: String): StringBuilder =
            StringBuilder().append(first).append(second)

    /**
     * New builder holding the three strings in order.
     */
    @JvmStatic
    fun newBuilderThree(first: String, second: String, third: String): StringBuilder =
            StringBuilder().append(first).append(second).append(third)

    /**
     * New builder holding the five strings in order.
     */
    @JvmStatic
    fun newBuilderFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
            StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)

    /**
     * Appends the marker's own string form between head and tail.
     */
    @JvmStatic
    fun newBuilderWithTypeMarker(head: String, simpleTypeMarker: SimpleTypeMarker, tail: String): StringBuilder =
            StringBuilder().append(head).append(simpleTypeMarker).append(tail)

    /**
     * Appends the constructor marker's string form between head and tail.
     */
    @JvmStatic
    fun newBuilderWithConstructorMarker(head: String, origin: TypeConstructorMarker, tail: String): StringBuilder =
            StringBuilder().append(head).append(origin).append(tail)

    /**
     * Stores ids under key, replacing any list already there, then returns a new list presized to
     * childCount that holds only sub. A negative childCount throws IllegalArgumentException.
     */
    @JvmStatic
    fun putAndStartList(key: Int, map: HashMap<Int, ArrayList<String>>, ids: ArrayList<String>, childCount: Int, sub: String): ArrayList<String> {
        map[key] = ids
        return ArrayList<String>(childCount).also {
            it.add(sub)
        }
    }

    /**
     * Appends today to ids and maps child to emptyList. The returned list is a new empty one
     * presized to childCount, not emptyList.
     */
    @JvmStatic
    fun addPutAndNewList(ids: ArrayList<String>, today: String, child: Int, done: HashMap<Int, ArrayList<String>>, emptyList: ArrayList<String>, childCount: Int): ArrayList<String> {
        ids.add(today)
        done[child] = emptyList
        return ArrayList(childCount)
    }

    /**
     * Returns a new mutable map holding only key to value.
     */
    @JvmStatic
    fun singleEntryMap(key: String, value: String): HashMap<String, String> {
        val hash = HashMap<String, String>()
        hash[key] = value
        return hash
    }

    /**
     * If key2 equals key, value2 replaces value and the map holds one entry.
     */
    @JvmStatic
    fun twoEntryMap(key: String, value: String, key2: String, value2: String): HashMap<String, String> {
        val hash = HashMap<String, String>()
        hash[key] = value
        hash[key2] = value2
        return hash
    }

    /**
     * Copies type into a builder and merges other over it: singular fields set in other win and
     * repeated fields are appended. buildPartial skips the required-field check.
     */
    @JvmStatic
    fun mergedType(type: ProtoBuf.Type, other: ProtoBuf.Type): ProtoBuf.Type {
        val builder = ProtoBuf.Type.newBuilder(type)
        builder.mergeFrom(other)
        return builder.buildPartial()
    }

    /**
     * The body carries the EditText's text untrimmed.
     */
    @JvmStatic
    fun textRequestBody(text: EditText, type: MediaType?): RequestBody = RequestBody.create(type, text.text.toString())

    /**
     * Replaces the current VM policy with one built from a fresh Builder, which enables no
     * detections and no penalties.
     */
    @JvmStatic
    fun clearVmPolicy() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    /**
     * Each value argument comes before its key: pinEntryHidden goes under adminPinOne and
     * adminHardPin under adminTamperHardPin. If two keys are equal, the later put wins.
     */
    @JvmStatic
    fun putFourChars(pinEntryHidden: Char, map: HashMap<String, Char>, adminPinOne: String, adminPinTwo: Char, adminPinThree: String, adminPinFour: Char, adminPinFive: String, adminHardPin: Char, adminTamperHardPin: String) {
        map[adminPinOne] = pinEntryHidden
        map[adminPinThree] = adminPinTwo
        map[adminPinFive] = adminPinFour
        map[adminTamperHardPin] = adminHardPin
    }

    @JvmStatic
    fun setWindowBackgroundColor(color: Int, window: Window) {
        // color is an ARGB value, not a resource id. setBackgroundColorRes resolves a @ColorRes instead.
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Resolves the color resource through AppLevel.getInstance(); an unknown id throws
     * Resources.NotFoundException.
     */
    @JvmStatic
    fun setBackgroundColorRes(@ColorRes color: Int, layout: RelativeLayout) {
        layout.setBackgroundColor(ContextCompat.getColor(AppLevel.getInstance(), color))
    }

    /**
     * The warning is logged under tag, so filtering by tag finds it.
     */
    @JvmStatic
    fun logWarningWithInt(capacity: Int, head: String, number: Int, tag: String) {
        // The capacity argument sizes the builder only. The logged text is
        // head followed by number.
        val sb = StringBuilder(capacity)
                .append(head).append(number).toString()
        Log.w(tag, sb)
    }

    @JvmStatic
    fun putFourInts(pinEntryHidden: Int, map: HashMap<String, Int>, adminPinOne: String, adminPinTwo: Int, adminPinThree: String, adminPinFour: Int, adminPinFive: String, adminHardPin: Int, adminTamperHardPin: String) {
        // Same pairing as putFourChars: each value argument precedes its key, and later keys win.
        map[adminPinOne] = pinEntryHidden
        map[adminPinThree] = adminPinTwo
        map[adminPinFive] = adminPinFour
        map[adminTamperHardPin] = adminHardPin
    }

    /**
     * Sets the defaults flags first, then the sound to the system default URI for ringToneType,
     * such as RingtoneManager.TYPE_NOTIFICATION.
     */
    @JvmStatic
    fun setDefaultsAndSound(builder: NotificationCompat.Builder, defaults: Int, ringToneType: Int) {
        builder.setDefaults(defaults)
        builder.setSound(RingtoneManager.getDefaultUri(ringToneType))
    }

    /**
     * Uses the response's message as the body text; autoCancel decides whether tapping removes the
     * notification.
     */
    @JvmStatic
    fun setTitleMessageAutoCancel(builder: NotificationCompat.Builder, title: String, response: CommonResponse, autoCancel: Boolean) {
        builder.setContentTitle(title)
        builder.setContentText(response.message)
        builder.setAutoCancel(autoCancel)
    }

    @JvmStatic
    fun startActivity(activity: DashBoardActivity, activityClass: Class<*>) {
        // activityClass must be an Activity declared in the manifest; otherwise ActivityNotFoundException
        // is thrown.
        activity.startActivity(Intent(activity, activityClass))
    }

    /**
     * Resolves the color through the activity's resources without a theme; an unknown id throws
     * Resources.NotFoundException.
     */
    @JvmStatic
    fun setTextColorRes(activity: TicketViewActivity, @ColorRes id: Int, text: TextView) {
        text.setTextColor(activity.resources.getColor(id))
    }

    /**
     * Replaces the view's background with a new drawable loaded from the activity's resources.
     */
    @JvmStatic
    fun setBackgroundRes(activity: TicketViewActivity, @DrawableRes id: Int, text: TextView) {
        text.background = activity.resources.getDrawable(id)
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only while it is.
     */
    @JvmStatic
    fun setFragmentTextColorRes(fragment: FilterMemberFragment, @ColorRes id: Int, textView: FincasysTextView) {
        textView.setTextColor(fragment.requireActivity().getColor(id))
    }
}

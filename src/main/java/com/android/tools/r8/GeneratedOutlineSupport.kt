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

    @JvmStatic
    fun outline0(value: Float, inMin: Float, scale: Float, offset: Float) = (value - inMin) * scale + offset

    @JvmStatic
    fun outline1(context: Context, unit: Int, dimension: Float) = TypedValue.applyDimension(unit, dimension, context.resources.displayMetrics)

    @JvmStatic
    fun outline10(parent: ViewGroup, layout: Int, viewGroup: ViewGroup?, boolean: Boolean): View = LayoutInflater.from(parent.context)
            .inflate(layout, viewGroup, boolean)

    @JvmStatic
    fun outline100(dateItem: ChatResponse.Chat, buffer: StringBuilder, string: String, text: TextView) {
        buffer.append(dateItem.msgDateView)
        buffer.append(string)
        text.text = buffer.toString()
    }

    @JvmStatic
    fun outline101(response: CommonResponse?) {
        Gson().toJson(response)
    }

    @JvmStatic
    fun outline102(response: CommonResponse, builder: StringBuilder, context: Context, length: Int) {
        builder.append(response.message)
        Tools.toast(context, builder.toString(), length)
    }

    @JvmStatic
    fun outline103(response: CommonResponse, builder: StringBuilder, activity: KhataBookDetailActivity, length: Int) {
        builder.append(response.message)
        Tools.toast(activity, builder.toString(), length)
    }

    @JvmStatic
    fun outline104(pref: PreferenceManager, key: String, f: FincasysDialog, boolean: Boolean) {
        f.setConfirmText(pref.getJSONKeyStringObject(key))
        f.setCancelable(boolean)
    }

    @JvmStatic
    fun outline105(pref: PreferenceManager, key: String, buffer: StringBuilder, text: TextView) {
        buffer.append(pref.getJSONKeyStringObject(key))
        text.setText(buffer.toString())
    }

    @JvmStatic
    fun outline106(pref: PreferenceManager, key: String, buffer: StringBuilder, suffix: String) {
        buffer.append(pref.getJSONKeyStringObject(key))
        buffer.append(suffix)
    }

    @JvmStatic
    fun outline107(pref: PreferenceManager, key: String, buffer: StringBuilder, suffix: String) {
        buffer.append(pref.getKeyValueString(key))
        buffer.append(suffix)
    }

    @JvmStatic
    fun outline108(pref: PreferenceManager, key: String, buffer: StringBuilder, suffix: String, text: TextView) {
        buffer.append(pref.getJSONKeyStringObject(key))
        buffer.append(suffix)
        text.setText(buffer.toString())
    }

    @JvmStatic
    fun outline109(cls: Class<*>, buffer: StringBuilder, string: String, error: KryoException) {
        buffer.append(cls.name)
        buffer.append(string)
        // The trace is added to error, but error is not thrown here.
        error.addTrace(buffer.toString())
    }

    @JvmStatic
    fun outline110(error: Exception, buffer: StringBuilder, string: String) {
        buffer.append(error.localizedMessage)
        // A null localizedMessage is appended as "null".
        Log.e(string, buffer.toString())
    }

    @JvmStatic
    fun outline111(error: Exception, buffer: StringBuilder, string: String) {
        buffer.append(error.message)
        Tools.log(string, buffer.toString())
    }

    @JvmStatic
    fun outline112(string: String, position: Int, tag: String) {
        // No separator is added: "pos" and 3 give "pos3".
        Log.d(tag, string + position)
    }

    @JvmStatic
    fun outline113(moduleName: String, position: Int, string: String) = Tools.log(string, moduleName + position)

    @JvmStatic
    fun outline114(buffer: StringBuilder, position: Int, string: String, text: TextView) {
        buffer.append(position)
        buffer.append(string)
        text.text = buffer.toString()
    }

    /**
     * These helpers append to the caller's builder, which keeps its earlier content. Reusing one
     * builder across calls accumulates text.
     */
    @JvmStatic
    fun outline115(buffer: StringBuilder, head: String, tag: Char, string: String) {
        buffer.append(head)
        buffer.append(tag)
        buffer.append(string)
    }

    @JvmStatic
    fun outline116(buffer: StringBuilder, head: String, tag: Long, string: String) {
        buffer.append(head)
        buffer.append(tag)
        buffer.append(string)
    }

    @JvmStatic
    fun outline117(buffer: StringBuilder, string: String, text: TextView) {
        buffer.append(string)
        text.text = buffer.toString()
    }

    @JvmStatic
    fun outline118(buffer: StringBuilder, head: String, tag: String, string: String) {
        buffer.append(head)
        buffer.append(tag)
        buffer.append(string)
    }

    @JvmStatic
    fun outline119(buffer: StringBuilder, head: String, tag: String, string: String, tail: String) {
        buffer.append(head)
        buffer.append(tag)
        buffer.append(string)
        buffer.append(tail)
    }

    @JvmStatic
    fun outline120(error: Throwable, buffer: StringBuilder, string: String) {
        buffer.append(error.localizedMessage)
        Tools.log(string, buffer.toString())
    }

    @JvmStatic
    fun outline121(error: Throwable, buffer: StringBuilder, string: String) {
        buffer.append(error.localizedMessage)
        Tools.logNetwork(string, buffer.toString())
    }

    @JvmStatic
    fun outline122(hashset: HashSet<String>, string1: String, string2: String, string3: String, string4: String) {
        hashset.add(string1)
        hashset.add(string2)
        hashset.add(string3)
        hashset.add(string4)
    }

    /**
     * Not trimmed, so whitespace-only text counts as non-empty. outline5 trims.
     */
    @JvmStatic
    fun outline124(text: EditText) = text.text.toString().isEmpty()

    /**
     * Only the view's text is trimmed, and the match is case-sensitive.
     */
    @JvmStatic
    fun outline125(text1: TextView, text2: String) = text2.equals(text1.text.toString().trim())

    @JvmStatic
    fun outline127(activity: AddEditFamilyActivity, key: String, text: CharSequence) =
            text.equals(activity.preferenceManager.getJSONKeyStringObject(key))

    @JvmStatic
    fun outline128(commonResponse: CommonResponse, apiStatusSuccess: String): Boolean {
        Gson().toJson(commonResponse)
        // A null status throws NullPointerException, and the comparison ignores case.
        return commonResponse.status!!.equals(apiStatusSuccess, true)
    }

    @JvmStatic
    fun outline129(discussionItem: DiscussionResponse.Discussion, extension: String) =
            discussionItem.discussion_file.lowercase(Locale.getDefault()).contains(extension)

    @JvmStatic
    fun outline130(tools: Tools, base: CommonResponse, success: String): Boolean {
        tools.stopLoading()
        // Loading is stopped before status is read. The spinner therefore goes away even when a
        // null status makes !! throw NullPointerException. The status match ignores case.
        return base.status!!.equals(success, true)
    }

    @JvmStatic
    fun outline131(tools: Tools, base: CommonResponse, success: String): Boolean {
        tools.stopLoading()
        Gson().toJson(base)
        return base.status!!.equals(success, true)
    }

    @JvmStatic
    fun outline132(text1: CharSequence, text2: String) =
            text2.contains(text1.toString().lowercase(Locale.getDefault()))

    @JvmStatic
    fun outline133(field: Flags.BooleanFlagField, flags: Int, expression: String): Boolean {
        val flag = field.get(flags)
        // get returns a boxed Boolean. A null result throws NullPointerException whose message
        // names expression.
        Intrinsics.checkNotNullExpressionValue(flag, expression)
        return flag
    }

    @JvmStatic
    fun outline15(id: Int): Format.Builder = Format.Builder().setId(id)

    @JvmStatic
    fun outline16(pref: PreferenceManager, db: CollectionReference, tag: String): CollectionReference =
            db.document(pref.societyId).collection(tag)

    /**
     * Indexes from the end, so minNum must be in -size..-1. With size 5 and minNum -1 this reads
     * index 4, the last element. A zero or positive minNum throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> outline19(list: ArrayList<T>, minNum: Int): T = list[list.size + minNum]

    /**
     * Integer division truncates toward zero before d is added. (7-2)/2+1 = 3, and (-3)/2 is -1,
     * not -2.
     */
    @JvmStatic
    fun outline2(a: Int, b: Int, c: Int, d: Int) = (a - b) / c + d

    /**
     * maxNum counts back from the end and must be in 1..size. With size 5 and maxNum 1 this reads
     * index 4. A maxNum of 0 throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> outline20(list: ArrayList<T>, maxNum: Int): T = list[list.size - maxNum]

    /**
     * Same rule as outline20, for any List: minus must be in 1..size.
     */
    @JvmStatic
    fun <T> outline21(list: List<T>, minus: Int): T = list[list.size - minus]

    @JvmStatic
    fun outline22(estimatedCommandLength: Int, string: String, length: Int) =
            StringBuilder(estimatedCommandLength)
                    .append(string).append(length).toString()

    @JvmStatic
    fun outline23(estimatedCommandLength: Int, string: String, length: Int, actual: String) =
            StringBuilder(estimatedCommandLength)
                    .append(string).append(length).append(actual).toString()

    @JvmStatic
    fun outline24(estimatedCommandLength: Int, string: String, length: Int, actual: String, timeout: Int) =
            StringBuilder(estimatedCommandLength)
                    .append(string).append(length).append(actual).append(timeout).toString()

    @JvmStatic
    fun outline25(estimatedCommandLength: Int, string: String, actualCommand: String, outputBuilder: String) =
            StringBuilder(estimatedCommandLength)
                    .append(string).append(actualCommand).append(outputBuilder).toString()

    @JvmStatic
    fun outline26(text: TextView) = text.text.toString().trim()

    @JvmStatic
    fun outline28(response: CommonResponse, sb: StringBuilder) =
            sb.append(response.message).toString()

    @JvmStatic
    fun outline29(pref: PreferenceManager, key: String, sb: StringBuilder) =
            sb.append(pref.getJSONKeyStringObject(key)).toString()

    /**
     * Int arithmetic wraps on overflow without an error.
     */
    @JvmStatic
    fun outline3(a: Int, b: Int, c: Int, d: Int) = a * b + c + d

    @JvmStatic
    fun outline30(tools: Tools, base: CommonResponse): String? {
        // Unlike outline130, a null status is returned as is and does not throw.
        tools.stopLoading()
        Gson().toJson(base)
        return base.status
    }

    @JvmStatic
    fun outline31(cls: Class<*>, sb: StringBuilder) =
            sb.append(cls.name).toString()

    /**
     * Appends the runtime class name, for example "java.lang.String".
     */
    @JvmStatic
    fun outline32(any: Any, stringBuilder: StringBuilder, string: String) =
            stringBuilder.append(any.javaClass.name).append(string).toString()

    /**
     * The Char is appended as a character: "a" + 'b' gives "ab".
     */
    @JvmStatic
    fun outline33(tag: String, head: Char) = tag + head

    @JvmStatic
    fun outline34(string: String, number: Int) = string + number

    /**
     * length must be zero or negative so the end stays within the string. "abcdef" with actual 1
     * and length -2 gives "bcd". If the end falls below actual, it throws
     * StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun outline35(tag: String, length: Int, actual: Int) =
            tag.substring(actual, tag.length + length)

    /**
     * The end is counted back from the string's length. "abcdef" with outputBuilder 1 and
     * actualCommand 2 gives "bcd".
     */
    @JvmStatic
    fun outline36(tag: String, actualCommand: Int, outputBuilder: Int) =
            tag.substring(outputBuilder, tag.length - actualCommand)

    @JvmStatic
    fun outline37(string: String, startTime: Int, endTime: String) = string + startTime + endTime

    @JvmStatic
    fun outline38(string: String, startTime: Int, endTime: String, type: Int) =
            string + startTime + endTime + type

    @JvmStatic
    fun outline39(string: String, startTime: Int, endTime: String, width: Int, dpi: String) =
            string + startTime + endTime + width + dpi

    /**
     * Multiplies before dividing, so a*b may overflow first. (3*5)/2+1 = 8, while 3*(5/2)+1 would
     * give 7.
     */
    @JvmStatic
    fun outline4(a: Int, b: Int, c: Int, d: Int) = a * b / c + d

    @JvmStatic
    fun outline40(tag: String, start: Int, sb: StringBuilder): String =
            sb.append(tag.substring(start)).toString()

    @JvmStatic
    fun outline41(string: String, base: Long) = string + base

    @JvmStatic
    fun outline42(string: String, rootDetectionCount: Long, nextDetectionTime: String) =
            string + rootDetectionCount + nextDetectionTime

    /**
     * A null uri is appended as "null".
     */
    @JvmStatic
    fun outline43(string: String, uri: Uri?) = string + uri

    @JvmStatic
    fun outline44(head: String, tag: Fragment?, tail: String) = head + tag + tail

    @JvmStatic
    fun outline45(state: String, priority: File?) = state + priority

    @JvmStatic
    fun outline46(mqttLogs: String, mqttLogFile: Any?) = mqttLogs + mqttLogFile

    @JvmStatic
    fun outline47(base: String, retryStateDiscover: String) = base + retryStateDiscover

    @JvmStatic
    fun outline48(base: String, operationType: String, dataType: String) =
            base + operationType + dataType

    @JvmStatic
    fun outline49(string: String, format: String, tag: String, sectionName: String, message: String) =
            string + format + tag + sectionName + message

    @JvmStatic
    fun outline5(text: EditText) = text.text.toString().trim().length

    @JvmStatic
    fun outline50(encrypted: String, size: Type?) = encrypted + size

    @JvmStatic
    fun outline51(header: String, field: TemporalField?) = header + field

    @JvmStatic
    fun outline52(sb: StringBuilder, processedImageHeight: Double, string: String) =
            sb.append(processedImageHeight).append(string).toString()

    @JvmStatic
    fun outline53(sb: StringBuilder, processedImageWidth: Int, char: Char) =
            sb.append(processedImageWidth).append(char).toString()

    @JvmStatic
    fun outline54(sb: StringBuilder, processedImageWidth: Int, string: String) =
            sb.append(processedImageWidth).append(string).toString()

    @JvmStatic
    fun outline55(sb: StringBuilder, processedImageWidth: Long, string: String) =
            sb.append(processedImageWidth).append(string).toString()

    /**
     * A null outputDeviceType is appended as "null".
     */
    @JvmStatic
    fun outline56(sb: StringBuilder, outputDeviceType: Any?, string: String) =
            sb.append(outputDeviceType).append(string).toString()

    @JvmStatic
    fun outline57(sb: StringBuilder, string: String, string2: String) =
            sb.append(string).append(string2).toString()

    @JvmStatic
    fun outline58(sb: StringBuilder, string: String, string2: String, string3: String) =
            sb.append(string).append(string2).append(string3).toString()

    @JvmStatic
    fun outline59(sb: StringBuilder, string: String, string2: String, string3: String, string4: String) =
            sb.append(string).append(string2).append(string3).append(string4).toString()

    /**
     * A null string becomes "null", so the result is 4 + offset.
     */
    @JvmStatic
    fun outline6(string: String?, offset: Int) = string.toString().length + offset

    @JvmStatic
    fun outline60(simpleTypeMarker: SimpleTypeMarker, argumentsBuilder: StringBuilder) =
            argumentsBuilder.append(simpleTypeMarker::class).toString()

    @JvmStatic
    fun outline61(origin: TypeConstructorMarker, paramsBuilder: StringBuilder) =
            paramsBuilder.append(origin::class).toString()

    @JvmStatic
    fun outline62(parser: XmlPullParser, buffer: StringBuilder, attributes: String): String {
        buffer.append(parser.positionDescription)
        buffer.append(attributes)
        return buffer.toString()
    }

    /**
     * Returns a StringBuffer, not a StringBuilder like the other helpers.
     */
    @JvmStatic
    fun outline63(len: String): StringBuffer = StringBuffer().append(len)

    @JvmStatic
    fun outline64(len: Char): StringBuilder = StringBuilder().append(len)

    @JvmStatic
    fun outline65(len: Int, suffix: String, suffix2: Int, value: String, sqrt: Int): StringBuilder = StringBuilder(len)
            .append(suffix).append(suffix2).append(value).append(sqrt)

    @JvmStatic
    fun outline66(outLen: Int, zipPass: String, spec: Long, string: String): StringBuilder = StringBuilder(outLen)
            .append(zipPass).append(spec).append(string)

    @JvmStatic
    fun outline67(outLen: Int, zipPass: String, sepFileDir: String, uriFilePath: String, zipFilePath: String): StringBuilder =
            StringBuilder(outLen)
                    .append(zipPass).append(sepFileDir).append(uriFilePath).append(zipFilePath)

    @JvmStatic
    fun outline68(tools: Tools, string: String): StringBuilder {
        tools.stopLoading()
        return StringBuilder().append(string)
    }

    @JvmStatic
    fun outline69(error: Exception, string: String): StringBuilder {
        error.printStackTrace()
        return StringBuilder().append(string)
    }

    /**
     * hashCode may be negative, and the product wraps on overflow.
     */
    @JvmStatic
    fun outline7(string: String, offset: Int, factor: Int) = (string.hashCode() + offset) * factor

    @JvmStatic
    fun outline70(string: String): StringBuilder = StringBuilder().append(string)

    @JvmStatic
    fun outline71(string: String, entryTime: Int, accessId: String): StringBuilder =
            StringBuilder().append(string).append(entryTime).append(accessId)

    @JvmStatic
    fun outline72(string: String, entryTime: Int, accessId: String, roomId: Int, roomNumber: String): StringBuilder =
            StringBuilder().append(string).append(entryTime).append(accessId).append(roomId).append(roomNumber)

    @JvmStatic
    fun outline73(string: String, accountName: String): StringBuilder =
            StringBuilder().append(string).append(accountName)

    @JvmStatic
    fun outline74(string: String, accountName: String, emailId: String): StringBuilder =
            StringBuilder().append(string).append(accountName).append(emailId)

    @JvmStatic
    fun outline75(string: String, type: String, photo: String, phoneNumber: String, email: String): StringBuilder =
            StringBuilder().append(string).append(type).append(photo).append(phoneNumber).append(email)

    @JvmStatic
    fun outline76(string: String, simpleTypeMarker: SimpleTypeMarker, suffix: String): StringBuilder =
            StringBuilder().append(string).append(simpleTypeMarker).append(suffix)

    @JvmStatic
    fun outline77(string: String, origin: TypeConstructorMarker, paramsBuilder: String): StringBuilder =
            StringBuilder().append(string).append(origin).append(paramsBuilder)

    @JvmStatic
    fun outline78(key: Int, map: HashMap<Int, ArrayList<String>>, ids: ArrayList<String>, childCount: Int, sub: String): ArrayList<String> {
        // ids replaces any list already stored under key. The returned list starts with sub, and
        // childCount is only its initial capacity. A negative childCount throws
        // IllegalArgumentException.
        map[key] = ids
        return ArrayList<String>(childCount).also {
            it.add(sub)
        }
    }

    @JvmStatic
    fun outline79(ids: ArrayList<String>, today: String, child: Int, done: HashMap<Int, ArrayList<String>>, emptyList: ArrayList<String>, childCount: Int): ArrayList<String> {
        // The list stored under child is replaced. The returned list is new and empty.
        ids.add(today)
        done[child] = emptyList
        return ArrayList(childCount)
    }

    @JvmStatic
    fun outline80(word: String, silentNotice: String): HashMap<String, String> {
        val hash = HashMap<String, String>()
        hash[word] = silentNotice
        return hash
    }

    @JvmStatic
    fun outline81(key: String, value: String, key2: String, value2: String): HashMap<String, String> {
        val hash = HashMap<String, String>()
        hash[key] = value
        // If key2 equals key, value2 overwrites value and the map holds a single entry.
        hash[key2] = value2
        return hash
    }

    @JvmStatic
    fun outline84(type: ProtoBuf.Type, other: ProtoBuf.Type): ProtoBuf.Type {
        // The builder starts as a copy of type, so type itself is left unchanged. Set fields of
        // other overwrite singular fields and are appended to repeated ones. buildPartial skips
        // the required-field check that build() would fail on.
        val builder = ProtoBuf.Type.newBuilder(type)
        builder.mergeFrom(other)
        return builder.buildPartial()
    }

    /**
     * If type is null or carries no charset, the body is encoded as UTF-8.
     */
    @JvmStatic
    fun outline85(text: EditText, type: MediaType?): RequestBody = RequestBody.create(type, text.text.toString())

    @JvmStatic
    fun outline86() {
        // Replaces the whole VM policy with one that detects nothing. Every VM check that was
        // active before stops applying.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    @JvmStatic
    fun outline87(pinEntryHidden: Char, map: HashMap<String, Char>, adminPinOne: String, adminPinTwo: Char, adminPinThree: String, adminPinFour: Char, adminPinFive: String, adminHardPin: Char, adminTamperHardPin: String) {
        // Each value argument precedes its key. When keys repeat, the later assignment wins.
        map[adminPinOne] = pinEntryHidden
        map[adminPinThree] = adminPinTwo
        map[adminPinFive] = adminPinFour
        map[adminTamperHardPin] = adminHardPin
    }

    @JvmStatic
    fun outline88(color: Int, window: Window) {
        // color is an ARGB value, not a resource id. outline89 resolves a @ColorRes instead.
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    @JvmStatic
    fun outline89(@ColorRes color: Int, layout: RelativeLayout) {
        // The color is resolved through the application instance, not the layout's own context.
        layout.setBackgroundColor(ContextCompat.getColor(AppLevel.getInstance(), color))
    }

    @JvmStatic
    fun outline91(peekIntentPermissionCount: Int, errorWhileReadingPeekToken: String, peekIntentTokenCount: Int, tag: String) {
        // The capacity argument sizes the builder only. The logged text is
        // errorWhileReadingPeekToken followed by peekIntentTokenCount.
        val sb = StringBuilder(peekIntentPermissionCount)
                .append(errorWhileReadingPeekToken).append(peekIntentTokenCount).toString()
        Log.w(tag, sb)
    }

    @JvmStatic
    fun outline92(pinEntryHidden: Int, map: HashMap<String, Int>, adminPinOne: String, adminPinTwo: Int, adminPinThree: String, adminPinFour: Int, adminPinFive: String, adminHardPin: Int, adminTamperHardPin: String) {
        // Same pairing as outline87: each value argument precedes its key, and later keys win.
        map[adminPinOne] = pinEntryHidden
        map[adminPinThree] = adminPinTwo
        map[adminPinFive] = adminPinFour
        map[adminTamperHardPin] = adminHardPin
    }

    @JvmStatic
    fun outline93(mBuilder: NotificationCompat.Builder, defaultValues: Int, ringToneType: Int) {
        mBuilder.setDefaults(defaultValues)
        // ringToneType is a RingtoneManager.TYPE_* value.
        mBuilder.setSound(RingtoneManager.getDefaultUri(ringToneType))
    }

    @JvmStatic
    fun outline94(mBuilder: NotificationCompat.Builder, title: String, messageArr: CommonResponse, autoCancel: Boolean) {
        mBuilder.setContentTitle(title)
        // A null message leaves the content text empty.
        mBuilder.setContentText(messageArr.message)
        mBuilder.setAutoCancel(autoCancel)
    }

    @JvmStatic
    fun outline96(homeActivity: DashBoardActivity, name: Class<*>) {
        // name must be an Activity declared in the manifest; otherwise ActivityNotFoundException
        // is thrown.
        homeActivity.startActivity(Intent(homeActivity, name))
    }

    @JvmStatic
    fun outline97(thisActivity: TicketViewActivity, @ColorRes id: Int, arrTicketsOnline: TextView) {
        // Resolved through the activity's resources, without a theme.
        arrTicketsOnline.setTextColor(thisActivity.resources.getColor(id))
    }

    @JvmStatic
    fun outline98(thisActivity: TicketViewActivity, @DrawableRes id: Int, arrTicketsOnline: TextView) {
        arrTicketsOnline.background = thisActivity.resources.getDrawable(id)
    }

    @JvmStatic
    fun outline99(fragment: FilterMemberFragment, @ColorRes id: Int, textView: FincasysTextView) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        textView.setTextColor(fragment.requireActivity().getColor(id))
    }
}

/*
 * Static helpers with no fields, so calls share no state beyond the builders, lists and maps the
 * caller passes in, and many helpers change those. Most helpers build text. They append parts to a
 * caller's StringBuilder and return its contents, or they pass the joined text to an SDK call, an
 * adapter or a print stream. The buffer variants copy the built text into a second buffer and
 * return a new builder that already holds the next part, so the caller can keep chaining. The rest
 * cover small integer and float formulas, random values, map and list setup, layout rules, and
 * null checks that run before a configuration lookup; the block at the end only gives these
 * helpers further names.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.basead.ui.ThirdPartyBannerATView;
import com.anythink.core.common.b.o;
import com.anythink.core.common.o.i;
import com.anythink.core.d.b;
import com.anythink.expressad.foundation.h.t;
import com.applovin.exoplayer2.l.q;
import com.applovin.impl.mediation.g;
import com.applovin.impl.sdk.x;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.bytedance.sdk.component.adexpress.dynamic.b.h;
import com.chartboost.sdk.impl.f4;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzer;
import com.inmobi.media.go;
import com.inmobi.media.hp;
import com.ironsource.mediationsdk.adunit.b.d;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.utils.Logger;
import com.mbridge.msdk.c.b_2;
import com.mbridge.msdk.foundation.same.report.n;
import com.mbridge.msdk.foundation.tools.y;
import com.text.decode.ByteTextDecoder;

import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Small static helpers for string building, logging and ad SDK glue.
 */
public class SdkUtilityHelpers {

    /**
     * Java string concatenation turns a null part into "null", so concatThree(null, "x", null)
     * gives "nullxnull" instead of throwing; every + based helper below behaves the same way.
     */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The ints are written in decimal, so ("w=", 3, ",h=", 4, "") yields "w=3,h=4".
     */
    public static String concatIntsAndStrings(String prefix, int i1, String mid, int i2, String suffix) {
        return prefix + i1 + mid + i2 + suffix;
    }

    /**
     * Both pairs go into one new raw HashMap. If k1 equals k2, the second put replaces the first,
     * and the map ends with a single entry holding v2.
     */
    public static HashMap createPairMap(String k1, String v1, String k2, String v2) {
        HashMap m = new HashMap();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    public static StringBuilder newBuilderOfPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Appends i to sb, then copies all of sb (not just i) onto the end of other, then starts a new
     * builder holding msg. sb keeps its text, so reusing it copies the earlier text again. For
     * example, sb "id=", i 7, an empty other and msg "x" leave other as "id=7" and return a
     * builder holding "x".
     */
    public static StringBuilder appendIntToBoth(StringBuilder sb, int i, StringBuilder other, String msg) {
        sb.append(i);
        other.append(sb.toString());
        return new StringBuilder().append(msg);
    }

    /**
     * msg is added to the caller's builder before it becomes text, so the adapter's log method
     * receives the builder's earlier content followed by msg. The builder still holds that text
     * afterwards.
     */
    public static void logToGoogleAdManagerAdapter(StringBuilder sb, String msg,
            GoogleAdManagerMediationAdapter adapter) {
        sb.append(msg);
        adapter.log(sb.toString());
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Appends whatever RecyclerViewLabels.exceptionLabel returns for the view onto sb and returns
     * sb's full text, including anything already in it.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(androidx.recyclerview.widget.RecyclerViewLabels.exceptionLabel(view));
        return sb.toString();
    }

    public static StringBuilder newBuilderFromFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The name's characters go into list as a char array before the aliases are read. The list
     * therefore grows even when aliases() then throws KeyStoreException because the key store was
     * never loaded.
     */
    public static Enumeration getKeyStoreAliases(String name, ArrayList list, KeyStore ks) throws KeyStoreException {
        list.add(name.toCharArray());
        return ks.aliases();
    }

    public static String appendLongAndString(StringBuilder sb, long id, String suffix) {
        sb.append(id);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * An exception without a message appends the text "null".
     */
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /**
     * The binder has to be read before recycle() hands the parcel back to the pool, and the caller
     * must not touch the parcel after this call. AIDL's asInterface gives null for a null binder.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Appends version then platform to sb, copies sb's whole text into the StringBuffer, and
     * returns a new builder that starts with suffix for the next segment. sb is not cleared.
     */
    public static StringBuilder appendIntStringToBuffer(StringBuilder sb, int version, String platform,
            StringBuffer buffer, String suffix) {
        sb.append(version);
        sb.append(platform);
        buffer.append(sb.toString());
        return new StringBuilder().append(suffix);
    }

    /**
     * tag goes to q.c as the first argument, and the second argument is prefix followed by msg.
     */
    public static void logDebugMessage(String prefix, String msg, String tag) {
        q.c(tag, prefix + msg);
    }

    public static String concatIntString(int n, String suffix) {
        return n + suffix;
    }

    /**
     * The three checks run in order, so the first null argument is reported with its own message
     * and the later arguments are not checked. env.getConfig() runs only after all three checks
     * pass.
     */
    public static void validateAndDispatch(String requiredA, String msgA,
            JSONObject body, String msgB, Environment2 env, String configMsg) {
        Preconditions2.checkNotNull(requiredA, msgA);
        Preconditions2.checkNotNull(body, msgB);
        Preconditions2.checkNotNull(env, configMsg);
        env.getConfig();
    }

    public static String appendThrowableMessage(Throwable t, StringBuilder sb) {
        sb.append(t.getMessage());
        return sb.toString();
    }

    public static String concatStringIntStringInt(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static StringBuilder newBuilderWithIntAndString(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Appends the char that StringDecoder.decodeChar yields for data at offset, then suffix, and
     * returns the builder's whole text.
     */
    public static String appendByteCharAndSuffix(byte[] data, int offset,
            StringBuilder sb, String suffix) {
        sb.append(StringDecoder.decodeChar(data, offset));
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    public static void appendStringLongString(StringBuilder sb, String prefix, long id, String suffix) {
        sb.append(prefix);
        sb.append(id);
        sb.append(suffix);
    }

    public static String appendThreeAndBuild(StringBuilder sb, String prefix,
            String master, String challenge) {
        sb.append(prefix);
        sb.append(master);
        sb.append(challenge);
        return sb.toString();
    }

    /**
     * Each putInt writes four bytes in the buffer's byte order and moves the position on. The
     * buffer needs 16 bytes remaining; otherwise BufferOverflowException is thrown after the
     * earlier ints are already written.
     */
    public static void putFourInts(ByteBuffer buffer, int a, int b, int c, int d) {
        buffer.putInt(a);
        buffer.putInt(b);
        buffer.putInt(c);
        buffer.putInt(d);
    }

    public static void appendStringCharString(StringBuilder sb, String uuid,
            char separator, String random) {
        sb.append(uuid);
        sb.append(separator);
        sb.append(random);
    }

    /**
     * The counter is read once with get(). Another thread may change it right after, so the
     * appended number is only a snapshot.
     */
    public static void appendCounterAndSuffix(AtomicInteger counter, StringBuilder sb, String suffix) {
        sb.append(counter.get());
        sb.append(suffix);
    }

    /**
     * getLabel is called directly on adFormat, so a null format throws NullPointerException before
     * anything is appended.
     */
    public static void appendAdFormatLabel(MaxAdFormat adFormat, StringBuilder sb, String suffix) {
        sb.append(adFormat.getLabel());
        sb.append(suffix);
    }

    public static String concatStringChar(String uuid, char separator) {
        return uuid + separator;
    }

    /**
     * The sink receives the builder's entire text, including anything sb held before prefix, and
     * sb keeps that text afterwards.
     */
    public static void dispatchBuiltMessage(StringBuilder sb, String prefix,
            String content, MessageSink sink) {
        sb.append(prefix);
        sb.append(content);
        sink.send(sb.toString());
    }

    /**
     * logger.verbose gets the text only after both appends, so it sees whatever sb already held
     * followed by prefix and content.
     */
    public static void logVerboseMessage(StringBuilder sb, String prefix,
            String content, IronLog logger) {
        sb.append(prefix);
        sb.append(content);
        logger.verbose(sb.toString());
    }

    /**
     * getName gives the binary name, so a nested type comes out as "java.util.Map$Entry", unlike
     * the getSimpleName helper further down.
     */
    public static String appendClassNameAndSuffix(Class clazz, StringBuilder sb, String suffix) {
        sb.append(clazz.getName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * StyleSpan takes a Typeface style constant such as Typeface.BOLD. setSpan throws
     * IndexOutOfBoundsException when start or end lies outside the builder or when end is before
     * start.
     */
    public static void applyStyleSpan(int style, SpannableStringBuilder sb, int start, int end, int flags) {
        sb.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * o.a().f() is evaluated again on every call and handed to b.a; nothing is cached here.
     */
    public static b buildAnythinkConfig() {
        return b.a(o.a().f());
    }

    public static void appendClassNameVoid(Class clazz, StringBuilder sb, String suffix) {
        sb.append(clazz.getName());
        sb.append(suffix);
    }

    /**
     * Linear mapping: with baseline 2, gain 3 and offset 1, a value of 5 becomes (5 - 2) * 3 + 1 =
     * 10.
     */
    public static double scaleAndOffset(double value, double baseline, double gain, double offset) {
        return (value - baseline) * gain + offset;
    }

    /**
     * The suffix length comes before the prefix length. "abcdef" with suffixLen 1 and prefixLen 2
     * gives substring(2, 5), which is "cde". If the two lengths add up to more than the string's
     * length, substring throws StringIndexOutOfBoundsException.
     */
    public static String trimPrefixAndSuffix(String str, int suffixLen, int prefixLen) {
        return str.substring(prefixLen, str.length() - suffixLen);
    }

    /**
     * Same decoded char as appendByteCharAndSuffix, but an int follows it in decimal, and nothing
     * is returned.
     */
    public static void appendByteCharAndInt(byte[] data, int offset, StringBuilder sb, int value) {
        sb.append(StringDecoder.decodeChar(data, offset));
        sb.append(value);
    }

    public static n buildMbridgeRequest(String placementId) {
        return new n.a_2(placementId).a();
    }

    public static com.mbridge.msdk.c.a_2 resolveMbridgeConfig(b_2 manager) {
        return manager.b(com.mbridge.msdk.foundation.controller.a_2.d().g());
    }

    /**
     * Appends the parser's own description of its current position, then suffix, and returns the
     * builder's whole text.
     */
    public static String appendXmlPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatWithObject(String prefix, ValueHolder obj) {
        return (prefix + obj).toString();
    }

    public static StringBuilder appendTwoToBuffer(StringBuilder sb, String part1, String part2,
            StringBuffer buffer, String suffix) {
        sb.append(part1);
        sb.append(part2);
        buffer.append(sb.toString());
        return new StringBuilder().append(suffix);
    }

    /**
     * Passes msg and t to zzbzt.zzh and returns a new RemoteException without throwing it, so the
     * caller has to throw the result, as in throw reportRemoteException(...). The returned
     * exception has no message and no cause.
     */
    public static RemoteException reportRemoteException(String msg, Throwable t) {
        zzbzt.zzh(msg, t);
        return new RemoteException();
    }

    /**
     * Concatenating the Throwable uses its toString, which is the class name followed by ": " and
     * the message when there is one.
     */
    public static void logErrorWithThrowable(String prefix, Throwable t, String tag) {
        y.d(tag, prefix + t);
    }

    /**
     * Counts from the end starting at 1: charFromEnd("abc", 1) is 'c' and charFromEnd("abc", 3) is
     * 'a'. An index of 0, or one above the length, throws StringIndexOutOfBoundsException.
     */
    public static char charFromEnd(String str, int index) {
        return str.charAt(str.length() - index);
    }

    public static String appendFourAndBuild(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * new StringBuilder(a) throws NullPointerException for a null a, while the + based concatThree
     * above prints "null" instead.
     */
    public static String concatThreeNew(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendTwoAndInt(StringBuilder sb, String part1, String part2, int id) {
        sb.append(part1);
        sb.append(part2);
        sb.append(id);
        return sb.toString();
    }

    /**
     * bound must be positive, or nextInt throws IllegalArgumentException. The result lies between
     * 0 and bound - 1, and each call creates a new Random.
     */
    public static int randomIntBelow(int bound) {
        return new Random().nextInt(bound);
    }

    /**
     * Both checks run before the lookup, so a null env fails in the check with envMsg instead of
     * at getConfig(). body is only checked.
     */
    public static Envelope validateAndFetch(Environment2 env, String envMsg,
            JSONObject body, String bodyMsg) {
        Preconditions2.checkNotNull(env, envMsg);
        Preconditions2.checkNotNull(body, bodyMsg);
        return env.getConfig();
    }

    public static boolean randomBoolean() {
        return new Random().nextBoolean();
    }

    public static void logToByteDanceAdapter(StringBuilder sb, String msg, ByteDanceMediationAdapter adapter) {
        sb.append(msg);
        adapter.log(sb.toString());
    }

    /**
     * Appends id to the caller's builder, so sb still holds the number after printing. When the
     * argument's static type is StringBuilder, Java picks this overload over the CharSequence one
     * further down, which leaves its text unchanged.
     */
    public static void printlnBuilderWithInt(StringBuilder sb, int id, PrintStream out) {
        sb.append(id);
        out.println(sb.toString());
    }

    /**
     * For example, (3, ":", 4) gives "3:4".
     */
    public static String buildIntStringInt(int id, String separator, int value) {
        return new StringBuilder().append(id).append(separator).append(value).toString();
    }

    /**
     * Uses ByteTextDecoder instead of StringDecoder for the char at index, and returns the
     * builder's whole text.
     */
    public static String appendDecoderCharReturn(byte[] data, int index, StringBuilder sb) {
        sb.append(ByteTextDecoder.decodeChar(data, index));
        return sb.toString();
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatStringStringInt(String a, String b, int c) {
        return a + b + c;
    }

    /**
     * getLocalizedMessage returns getMessage unless a subclass overrides it, and a null result is
     * appended as "null".
     */
    public static String appendLocalizedMessage(Throwable t, StringBuilder sb) {
        sb.append(t.getLocalizedMessage());
        return sb.toString();
    }

    /**
     * Each single call on the wrapper locks on the map itself. A loop over its keys or entries
     * still needs a synchronized (map) block around it.
     */
    public static Map createSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * The copy is taken before source.clear(), so inner keeps the items; swapping the two steps
     * would add an empty list. An empty source still adds an empty list to outer. A source that
     * cannot be cleared throws UnsupportedOperationException after the copy is already in outer.
     */
    public static ArrayList nestListCopy(List source, List outer) {
        ArrayList inner = new ArrayList();
        inner.addAll(source);
        outer.add(inner);
        source.clear();
        return inner;
    }

    public static StringBuilder newBuilderConcat(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /**
     * append(Object) goes through String.valueOf, so the listener's toString, or "null", is what
     * ends up in the text handed to sdk.b with tag.
     */
    public static void sendAdListenerLog(StringBuilder sb, MaxAdListener listener,
            x sdk, String tag) {
        sb.append(listener);
        sdk.b(tag, sb.toString());
    }

    public static StringBuilder newBuilderFourStrings(String a, String b, String c, String d) {
        return new StringBuilder().append(a).append(b).append(c).append(d);
    }

    public static String appendIntCharBuild(StringBuilder sb, int appId, char separator) {
        sb.append(appId);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * label goes to y.a as the first argument, and the text is tag followed by msg, so the
     * parameter named tag ends up inside the message.
     */
    public static void logTaggedMessage(String tag, String msg, String label) {
        y.a(label, tag + msg);
    }

    /**
     * The same three ordered null checks as validateAndDispatch, without the configuration lookup.
     */
    public static void validateArgsVoid(String requiredA, String msgA,
            JSONObject body, String msgB, Environment2 env, String configMsg) {
        Preconditions2.checkNotNull(requiredA, msgA);
        Preconditions2.checkNotNull(body, msgB);
        Preconditions2.checkNotNull(env, configMsg);
    }

    public static void logDebugWithInt(String msg, int n, String tag) {
        q.c(tag, msg + n);
    }

    /**
     * Only env and body are checked; arg2, arg4, envB and value pass through as given.
     * env.getConfig() runs after both checks and goes to RequestDispatcher.dispatch as its fourth
     * argument, and the result of dispatch is returned.
     */
    public static Object dispatchRequest(Environment2 env, String envMsg, JSONObject body,
            String bodyMsg, JSONObject arg2, String endpointType, Predicate arg4, Environment2 envB,
            int value) {
        Preconditions2.checkNotNull(env, envMsg);
        Preconditions2.checkNotNull(body, bodyMsg);
        return RequestDispatcher.dispatch(arg2, endpointType, arg4, env.getConfig(), envB, value);
    }

    public static void appendFourVoid(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String appendIntStringBuild(StringBuilder sb, int count, String label) {
        sb.append(count);
        sb.append(label);
        return sb.toString();
    }

    /**
     * Runs the four StringCache population steps in this fixed order. Nothing here stops a second
     * call from running them again.
     */
    public static void initSdkModules() {
        StringCache.populateStrings();
        StringCache.populateEntries();
        StringCache.populateTable();
        StringCache.populateStrings2();
    }

    /**
     * Wraps the exception in a new hp and passes that to the listener's a method.
     */
    public static void notifyJsonError(JSONException e, go listener) {
        listener.a(new hp(e));
    }

    public static StringBuilder newBuilderThreeStrings(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void appendByteCharSuffixVoid(byte[] data, int offset, StringBuilder sb, String suffix) {
        sb.append(StringDecoder.decodeChar(data, offset));
        sb.append(suffix);
    }

    /**
     * Resolves the id through i.a, using the view's own context, the type and the name, then
     * searches the view's subtree. findViewById returns null when no view in it has that id.
     */
    public static View findThirdPartyBannerView(ThirdPartyBannerATView adView, String defType, String idName) {
        return adView.findViewById(i.a(adView.getContext(), defType, idName));
    }

    /**
     * tag goes to sdk.b as the first argument, and a, b and c are joined in that order as the
     * second.
     */
    public static void sendConcatenatedLog(String a, String b, String c, x sdk, String tag) {
        sdk.b(tag, a + b + c);
    }

    public static StringBuilder newBuilderOf(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Like buildAnythinkConfig, it reads o.a().f() again on each call before passing it on.
     */
    public static com.anythink.expressad.foundation.g.d.b buildExpressAdConfig() {
        return com.anythink.expressad.foundation.g.d.b.a(o.a().f());
    }

    /**
     * A boolean is appended as "true" or "false", so an empty sb with true and ',' returns
     * "true,".
     */
    public static String appendBooleanChar(StringBuilder sb, boolean value, char separator) {
        sb.append(value);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * Class.toString puts the kind in front: String.class with "!" gives "class
     * java.lang.String!", an interface gives "interface ...", and int.class gives just "int".
     */
    public static String concatClassString(Class clazz, String suffix) {
        return clazz + suffix;
    }

    public static void printlnConcatInt(String label, int n, PrintStream out) {
        out.println(label + n);
    }

    public static String concatViaBuilder(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static void appendIntStringIntStringVoid(StringBuilder sb, int a, String sep1, int b, String sep2) {
        sb.append(a);
        sb.append(sep1);
        sb.append(b);
        sb.append(sep2);
    }

    /**
     * put replaces any value already stored under the same key with the new d.a_2 built from the
     * two ints.
     */
    public static void putAdUnitConfig(int checkIAB, int rewarded, Map configMap,
            com.ironsource.mediationsdk.adunit.b.b key) {
        configMap.put(key, new d.a_2(checkIAB, rewarded));
    }

    /**
     * The Fragment's toString goes between prefix and suffix, and a null fragment is written as
     * "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * The text is msg, then method, then tag; only sdk goes to Logger.i as its own first argument.
     */
    public static void logInfoSdk(String msg, String method, String tag, String sdk) {
        Logger.i(sdk, new StringBuilder(msg).append(method).append(tag).toString());
    }

    public static String concatStringInt(String str, int n) {
        return str + n;
    }

    /**
     * This overload prints the joined text instead of returning it. Calls are told apart from the
     * method above by the extra PrintStream argument.
     */
    public static void concatStringInt(String str, int n, java.io.PrintStream out) {
        out.println(concatStringInt(str, n));
    }

    public static StringBuilder newBuilderStringLongString(String loc, long keyId, String suffix) {
        return new StringBuilder().append(loc).append(keyId).append(suffix);
    }

    /**
     * Each value comes before its key in the parameter list, and each int is boxed to Integer.
     * Later puts win on equal keys: if k1 equals k4, the map ends up holding v4 under that key.
     */
    public static void putFourEntries(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    /**
     * TextUtils.equals treats two nulls as equal and a single null as unequal, so a null from
     * component.j().b() matches only a null expected.
     */
    public static boolean compareTextValue(h component, String expected) {
        return TextUtils.equals(component.j().b(), expected);
    }

    /**
     * The last argument to a_2.a is sb's full content after msg is appended, and sb keeps that
     * content.
     */
    public static void logBigoMessage(StringBuilder sb, String msg, int flag, int impl, String tag) {
        sb.append(msg);
        sg.bigo.ads.common.k.a_2.a(flag, impl, tag, sb.toString());
    }

    /**
     * Multiplies before dividing, so the integer division truncates only once: a 3, len 10, total
     * 4 and offset 1 give 30 / 4 = 7, plus 1 = 8. A total of zero throws ArithmeticException, and
     * a * len can overflow int for large inputs.
     */
    public static int computeScaledIndex(int a, int len, int total, int offset) {
        return a * len / total + offset;
    }

    public static void newBuilderWithThrowable(String label, Throwable t) {
        new StringBuilder(label).append(t);
    }

    public static String concatStringCharString(String json, char separator, String suffix) {
        return json + separator + suffix;
    }

    /**
     * The one-argument addRule sets the given verb to true. The int named anchorId is therefore
     * used as a rule such as RelativeLayout.CENTER_IN_PARENT, not as a view id.
     */
    public static RelativeLayout.LayoutParams createLayoutParamsWithRule(int width, int height, int anchorId) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(anchorId);
        return params;
    }

    /**
     * Returns a new map with exactly one entry; HashMap accepts a null key or value.
     */
    public static HashMap<String, String> createSingleEntryMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The same chaining pattern as appendIntToBoth, with a string label in place of the int.
     */
    public static StringBuilder appendChainedPair(StringBuilder sb, String label, StringBuilder other, String tag) {
        sb.append(label);
        other.append(sb.toString());
        return new StringBuilder().append(tag);
    }

    public static String appendStringTwoChars(StringBuilder sb, String loc, char sep1, char sep2) {
        sb.append(loc);
        sb.append(sep1);
        sb.append(sep2);
        return sb.toString();
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The payload is appended through its toString, or as "null".
     */
    public static StringBuilder newBuilderWithObject(String label, Payload payload, String suffix) {
        return new StringBuilder().append(label).append(payload).append(suffix);
    }

    public static String appendLongCharBuild(StringBuilder sb, long typeId, char separator) {
        sb.append(typeId);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * nextFloat lies in [0, 1), and floatToIntBits gives its IEEE 754 bit pattern, so the result
     * is never negative; 0.5f, for example, gives 0x3F000000.
     */
    public static int randomFloatBits() {
        return Float.floatToIntBits(new Random().nextFloat());
    }

    /**
     * Integer arithmetic wraps on overflow. With s "a" (hash code 97), bias 3 and scale 2, the
     * result is (97 + 3) * 2 = 200.
     */
    public static int hashScaled(String s, int bias, int scale) {
        return (s.hashCode() + bias) * scale;
    }

    public static String appendSimpleClassName(Class clazz, StringBuilder sb, String suffix) {
        sb.append(clazz.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Gives the same value System.currentTimeMillis() would give, read through a short-lived Date.
     */
    public static long currentTimeMillisValue() {
        return new Date().getTime();
    }

    /**
     * d minus the scaled sum: a 1, b 2, c 3 and d 20 give 20 - (1 + 2) * 3 = 11.
     */
    public static int computeOffset(int a, int b, int c, int d) {
        return d - (a + b) * c;
    }

    public static StringBuilder concatThreeBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Like appendTwoToBuffer, but the new builder comes from the String constructor, so a null
     * suffix throws NullPointerException here instead of being appended as "null".
     */
    public static StringBuilder appendToBufferNewBuilder(StringBuilder sb, String part1,
            String part2, StringBuffer buffer, String suffix) {
        sb.append(part1);
        sb.append(part2);
        buffer.append(sb.toString());
        return new StringBuilder(suffix);
    }

    /**
     * With the int first, + writes the number in decimal, so (5, " items") prints "5 items".
     */
    public static void printlnIntString(int n, String note, PrintStream out) {
        out.println(n + note);
    }

    public static String appendDecoderCharAndSuffix(byte[] data, int offset, StringBuilder sb, String suffix) {
        sb.append(ByteTextDecoder.decodeChar(data, offset));
        sb.append(suffix);
        return sb.toString();
    }

    public static void appendDecoderCharInt(byte[] data, int offset, StringBuilder sb, int value) {
        sb.append(ByteTextDecoder.decodeChar(data, offset));
        sb.append(value);
    }

    /**
     * toMillis converts the amount in its unit, so 2 SECONDS becomes 2000, and it saturates at
     * Long.MAX_VALUE instead of overflowing. The boxed result is passed with adType to b.a.
     */
    public static com.applovin.impl.sdk.c.b createTimedAdConfig(TimeUnit unit, long amount, String adType) {
        return com.applovin.impl.sdk.c.b.a(adType, Long.valueOf(unit.toMillis(amount)));
    }

    public static String concatStringStringChar(String a, String b, char sep) {
        return a + b + sep;
    }

    /**
     * The float version of scaleAndOffset, so rounding follows float precision rather than double.
     */
    public static float scaleAndOffsetFloat(float value, float baseline, float gain, float offset) {
        return (value - baseline) * gain + offset;
    }

    /**
     * tag goes to LogWrapper.error as the first argument, then first followed by second in
     * decimal.
     */
    public static void logFormattedMessage(String first, int second, String tag) {
        LogWrapper.error(tag, first + second);
    }

    /**
     * tag goes to zzer.zze as the first argument, then msg followed by n.
     */
    public static void logGoogleMessage(String msg, int n, String tag) {
        zzer.zze(tag, msg + n);
    }

    public static StringBuilder newBuilderFiveParts(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String appendTwoReturn(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        return sb.toString();
    }

    public static void appendThreeVoid(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static void logDebugPair(String msg, String detail, String tag) {
        y.d(tag, msg + detail);
    }

    /**
     * A null message appears as "null" in the text passed to y.a with tag, and sb keeps the
     * appended message.
     */
    public static void logExceptionMessage(Throwable t, StringBuilder sb, String tag) {
        sb.append(t.getMessage());
        y.a(tag, sb.toString());
    }

    /**
     * The builder starts from base, overrides is merged on top of it, and build produces the
     * returned ConfigData.
     */
    public static ConfigData mergeConfigs(ConfigData base, ConfigData overrides) {
        ConfigData.Builder builder = ConfigData.toBuilder(base);
        builder.merge(overrides);
        return builder.build();
    }

    public static void appendDecoderCharSuffixVoid(byte[] data, int offset, StringBuilder sb, String suffix) {
        sb.append(ByteTextDecoder.decodeChar(data, offset));
        sb.append(suffix);
    }

    public static String appendClassNameReturn(Class clazz, StringBuilder sb) {
        sb.append(clazz.getName());
        return sb.toString();
    }

    public static int randomInt() {
        return new Random().nextInt();
    }

    /**
     * toHexString treats the int as unsigned and writes lowercase digits with no prefix: 255 gives
     * "ff" and -1 gives "ffffffff".
     */
    public static String appendHexInt(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    /**
     * Same as putFourEntries: values come before keys, and on equal keys the later put wins.
     */
    public static void putIntEntriesFour(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    /**
     * Dividing by a zero scale gives Infinity or NaN instead of throwing. Value 3, baseline 1,
     * scale 4 and offset 0.5 give 2 / 4 + 0.5 = 1.0.
     */
    public static float scaleAndOffsetDivided(float value, float baseline, float scale, float offset) {
        return (value - baseline) / scale + offset;
    }

    /**
     * Prints e.getMessage(), or "null", and then System.exit begins shutting the process down. The
     * call does not return normally, so code after it in the caller does not run.
     */
    public static void printAndExit(Exception e, PrintStream out, int code) {
        out.println(e.getMessage());
        System.exit(code);
    }

    /**
     * Passes o.a().o(), read again on each call, to manager.b and returns its result.
     */
    public static com.anythink.core.d.a_2 resolveAnythinkConfig(b manager) {
        return manager.b(o.a().o());
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * checkValid runs first. Only after it returns do f4.b get sdk and the text detail followed by
     * e's toString.
     */
    public static void logExceptionWithSdk(String cond, String msg, String detail, Exception e, String sdk) {
        Preconditions2.checkValid(cond, msg);
        f4.b(sdk, detail + e);
    }

    public static String appendByteCharOnly(byte[] data, int offset, StringBuilder sb) {
        sb.append(StringDecoder.decodeChar(data, offset));
        return sb.toString();
    }

    /**
     * Integer division truncates toward zero: a 7, b 1, c 4 and d 2 give 6 / 4 = 1, plus 2 = 3. A
     * c of zero throws ArithmeticException.
     */
    public static int computeDivOffset(int a, int b, int c, int d) {
        return (a - b) / c + d;
    }

    /**
     * In the two-argument addRule, rule1 is the verb, such as RelativeLayout.BELOW, and rule2 is
     * the id of the anchor view.
     */
    public static RelativeLayout.LayoutParams createLayoutParamsWithRules(int width, int height, int rule1, int rule2) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule1, rule2);
        return params;
    }

    /**
     * A List is appended in its toString form, such as "[a, b]", followed by separator.
     */
    public static String appendListAndChar(StringBuilder sb, List list, char separator) {
        sb.append(list);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * Divides before multiplying, so truncation happens first: a 7, b 2, c 3 and d 1 give 7 / 2 =
     * 3, times 3 = 9, plus 1 = 10.
     */
    public static int computeDivMulOffset(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static void logPairMessage(String part1, String part2, String tag) {
        LogWrapper.error(tag, part1 + part2);
    }

    public static String appendStringCharReturn(StringBuilder sb, String loc, char sep) {
        sb.append(loc);
        sb.append(sep);
        return sb.toString();
    }

    /**
     * Passes o.a().f() and dp to t.b and returns its int result.
     */
    public static int convertDpToPx(float dp) {
        return t.b(o.a().f(), dp);
    }

    /**
     * Returning the Boolean as a boolean unboxes it, so a null from getValue that gets past
     * checkValid throws NullPointerException here.
     */
    public static boolean checkBooleanResult(ResultSource.Result result, int id, String msg) {
        Boolean value = result.getValue(id);
        Preconditions2.checkValid(value, msg);
        return value;
    }

    /**
     * The same wrapping as notifyJsonError, but for any Exception.
     */
    public static void notifyException(Exception e, go listener) {
        listener.a(new hp(e));
    }

    public static String concatStringLongString(String a, long b, String c) {
        return a + b + c;
    }

    public static void logTaggedInt(String msg, int n, String tag) {
        y.a(tag, msg + n);
    }

    public static void sendConcatLog(String a, String b, x sdk, String tag) {
        sdk.b(tag, a + b);
    }

    public static void logToGoogleMediationAdapter(StringBuilder sb, String msg,
            GoogleMediationAdapter adapter) {
        sb.append(msg);
        adapter.log(sb.toString());
    }

    /**
     * The same id lookup as findThirdPartyBannerView, run on the other banner view type.
     */
    public static View findSdkBannerView(SdkBannerATView adView, String defType, String idName) {
        return adView.findViewById(i.a(adView.getContext(), defType, idName));
    }

    /**
     * The anchor id is the hash code of markup from index start onward, so equal substrings always
     * give the same id. A start beyond the length throws StringIndexOutOfBoundsException.
     */
    public static void addRuleWithHash(String markup, int start, RelativeLayout.LayoutParams params, int rule) {
        params.addRule(rule, markup.substring(start).hashCode());
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * The same as validateAndFetch, with a first check on a; the three checks run in order before
     * getConfig().
     */
    public static Envelope validateAndFetchTwo(String a, String msgA, JSONObject body,
            String msgB, Environment2 env, String configMsg) {
        Preconditions2.checkNotNull(a, msgA);
        Preconditions2.checkNotNull(body, msgB);
        Preconditions2.checkNotNull(env, configMsg);
        return env.getConfig();
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * The result of g.b(group), then suffix, then the bundle's toString are appended, and the full
     * text goes to sdk.c with tag.
     */
    public static void appendGroupBundle(g group, StringBuilder sb, String suffix,
            Bundle bundle, x sdk, String tag) {
        sb.append(g.b(group));
        sb.append(suffix);
        sb.append(bundle);
        sdk.c(tag, sb.toString());
    }

    // The helpers below are the other names under which the code calls the helpers above.

    public static String concat(String a, String b) { return concatTwo(a, b); }
    /**
     * This name and the others down to joinStrings forward unchanged to concatTwo.
     */
    public static String concatString(String a, String b) { return concatTwo(a, b); }
    public static String concatStringString(String a, String b) { return concatTwo(a, b); }
    public static String concatStrings(String a, String b) { return concatTwo(a, b); }
    public static String concatText(String a, String b) { return concatTwo(a, b); }
    public static String stringPlus(String a, String b) { return concatTwo(a, b); }
    /**
     * This two-argument joinStrings returns a String, while the three-argument joinStrings below
     * returns a StringBuilder.
     */
    public static String joinStrings(String a, String b) { return concatTwo(a, b); }
    /**
     * These three names forward to concatStringChar, so a null string gives "null" followed by the
     * char.
     */
    public static String concatChar(String s, char c) { return concatStringChar(s, c); }
    public static String appendChar(String s, char c) { return concatStringChar(s, c); }
    public static String charPlus(String s, char c) { return concatStringChar(s, c); }
    /**
     * These aliases all forward to concatStringCharString with the arguments in the same order.
     */
    public static String concatAround(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String concatAroundChar(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String concatCharAndString(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String concatCharBetween(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String concatCharString(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String concatCharWithSuffix(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String surround(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String surroundChar(String a, char c, String b) { return concatStringCharString(a, c, b); }
    public static String wrapChar(String a, char c, String b) { return concatStringCharString(a, c, b); }
    /** The first argument is the builder's starting capacity, as in compiled string concatenation. */
    public static String concatInt(int capacity, String s, int n) { return new StringBuilder(capacity).append(s).append(n).toString(); }
    /**
     * Forwards to concatClassString, so the text starts with the type's kind, such as "class ".
     */
    public static String classNameWith(Class clazz, String suffix) { return concatClassString(clazz, suffix); }
    /**
     * Both names use the binary class name from getName, followed by suffix.
     */
    public static String appendClassName(Class clazz, StringBuilder sb, String suffix) { return appendClassNameAndSuffix(clazz, sb, suffix); }
    public static String appendClassString(Class clazz, StringBuilder sb, String suffix) { return appendClassNameAndSuffix(clazz, sb, suffix); }
    /**
     * Both names append only the binary class name and return the builder's text.
     */
    public static String appendClass(Class clazz, StringBuilder sb) { return appendClassNameReturn(clazz, sb); }
    public static String finishWithClass(Class clazz, StringBuilder sb) { return appendClassNameReturn(clazz, sb); }
    /**
     * Appends s and then both chars in order, and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder sb, String s, char c1, char c2) { return appendStringTwoChars(sb, s, c1, c2); }
    /**
     * Each of these names forwards to newBuilderOf and returns a new builder that holds s.
     */
    public static StringBuilder newBuilder(String s) { return newBuilderOf(s); }
    public static StringBuilder newStringBuilder(String s) { return newBuilderOf(s); }
    public static StringBuilder builderOf(String s) { return newBuilderOf(s); }
    public static StringBuilder buildLabel(String s) { return newBuilderOf(s); }
    public static StringBuilder formatMessage(String s) { return newBuilderOf(s); }
    public static StringBuilder toLabel(String s) { return newBuilderOf(s); }
    /**
     * These names forward to newBuilderThreeStrings and return a new builder holding a, b and c.
     */
    public static StringBuilder buildPrefix(String a, String b, String c) { return newBuilderThreeStrings(a, b, c); }
    public static StringBuilder builderOfThreeParts(String a, String b, String c) { return newBuilderThreeStrings(a, b, c); }
    public static StringBuilder concatParts(String a, String b, String c) { return newBuilderThreeStrings(a, b, c); }
    public static StringBuilder joinParts(String a, String b, String c) { return newBuilderThreeStrings(a, b, c); }
    public static StringBuilder joinStrings(String a, String b, String c) { return newBuilderThreeStrings(a, b, c); }
    public static StringBuilder joinThree(String a, String b, String c) { return newBuilderThreeStrings(a, b, c); }
    public static StringBuilder newBuilderWithThreeStrings(String a, String b, String c) { return newBuilderThreeStrings(a, b, c); }
    /**
     * These names forward to newBuilderFourStrings and return a new builder holding the four parts
     * in order.
     */
    public static StringBuilder buildMessage(String a, String b, String c, String d) { return newBuilderFourStrings(a, b, c, d); }
    public static StringBuilder builderOfFourParts(String a, String b, String c, String d) { return newBuilderFourStrings(a, b, c, d); }
    public static StringBuilder concatFour(String a, String b, String c, String d) { return newBuilderFourStrings(a, b, c, d); }
    public static StringBuilder concatWithAlias(String a, String b, String c, String d) { return newBuilderFourStrings(a, b, c, d); }
    public static StringBuilder joinFour(String a, String b, String c, String d) { return newBuilderFourStrings(a, b, c, d); }
    public static StringBuilder joinWithAlias(String a, String b, String c, String d) { return newBuilderFourStrings(a, b, c, d); }
    public static StringBuilder newBuilderWith3or4Strings(String a, String b, String c, String d) { return newBuilderFourStrings(a, b, c, d); }
    /** Appends the hidden string and gives the whole text. */
    public static String appendDecoded(byte[] data, int key, StringBuilder sb) { return sb.append(StringDecoder.decode(data, key)).toString(); }
    /**
     * Each of these names forwards to the three-argument appendDecoded, so the caller's builder
     * gains the decoded text.
     */
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder sb) { return appendDecoded(data, key, sb); }
    public static String appendDecodedCharReturn(byte[] data, int key, StringBuilder sb) { return appendDecoded(data, key, sb); }
    public static String appendDecodedToString(byte[] data, int key, StringBuilder sb) { return appendDecoded(data, key, sb); }
    public static String appendQwsvCharReturn(byte[] data, int key, StringBuilder sb) { return appendDecoded(data, key, sb); }
    public static String decodeInto(byte[] data, int key, StringBuilder sb) { return appendDecoded(data, key, sb); }
    /**
     * Appends the decoded text and then s, and returns the builder's whole content.
     */
    public static String appendDecodedAndString(byte[] data, int key, StringBuilder sb, String s) { return sb.append(StringDecoder.decode(data, key)).append(s).toString(); }
    /** Appends the hidden string, then the value. */
    public static String appendDecoded(byte[] data, int key, StringBuilder sb, int n) { return sb.append(StringDecoder.decode(data, key)).append(n).toString(); }
    /**
     * Both names forward to the four-argument appendDecoded, so the int follows the decoded text
     * in decimal.
     */
    public static String appendDecodedCharInt(byte[] data, int key, StringBuilder sb, int n) { return appendDecoded(data, key, sb, n); }
    public static String appendLabeledInt(byte[] data, int key, StringBuilder sb, int n) { return appendDecoded(data, key, sb, n); }
    /**
     * Both forward s, a and b in that order, so a is the suffix length and b the prefix length:
     * dropEnds("abcdef", 1, 2) gives "cde".
     */
    public static String dropEnds(String s, int a, int b) { return trimPrefixAndSuffix(s, a, b); }
    public static String trimEnds(String s, int a, int b) { return trimPrefixAndSuffix(s, a, b); }
    /**
     * The same wrapping formula as hashScaled: (s.hashCode() + bias) * scale.
     */
    public static int combineHash(String s, int bias, int scale) { return hashScaled(s, bias, scale); }
    public static int resolveInt(int value) { return value; }
    /**
     * All three names return a new single-entry map through createSingleEntryMap.
     */
    public static HashMap mapOf(String k, String v) { return createSingleEntryMap(k, v); }
    public static HashMap mapOfPair(String k, String v) { return createSingleEntryMap(k, v); }
    public static HashMap newMap(String k, String v) { return createSingleEntryMap(k, v); }
    /**
     * Both names forward to getKeyStoreAliases, so list still receives the name's characters
     * before aliases() is read.
     */
    public static Enumeration aliasesOf(String name, ArrayList list, KeyStore ks) throws KeyStoreException { return getKeyStoreAliases(name, list, ks); }
    public static Enumeration listAliases(String name, ArrayList list, KeyStore ks) throws KeyStoreException { return getKeyStoreAliases(name, list, ks); }
    /** Moves the pending items into a new list, which is added to the batches and returned. */
    public static ArrayList mergeLists(ArrayList pending, ArrayList batches) {
        // The copy is made before clear(), so the batch keeps the items, and an empty pending
        // still adds an empty batch. The same batch object is both stored in batches and returned,
        // so changes made through the returned list show up in batches too.
        ArrayList batch = new ArrayList(pending);
        batches.add(batch);
        pending.clear();
        return batch;
    }
    /**
     * This ArrayList combine forwards to mergeLists and empties pending, while the String combine
     * on the next line only joins prefix and value; the argument types choose between them.
     */
    public static ArrayList combine(ArrayList pending, ArrayList batches) { return mergeLists(pending, batches); }
    public static String combine(String prefix, String value) { return prefix + value; }
    /**
     * Both names forward to mergeLists, with the same copy-then-clear order.
     */
    public static ArrayList combineLists(ArrayList pending, ArrayList batches) { return mergeLists(pending, batches); }
    public static ArrayList concatLists(ArrayList pending, ArrayList batches) { return mergeLists(pending, batches); }
    public static boolean checkCondition() { return randomBoolean(); }
    public static boolean isVerbose() { return randomBoolean(); }
    public static boolean isVerboseEnabled() { return randomBoolean(); }
    public static boolean needHeaderList() { return randomBoolean(); }
    public static int nextChunkSize() { return randomInt(); }
    public static int randomValue() { return randomInt(); }
    public static int floatBits() { return randomFloatBits(); }
    public static int nextBits() { return randomFloatBits(); }
    public static int readFloatBits() { return randomFloatBits(); }
    /**
     * Each of these names forwards to printAndExit, so each one ends the process after printing
     * the message.
     */
    public static void printError(Exception e, PrintStream out, int code) { printAndExit(e, out, code); }
    public static void printException(Exception e, PrintStream out, int code) { printAndExit(e, out, code); }
    public static void printExceptionAndExit(Exception e, PrintStream out, int code) { printAndExit(e, out, code); }
    public static void reportError(Exception e, PrintStream out, int code) { printAndExit(e, out, code); }
    public static void reportFailure(Exception e, PrintStream out, int code) { printAndExit(e, out, code); }
    /**
     * These names forward to printlnIntString and print the number followed by s.
     */
    public static void printIntAndString(int n, String s, PrintStream out) { printlnIntString(n, s, out); }
    public static void printIntString(int n, String s, PrintStream out) { printlnIntString(n, s, out); }
    public static void printModifiers(int n, String s, PrintStream out) { printlnIntString(n, s, out); }
    /** Prints the text followed by the value. */
    public static void printlnBuilderWithInt(CharSequence text, int n, PrintStream out) { out.println(text.toString() + n); }
    /**
     * Every name from here on takes a CharSequence and so calls the CharSequence
     * printlnBuilderWithInt. A builder passed in stays unchanged, even when it is a StringBuilder.
     */
    public static void appendAndPrint(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void appendIntAndPrint(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printAppended(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printConcat(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printFormatted(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printLabeledValue(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printPrefixed(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printStringAndInt(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printValue(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printWith(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printWithCount(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printWithInt(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printWithPrefix(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printWithValue(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void printlnStringWithInt(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void writeLabeledValue(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
    public static void writeValue(CharSequence text, int n, PrintStream out) { printlnBuilderWithInt(text, n, out); }
}

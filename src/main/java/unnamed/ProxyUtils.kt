/*
 * Turns typed proxy entries into either a ServerProfile or an error message, reads an IP lookup
 * JSON reply into an IpResult, and maps failure codes to user-facing text. Around these sit
 * stand-alone helpers for resources, system properties, packed longs, text input, pointer and
 * layout nodes, and several composables. parseProxyAddress locates the '@', uses splitHostPort to
 * find host:port on either side, decodes credentials with splitCredentials, and ends in
 * createProxyResult, which runs the final host and port checks. Each composable starts a restart
 * group, folds each argument's change state into a dirty bit set, then either emits content or
 * skips, and finally stores a restart block.
 */
package unnamed

import android.content.res.Resources
import android.text.Spanned
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** Proxy entry parsing, status messages and assorted text, input and Compose helpers. */
abstract class ProxyUtils {
  /**
   * The only abstract member; every helper below is in the companion and uses no instance.
   */
  abstract fun boundingRect(): Rect

  companion object {
    @JvmField var firstService: gy? = null;
    @JvmField var secondService: f6? = null;
    @JvmField var thirdService: n3? = null;
    @JvmField var fourthService: mi? = null;

    /**
     * A failed parse is a ParseResult with a null profile and the message set; createProxyResult
     * builds the opposite shape, with the profile set and a null message.
     */
    @JvmStatic
    fun proxyError(message: String): ParseResult = ParseResult(null, message)

    @JvmStatic
    fun createProxyResult(
      rawHost: String,
      rawPort: String,
      protocol: Protocol,
      rawUser: String,
      rawPass: String
    ): ParseResult {
      // Host and port are trimmed here, but the user and password go into the profile exactly as
      // passed.
      val host = rawHost.trim();
      // toIntOrNull turns non-digits, empty text and values beyond Int range into null, which the
      // port check reports as an invalid port.
      val port = rawPort.trim().toIntOrNull();
      // The order of checks decides the message: an entry with both a blank host and a bad port
      // reports Missing host. The next check rejects port 0, and "70000" parses to 70000 and is
      // also rejected.
      if (host.isEmpty()) return proxyError("Missing host");
      if (port == null || port !in 1..65535) return proxyError("Invalid port");
      // Since the host was already trimmed, only inner whitespace, as in "a b.com", can reach this
      // loop.
      for (index in 0 until host.length) {
        // A single whitespace character rejects the whole entry.
        if (host[index].isWhitespace()) return proxyError("Host contains spaces");
      }
      return ParseResult(
        ServerProfile(
          protocol,
          host,
          port,
          rawUser,
          rawPass
        ),
        null
      );
    }

    @JvmStatic
    fun splitHostPort(endpoint: String): Pair<String, String>? {
      // A leading bracket marks a bracketed literal such as "[::1]:1080". The host is the text
      // between the brackets, "::1", and the port is whatever follows ']' after one optional colon
      // is removed, "1080".
      if (endpoint.startsWith("[")) {
        val closeIndex = endpoint.indexOf(']');
        // Without a closing bracket no host can be cut out, so the caller gets null.
        if (closeIndex < 0) return null;
        val host = endpoint.substring(1, closeIndex);
        // The port is not validated here: "[::1]" yields an empty port and "[::1]x" yields "x",
        // which leaves the numeric check to callers.
        val port = endpoint.substring(closeIndex + 1).removePrefix(":");
        return Pair(host, port);
      }

      // lastIndexOf lets the host contain colons: "a:b:8080" splits into "a:b" and "8080".
      val separator = endpoint.lastIndexOf(':');
      // A missing colon (-1) or a colon at index 0 (empty host) gives null; a trailing colon still
      // returns a pair with an empty port.
      if (separator <= 0) return null;
      return Pair(endpoint.substring(0, separator), endpoint.substring(separator + 1))
    }

    @JvmStatic
    fun splitCredentials(credentials: String, urlDecode: Boolean): Pair<String, String> {
      // The first colon separates user from password, so a password may contain colons: "u:p:q"
      // gives "u" and "p:q". With no colon, the whole string is the user and the password is
      // empty.
      val separator = credentials.indexOf(':');
      val rawUser = if (separator < 0) credentials else credentials.substring(0, separator);
      val rawPass = if (separator < 0) "" else credentials.substring(separator + 1);

      // Without decoding, percent escapes stay as typed.
      if (!urlDecode) return Pair(rawUser, rawPass);

      // Plus signs are escaped to %2B first so URLDecoder keeps them as '+' instead of turning
      // them into spaces; for example, "a+b%40c" decodes to "a+b@c". A malformed escape such as
      // "%zz" throws inside runCatching, and the undecoded text is kept.
      val decodedUser = runCatching { URLDecoder.decode(rawUser.replace("+", "%2B"), "UTF-8") }
          .getOrDefault(rawUser);
      val decodedPass = runCatching { URLDecoder.decode(rawPass.replace("+", "%2B"), "UTF-8") }
          .getOrDefault(rawPass);
      return Pair(decodedUser, decodedPass);
    }

    @JvmStatic
    fun parseProxyAddress(
      raw: String,
      protocol: Protocol,
      allowUrlCredentials: Boolean
    ): ParseResult {
      // lastIndexOf keeps an '@' inside the credentials with them: "u@x:p@h:1" splits into
      // credentials "u@x:p" and endpoint "h:1".
      val at = raw.lastIndexOf('@');

      if (at < 0) {
        // No separator, maybe a simple host:port.
        // host:port:user:pass is read as user:pass@host:port.
        val parts = raw.split(':');
        // The rewrite is tried only when exactly four fields exist and the second is an integer,
        // so "h:8080:u:p" becomes "u:p@h:8080" and recurses once. The rebuilt string contains '@',
        // so it cannot return to this branch.
        if (parts.size == 4 && parts[1].toIntOrNull() != null) {
          return parseProxyAddress("${parts[2]}:${parts[3]}@${parts[0]}:${parts[1]}", protocol, allowUrlCredentials);
        }
        // Any other colon layout, including a bracketed literal, goes through splitHostPort and
        // gets empty credentials.
        val parsed = splitHostPort(raw);
        return if (parsed != null) {
          createProxyResult(parsed.first, parsed.second, protocol, "", "");
        } else {
          proxyError("Expected host:port");
        }
      }

      val credentials = raw.substring(0, at);
      val endpoint = raw.substring(at + 1);

      // Check host:port pattern
      val targetParsed = splitHostPort(endpoint);
      // The text after '@' is tried first and wins whenever its port parses as an integer. Range
      // checks happen later in createProxyResult, so "u:p@h:99999" is taken here and then rejected
      // as Invalid port.
      if (targetParsed != null && targetParsed.second.toIntOrNull() != null) {
        val creds = splitCredentials(credentials, allowUrlCredentials);
        return createProxyResult(targetParsed.first, targetParsed.second, protocol, creds.first, creds.second);
      }

      // Check reversed pattern
      val credParsed = splitHostPort(credentials);
      // Reached only when the text after '@' has no integer port. For example, in "h:8080@u:p" the
      // endpoint "u:p" yields port "p", which fails, so "h:8080" becomes the host and port and
      // "u:p" the credentials.
      if (credParsed != null && credParsed.second.toIntOrNull() != null) {
        val creds = splitCredentials(endpoint, allowUrlCredentials);
        return createProxyResult(credParsed.first, credParsed.second, protocol, creds.first, creds.second);
      }

      return proxyError("Could not find host:port");
    }

    @JvmStatic
    fun parseIpInfo(json: JSONObject): IpResult {
      // optTrimmedString yields an empty string for a missing or JSON-null carrier, and the
      // fallback below treats that as empty.
      var carrier = optTrimmedString(json, "carrier");
      // "org" wins only when "asn" is absent, and then it replaces even a non-empty carrier.
      // Otherwise an empty or "not detected" carrier falls back to isp, or to asnOrg when
      // isp is blank.
      if (json.has("org") && !json.has("asn")) {
        carrier = json.optString("org");
      } else if (carrier.length <= 0 || carrier.equals("not detected", ignoreCase = true)) {
        // isBlank sends a whitespace-only isp to the asnOrg fallback as well.
        val isp = json.optString("isp");
        if (!isp.isBlank()) {
          carrier = json.optString("isp");
        } else {
          carrier = json.optString("asnOrg");
        }
      }
      // Whichever source won is trimmed only here, including the org value, which was read
      // untrimmed.
      var network = carrier.trim();
      // With an asn present, network is the trimmed asn and the carrier joined by one space, with
      // empty parts dropped: asn "AS123" and carrier "Net" give "AS123 Net", and an empty carrier
      // gives just "AS123".
      if (json.has("asn")) {
        val asn = json.optString("asn").trim();
        network = listOf(asn, network).filter { it.length > 0 }.joinToString(" ");
      }
      // optString gives an empty string for a missing key, and latencyMs defaults to 0. The ip,
      // city, region and country values are trimmed through optTrimmedString, while udp, ipv6,
      // error and code are passed as stored.
      return IpResult(
        optTrimmedString(json, "ip"),
        optTrimmedString(json, "city"),
        optTrimmedString(json, "region"),
        optTrimmedString(json, "country"),
        network,
        json.optLong("latencyMs", 0L),
        json.optString("udp"),
        json.optString("ipv6"),
        json.optString("error"),
        json.optString("code")
      );
    }

    /**
     * Any code not listed, including an empty string, gets the generic message from the else
     * branch.
     */
    @JvmStatic
    fun userMessage(code: String): String = when (code) {
      "auth" -> "The proxy rejected the username or password."
      "refused" ->
        "The proxy refused the connection. Check the username, password and port type (HTTP or SOCKS5)."
      "timeout" ->
        "The proxy didn't respond in time. It may be offline or overloaded."
      "dns" ->
        "The proxy server's address could not be found. Check the host name."
      "unreachable" ->
        "Can't reach the proxy server. Check the host and port, or whether the proxy is online."
      "lookup" ->
        "Your proxy is working, but Example Lookup Service did not answer."
      else -> "Nothing could be loaded through the proxy. Check the proxy details and try again."
    }

    @JvmStatic
    fun loadBase64Arrays(res: Resources, arrayResId: Int): List<List<ByteArray>> {
      // Resource id 0 names no resource, so nothing is read.
      if (arrayResId == 0) return emptyList();
      // The typed array is recycled in the finally block on every exit, including the early return
      // for an empty array and a failed decode.
      val typedArray =  res.obtainTypedArray(arrayResId);
      val result =  mutableListOf<List<ByteArray>>();
      try {
        if (typedArray.length() == 0) return emptyList();

        // Only the first entry's type decides the shape. If it is a reference, every entry is read
        // as a pointer to its own string array and yields one inner list. Otherwise the whole
        // array is read as strings and yields a single inner list.
        if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
          for (i in 0 until typedArray.length()) {
            val innerResId =  typedArray.getResourceId(i, 0);
            // Entries that resolve to resource id 0 are skipped, so the result can hold fewer
            // lists than the array has entries.
            if (innerResId != 0) {
              val innerArray = res.getStringArray(innerResId);
              // Base64.decode throws IllegalArgumentException on malformed input; the exception
              // propagates after the finally block recycles the array.
              result.add(innerArray.map { Base64.decode(it, Base64.DEFAULT) });
            }
          }
        } else {
          val flatArray = res.getStringArray(arrayResId);
          result.add(flatArray.map { Base64.decode(it, Base64.DEFAULT) });
        }
      } finally {
        typedArray.recycle();
      }
      return result;
    }

    /**
     * The key code goes into the upper 32 bits and the lower half stays zero, so key code 66 gives
     * 66 shl 32 = 283467841536.
     */
    @JvmStatic
    fun keyCodeToLong(key: KeyEvent): Long = key.keyCode.toLong() shl 32;

    @JvmStatic
    fun requireView(receiver: ModifierNode): View {
      // A detached node fails through Preconditions before any owner lookup takes place.
      if (!receiver.node.isAttached) {
        Preconditions.throwIllegalStateException("Cannot get View because the Modifier node is not currently attached.");
      }
      // The owner is reached through the node's layout node, and the cast throws
      // ClassCastException if that owner is not a View.
      val view = OwnerLookup.requireOwner(LayoutNodeLookup.requireLayoutNode(receiver));
      return view as View;
    }

    @JvmStatic
    fun launchStateFlow(source: SourceFlow, scope: LaunchScope, started: SharingStarted, initialValue: Float?): ReadonlyStateFlow {
      val parts = SharingConfig(source, EmptyCoroutineContext.instance, 23.toByte());
      // The state starts at initialValue, so readers see that value before the upstream emits
      // anything.
      val state = MutableStateFlow<Any?>(initialValue);
      val context = parts.context as CoroutineContext;
      val flow = parts.upstream as UpstreamFlow;
      // Eager sharing starts with DEFAULT dispatch. Every other SharingStarted value starts
      // UNDISPATCHED, which runs the block on the calling thread until it first suspends.
      val start = if (started == SharingStartedDefaults.eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED;
      val block = StateInBlock(started, flow, state, initialValue, null);
      var jobContext = CoroutineContexts.newCoroutineContext(scope.coroutineContext(), context, true);
      val dispatcher = DispatcherDefaults.default;
      // When the combined context is not the default dispatcher itself and has no element under
      // the key a3.I, the default dispatcher is added to it.
      if (jobContext !== dispatcher && jobContext.get(a3.I) == null) {
        jobContext = jobContext.plus(dispatcher);
      }
      val job: StandaloneCoroutine = if (start == CoroutineStart.LAZY) LazyStandaloneCoroutine(jobContext, block) else StandaloneCoroutine(jobContext, true);
      // The job runs block; the returned flow pairs the state with this job.
      job.start(start, job, block);
      return ReadonlyStateFlow(state, job);
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so either case yields
     * an empty string rather than whatever optString returns for a null value.
     */
    @JvmStatic
    fun optTrimmedString(json: JSONObject, key: String): String {
      if (json.isNull(key)) return "";
      return json.optString(key).trim();
    }

    @JvmStatic
    fun systemPropLong(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
      var raw: String? = null;
      // A SecurityException while reading is treated like an unset property, so the default is
      // returned.
      try {
        raw = System.getProperty(name);
      } catch (e: SecurityException) {
      }
      // An unset property returns the default, and the default is not checked against min and max.
      if (raw == null) return defaultValue;
      // Unparseable text, or a value outside the inclusive min..max range, throws
      // IllegalStateException instead of falling back to the default. With range 1..10, both "abc"
      // and "11" throw.
      val parsed = raw.toLongOrNull()
          ?: throw IllegalStateException("System property '$name' has unrecognized value '$raw'");
      if (minValue > parsed || parsed > maxValue) {
        throw IllegalStateException(
            "System property '$name' should be in range $minValue..$maxValue, but is '$parsed'");
      }
      return parsed;
    }

    @JvmStatic
    fun systemPropInt(defaultValue: Int, flags: Int, name: String): Int {
      // The minimum is always 1, and the bit with value 8 in flags raises the maximum from 2097150
      // to Int.MAX_VALUE. With flags 8 a value of 3000000 is accepted; with flags 0 it throws.
      // toInt cannot overflow because the maximum never exceeds Int.MAX_VALUE.
      return systemPropLong(name, defaultValue.toLong(), 1L,
          if ((flags and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L).toInt();
    }

    @JvmStatic
    fun toExtractedText(value: TextFieldValue): ExtractedText {
      // The whole text is reported each time: startOffset 0, partialStartOffset -1 and
      // partialEndOffset at the length tell the input method that the full content is included,
      // not a changed slice.
      val text = ExtractedText();
      val content = value.annotatedString.text;
      text.text = content;
      text.startOffset = 0;
      text.partialEndOffset = content.length;
      text.partialStartOffset = -1;
      val selection = value.selection;
      text.selectionStart = TextRanges.min(selection);
      text.selectionEnd = TextRanges.max(selection);
      // FLAG_SINGLE_LINE is set only when the text contains no line feed, so empty text counts as
      // a single line.
      text.flags = if (!value.annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0;
      return text;
    }

    /** Moves the middle bit of every 3-bit group in [bits] down to the low bit. */
    @JvmStatic
    fun remapChangedBits(bits: Int): Int {
      // Traced bit by bit, within each group at bits 3k..3k+2, bit 3k is kept, bit 3k+1 becomes
      // (3k+1 OR 3k+2) and bit 3k+2 becomes (3k+1 AND 3k+2). So group 0b100 becomes 0b010, 0b110
      // stays 0b110, and 0b010 and 0b001 are unchanged. Bits 30 and 31 pass through as they are.
      val lowBits = 0x12492492 and bits;
      val highBits = 0x24924924 and bits;
      return (bits and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits);
    }

    @JvmStatic
    fun ComposeLayoutBlock(
      content: Painter,
      modifier: Modifier2,
      alignment: Alignment,
      element: ContentScale,
      weight: Float,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(1142754848);
      // Only content and modifier are checked with the composer (4 or 2, and 256 or 128). The
      // other argument slots get their bits only from changed and the constant mask.
      val dirty = changed or (if (composer.changedInstance(content)) 4 else 2) or (if (composer.changed(modifier)) 256 else 128) or 0x1b6c00;
      var currentAlignment: Alignment;
      var currentElement: ContentScale;
      var currentWeight = weight;
      // On this path the alignment, element and weight arguments are replaced by a3.j,
      // ContentScaleDefaults.fit and 1.0f, and the restart lambda stores those replacements.
      if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        currentAlignment = a3.j;
        // The replace group is opened and closed at once, so it occupies a slot but holds nothing.
        composer.startReplaceGroup(1899381698);
        composer.end(false);
        val baseModifier = ClipModifiers.clipToBounds(modifier.then(ModifierCompanion.instance));
        currentElement = ContentScaleDefaults.fit;
        val paintedModifier = PainterModifier.paint(baseModifier, content, currentAlignment, currentElement, 1.0f, null, 2);
        // The measure policy is remembered once: the first composition finds Composables.EMPTY and
        // stores o5.g, and later compositions reuse the stored value.
        var policy = composer.rememberedValue();
        if (policy === Composables.EMPTY) {
          policy = o5.g;
          composer.updateRememberedValue(policy);
        }
        val measurePolicy = policy as MeasurePolicy;
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode();
        val materialized = Modifiers.materialize(composer, paintedModifier);
        val localMap = composer.currentCompositionLocalMap();
        // A new LayoutNode is created only while inserting; otherwise the existing node is reused.
        // The Updater calls then write policy, locals, key hash and modifier into it before
        // end(true) closes the node.
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
          composer.useNode();
        }
        Updater.set(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
        Updater.set(Keys.SET_LOCALS, composer, localMap);
        Updater.applyCompositeKeyHash(composer);
        Updater.set(Keys.SET_MODIFIER, composer, materialized);
        Updater.set(Keys.SET_KEY_HASH, composer, compositeKeyHash);
        composer.end(true);
        currentWeight = 1.0f;
      } else {
        composer.skipToGroupEnd();
        currentAlignment = alignment;
        currentElement = element;
      }
      // A restart block is stored only when endRestartGroup returns a scope, and it reruns with
      // the original changed value, not with dirty.
      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = t70(content, modifier, currentAlignment, currentElement, currentWeight, changed);
      }
    }

    @JvmStatic
    fun ComposeContentRecompose(
      state: LifecycleOwner?,
      nested: vh0,
      parent: j40,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(228371534);
      var dirty = changed;
      // A slot in changed that is still 0 carries no change information, so the composer is asked;
      // a non-zero slot from the caller is kept.
      if (changed and 6 == 0) {
        dirty = (if (composer.changedInstance(state)) 4 else 2) or changed;
      }
      if (changed and 48 == 0) {
        dirty = dirty or (if (composer.changedInstance(nested)) 32 else 16);
      }
      if (changed and 384 == 0) {
        dirty = dirty or (if (composer.changedInstance(parent)) 256 else 128);
      }

      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The remembered value is rebuilt when nested or state is a different instance, or when
        // the parent slot reads 256. Otherwise the value from the last composition is reused.
        val invalid = composer.changedInstance(nested) or ((dirty and 0x380) == 256) or composer.changedInstance(state);
        var remembered = composer.rememberedValue();
        if (invalid || remembered === Composables.EMPTY) {
          remembered = ef(state, nested, parent, 8.toByte());
          composer.updateRememberedValue(remembered);
        }
        // The remembered value, not the parent argument, is what goes to
        // qr.lifecycleStartEffectImpl.
        qr.lifecycleStartEffectImpl(state, nested, remembered as j40, composer);
      } else {
        composer.skipToGroupEnd();
      }
      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = l5(state, nested, parent, changed, 9.toByte());
      }
    }

    @JvmStatic
    fun ComposeBlockWrapper(
      content: jc0,
      modifier: Modifier2,
      properties: kf0,
      shape: cg0,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(1055276397);
      // All four arguments are checked with the composer, whatever changed already holds, and the
      // results are ORed over it.
      val dirty = (if (composer.changedInstance(content)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16) or
          (if (composer.changed(properties)) 256 else 128) or (if (composer.changed(shape)) 2048 else 1024);

      // The second argument is false only when bit 0 is clear and the four slots hold the
      // unchanged values 2, 16, 128 and 1024, which sum to 1170.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val contentState = qt.F(content, composer);
        xr.a(ComposeRuntimeCalls.rememberComposableLambda(-933153643, tb(properties, modifier, shape, contentState), composer), composer, 6);
      } else {
        composer.skipToGroupEnd();
      }
      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = pb(content, modifier, properties, shape, changed, 2.toByte());
      }
    }

    @JvmStatic
    fun ComposeOptionalContent(
      value: Boolean?,
      key: um,
      state: LifecycleOwner?,
      content: j40,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(696924721);
      var dirty = changed;
      if (changed and 6 == 0) {
        dirty = (if (composer.changedInstance(value)) 4 else 2) or changed;
      }
      if (changed and 48 == 0) {
        dirty = dirty or (if (composer.changedInstance(key)) 32 else 16);
      }
      if (changed and 384 == 0) {
        // The state slot is filled with 128 without a composer check, because state is resolved
        // inside the defaults block below.
        dirty = dirty or 128;
      }
      if (changed and 3072 == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024);
      }

      var currentState = state;
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // When a restart with bit 0 set finds valid defaults, the group is skipped and the passed
        // state is kept. Otherwise state always comes from LifecycleLocals.localLifecycleOwner,
        // whatever the caller passed.
        composer.startDefaults();
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd();
        } else {
          currentState = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner;
        }
        // The state slot is cleared because state may have been replaced by the value from
        // composer.consume(LifecycleLocals.localLifecycleOwner), so the caller's bits for it no
        // longer apply.
        val adjusted = dirty and 0x380.inv();
        composer.endDefaults();
        // A new vh0 holder is built from the owner's lifecycle when value, key or the resolved
        // owner changed, or on first composition.
        val invalid = composer.changed(value) or composer.changed(key) or composer.changed(currentState);
        var holder = composer.rememberedValue();
        if (invalid || holder === Composables.EMPTY) {
          holder = vh0(currentState!!.lifecycle);
          composer.updateRememberedValue(holder);
        }
        // (adjusted shr 3) and 0x380 moves the content slot from bits 10-12 to bits 7-9, the
        // parent slot of ComposeContentRecompose, so 2048 becomes 256. The state and nested slots
        // arrive as 0, so that function asks the composer about them.
        ComposeContentRecompose(currentState, holder as vh0, content, composer, (adjusted shr 3) and 0x380);
      } else {
        composer.skipToGroupEnd();
      }
      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = v2(value, key, currentState, content, changed, 2.toByte());
      }
    }

    @JvmStatic
    fun ComposeStatusRecompose(
      modifier: Modifier2,
      content: ComposableContent,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(790527681);
      var dirty = changed;
      if (changed and 6 == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed;
      }
      if (changed and 48 == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16);
      }

      // The second argument is false only when bit 0 is clear and both slots hold the unchanged
      // values 2 and 16, which sum to 18.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var rememberedJob = composer.rememberedValue();
        val empty = Composables.EMPTY;
        // job and restore are created once, when the slot is still Composables.EMPTY, and are
        // then reused on every recomposition.
        if (rememberedJob === empty) {
          val created = zu0(null, a3.Z);
          composer.updateRememberedValue(created);
          rememberedJob = created;
        }
        val job =  rememberedJob as ho0;
        var remembered = composer.rememberedValue();
        if (remembered === empty) {
          remembered = n8(job, 17.toByte());
          composer.updateRememberedValue(remembered);
        }
        val restore = remembered as y30;
        // holder and the wrapped restore value are provided as the composition locals sh1.a and
        // sh1.b around a remembered lambda that captures modifier, job, content, holder and
        // restore.
        val holder = hb0.f(qr.h, composer, 6);
        val wrapped = tt1.z(restore, composer, 2);
        val provided = arrayOf(sh1.b.provides(wrapped), sh1.a.provides(holder));
        ComposeRuntimeCalls.compositionLocalProvider(provided, ComposeRuntimeCalls.rememberComposableLambda(1070596993, nb(modifier, job, content, holder, restore), composer), composer, 48);
      } else {
        composer.skipToGroupEnd();
      }
      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = m8(modifier, content, changed, 3.toByte());
      }
    }

    @JvmStatic
    fun ComposeTabsRecompose(
      modifier: Modifier2,
      content: ComposableContent,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(155925518);
      // Only the modifier is checked with the composer; content's bits come from changed alone.
      val dirty = (if (composer.changed(modifier)) 4 else 2) or changed;

      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The branch depends only on whether sh1.a and sh1.b currently hold non-null values. With
        // both present, a layout node is emitted here and content is called directly. With only
        // sh1.a, tt1.d is used; with only sh1.b, ss.d; and with neither, ComposeStatusRecompose,
        // which provides both locals itself.
        val firstLocalPresent = composer.consume(sh1.a) != null;
        val secondLocalPresent = composer.consume(sh1.b) != null;

        when {
          firstLocalPresent -> {
            when {
              secondLocalPresent -> {
                // Each branch uses its own replace group key, so switching branches replaces the
                // earlier group's content instead of reusing it.
                composer.startReplaceGroup(-1977187922);
                val measurePolicy = ig.c(a3.f, true);
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode();
                val localMap = composer.currentCompositionLocalMap();
                val materialized = Modifiers.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                  composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                  composer.useNode();
                }
                Updater.set(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
                Updater.set(Keys.SET_LOCALS, composer, localMap);
                Updater.set(Keys.SET_KEY_HASH, composer, compositeKeyHash);
                Updater.applyCompositeKeyHash(composer);
                Updater.set(Keys.SET_MODIFIER, composer, materialized);
                content.invoke(composer, 6);
                composer.end(true);
                composer.end(false);
              }
              else -> {
                composer.startReplaceGroup(-1976997706);
                // dirty and 0x7E keeps the two argument slots in bits 1-6 and drops bit 0 before
                // the flags are passed on.
                tt1.d(modifier, content, composer, dirty and 0x7E);
                composer.end(false);
              }
            }
          }
          secondLocalPresent -> {
            composer.startReplaceGroup(-1976846922);
            ss.d(modifier, content, composer, dirty and 0x7E);
            composer.end(false);
          }
          else -> {
            composer.startReplaceGroup(-1976716505);
            ComposeStatusRecompose(modifier, content, composer, dirty and 0x7E);
            composer.end(false);
          }
        }
      } else {
        composer.skipToGroupEnd();
      }

      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = u2(modifier, content, changed, 1.toByte());
      }
    }

    @JvmStatic
    fun ComposeAnimatedPanel(
      modifier: Modifier2,
      header: ComposableContent,
      footer: ComposableContent,
      overlay: ComposableContent,
      action: ComposableContent,
      actionPosition: Int,
      backgroundColor: Long,
      foregroundColor: Long,
      insets: eo1,
      content: ComposableContent,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(-1211482744);
      val dirty = changed or 0x2496d86;
      var currentModifier: Modifier2;
      var currentFooter: ComposableContent;
      var currentOverlay: ComposableContent;
      var currentAction: ComposableContent;
      var currentPosition: Int;
      var currentBackground = backgroundColor;
      var currentForeground = foregroundColor;
      var currentInsets: eo1;

      if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults();
        // A restart with bit 0 set and valid defaults keeps every caller value. Otherwise footer,
        // overlay and action take hb0 values, background comes from a composition local,
        // foreground from contentColorFor that background, insets from two ql1.d fields, position
        // becomes 2 and the modifier becomes the empty Modifier. header and content always stay
        // the caller's.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd();
          currentModifier = modifier;
          currentFooter = footer;
          currentOverlay = overlay;
          currentAction = action;
          currentPosition = actionPosition;
          currentInsets = insets;
        } else {
          currentFooter = hb0.e;
          currentOverlay = hb0.f;
          currentAction = hb0.g;
          currentBackground = (composer.consume(wk0.a) as uk0).a.n;
          currentForeground = ContentColors.contentColorFor(currentBackground, composer);
          val first = ql1.d(composer).g;
          val second = ql1.d(composer).b;
          currentInsets = eo1(first, second);
          currentPosition = 2;
          currentModifier = ModifierCompanion.instance;
        }
        composer.endDefaults();
        // The padding object is rebuilt when the insets change, and the modifier lambda depends on
        // both, so a new insets value rebuilds both in turn.
        val insetsChanged = composer.changed(currentInsets);
        var remembered = composer.rememberedValue();
        val empty = Composables.EMPTY;
        if (insetsChanged || remembered === empty) {
          remembered = ko0(currentInsets);
          composer.updateRememberedValue(remembered);
        }
        val padding = remembered as ko0;
        val paddingChanged = composer.changed(padding) or composer.changed(currentInsets);
        var rememberedModifier = composer.rememberedValue();
        if (paddingChanged || rememberedModifier === empty) {
          rememberedModifier = c(padding, currentInsets, 24.toByte());
          composer.updateRememberedValue(rememberedModifier);
        }
        // The remembered modifier is chained onto currentModifier through tt1.x. The surface
        // receives the resolved colours and a remembered lambda that holds the slot contents and
        // the padding.
        Surfaces.surface(tt1.x(currentModifier, rememberedModifier as j40), null, currentBackground, currentForeground, 0.0f, null,
            ComposeRuntimeCalls.rememberComposableLambda(848889571, h61(currentPosition, header, content, currentOverlay, currentAction, padding, currentFooter), composer),
            composer, 12582912, 114);
      } else {
        composer.skipToGroupEnd();
        currentModifier = modifier;
        currentFooter = footer;
        currentOverlay = overlay;
        currentAction = action;
        currentPosition = actionPosition;
        currentInsets = insets;
      }

      // The restart block receives the resolved values, including any defaults filled in above,
      // rather than the original arguments.
      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = i61(currentModifier, header, currentFooter, currentOverlay, currentAction, currentPosition,
            currentBackground, currentForeground, currentInsets, content, changed);
      }
    }

    @JvmStatic
    fun ComposeMenu(
      position: Int,
      header: ComposableContent,
      footer: ComposableContent,
      overlay: ComposableContent,
      action: ComposableContent,
      insets: WindowInsets,
      content: ComposableContent,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(-280287501);
      // Every argument is checked with the composer, whatever changed already holds.
      val dirty = changed or (if (composer.changed(position)) 4 else 2) or (if (composer.changedInstance(header)) 32 else 16) or
          (if (composer.changedInstance(footer)) 256 else 128) or (if (composer.changedInstance(overlay)) 2048 else 1024) or
          (if (composer.changedInstance(action)) 16384 else 8192) or (if (composer.changed(insets)) 131072 else 65536) or
          (if (composer.changedInstance(content)) 1048576 else 524288);

      if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        var remembered = composer.rememberedValue();
        val empty = Composables.EMPTY;
        // layoutState is created on first composition only and is kept even when arguments change
        // later.
        if (remembered === empty) {
          remembered = l61();
          composer.updateRememberedValue(remembered);
        }
        val layoutState = remembered as l61;
        // Each test checks one argument's 3-bit slot for the value set when its composer.changed or
        // changedInstance call returned true. Position uses bits 1-3, header 4-6, footer 7-9,
        // overlay 10-12, action 13-15, insets 16-18 and content 19-21, so a true for header gives
        // 32.
        val anyChanged = ((dirty and 0x70000) == 131072) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
            ((dirty and 0xe000) == 16384) or ((dirty and 0xe) == 4) or ((dirty and 0x380000) == 1048576) or
            ((dirty and 0x380) == 256);
        var measure = composer.rememberedValue();
        // The measure lambda is rebuilt when any slot reads as changed, or on first composition,
        // and each rebuild captures the same layoutState.
        if (anyChanged || measure === empty) {
          measure = j61(insets, header, overlay, action, position, content, layoutState, footer);
          composer.updateRememberedValue(measure);
        }
        tt1.f(null, measure as (Any?, Any?) -> Any?, composer, 0);
      } else {
        composer.skipToGroupEnd();
      }

      val restartScope = composer.endRestartGroup();
      if (restartScope != null) {
        restartScope.block = h61(position, header, footer, overlay, action, insets, content, changed);
      }
    }

    @JvmStatic
    fun keyActionToState(event: KeyEvent): Int {
      // ACTION_DOWN maps to 2 and ACTION_UP to 1; any other action value maps to 0.
      return when (event.action) {
        KeyEvent.ACTION_DOWN -> 2;
        KeyEvent.ACTION_UP -> 1;
        else -> 0;
      }
    }

    @JvmStatic
    fun getMonotonicFrameClock(context: CoroutineContext): MonotonicFrameClock? {
      // The clock is looked up under the key a3.W. If it is absent, the error call is made with
      // the withContext hint.
      val clock = context.get(a3.W) as MonotonicFrameClock?;
      if (clock != null) return clock;
      Preconditions.throwIllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
      return null;
    }

    @JvmStatic
    fun getSelectionRange(layout: TextLayout, scale: Int): ResolvedTextDirection {
      val layoutInput = layout.layoutInput;
      val multiParagraph = layout.multiParagraph;
      // offset holds the line index of scale. If the character before or after scale is on the
      // same line, layout.a(scale) is used; a position alone on its line goes to layout.g(scale).
      // For "ab" on one line, scale 1 finds index 0 on the same line and uses layout.a.
      if (layoutInput.annotatedString.text.length != 0) {
        val offset = multiParagraph.getLineForOffset(scale);
        // The neighbour lookups are bounded: scale-1 is not used at offset 0, and scale+1 is not
        // used at the text length. Empty text always goes to layout.g.
        if (scale != 0 && multiParagraph.getLineForOffset(scale - 1) == offset || scale != layoutInput.annotatedString.text.length && multiParagraph.getLineForOffset(scale + 1) == offset) {
          return layout.a(scale);
        }
      }
      return layout.g(scale);
    }

    /**
     * nextSpanTransition returns the limit when no span of the type starts or ends after -1, so
     * any other result means such a span exists. An empty Spanned returns 0, which equals its
     * length, so the result is false.
     */
    @JvmStatic
    fun hasSpanOfType(input: Spanned, type: Class<*>): Boolean {
      // Check if there's any span of the specified type;
      return input.nextSpanTransition(-1, input.length, type) != input.length;
    }

    @JvmStatic
    suspend fun awaitResult(scope: PointerScope): Any? {
      // Waits on Main-pass events and returns the first change of the first event whose type has a
      // bit in 0x42 and whose changes all pass qt.d. Every other event is dropped and waiting
      // continues.
      while (true) {
        val event = scope.awaitPointerEvent(PointerEventPass.Main) as PointerEvent;
        val changes = event.changes;
        if ((event.type and 0x42) != 0 && changes.all { qt.d(it as PointerChange) }) {
          return changes[0];
        }
      }
    }

    @JvmStatic
    fun createCoroutineHolder(block: (Any?, Any?) -> Any?): SequenceBuilder {
      val holder = SequenceBuilder();
      // The coroutine is created but not started; it is only stored in nextStep, with holder
      // passed in both of the first two argument positions.
      holder.nextStep = CoroutineIntrinsics.createCoroutineUnintercepted(holder, holder, block);
      return holder;
    }

    @JvmStatic
    fun binarySearchLong(values: LongArray, target: Long): Int {
      // values must be sorted ascending. With duplicate values, any index holding the target may
      // be returned.
      var l = 0;
      var r = values.lastIndex;
      while (l <= r) {
        // ushr 1 halves the sum as unsigned, so the midpoint stays correct even if l + r passes
        // Int.MAX_VALUE.
        val mid = (l + r) ushr 1;
        val value = values[mid];
        if (target > value) {
          l = mid + 1;
        } else if (target < value) {
          r = mid - 1;
        } else {
          return mid;
        }
      }
      // A miss returns -(insertion point + 1), which is always negative. Searching 5 in [1, 3, 7]
      // ends with l = 2 and returns -3, and an empty array returns -1.
      return -(l + 1);
    }

    @JvmStatic
    fun packTextRange(start: Int, end: Int): Long {
      // Negative values fail through Preconditions before any packing.
      if (start < 0 || end < 0) {
        Preconditions.throwIllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
      }
      // start fills the high 32 bits and end the low 32, and masking end stops its sign from
      // spreading over start. Start 2 and end 5 give 0x0000000200000005.
      return start.toLong() shl 32 or (end.toLong() and 0xFFFFFFFFL);
    }

    /**
     * Unlike launchStateFlow, no job is attached to the returned flow.
     */
    @JvmStatic
    fun newHolder(state: MutableStateFlow<Any?>): ReadonlyStateFlow = ReadonlyStateFlow(state, null)

    @JvmStatic
    fun coerceRange(maxOffset: Int, value: Long): Long {
      // Unpacks start from the high half and end from the low half, the layout that packTextRange
      // writes.
      val rawStart = (value shr 32).toInt();
      val rawEnd = (value and 0xFFFFFFFFL).toInt();
      // Each end is clamped to 0..maxOffset on its own, so start may still exceed end. With
      // maxOffset 4, (2, 9) becomes (2, 4) and (7, 1) becomes (4, 1).
      val start = rawStart.coerceAtLeast(0).coerceAtMost(maxOffset);
      val end = rawEnd.coerceAtLeast(0).coerceAtMost(maxOffset);
      // When no clamping happened, the original long is returned without repacking.
      if (start == rawStart && end == rawEnd) return value;
      return packTextRange(start, end);
    }

    @JvmStatic
    fun isPointInBounds(node: SizedModifierNode, value: Long): Boolean {
      // The result is false whenever the node or its inner coordinator is detached.
      if (node.node.isAttached) {
        val coordinates = LayoutNodeLookup.requireLayoutNode(node).nodes.innerCoordinator;
        if (coordinates.node.isAttached) {
          // localToRoot(0L) gives the root position of the node's local origin, packed as float
          // bits with x high and y low.
          val bounds = coordinates.localToRoot(0L);
          val left = Float.fromBits((bounds shr 32).toInt());
          val top = Float.fromBits((bounds and 0xFFFFFFFFL).toInt());
          // size is packed as two ints, width high and height low, so its halves are read as
          // integers and added to the float edges.
          val size = node.size;
          val bottom = (size and 0xFFFFFFFFL).toInt() + top;
          val pointX = Float.fromBits((value shr 32).toInt());
          // All four edges are inclusive: with left 10 and width 20, x 30 is inside and 30.1 is
          // not.
          if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
            val pointY = Float.fromBits((value and 0xFFFFFFFFL).toInt());
            if (top <= pointY && pointY <= bottom) {
              return true;
            }
          }
        }
      }
      return false;
    }

    @JvmStatic
    fun invokeComposable(composer: UiComposer, content: (Any?, Any?) -> Any?) {
      // TypeIntrinsics checks that content is a two-argument function before it is called with the
      // composer and 1.
      TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, content);
      content(composer, 1);
    }

    @JvmStatic
    fun needsLookahead(node: LayoutNode): Boolean {
      // True only for a node inside a lookahead scope whose parent is null or has no
      // lookaheadRoot, or whose layout delegate is marked detachedFromParentLookaheadPass. A node
      // without a lookaheadRoot always gives false.
      if (node.lookaheadRoot != null) {
        val parent = node.parent();
        if (parent?.lookaheadRoot == null || node.layoutDelegate.detachedFromParentLookaheadPass) {
          return true;
        }
      }
      return false;
    }

    @JvmStatic
    fun nextNodeOfKind(node: DelegatableNode, mask: Int): ModifierNode? {
      var child = (node as ModifierNode).node.child;
      // The child's aggregateChildKindSet is tested first, so no walk happens when no node in the
      // chain can match mask.
      if (child != null && (child.aggregateChildKindSet and mask) != 0) {
        // Follows child links one at a time and returns the first node that has any mask bit in
        // its own kindSet.
        while (child != null) {
          val kind = child.kindSet;
          // A node with the 2 bit in its kindSet ends the walk with null, even if it also matches
          // mask, because this test runs first.
          if ((kind and 2) != 0) return null;
          if ((kind and mask) != 0) return child;
          child = child.child;
        }
      }
      return null;
    }

    @JvmStatic
    fun updateSelectionDrag(value: TextFieldValue, layoutInputs: TextLayoutInputs, layout: TextLayout, coordinates: LayoutCoordinates, requester: InputSession, allowRangeClamp: Boolean, offsetMapping: OffsetMapping) {
      // Nothing is done when allowRangeClamp is false.
      if (allowRangeClamp) {
        // The offset from TextRanges.max(value.selection) is mapped into transformed text before a
        // cursor rectangle is chosen.
        var transformedContentOffset = offsetMapping.originalToTransformed(TextRanges.max(value.selection));
        // Offsets inside the text use their own cursor rectangle. An offset at or past the end
        // steps back one character, so with length 5, offset 5 uses the rectangle at 4. Only empty
        // text with offset 0 falls back to a rectangle 1 wide and as tall as the measured default
        // text.
        val nextRange: Rect =
            if (transformedContentOffset < layout.layoutInput.annotatedString.text.length) {
              layout.getCursorRect(transformedContentOffset);
            } else if (transformedContentOffset != 0) {
              transformedContentOffset--;
              layout.getCursorRect(transformedContentOffset);
            } else {
              val size = TextFieldSizes.computeSizeForDefaultText(layoutInputs.style as TextStyle, layoutInputs.density as Density, layoutInputs.fontFamilyResolver as FontFamily.Resolver, layoutInputs.text as String);
              Rect(0.0f, 0.0f, 1.0f, (size and 0xFFFFFFFFL).toInt().toFloat());
            }
        val top = nextRange.top;
        val left = nextRange.left;
        // Only the top-left corner is converted to root coordinates, packed as float bits with x
        // high and y low. Width and height are taken from the local rectangle unchanged.
        val position = coordinates.localToRoot((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL));
        val x = Float.fromBits((position shr 32).toInt());
        val y = Float.fromBits((position and 0xFFFFFFFFL).toInt());
        val topLeft = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL);
        val width = nextRange.right - left;
        val height = nextRange.bottom - top;
        val dragRect = Rects.fromOffsetAndSize(topLeft, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL));
        // The rectangle is passed on only when the stored requester equals this one.
        if (requester.service.currentSession.get() as InputSession == requester) {
          requester.platform.notifyFocusedRect(dragRect);
        }
      }
    }
  }

}

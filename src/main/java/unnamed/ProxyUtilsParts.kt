/*
 * Declares the types, objects and signatures that ProxyUtils' non-app functions compile against.
 * These cover a modifier-node tree with kind masks and sizes, layout coordinates, the coroutine
 * pieces for stateIn and launch, text selection and layout queries, an input session, and
 * composable helpers with their lambda classes. Preconditions throws the exception type it names
 * with the given message. TextRanges unpacks both ends of a packed range. The lateinit fields in
 * several singletons must be assigned before their first read.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineStart

// Library internals that the non-app functions of ProxyUtils reach, where the real member can't
// be called from here. Only the members those functions use: none of them runs in the app.

// The service fields.
interface gy
interface f6
interface n3
interface mi

// Modifier nodes and their layout node (requireView, isPointInBounds, nextNodeOfKind).
open class ModifierNode {
  /**
   * lateinit: reading node before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var node: ModifierNode
  /**
   * Starts false, so a new node counts as detached until something sets it.
   */
  var isAttached = false
  /**
   * Null when no child has been linked.
   */
  var child: ModifierNode? = null
  var aggregateChildKindSet = 0
  var kindSet = 0
}

/** A node with a size (width and height packed). */
open class SizedModifierNode : ModifierNode() {
  /**
   * Starts at 0L, so both packed halves, width and height, read as zero until assigned.
   */
  var size = 0L
}

interface DelegatableNode

interface LayoutCoordinates {
  /** Its Modifier node. */
  val node: ModifierNode
  fun localToRoot(position: Long): Long
}

object Preconditions {
  /**
   * Always throws. It is declared to return Unit rather than Nothing, so Kotlin still treats code
   * after the call as reachable, and callers need their own return or value there.
   */
  fun throwIllegalStateException(message: String) {
    throw IllegalStateException(message)
  }

  /**
   * Works like the state check: the message becomes the IllegalArgumentException's message, and
   * the call never completes normally.
   */
  fun throwIllegalArgumentException(message: String) {
    throw IllegalArgumentException(message)
  }
}

object OwnerLookup {
  fun requireOwner(node: LayoutNode): Any = TODO()
}

object LayoutNodeLookup {
  fun requireLayoutNode(node: ModifierNode): LayoutNode = TODO()
}

// launchStateFlow (stateIn).
interface SourceFlow
interface SharingStarted
interface UpstreamFlow

interface LaunchScope {
  fun coroutineContext(): CoroutineContext
}

interface CoroutineContext {
  fun get(key: Any?): Any?
  fun plus(context: CoroutineContext): CoroutineContext
}

class SharingConfig(source: SourceFlow, context: Any?, variant: Byte) {
  val upstream: Any? = null
  val context: Any? = null
}

object EmptyCoroutineContext {
  val instance: Any? = null
}

object SharingStartedDefaults {
  /**
   * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var eagerly: SharingStarted
}

class StateInBlock(vararg captured: Any?)

object CoroutineContexts {
  fun newCoroutineContext(scopeContext: CoroutineContext, context: CoroutineContext, addDefaults: Boolean): CoroutineContext = TODO()
}

object ClipModifiers {
  fun clipToBounds(modifier: Modifier2): Modifier2 = TODO()
}

object DispatcherDefaults {
  /**
   * lateinit, like the other defaults here: a read before assignment throws.
   */
  lateinit var default: CoroutineContext
}

open class StandaloneCoroutine(context: CoroutineContext, active: Boolean) {
  fun start(start: CoroutineStart, receiver: StandaloneCoroutine, block: Any?) {}
}

/**
 * Always constructs its base with active set to false, whereas direct StandaloneCoroutine callers
 * choose the flag.
 */
class LazyStandaloneCoroutine(context: CoroutineContext, block: Any?) : StandaloneCoroutine(context, false)


// toExtractedText, getSelectionRange and updateSelectionDrag.
interface TextValue {
  val text: String
}

interface TextFieldValue {
  val annotatedString: TextValue
  /** The selection, packed as by packTextRange. */
  val selection: Long
}

/** The lower and the upper end of a range packed as by packTextRange. */
object TextRanges {
  /**
   * The two ends are the arithmetic-shifted upper 32 bits and the truncated lower 32 bits. For
   * example, (7L shl 32) or 3L gives 3, and the reversed (3L shl 32) or 7L also gives 3.
   */
  fun min(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
  /**
   * Mirror of min: for (7L shl 32) or 3L it returns 7, whichever end was packed first.
   */
  fun max(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}

interface ParagraphLines {
  fun getLineForOffset(offset: Int): Int
}

/** A text layout result: a and g give directions. */
interface TextLayout {
  val layoutInput: TextFieldValue
  val multiParagraph: ParagraphLines
  fun a(offset: Int): ResolvedTextDirection
  fun g(offset: Int): ResolvedTextDirection
  fun getCursorRect(offset: Int): androidx.compose.ui.geometry.Rect
}

interface ResolvedTextDirection

/** The inputs of a text layout. */
interface TextLayoutInputs {
  val style: Any?
  val density: Any?
  val fontFamilyResolver: Any?
  val text: Any?
}

object TextFieldSizes {
  fun computeSizeForDefaultText(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver, text: String): Long = TODO()
}

/** Rect(offset, size) */
object Rects {
  fun fromOffsetAndSize(offset: Long, size: Long): Any? = TODO()
}

interface InputSession {
  val service: InputService
  val platform: InputPlatform
}

interface InputService {
  /**
   * Held in an AtomicReference, so the latest session is visible across threads, and compareAndSet
   * replaces it only if it is still the expected one.
   */
  val currentSession: java.util.concurrent.atomic.AtomicReference<Any?>
}

interface InputPlatform {
  fun notifyFocusedRect(rect: Any?)
}

// The Compose functions.
interface j40
interface jc0
interface kf0
interface cg0
interface um
interface ho0
interface y30

/** A composable lambda. */
interface ComposableContent {
  /**
   * changed carries the caller's parameter change bits, as Compose passes them to composable
   * lambdas.
   */
  fun invoke(composer: UiComposer, changed: Int)
}

/** Holds the Modifier companion. */
object ModifierCompanion {
  /**
   * Must be assigned before first use; an earlier read throws
   * UninitializedPropertyAccessException.
   */
  lateinit var instance: Modifier2
}

object ContentScaleDefaults {
  /**
   * lateinit: unassigned reads throw, as for the other defaults.
   */
  lateinit var fit: ContentScale
}

object o5 {
  val g: Any? = null
}

object LifecycleLocals {
  val localLifecycleOwner: Any? = null
}

object wk0 {
  val a: Any? = null
}

/** Alignments and CompositionLocal keys. */
object a3 {
  lateinit var j: Alignment
  val I: Any? = null
  val W: Any? = null
  val Z: Any? = null
  val f: Any? = null
}

object qr {
  val h: Any? = null
  fun lifecycleStartEffectImpl(owner: LifecycleOwner?, holder: vh0, effects: j40, composer: UiComposer) {}
}

object qt {
  fun F(content: jc0, composer: UiComposer): Any? = TODO()
  fun d(change: PointerChange): Boolean = TODO()
}

object xr {
  fun a(content: Any?, composer: UiComposer, changed: Int) {}
}

object hb0 {
  lateinit var e: ComposableContent
  lateinit var f: ComposableContent
  lateinit var g: ComposableContent
  fun f(value: Any?, composer: UiComposer, changed: Int): Any? = TODO()
}

object tt1 {
  fun z(restore: y30, composer: UiComposer, changed: Int): Any? = TODO()
  fun d(modifier: Modifier2, content: ComposableContent, composer: UiComposer, changed: Int) {}
  fun x(modifier: Modifier2, block: j40): Modifier2 = TODO()
  fun f(modifier: Any?, measurePolicy: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {}
}

/** A CompositionLocal. */
interface ProvidedLocal {
  fun provides(value: Any?): Any?
}

object sh1 {
  lateinit var a: ProvidedLocal
  lateinit var b: ProvidedLocal
}

object ig {
  fun c(alignment: Any?, propagateMinConstraints: Boolean): Any? = TODO()
}

object ss {
  fun d(modifier: Modifier2, content: ComposableContent, composer: UiComposer, changed: Int) {}
}

object ContentColors {
  /**
   * Takes and returns colours in packed Long form, the same form Surfaces.surface expects for
   * contentColor.
   */
  fun contentColorFor(color: Long, composer: UiComposer): Long = TODO()
}

class PackedColor(val n: Long)

class uk0(val a: PackedColor)

class InsetsSides(val g: Any?, val b: Any?)

object ql1 {
  fun d(composer: UiComposer): InsetsSides = TODO()
}

object Surfaces {
  /**
   * color and contentColor are packed Longs; changed and defaults are Compose's change and default
   * bit masks for the call.
   */
  fun surface(
    modifier: Modifier2,
    shape: Any?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    border: Any?,
    content: Any?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
  ) {}
}

class vh0(lifecycle: Any?)
class zu0(first: Any?, second: Any?) : ho0
class n8(job: Any?, variant: Byte) : y30
class eo1(first: Any?, second: Any?)
class ko0(insets: eo1)
class l61

// Lambda classes for the restart and content lambdas.
class t70(vararg captured: Any?)
class ef(vararg captured: Any?) : j40
class l5(vararg captured: Any?)
class tb(vararg captured: Any?)
class pb(vararg captured: Any?)
class v2(vararg captured: Any?)
class nb(vararg captured: Any?)
class m8(vararg captured: Any?)
class u2(vararg captured: Any?)
class c(vararg captured: Any?) : j40
class h61(vararg captured: Any?)
class i61(vararg captured: Any?)
class j61(vararg captured: Any?)

// awaitResult, createCoroutineHolder and invokeComposable.
/** A pointer input scope. */
interface PointerScope {
  /**
   * A suspend function, callable only from a coroutine or another suspend function, with the pass
   * chosen from Compose's PointerEventPass.
   */
  suspend fun awaitPointerEvent(pass: androidx.compose.ui.input.pointer.PointerEventPass): Any?
}

interface PointerEvent {
  val changes: List<Any?>
  val type: Int
}

interface PointerChange

class SequenceBuilder {
  var nextStep: Any? = null
}

object TypeIntrinsics {
  fun beforeCheckcastToFunctionOfArity(arity: Int, function: Any?) {}
}

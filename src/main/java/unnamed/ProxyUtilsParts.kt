package unnamed

// Library internals that the non-app functions of ProxyUtils reach, under the names R8 gave them.
// Only the members those functions use: none of them runs in the app.

// boundingRect and the service fields.
/** A rectangle: left, top, right, bottom. */
class y11(val a: Float, val b: Float, val c: Float, val d: Float)

interface gy
interface f6
interface n3
interface mi

// Modifier nodes and their layout node (requireView, isPointInBounds, nextNodeOfKind).
/** A Modifier.Node: e = node, r = isAttached, j = child, h = aggregateChildKindSet, g = kindSet. */
open class wl0 {
  lateinit var e: wl0
  var r = false
  var j: wl0? = null
  var h = 0
  var g = 0
}

/** A node with a size (u, width and height packed). */
open class uv : wl0() {
  var u = 0L
}

interface xs

/** Layout coordinates: f0 = its Modifier node, W = localToRoot. */
interface gd0 {
  val f0: wl0
  fun W(position: Long): Long
}

object i90 {
  fun b(message: String) {
    throw IllegalStateException(message)
  }
}

/** requireOwner */
object be0 {
  fun a(node: yd0): Any = TODO()
}

/** requireLayoutNode */
object ys {
  fun L(node: wl0): yd0 = TODO()
}

// launchStateFlow and newHolder (stateIn and asStateFlow).
interface n1
interface md1
interface h10

/** A CoroutineScope: f = coroutineContext. */
interface qp {
  fun f(): nq
}

/** A CoroutineContext: k = get, i = plus. */
interface nq {
  fun k(key: Any?): Any?
  fun i(context: nq): nq
}

/** The sharing configuration: f = upstream, g = context. */
class p90(source: n1, context: Any?, variant: Byte) {
  val f: Any? = null
  val g: Any? = null
}

object cz {
  val e: Any? = null
}

/** Holds SharingStarted.Eagerly. */
object bb1 {
  lateinit var a: md1
}

typealias zq = kotlinx.coroutines.CoroutineStart

class sw(vararg captured: Any?)

/** t = newCoroutineContext, i = clipToBounds. */
object s4 {
  fun t(scopeContext: nq, context: nq, addDefaults: Boolean): nq = TODO()
  fun i(modifier: xl0): xl0 = TODO()
}

/** Holds Dispatchers.Default. */
object qu {
  lateinit var a: nq
}

/** A coroutine: g0 = start. */
open class hd1(context: nq, active: Boolean) {
  fun g0(start: zq, receiver: hd1, block: Any?) {}
}

/** A lazily started coroutine. */
class og0(context: nq, block: Any?) : hd1(context, false)


// toExtractedText, getSelectionRange and updateSelectionDrag.
interface TextValue {
  val f: String
}

/** A text field value: a = the text, b = the selection packed as by packTextRange. */
interface rj1 {
  val a: TextValue
  val b: Long
}

/** f = the lower end, e = the upper end of a range packed as by packTextRange. */
object nk1 {
  fun f(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
  fun e(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}

interface ParagraphLines {
  fun d(offset: Int): Int
}

/** A text layout result: a = input, b = paragraphs, a/g = directions, b = cursor rectangle. */
interface gk1 {
  val a: rj1
  val b: ParagraphLines
  fun a(offset: Int): a31
  fun g(offset: Int): a31
  fun b(offset: Int): y11
}

interface a31

/** The inputs of a text layout: style, density, font resolver, text. */
interface yt {
  val c: Any?
  val d: Any?
  val e: Any?
  val f: Any?
}

interface uk1
interface mt
interface b30
interface xi0

/** computeSizeForDefaultText */
object ei1 {
  fun a(style: uk1, density: mt, fontFamilyResolver: b30, text: xi0): Long = TODO()
}

/** Rect(offset, size) */
object pr {
  fun b(offset: Long, size: Long): Any? = TODO()
}

/** A text input session: a = its service, b = its platform side. */
interface bk1 {
  val a: InputService
  val b: InputPlatform
}

interface InputService {
  val b: java.util.concurrent.atomic.AtomicReference<Any?>
}

interface InputPlatform {
  fun h(rect: Any?)
}

/** An offset mapping: k = originalToTransformed. */
interface xq0 {
  fun k(offset: Int): Int
}

// The Compose functions.
interface ju0
interface of
interface d41
interface fl0
interface j40
interface jc0
interface kf0
interface cg0
interface um
interface ho0
interface y30
interface gr1

/** A Modifier: c = then. */
interface xl0 {
  fun c(other: xl0): xl0
}

/** A composable lambda: h = invoke. */
interface qm {
  fun h(composer: g50, changed: Int)
}

interface n40 {
  fun h(composer: g50, changed: Int)
}

/** A LifecycleOwner: g = lifecycle. */
interface oh0 {
  fun g(): Any?
}

/** Holds the Modifier companion. */
object ul0 {
  lateinit var a: xl0
}

object ep {
  lateinit var a: d41
}

object o5 {
  val g: Any? = null
}

object ri0 {
  val a: Any? = null
}

object wk0 {
  val a: Any? = null
}

/** Alignments, ComposeUiNode setters and CompositionLocal keys. */
object a3 {
  lateinit var j: of
  val A: Any? = null
  val B: Any? = null
  val C: Any? = null
  val D: Any? = null
  val I: Any? = null
  val W: Any? = null
  val Z: Any? = null
  val f: Any? = null
}

/** C = materialize, f = LifecycleStartEffectImpl. */
object qr {
  val h: Any? = null
  fun C(composer: g50, modifier: xl0): Any? = modifier
  fun f(owner: oh0?, holder: vh0, effects: j40, composer: g50) {}
}

object qt {
  fun F(content: jc0, composer: g50): Any? = TODO()
  fun d(change: my0): Boolean = TODO()
}

object xr {
  fun a(content: Any?, composer: g50, changed: Int) {}
}

object hb0 {
  lateinit var e: qm
  lateinit var f: qm
  lateinit var g: qm
  fun f(value: Any?, composer: g50, changed: Int): Any? = TODO()
}

object tt1 {
  fun z(restore: y30, composer: g50, changed: Int): Any? = TODO()
  fun d(modifier: xl0, content: qm, composer: g50, changed: Int) {}
  fun x(modifier: xl0, block: j40): xl0 = TODO()
  fun f(modifier: Any?, measurePolicy: n40, composer: g50, changed: Int) {}
}

/** A CompositionLocal: a = provides. */
interface ProvidedLocal {
  fun a(value: Any?): Any?
}

object sh1 {
  lateinit var a: ProvidedLocal
  lateinit var b: ProvidedLocal
}

object ig {
  fun c(alignment: Any?, propagateMinConstraints: Boolean): Any? = TODO()
}

object ss {
  fun d(modifier: xl0, content: qm, composer: g50, changed: Int) {}
}

/** contentColorFor */
object el {
  fun b(color: Long, composer: g50): Long = TODO()
}

class PackedColor(val n: Long)

class uk0(val a: PackedColor)

class InsetsSides(val g: Any?, val b: Any?)

object ql1 {
  fun d(composer: g50): InsetsSides = TODO()
}

/** Surface */
object of1 {
  fun a(
    modifier: xl0,
    shape: Any?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    border: Any?,
    content: Any?,
    composer: g50,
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

// Lambda classes R8 made for the restart and content lambdas.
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

// getMonotonicFrameClock, awaitResult, createCoroutineHolder, invokeComposable, packTextRange.
interface x8

object fd {
  fun n(message: String) {
    throw IllegalStateException(message)
  }
}

/** A pointer input scope: a = awaitPointerEvent. */
interface wf1 {
  suspend fun a(pass: fy0): Any?
}

typealias fy0 = androidx.compose.ui.input.pointer.PointerEventPass

/** A pointer event: a = changes, d = type. */
interface ey0 {
  val a: List<Any?>
  val d: Int
}

interface my0

/** A sequence builder: g = its next step. */
class ba1 {
  var g: Any? = null
}

/** beforeCheckcastToFunctionOfArity */
object in1 {
  fun D(arity: Int, function: Any?) {}
}

object j90 {
  fun a(message: String) {
    throw IllegalArgumentException(message)
  }
}

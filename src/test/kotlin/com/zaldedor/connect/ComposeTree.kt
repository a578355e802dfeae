package com.zaldedor.connect

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Reads and drives a Compose screen under Robolectric through its semantics tree (no ui-test). */
object ComposeTree {
    fun idle(frames: Int = 3) {
        repeat(frames) { shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(v: View): View? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
        return null
    }

    fun rootNode(activity: Activity): SemanticsNode =
        ((root(activity.window.decorView) ?: error("no Compose view")) as RootForTest)
            .semanticsOwner.unmergedRootSemanticsNode

    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(rootNode(activity))
        return out
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
    }

    fun tag(n: SemanticsNode): String? = n.config.getOrNull(SemanticsProperties.TestTag)

    fun ownText(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()).joinToString(" ")

    /** The node with this test tag, or else the nearest clickable node holding (or around) this text. */
    fun find(activity: Activity, key: String): SemanticsNode {
        val all = nodes(activity)
        all.firstOrNull { tag(it) == key }?.let { return it }
        val hit = all.firstOrNull { ownText(it) == key } ?: all.firstOrNull { ownText(it).contains(key) }
            ?: error("nothing shows \"$key\"; screen: ${texts(activity)}")
        var n: SemanticsNode? = hit
        while (n != null) {
            if (n.config.contains(SemanticsActions.OnClick) || n.config.contains(SemanticsActions.SetText)) return n
            n = n.parent
        }
        return hit
    }

    /** The node [find] gives, when a user can use it: a disabled control takes no tap and no text. */
    private fun findEnabled(activity: Activity, key: String): SemanticsNode = find(activity, key).also {
        check(it.config.getOrNull(SemanticsProperties.Disabled) == null) { "\"$key\" is disabled" }
    }

    fun click(activity: Activity, key: String) {
        val action = findEnabled(activity, key).config.getOrNull(SemanticsActions.OnClick)?.action
            ?: error("\"$key\" is not clickable")
        action.invoke()
        idle()
    }

    fun type(activity: Activity, key: String, text: String) {
        val action = findEnabled(activity, key).config.getOrNull(SemanticsActions.SetText)?.action
            ?: error("\"$key\" is not a text field")
        action.invoke(AnnotatedString(text))
        idle()
    }

    /** One line a node: texts, tag, and whether it can be tapped or typed into. */
    fun dump(activity: Activity): String = buildString {
        fun walk(n: SemanticsNode, depth: Int) {
            val c = n.config
            val parts = listOfNotNull(
                ownText(n).takeIf { it.isNotEmpty() }?.let { "\"$it\"" },
                c.getOrNull(SemanticsProperties.EditableText)?.let { "field=\"${it.text}\"" },
                tag(n)?.let { "tag=$it" },
                if (c.contains(SemanticsActions.OnClick)) "clickable" else null,
                if (c.getOrNull(SemanticsProperties.Disabled) != null) "disabled" else null,
            )
            if (parts.isNotEmpty()) append("  ".repeat(depth)).append("- ").append(parts.joinToString(" ")).append('\n')
            n.children.forEach { walk(it, if (parts.isNotEmpty()) depth + 1 else depth) }
        }
        walk(rootNode(activity), 0)
    }
}

package com.zaldedor.connect.fragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ChainedModifier
import unnamed.EnumBackedList
import unnamed.Modifier2
import unnamed.PropertyMergeFunction
import unnamed.ProxyUtils

class FragmentRulesTest {
    private class Element(val name: String) : Modifier2 {
        override fun toString() = name
    }

    private enum class Shade { LIGHT, DARK }
    private enum class Other { FIRST, SECOND, THIRD }

    @Test
    fun enumBackedListFindsConstantsByOrdinalAndIdentity() {
        val list = EnumBackedList(arrayOf<Enum<*>>(Shade.LIGHT, Shade.DARK))
        assertEquals(2, list.size)
        assertEquals(Shade.DARK, list[1])
        assertTrue(list.contains(Shade.DARK))
        assertEquals(1, list.indexOf(Shade.DARK))
        assertEquals(1, list.lastIndexOf(Shade.DARK))
        // Same ordinal in another enum, an ordinal past the end, and a non-enum are all absent.
        for (absent in listOf<Any?>(Other.SECOND, Other.THIRD, "DARK", null)) {
            assertFalse("$absent", list.contains(absent))
            assertEquals("$absent", -1, list.indexOf(absent))
            assertEquals("$absent", -1, list.lastIndexOf(absent))
        }
        val error = assertThrows(IndexOutOfBoundsException::class.java) { list[2] }
        assertEquals("index: 2, size: 2", error.message)
    }

    @Test
    fun chainedModifierFoldsOuterFirstAndComparesInOrder() {
        val (a, b, c) = listOf("a", "b", "c").map(::Element)
        val chain = a.then(b).then(c)
        val visited = mutableListOf<Any?>()
        val folded = chain.apply({ acc, element -> visited += element; acc }, "start")
        assertEquals("start", folded)
        assertEquals(listOf(a, b, c), visited)
        assertEquals("[a, b, c]", chain.toString())
        assertEquals(ChainedModifier(a, b), ChainedModifier(a, b))
        assertEquals(ChainedModifier(a, b).hashCode(), ChainedModifier(a, b).hashCode())
        assertNotEquals(ChainedModifier(a, b), ChainedModifier(b, a))
        assertTrue(chain.matches { it is Element })
        assertFalse(chain.matches { it !== b })
    }

    @Test
    fun findOneKeepsTheFirstKeyedElementOfAContext() {
        fun element(type: String) = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(Class.forName("unnamed.$type"))) { _, _, _ -> type }
        val (a, b, plain) = listOf("KeyedElement", "KeyedElement", "ContextElement").map(::element)
        val findOne = PropertyMergeFunction(8)
        assertSame(a, listOf(plain, a, plain, b).fold(null as Any?) { found, e -> findOne.merge(found, e) })
        assertNull(listOf(plain, plain).fold(null as Any?) { found, e -> findOne.merge(found, e) })
    }

    @Test
    fun textRangesPackClampAndSearch() {
        assertEquals(0x0000000300000007L, ProxyUtils.packTextRange(3, 7))
        assertThrows(IllegalArgumentException::class.java) { ProxyUtils.packTextRange(-1, 2) }
        val inRange = ProxyUtils.packTextRange(2, 4)
        assertEquals(inRange, ProxyUtils.coerceRange(5, inRange))
        assertEquals(ProxyUtils.packTextRange(2, 5), ProxyUtils.coerceRange(5, ProxyUtils.packTextRange(2, 9)))
        // Each end is clamped on its own, without reordering: (7, -1) becomes (5, 0).
        assertEquals(ProxyUtils.packTextRange(5, 0), ProxyUtils.coerceRange(5, ProxyUtils.packTextRange(7, 0) or 0xFFFFFFFFL))

        val values = longArrayOf(10, 20, 30)
        // target -> found index, or -(insertion point + 1)
        for ((target, expected) in listOf(20L to 1, 5L to -1, 25L to -3, 35L to -4)) {
            assertEquals("$target", expected, ProxyUtils.binarySearchLong(values, target))
        }
        assertEquals(-1, ProxyUtils.binarySearchLong(LongArray(0), 7))
    }

    @Test
    fun systemPropLongReadsInRangeValuesAndRejectsOthers() {
        val name = "frag.test.prop"
        try {
            assertEquals(9L, ProxyUtils.systemPropLong(name, 9, 1, 10))
            System.setProperty(name, "7")
            assertEquals(7L, ProxyUtils.systemPropLong(name, 9, 1, 10))
            for (bad in listOf("11", "0", "seven")) {
                System.setProperty(name, bad)
                assertThrows(bad, IllegalStateException::class.java) { ProxyUtils.systemPropLong(name, 9, 1, 10) }
            }
        } finally {
            System.clearProperty(name)
        }
    }
}

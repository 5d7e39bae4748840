/*
 * One mutable class serving several unrelated modes, chosen by the constructor. Mode 2 is a
 * growable long list, mode 6 an int table with a presence bitmask, mode 3 holds initialization
 * data with a length, mode 5 holds flags with text, and mode 4 and the rest hold other buffers.
 * buffer is the mode's storage. flags serves as the value count in mode 2, as the bitmask for
 * set(), and as a running byte count in readVint. Each method casts buffer to its own mode's type,
 * so calling a method meant for another mode throws ClassCastException.
 */
package app.media

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import fa.x_2
import jc.i_2
import jc.l_2
import media.seek.e_2
import java.util.Arrays
import java.util.Collections
import rb.m_2
import rb.n_2

/**
 * Library code that the minifier merged into ValueBuffer: ExoPlayer's LongArray, HEVC config
 * parser and VarintReader, and OkHttp's http2 Settings (the modes other than the binding
 * delegate's). Nothing in the app uses it; it stays out of the build (not-built.txt), the served
 * libraries being the one copy.
 */
class ValueBufferLibraryParts<R : Fragment, T : ViewDataBinding> {
    var mode = 0
    var buffer: Any? = null
    var flags = 0

    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            // Mode 2 starts with room for 32 longs, and setValue doubles it when it is full.
            2 -> buffer = LongArray(32)
            4 -> buffer = l_2.DEFAULT
            6 -> buffer = IntArray(10)
            else -> buffer = n_2(8)
        }
    }

    constructor(flags: Int, text: String?) {
        mode = 5
        this.flags = flags
        buffer = text
    }

    constructor(initializationData: List<*>?, length: Int) {
        mode = 3
        buffer = initializationData
        flags = length
    }

    /**
     * flags counts the stored values. When it equals the capacity, the array is copied at twice
     * the size: 32 values fill the first array, and the 33rd grows it to 64.
     */
    fun setValue(input: Long) {
        val values = buffer as LongArray
        if (flags == values.size) {
            buffer = Arrays.copyOf(values, flags * 2)
        }
        (buffer as LongArray)[flags++] = input
    }

    /**
     * The bound is the stored count, not the array length, so slots left spare by growth cannot be
     * read.
     */
    fun get(index: Int): Long {
        if (index < 0 || index >= flags) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $flags")
        }
        return (buffer as LongArray)[index]
    }

    // Value at index 7 if its bit is set, otherwise 65535.
    fun valueAtSevenOrDefault(): Int {
        // 0x80 is bit 7, the bit that set() turns on for id 7.
        return if (flags and 0x80 != 0) (buffer as IntArray)[7] else 65535
    }

    /**
     * The first byte's leading zero bits give the count of extra bytes. E.g. first byte 0x41 (0100
     * 0001): the mask stops at 0x40 after one shift, so length is 1; clearing the marker leaves
     * 0x01; a next byte of 0x23 gives 0x0123 = 291. A zero first byte has no marker bit, so
     * Long.MIN_VALUE is returned and flags is left unchanged. Otherwise flags grows by length + 1.
     */
    fun readVint(input: e_2): Long {
        val scratch = buffer as n_2
        input.e(scratch.a as ByteArray, 0, 1, false)
        var firstByteValue: Int = (scratch.a as ByteArray)[0].toInt() and 0xFF
        if (firstByteValue == 0) {
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var length = 0
        while ((firstByteValue and mask) == 0) {
            mask = mask shr 1
            ++length
        }
        firstByteValue = firstByteValue and mask.inv()
        input.e(scratch.a as ByteArray, 1, length, false)
        var v = firstByteValue
        for (i in 0 until length) {
            v = v shl 8
            v = v or ((scratch.a as ByteArray)[i + 1].toInt() and 0xFF)
        }
        val vint = v.toLong()
        flags = length + 1 + flags
        return vint
    }

    /**
     * Ids below 0 or past the table are ignored. Otherwise the value is stored and bit id is set
     * in flags, so size() counts distinct ids: set(7, a) then set(7, b) still counts 1.
     */
    fun set(id: Int, value: Int): ValueBuffer<R, T> {
        if (id >= 0) {
            val values = buffer as IntArray
            if (id < values.size) {
                flags = 1 shl id or flags
                values[id] = value
            }
        }
        return this
    }

    /**
     * Mode 2 reports the value count. Every other mode reports the set bits in flags, which is an
     * entry count only for the int table.
     */
    fun size(): Int {
        return when (mode) {
            2 -> flags
            else -> Integer.bitCount(flags)
        }
    }

    fun build(): i_2 {
        return i_2(flags, buffer as l_2)
    }

    companion object {
        @JvmStatic
        fun parseHevcConfig(configurationData: n_2): ValueBuffer<*, *> {
            try {
                configurationData.F(21)
                // Only the low two bits are kept, and the stored length is that plus one, so 3
                // gives 4.
                val lengthSizeMinusOne: Int = configurationData.s() and 0x03
                val numberOfArrays: Int = configurationData.s()
                val csdStartPosition: Int = configurationData.b
                // First pass: total size of all NAL units, each with a start code prefix.
                var csdLength = 0
                for (i in 0 until numberOfArrays) {
                    configurationData.F(1)
                    val numberOfNalus: Int = configurationData.x()
                    for (j in 0 until numberOfNalus) {
                        val nalUnitLength: Int = configurationData.x()
                        csdLength += 4 + nalUnitLength
                        configurationData.F(nalUnitLength)
                    }
                }
                configurationData.E(csdStartPosition)
                val constructedData: ByteArray = ByteArray(csdLength)
                var csdOffset = 0
                for (i in 0 until numberOfArrays) {
                    configurationData.F(1)
                    val numberOfNalus: Int = configurationData.x()
                    for (j in 0 until numberOfNalus) {
                        val nalUnitLength: Int = configurationData.x()
                        val startCode: ByteArray = m_2.a
                        System.arraycopy(
                            startCode, 0, constructedData, csdOffset,
                            startCode.size
                        )
                        csdOffset += startCode.size
                        System.arraycopy(
                            configurationData.a as ByteArray,
                            configurationData.b, constructedData, csdOffset, nalUnitLength
                        )
                        csdOffset += nalUnitLength
                        configurationData.F(nalUnitLength)
                    }
                }
                // When there are no units at all, the initialization data is null rather than an
                // empty list.
                return ValueBuffer<Fragment, ViewDataBinding>(
                    if (csdLength == 0) null else Collections.singletonList(constructedData),
                    lengthSizeMinusOne + 1
                )
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Running past the end of the array surfaces as ArrayIndexOutOfBoundsException and
                // is rethrown as x_2, keeping the cause.
                throw x_2("Error parsing HEVC config", e)
            }
        }
    }
}

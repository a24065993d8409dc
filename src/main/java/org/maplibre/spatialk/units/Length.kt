package org.maplibre.spatialk.units

/** A unit of length and how it prints. */
interface LengthUnit {
    val metersPerUnit: Double

    fun format(value: Double): String
}

/** The international system's units. */
object International {
    @JvmField
    val Meters: LengthUnit = object : LengthUnit {
        override val metersPerUnit = 1.0

        override fun format(value: Double) = "$value m"
    }
}

/** A length, kept in meters. */
@JvmInline
value class Length(val meters: Double)

fun Double.toLength(unit: LengthUnit) = Length(this * unit.metersPerUnit)

package io.element.android.libraries.dateformatter.impl

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Formats dates and times for display. */
class DefaultDateFormatter(
    val input1: DefaultDateFormatterInput1,
    val input2: DefaultDateFormatterInput2,
    val dateFormatterDay: DefaultDateFormatterDay,
    val input4: DefaultDateFormatterInput4,
    val input5: DefaultDateFormatterInput5,
)

/** The current local date and time. */
class LocalDateTimeProvider

/** The date formats the app uses. */
class DateFormatters

/** Formats days relative to today. */
class DefaultDateFormatterDay

/** Notices date and time changes, such as a new day. */
class DefaultDateTimeObserver

// Each class below is DefaultDateFormatter's input of that number, built from what its factory
// passes. Its second input, DefaultDateFormatterInput2, is written in Java.
class DefaultDateFormatterInput1(
    val stringProvider: AndroidStringProvider,
    val localDateTimeProvider: LocalDateTimeProvider,
    val dateFormatters: DateFormatters,
    val dateFormatterDay: DefaultDateFormatterDay,
)

class DefaultDateFormatterInput4(val localDateTimeProvider: LocalDateTimeProvider, val dateFormatters: DateFormatters)

class DefaultDateFormatterInput5(val localDateTimeProvider: LocalDateTimeProvider, val dateFormatters: DateFormatters)

package uniffi.matrix_sdk_ui

import uniffi.ruma_events.TimelineEventType

/**
 * One condition of a [TimelineEventFilter]; [FfiConverterSequenceTypeTimelineEventCondition] gives
 * each variant its tag, 1 to 5 in the order declared here.
 */
sealed class TimelineEventCondition

/** Events of the given type. */
data class `TimelineEventCondition$EventType`(val v1: TimelineEventType) : TimelineEventCondition()

/** Membership changes that pass [v1]. */
data class `TimelineEventCondition$MembershipChange`(val v1: MembershipChangeFilter) : TimelineEventCondition()

data object `TimelineEventCondition$ProfileChange` : TimelineEventCondition()

data object `TimelineEventCondition$AnyCustomMessageLikeEvent` : TimelineEventCondition()

data object `TimelineEventCondition$AnyCustomStateEvent` : TimelineEventCondition()

/** The kinds of membership change a condition may select; written as its 1-based ordinal. */
enum class MembershipChangeFilter {
    JOINED,
    LEFT,
    INVITED,
    KICKED,
    BANNED,
    UNBANNED,
    KNOCKED,
}

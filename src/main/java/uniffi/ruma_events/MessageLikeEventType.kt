/*
 * Models the event types a timeline filter can name: one Kotlin singleton per fixed type and a
 * data class for custom names. TimelineEventType wraps one of these.
 * FfiConverterTypeTimelineEventType writes that wrapper as the 4-byte tag 1, followed by the inner
 * type, whose tag the header ties to its position here.
 */
package uniffi.ruma_events

/**
 * The type of a message-like event: 39 fixed variants and [`MessageLikeEventType$Custom`];
 * [FfiConverterTypeMessageLikeEventType] gives each its tag, 1 to 40 in the order declared here.
 */
sealed class MessageLikeEventType

/**
 * First declared, so tag 1 under the header's numbering; inserting or moving any line here
 * renumbers every variant after it.
 */
data object `MessageLikeEventType$Audio` : MessageLikeEventType()

/**
 * As a data object, each variant has a single instance that equals only itself.
 */
data object `MessageLikeEventType$CallAnswer` : MessageLikeEventType()

data object `MessageLikeEventType$CallInvite` : MessageLikeEventType()

data object `MessageLikeEventType$CallHangup` : MessageLikeEventType()

data object `MessageLikeEventType$CallCandidates` : MessageLikeEventType()

data object `MessageLikeEventType$CallNegotiate` : MessageLikeEventType()

data object `MessageLikeEventType$CallReject` : MessageLikeEventType()

data object `MessageLikeEventType$CallSdpStreamMetadataChanged` : MessageLikeEventType()

data object `MessageLikeEventType$CallSelectAnswer` : MessageLikeEventType()

/**
 * Tag 10; Emote, File and Image are variants separate from room-prefixed ones such as RoomMessage,
 * tag 32.
 */
data object `MessageLikeEventType$Emote` : MessageLikeEventType()

data object `MessageLikeEventType$Encrypted` : MessageLikeEventType()

data object `MessageLikeEventType$File` : MessageLikeEventType()

data object `MessageLikeEventType$Image` : MessageLikeEventType()

data object `MessageLikeEventType$KeyVerificationReady` : MessageLikeEventType()

data object `MessageLikeEventType$KeyVerificationStart` : MessageLikeEventType()

data object `MessageLikeEventType$KeyVerificationCancel` : MessageLikeEventType()

data object `MessageLikeEventType$KeyVerificationAccept` : MessageLikeEventType()

data object `MessageLikeEventType$KeyVerificationKey` : MessageLikeEventType()

data object `MessageLikeEventType$KeyVerificationMac` : MessageLikeEventType()

/**
 * Tag 20, the last of seven key-verification variants, tags 14 to 20.
 */
data object `MessageLikeEventType$KeyVerificationDone` : MessageLikeEventType()

data object `MessageLikeEventType$Location` : MessageLikeEventType()

data object `MessageLikeEventType$Message` : MessageLikeEventType()

data object `MessageLikeEventType$PollStart` : MessageLikeEventType()

/**
 * Tag 24: stable and unstable poll variants alternate, so the six poll tags run 23 to 28.
 */
data object `MessageLikeEventType$UnstablePollStart` : MessageLikeEventType()

data object `MessageLikeEventType$PollResponse` : MessageLikeEventType()

data object `MessageLikeEventType$UnstablePollResponse` : MessageLikeEventType()

data object `MessageLikeEventType$PollEnd` : MessageLikeEventType()

data object `MessageLikeEventType$UnstablePollEnd` : MessageLikeEventType()

data object `MessageLikeEventType$Beacon` : MessageLikeEventType()

data object `MessageLikeEventType$Reaction` : MessageLikeEventType()

data object `MessageLikeEventType$RoomEncrypted` : MessageLikeEventType()

data object `MessageLikeEventType$RoomMessage` : MessageLikeEventType()

data object `MessageLikeEventType$RoomRedaction` : MessageLikeEventType()

data object `MessageLikeEventType$Sticker` : MessageLikeEventType()

data object `MessageLikeEventType$Video` : MessageLikeEventType()

data object `MessageLikeEventType$Voice` : MessageLikeEventType()

data object `MessageLikeEventType$CallNotify` : MessageLikeEventType()

data object `MessageLikeEventType$RtcNotification` : MessageLikeEventType()

/**
 * Tag 39, the last fixed variant; Custom below takes 40 and is the only variant that carries a
 * value.
 */
data object `MessageLikeEventType$RtcDecline` : MessageLikeEventType()

/** A custom event type, named by [v1]. */
data class `MessageLikeEventType$Custom`(val v1: PrivateString) : MessageLikeEventType()

/** The type of a timeline event, for a timeline filter's conditions. */
sealed class TimelineEventType

/** A message-like event of type [v1]. */
data class `TimelineEventType$MessageLike`(val v1: MessageLikeEventType) : TimelineEventType()

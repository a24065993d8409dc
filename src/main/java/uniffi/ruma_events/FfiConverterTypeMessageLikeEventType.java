/*
 * Converts MessageLikeEventType values to and from bytes in a ByteBuffer, using static methods
 * plus an INSTANCE whose interface methods forward to them. A writer calls allocationSize to
 * reserve space and then write, and the reader calls readEventType on the same bytes, so all three
 * must treat each variant alike. Tags move as 4-byte ints through putInt and getInt in the
 * buffer's byte order, so the writer's and reader's buffers must agree on that order. Fixed
 * variants decode to shared INSTANCE objects, while Custom is rebuilt around a new PrivateString
 * made from the handle it reads.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;

/**
 * Encodes a message-like event type as a 4-byte tag: 1 to 39 for the fixed variants and 40 for
 * Custom. Custom is followed by an 8-byte string handle. The numbering must stay identical in
 * readEventType, write and allocationSize.
 */
public final class FfiConverterTypeMessageLikeEventType implements FfiConverterRustBuffer {
   /**
    * Lets this converter be passed where an FfiConverterRustBuffer object is needed; the instance
    * has no fields of its own.
    */
   public static final FfiConverterTypeMessageLikeEventType INSTANCE = new FfiConverterTypeMessageLikeEventType();

   /**
    * The size depends only on the variant and never on Custom's contents, because Custom sends a
    * fixed 8-byte handle instead of its PrivateString's data; for example, Reaction sizes to 4 and
    * any Custom to 12.
    */
   public static long allocationSize(MessageLikeEventType value) {
      // A new tag-only variant has to be listed here as well as given a tag in readEventType and
      // write. Otherwise sizing it fails.
      if ((value instanceof MessageLikeEventType$Audio) || (value instanceof MessageLikeEventType$CallAnswer) || (value instanceof MessageLikeEventType$CallInvite) || (value instanceof MessageLikeEventType$CallHangup) || (value instanceof MessageLikeEventType$CallCandidates) || (value instanceof MessageLikeEventType$CallNegotiate) || (value instanceof MessageLikeEventType$CallReject) || (value instanceof MessageLikeEventType$CallSdpStreamMetadataChanged) || (value instanceof MessageLikeEventType$CallSelectAnswer) || (value instanceof MessageLikeEventType$Emote) || (value instanceof MessageLikeEventType$Encrypted) || (value instanceof MessageLikeEventType$File) || (value instanceof MessageLikeEventType$Image) || (value instanceof MessageLikeEventType$KeyVerificationReady) || (value instanceof MessageLikeEventType$KeyVerificationStart) || (value instanceof MessageLikeEventType$KeyVerificationCancel) || (value instanceof MessageLikeEventType$KeyVerificationAccept) || (value instanceof MessageLikeEventType$KeyVerificationKey) || (value instanceof MessageLikeEventType$KeyVerificationMac) || (value instanceof MessageLikeEventType$KeyVerificationDone) || (value instanceof MessageLikeEventType$Location) || (value instanceof MessageLikeEventType$Message) || (value instanceof MessageLikeEventType$PollStart) || (value instanceof MessageLikeEventType$UnstablePollStart) || (value instanceof MessageLikeEventType$PollResponse) || (value instanceof MessageLikeEventType$UnstablePollResponse) || (value instanceof MessageLikeEventType$PollEnd) || (value instanceof MessageLikeEventType$UnstablePollEnd) || (value instanceof MessageLikeEventType$Beacon) || (value instanceof MessageLikeEventType$Reaction) || (value instanceof MessageLikeEventType$RoomEncrypted) || (value instanceof MessageLikeEventType$RoomMessage) || (value instanceof MessageLikeEventType$RoomRedaction) || (value instanceof MessageLikeEventType$Sticker) || (value instanceof MessageLikeEventType$Video) || (value instanceof MessageLikeEventType$Voice) || (value instanceof MessageLikeEventType$CallNotify) || (value instanceof MessageLikeEventType$RtcNotification) || (value instanceof MessageLikeEventType$RtcDecline)) {
         // All 39 fixed variants have no payload, so the tag is their whole encoding.
         return 4L;
      }

      if (value instanceof MessageLikeEventType$Custom) {
         // 4-byte tag plus the 8-byte string handle
         return 12L;
      }

      // A null value fails every instanceof test and so also reaches this throw.
      throw new NoWhenBranchMatchedException();
   }

   /**
    * Reads the 4-byte tag at the buffer's position and moves past it, then 8 more bytes for tag
    * 40; if fewer bytes remain, ByteBuffer throws BufferUnderflowException.
    */
   public static MessageLikeEventType readEventType(ByteBuffer buf) {
      // For example, a tag of 30 yields Reaction.INSTANCE, and a tag of 40 goes on to read the
      // handle.
      switch(buf.getInt()) {
      case 1:
         // Fixed tags return shared objects, so reading the same tag twice gives the identical
         // instance.
         return MessageLikeEventType$Audio.INSTANCE;
      case 2:
         return MessageLikeEventType$CallAnswer.INSTANCE;
      case 3:
         return MessageLikeEventType$CallInvite.INSTANCE;
      case 4:
         return MessageLikeEventType$CallHangup.INSTANCE;
      case 5:
         return MessageLikeEventType$CallCandidates.INSTANCE;
      case 6:
         return MessageLikeEventType$CallNegotiate.INSTANCE;
      case 7:
         return MessageLikeEventType$CallReject.INSTANCE;
      case 8:
         return MessageLikeEventType$CallSdpStreamMetadataChanged.INSTANCE;
      case 9:
         return MessageLikeEventType$CallSelectAnswer.INSTANCE;
      case 10:
         return MessageLikeEventType$Emote.INSTANCE;
      case 11:
         return MessageLikeEventType$Encrypted.INSTANCE;
      case 12:
         return MessageLikeEventType$File.INSTANCE;
      case 13:
         return MessageLikeEventType$Image.INSTANCE;
      case 14:
         return MessageLikeEventType$KeyVerificationReady.INSTANCE;
      case 15:
         return MessageLikeEventType$KeyVerificationStart.INSTANCE;
      case 16:
         return MessageLikeEventType$KeyVerificationCancel.INSTANCE;
      case 17:
         return MessageLikeEventType$KeyVerificationAccept.INSTANCE;
      case 18:
         return MessageLikeEventType$KeyVerificationKey.INSTANCE;
      case 19:
         return MessageLikeEventType$KeyVerificationMac.INSTANCE;
      case 20:
         return MessageLikeEventType$KeyVerificationDone.INSTANCE;
      case 21:
         return MessageLikeEventType$Location.INSTANCE;
      case 22:
         return MessageLikeEventType$Message.INSTANCE;
      case 23:
         return MessageLikeEventType$PollStart.INSTANCE;
      case 24:
         return MessageLikeEventType$UnstablePollStart.INSTANCE;
      case 25:
         return MessageLikeEventType$PollResponse.INSTANCE;
      case 26:
         return MessageLikeEventType$UnstablePollResponse.INSTANCE;
      case 27:
         return MessageLikeEventType$PollEnd.INSTANCE;
      case 28:
         return MessageLikeEventType$UnstablePollEnd.INSTANCE;
      case 29:
         return MessageLikeEventType$Beacon.INSTANCE;
      case 30:
         return MessageLikeEventType$Reaction.INSTANCE;
      case 31:
         return MessageLikeEventType$RoomEncrypted.INSTANCE;
      case 32:
         return MessageLikeEventType$RoomMessage.INSTANCE;
      case 33:
         return MessageLikeEventType$RoomRedaction.INSTANCE;
      case 34:
         return MessageLikeEventType$Sticker.INSTANCE;
      case 35:
         return MessageLikeEventType$Video.INSTANCE;
      case 36:
         return MessageLikeEventType$Voice.INSTANCE;
      case 37:
         return MessageLikeEventType$CallNotify.INSTANCE;
      case 38:
         return MessageLikeEventType$RtcNotification.INSTANCE;
      case 39:
         return MessageLikeEventType$RtcDecline.INSTANCE;
      case 40: {
         // This getLong runs only for tag 40; every read makes a new PrivateString and a new
         // Custom, unlike the shared fixed variants.
         long handle = buf.getLong();
         PrivateString string = new PrivateString(handle);
         return new MessageLikeEventType$Custom(string);
      }
      // By the time this throws, the 4 tag bytes have already been consumed from the buffer.
      default:
         // Any tag outside 1 to 40 ends up here.
         throw new RuntimeException("invalid enum value, something is very wrong!!");
      }
   }

   /**
    * Writes the same tag numbers that readEventType reads back. Each subtype maps to exactly one tag.
    */
   public static void write(MessageLikeEventType value, ByteBuffer buf) {
      // The chain tests variants in tag order, so each branch's number is its position in the
      // chain: Message, the 22nd test, writes 22. A null value matches no branch and throws before
      // anything is written.
      if (value instanceof MessageLikeEventType$Audio) {
         // Tags start at 1, so 0 is never written, and a 0 read back falls to the invalid-value
         // case.
         buf.putInt(1);
      } else if (value instanceof MessageLikeEventType$CallAnswer) {
         buf.putInt(2);
      } else if (value instanceof MessageLikeEventType$CallInvite) {
         buf.putInt(3);
      } else if (value instanceof MessageLikeEventType$CallHangup) {
         buf.putInt(4);
      } else if (value instanceof MessageLikeEventType$CallCandidates) {
         buf.putInt(5);
      } else if (value instanceof MessageLikeEventType$CallNegotiate) {
         buf.putInt(6);
      } else if (value instanceof MessageLikeEventType$CallReject) {
         buf.putInt(7);
      } else if (value instanceof MessageLikeEventType$CallSdpStreamMetadataChanged) {
         buf.putInt(8);
      } else if (value instanceof MessageLikeEventType$CallSelectAnswer) {
         buf.putInt(9);
      } else if (value instanceof MessageLikeEventType$Emote) {
         buf.putInt(10);
      } else if (value instanceof MessageLikeEventType$Encrypted) {
         buf.putInt(11);
      } else if (value instanceof MessageLikeEventType$File) {
         buf.putInt(12);
      } else if (value instanceof MessageLikeEventType$Image) {
         buf.putInt(13);
      } else if (value instanceof MessageLikeEventType$KeyVerificationReady) {
         buf.putInt(14);
      } else if (value instanceof MessageLikeEventType$KeyVerificationStart) {
         buf.putInt(15);
      } else if (value instanceof MessageLikeEventType$KeyVerificationCancel) {
         buf.putInt(16);
      } else if (value instanceof MessageLikeEventType$KeyVerificationAccept) {
         buf.putInt(17);
      } else if (value instanceof MessageLikeEventType$KeyVerificationKey) {
         buf.putInt(18);
      } else if (value instanceof MessageLikeEventType$KeyVerificationMac) {
         buf.putInt(19);
      } else if (value instanceof MessageLikeEventType$KeyVerificationDone) {
         buf.putInt(20);
      } else if (value instanceof MessageLikeEventType$Location) {
         buf.putInt(21);
      } else if (value instanceof MessageLikeEventType$Message) {
         buf.putInt(22);
      } else if (value instanceof MessageLikeEventType$PollStart) {
         buf.putInt(23);
      } else if (value instanceof MessageLikeEventType$UnstablePollStart) {
         buf.putInt(24);
      } else if (value instanceof MessageLikeEventType$PollResponse) {
         buf.putInt(25);
      } else if (value instanceof MessageLikeEventType$UnstablePollResponse) {
         buf.putInt(26);
      } else if (value instanceof MessageLikeEventType$PollEnd) {
         buf.putInt(27);
      } else if (value instanceof MessageLikeEventType$UnstablePollEnd) {
         buf.putInt(28);
      } else if (value instanceof MessageLikeEventType$Beacon) {
         buf.putInt(29);
      } else if (value instanceof MessageLikeEventType$Reaction) {
         buf.putInt(30);
      } else if (value instanceof MessageLikeEventType$RoomEncrypted) {
         buf.putInt(31);
      } else if (value instanceof MessageLikeEventType$RoomMessage) {
         buf.putInt(32);
      } else if (value instanceof MessageLikeEventType$RoomRedaction) {
         buf.putInt(33);
      } else if (value instanceof MessageLikeEventType$Sticker) {
         buf.putInt(34);
      } else if (value instanceof MessageLikeEventType$Video) {
         buf.putInt(35);
      } else if (value instanceof MessageLikeEventType$Voice) {
         buf.putInt(36);
      } else if (value instanceof MessageLikeEventType$CallNotify) {
         buf.putInt(37);
      } else if (value instanceof MessageLikeEventType$RtcNotification) {
         buf.putInt(38);
      } else if (value instanceof MessageLikeEventType$RtcDecline) {
         buf.putInt(39);
      } else if (value instanceof MessageLikeEventType$Custom) {
         buf.putInt(40);
         // Custom is the only variant with a payload: tag 40 then the long from uniffiCloneHandle.
         // This matches the 12 bytes sized above and the getLong in readEventType.
         buf.putLong(((MessageLikeEventType$Custom)value).getV1().uniffiCloneHandle());
      } else {
         // An unlisted subtype writes no bytes and fails, as its sizing does.
         throw new NoWhenBranchMatchedException();
      }

   }

   /**
    * Exposes readEventType through the interface and consumes 4 or 12 bytes, the same count
    * allocationSize reports for the decoded value; the result is a MessageLikeEventType typed as
    * Object.
    */
   @Override
   public final Object read(ByteBuffer buf) {
      return readEventType(buf);
   }

   /**
    * The cast makes an argument that is not a MessageLikeEventType throw ClassCastException; null
    * passes the cast and fails in the static method instead.
    */
   @Override
   public final long allocationSize(Object value) {
      return allocationSize((MessageLikeEventType)value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      // This must receive the same value that allocationSize sized, or the space reserved may not
      // match the 4 or 12 bytes written.
      write((MessageLikeEventType)value, buf);
   }
}

/*
 * Sizes and serializes a list of TimelineEventCondition values for a ByteBuffer: a 4-byte element
 * count, then for each element a 4-byte tag from 1 to 5 and any payload. allocationSize and write
 * walk the same variants with matching payload sizes, so a buffer sized by the first holds exactly
 * what the second writes. EventType hands its payload to FfiConverterTypeTimelineEventType,
 * MembershipChange adds one int, and the other three variants carry only the tag.
 */
package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.UCollectionsKt;

import uniffi.ruma_events.FfiConverterTypeTimelineEventType;

public abstract class FfiConverterSequenceTypeTimelineEventCondition implements FfiConverterRustBuffer<List<? extends TimelineEventCondition>> {
   /**
    * Sums the element sizes and adds the count: one MembershipChange and one ProfileChange give 8
    * + 4 + 4 = 16 bytes, and an empty list gives 4.
    */
   public static long allocationSize(List list) {
      ArrayList itemSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         TimelineEventCondition condition = (TimelineEventCondition)iterator.next();
         // every variant starts with a 4-byte tag
         long itemSize = 4L;
         if (condition instanceof TimelineEventCondition$EventType) {
            // The payload size comes from FfiConverterTypeTimelineEventType and must agree with
            // what its write emits in the EventType branch below.
            itemSize = 4L + FfiConverterTypeTimelineEventType.allocationSize(((TimelineEventCondition$EventType)condition).getV1());
         } else if (condition instanceof TimelineEventCondition$MembershipChange) {
            // tag plus the filter's 4-byte ordinal
            itemSize = 8L;
         } else if (!(condition instanceof TimelineEventCondition$ProfileChange) && !(condition instanceof TimelineEventCondition$AnyCustomMessageLikeEvent) && !(condition instanceof TimelineEventCondition$AnyCustomStateEvent)) {
            // A subtype not listed here fails the sizing of the whole list.
            throw new NoWhenBranchMatchedException();
         }

         ByteSizes.add(itemSize, itemSizes);
      }

      // 4 bytes for the list length
      return UCollectionsKt.sumOfULong(itemSizes) + 4L;
   }

   public static void write(List list, ByteBuffer buf) {
      // The count goes first so a reader knows how many tagged elements follow; an empty list
      // writes only this 0.
      buf.putInt(list.size());
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         TimelineEventCondition item = (TimelineEventCondition)iterator.next();
         if (item instanceof TimelineEventCondition$EventType) {
            buf.putInt(1);
            FfiConverterTypeTimelineEventType.write((((TimelineEventCondition$EventType)item).getV1()), buf);
         } else if (item instanceof TimelineEventCondition$MembershipChange) {
            buf.putInt(2);
            // For the filter at ordinal 0 this writes tag 2 and then 1, the 8 bytes sized for
            // MembershipChange.
            MembershipChangeFilter filter = ((TimelineEventCondition$MembershipChange)item).getV1();
            // enum values are written 1-based
            buf.putInt(filter.ordinal() + 1);
         } else if (item instanceof TimelineEventCondition$ProfileChange) {
            buf.putInt(3);
         } else if (item instanceof TimelineEventCondition$AnyCustomMessageLikeEvent) {
            buf.putInt(4);
         } else if (item instanceof TimelineEventCondition$AnyCustomStateEvent) {
            buf.putInt(5);
         } else {
            throw new NoWhenBranchMatchedException();
         }
      }

   }
}

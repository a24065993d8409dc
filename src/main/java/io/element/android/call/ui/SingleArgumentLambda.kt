/*
 * Dispatches one-argument lambdas by the integer classId given at construction. Each branch casts
 * its argument to the type it expects. It then either configures a receiver (semantics, JSON,
 * GeoJSON or location request builders) and returns Unit, or returns a derived value such as a
 * mapped state, a filtered list or a permissions object. Passing an argument of the wrong type for
 * the chosen classId fails with ClassCastException. Any classId outside 0 to 28, negatives
 * included, falls through to the live-location permission branch.
 */
package io.element.android.call.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role

import io.element.android.features.enterprise.api.remoteconfig.MapTilerConfig
import io.element.android.features.ftue.api.state.FtueState
import io.element.android.features.ftue.impl.state.InternalFtueState
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.home.impl.search.SearchHistoryListItem
import io.element.android.features.knockrequests.api.KnockRequestPermissions
import io.element.android.features.knockrequests.impl.data.KnockRequestWrapper
import io.element.android.features.linknewdevice.impl.screens.number.model.Digit
import io.element.android.features.location.impl.common.SendLiveLocationPermissions
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.encryption.RecoveryState
import io.element.android.libraries.matrix.api.room.MessageEventType
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.StateEventType
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.serialization.json.JsonBuilder

import kotlinx.collections.immutable.toImmutableList

import org.maplibre.compose.location.LocationAccuracy
import org.maplibre.compose.location.`LocationRequest$Builder`
import org.maplibre.compose.sources.GeoJsonOptions
import org.maplibre.spatialk.units.International
import org.maplibre.spatialk.units.extensions.toLength

import timber.log.Timber

// Single-argument lambda bodies shared by many call sites; classId picks which one runs.
class SingleArgumentLambda(private val classId: Int) : Function1<Any?, Any?> {
    /**
     * Holds no state beyond classId, so one instance can be invoked any number of times; the
     * result's type depends on the branch, and callers must cast it back.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.classId) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.heading()
                Unit
            }
            // Ids 1, 2 and 3 ignore their argument and return Unit, acting as no-op callbacks.
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                // Returns the same Long unchanged, an identity mapping.
                val longValue = p1 as Long
                longValue
            }
            5 -> {
                val jsonBuilder = p1 as JsonBuilder
                // With encodeDefaults, properties are written even when they hold their default
                // value. With explicitNulls false, null properties are left out of the output and
                // absent nullable fields decode as null.
                jsonBuilder.encodeDefaults = true
                jsonBuilder.explicitNulls = false
                Unit
            }
            6 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentType = ContentType.Password
                Unit
            }
            7 -> {
                val recoveryState = p1 as RecoveryState
                // Maps by enum position rather than by constant name, so reordering the
                // RecoveryState constants changes the result. Ordinals 0 and 1 give Loading with
                // no data, 2 and 3 give Success(false), 4 gives Success(true), and any other
                // ordinal throws.
                when (recoveryState.ordinal) {
                    0, 1 -> AsyncData.Loading<Boolean>(null)
                    2 -> AsyncData.Success(false)
                    3 -> AsyncData.Success(false)
                    4 -> AsyncData.Success(true)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.role = Role.Button
                Unit
            }
            9 -> {
                val state = p1 as InternalFtueState
                // Covers all three InternalFtueState subtypes, mapping each to the FtueState of
                // the same name; adding a subtype means adding a branch here.
                when (state) {
                    is InternalFtueState.Complete -> FtueState.Complete
                    is InternalFtueState.Incomplete -> FtueState.Incomplete
                    is InternalFtueState.Unknown -> FtueState.Unknown
                }
            }
            10 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.heading()
                Unit
            }
            11 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // tween(150, 150) lasts 150 ms after a 150 ms delay, so the new content begins
                // fading in only when the old content's 150 ms fade-out has ended, for 300 ms in
                // total.
                val transform = ContentTransform(fadeIn(tween(150, 150)), fadeOut(tween(150)))
                with(scope) {
                    transform using SizeTransform(sizeAnimationSpec = SizeAnimationSpecLambda(24))
                }
            }
            12 -> {
                val lazyListScope = p1 as LazyListScope
                // Adds 16 list items, one for each page index from 0 to 15, each built from a
                // PageNumberLambda for that index.
                for (pageIndex in 0 until 16) {
                    lazyListScope.item(content = composableLambdaInstance(-1943054212, true, PageNumberLambda(pageIndex, 1)).uncheckedCast())
                }
                Unit
            }
            13 -> {
                val roomSummary = p1 as RoomListRoomSummary
                // Long clicks on invited or knocked rooms only write a debug log and change
                // nothing else.
                Timber.d("Long click on invite room")
                Unit
            }
            14 -> {
                val roomSummary = p1 as RoomListRoomSummary
                Timber.d("Long click on knocked room")
                Unit
            }
            15 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.heading()
                Unit
            }
            16 -> {
                val searchHistoryListItem = p1 as SearchHistoryListItem
                searchHistoryListItem.id
            }
            17 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.heading()
                Unit
            }
            18 -> {
                val roomSummary = p1 as RoomListRoomSummary
                // Returns the display type's ordinal as an Int, one value per display type
                // constant, so it shifts if the constants are reordered.
                roomSummary.displayType.ordinal
            }
            19 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.heading()
                Unit
            }
            20 -> {
                val knockRequestsData = p1 as AsyncData<*>
                @Suppress("UNCHECKED_CAST")
                val knockRequests = knockRequestsData.dataOrNull() as List<KnockRequestWrapper>? ?: emptyList()
                knockRequests.filterNot { knockRequest -> knockRequest.isSeen }.toImmutableList()
            }
            21 -> {
                val rustRoomPermissions = p1 as RustRoomPermissions
                val powerLevelsWrapper = rustRoomPermissions.inner
                val canOwnUserInvite = powerLevelsWrapper.canOwnUserInvite()
                val canOwnUserKick = powerLevelsWrapper.canOwnUserKick()
                // Asks the wrapped power levels whether the current user may invite, kick and ban,
                // passed in that order.
                KnockRequestPermissions(canOwnUserInvite, canOwnUserKick, powerLevelsWrapper.canOwnUserBan())
            }
            22 -> {
                val role = p1 as RoomMember.Role
                // True only for the Owner role; every other role gives false.
                role is RoomMember.Role.Owner
            }
            23 -> {
                val jsonBuilder = p1 as JsonBuilder
                // Decoding accepts JSON keys that have no matching property, and null properties
                // are omitted when encoding.
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.explicitNulls = false
                Unit
            }
            24 -> {
                val digit = p1 as Digit
                // An empty digit becomes an empty string, and a filled digit becomes the text of
                // its value.
                when (digit) {
                    is Digit.Empty -> ""
                    is Digit.Filled -> digit.value.toString()
                }
            }
            25 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Plain fade in and fade out with default specs; the scope is only cast and not
                // otherwise used.
                ContentTransform(fadeIn(), fadeOut())
            }
            26 -> {
                // Returns false for any config, null included.
                val mapTilerConfig = p1 as MapTilerConfig?
                false
            }
            27 -> {
                val builder = p1 as GeoJsonOptions.Builder
                // Points are grouped into a cluster once at least 3 of them fall within a radius
                // of 30.
                builder.cluster = true
                builder.clusterMinPoints = 3
                builder.clusterRadius = 30
                Unit
            }
            28 -> {
                val builder = p1 as `LocationRequest$Builder`
                // Asks for high-accuracy fixes, delivered no more often than every 5 seconds and
                // only after at least 5 metres of movement.
                builder.accuracy = LocationAccuracy.High
                builder.minimumInterval = 5.toDuration(DurationUnit.SECONDS)
                builder.minimumDistance = 5.0.toLength(International.Meters)
                Unit
            }
            else -> {
                // Checks the current user's right to send the beacon info state event and the
                // beacon message event.
                val rustRoomPermissions = p1 as RustRoomPermissions
                val canSendLiveLocation = rustRoomPermissions.canOwnUserSendState(StateEventType.BeaconInfo)
                val canSendBeacon = rustRoomPermissions.canOwnUserSendMessage(MessageEventType.Beacon)
                // The constructor takes the beacon message permission first, then the
                // live-location state permission.
                SendLiveLocationPermissions(canSendBeacon, canSendLiveLocation)
            }
        }
    }

}

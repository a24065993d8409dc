/*
 * Builds the in-call screen in Compose from the controller's call snapshot, preferences and
 * picture-in-picture flows. Screen-local choices live in remembered states that
 * ElementCallScreenEventHandler is given and may write: sheets, the fullscreen tile and chrome
 * visibility. Each composition reads them back into an ElementCallScreenState. Taps, drags,
 * scrolls, lifecycle stops and screen-reader changes return to that handler as events. Effects
 * keep the platform in step: picture-in-picture parameters, remote video constraints for the tiles
 * actually on screen, and chrome changes on scrolling and rotation. While a picture-in-picture
 * entry is pending, the whole stage gives way to a plain placeholder.
 */
package io.element.android.call.ui

import android.Manifest
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.graphics.Rect
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.element.android.call.api.ElementCallController
import io.element.android.call.api.rtc.CallDetailWindow
import io.element.android.call.impl.CallReaction
import io.element.android.call.impl.DefaultElementCallController
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.drop
import org.gallarel.rtc.FfiMediaConstraints
import org.gallarel.rtc.FfiStreamKind

/**
 * Kept as a value rather than a function so SwitchCameraButton can call it through the composable
 * lambda interface, passing a composer and changed mask it was handed.
 */
private val switchCameraButton: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier ->
    TextButton(onClick = onClick, modifier = modifier) { Text("Switch camera") }
}

/** Flips between the front and back cameras. */
fun SwitchCameraButton(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (switchCameraButton as ComposableLambda).invoke(onClick, modifier, composer, changed)
}

/** The call screen: the stage of tiles, its chrome (top bar and controls), and the sheets over it. */
@Composable
fun CallStage(controller: ElementCallController, activity: ElementCallActivity) {
    // The screen needs the concrete controller for preferences, options, screen sharing and
    // receive stats; any other ElementCallController implementation fails this cast.
    val callController = controller as DefaultElementCallController
    // Until the controller has a snapshot, nothing is composed at all, not even the background.
    val snapshot = controller.state.collectAsState().value ?: return
    val preferences by callController.preferences.collectAsState()
    // The entry, the auto-enter flag and the source rectangle drive picture-in-picture. A non-null
    // entry swaps the stage for a placeholder below.
    val entry by controller._pictureInPictureEntry.collectAsState()
    val shouldEnterPictureInPicture by controller.shouldEnterPictureInPicture.collectAsState()
    val source by controller.pictureInPictureSource.collectAsState()
    // These states belong to this screen only. They are passed to the event handler, which can
    // change them, and their values are copied into the screen state on every composition.
    val settingsSheet = remember { mutableStateOf<ElementCallSettingsSheet?>(null) }
    val fullscreenTileId = remember { mutableStateOf<String?>(null) }
    val isFullscreenChromeVisible = remember { mutableStateOf(false) }
    val stageChrome = remember { mutableStateOf(ElementCallChromeVisibility()) }
    val presentedSheet = remember { mutableStateOf<CallSheet?>(null) }
    // Holders for delayed jobs that a later event can cancel, such as a first tap waiting to see
    // whether a second tap follows.
    val pendingTap = remember { JobRef() }
    val pendingReturn = remember { JobRef() }
    val chromeScope = rememberCoroutineScope()
    // The memory outlives this composition; the hero and own-tile corner are read from it and
    // written back by the handler.
    val spotlightMemory = CallSpotlightKt.rememberCallSpotlightMemory(controller, currentComposer, 0)
    var isCameraRefused by remember { mutableStateOf(false) }
    // The grant goes to the controller either way. A refusal also raises the flag that shows the
    // two-button dialog at the end of this function.
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        callController.onCameraPermission(granted)
        isCameraRefused = !granted
    }
    // Only a RESULT_OK carrying an intent starts sharing; a cancelled consent prompt changes
    // nothing.
    val screenCapture = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.let(callController::startScreenShare)
    }
    // Keyed on the activity so the navigator keeps using the launchers registered above. Screen
    // capture asks MediaProjectionManager for the system consent intent and launches it.
    val navigator = remember(activity) {
        ElementCallNavigator(
            ElementCallPermissions(
                requestCamera = { cameraPermission.launch(Manifest.permission.CAMERA) },
                requestScreenCapture = {
                    val projection = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                    screenCapture.launch(projection.createScreenCaptureIntent())
                },
            ),
            onOpenAppSettings = activity::openAppSettings,
            onMinimize = activity::minimize,
        )
    }
    // Only tiles with video can be the hero; the ids feed both the handler and the hero check
    // below.
    val heroes = snapshot.tiles.filter { it.hasVideo }.map { it.id }
    // The memory is no snapshot state: what the handler writes there is read back into these.
    var shownHeroId by remember { mutableStateOf(spotlightMemory.shownHeroId) }
    // Read back after each drag so the small tile aligns to the corner the handler stored.
    var ownTileCorner by remember { mutableStateOf(spotlightMemory.ownTileCorner) }
    // Rebuilt on every composition so it always carries the current snapshot and hero list;
    // effects reach it through sink below.
    val onEvent = ElementCallScreenEventHandler(
        controller, snapshot, navigator, heroes, spotlightMemory, pendingTap, false, pendingReturn, chromeScope,
        settingsSheet, fullscreenTileId, isFullscreenChromeVisible, stageChrome, presentedSheet,
    )
    // The screen state is rebuilt on every composition from the snapshot and the current values of
    // the local states above.
    val state = ElementCallScreenState(
        call = snapshot,
        preferences = preferences,
        isDeveloperModeEnabled = callController.options.isDeveloperModeEnabled,
        settingsSheet = settingsSheet.value,
        presentedSheet = presentedSheet.value,
        fullscreenTileId = fullscreenTileId.value,
        isFullscreenChromeVisible = isFullscreenChromeVisible.value,
        chrome = stageChrome.value,
        isFloating = activity.isFloating,
        eventSink = onEvent,
    )
    // From Android 12 the system floats a video call on leaving, animating from the source.
    LaunchedEffect(shouldEnterPictureInPicture, source) {
        // Below Android 12 no parameters are set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Converts left, top, width and height into Rect's right and bottom edges. For
            // example, left 10, top 20, width 100 and height 50 give Rect(10, 20, 110, 70). A null
            // source leaves no hint.
            val hint = source?.let { Rect(it.left, it.top, it.left + it.width, it.top + it.height) }
            activity.setPictureInPictureParams(
                PictureInPictureParams.Builder().setAutoEnterEnabled(shouldEnterPictureInPicture).setSourceRectHint(hint).build(),
            )
        }
    }
    // The listeners and collectors below live across many compositions. Going through this updated
    // reference, they always reach the newest handler, not the one from their first composition.
    val sink by rememberUpdatedState(onEvent)
    // The screen stopping and the screen reader (touch exploration) starting or stopping reach the chrome.
    DisposableEffect(activity) {
        val stopObserver = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) sink(StageChromeEvent.ScreenStopped) }
        val accessibility = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val screenReader = AccessibilityManager.TouchExplorationStateChangeListener { sink(StageChromeEvent.ScreenReaderChanged(it)) }
        activity.lifecycle.addObserver(stopObserver)
        accessibility.addTouchExplorationStateChangeListener(screenReader)
        // Touch exploration listeners fire only on change, so the current state is reported once
        // at start.
        sink(StageChromeEvent.ScreenReaderChanged(accessibility.isTouchExplorationEnabled))
        onDispose {
            activity.lifecycle.removeObserver(stopObserver)
            accessibility.removeTouchExplorationStateChangeListener(screenReader)
        }
    }
    // Back is intercepted only while a tile is fullscreen; otherwise the system handles it as
    // usual.
    BackHandler(enabled = fullscreenTileId.value != null) { onEvent(ElementCallScreenEvent.ExitFullscreen) }
    val scroll = rememberScrollState()
    // While the tiles scroll, the direction; once they stop, the idle that brings back the chrome.
    LaunchedEffect(scroll) {
        var last = scroll.value
        // drop(1) skips the value emitted when collecting starts. For example, while scrolling
        // from 0 to 120 the handler gets UserScrolled(towardEnd = true). When scrolling stops it
        // gets ScrollIdle. A change in scrolling state at an unchanged position sends nothing.
        snapshotFlow { scroll.isScrollInProgress to scroll.value }.drop(1).collect { (isScrolling, value) ->
            if (!isScrolling) sink(StageChromeEvent.ScrollIdle) else if (value != last) sink(StageChromeEvent.UserScrolled(towardEnd = value > last))
            last = value
        }
    }
    // The first orientation report becomes StageAppeared and later ones become StageRotated; this
    // flag tells them apart.
    var hasAppeared by remember { mutableStateOf(false) }
    ComposedContent(0x6CA51, FlagAndCallbackComposableLambda(true, { isLandscape: Boolean ->
        onEvent(if (hasAppeared) StageChromeEvent.StageRotated(isLandscape) else StageChromeEvent.StageAppeared(isLandscape))
        hasAppeared = true
    }, 0, 1))
    // A remembered hero that has lost its video is ignored, so no tile is moved to the front.
    val hero = shownHeroId?.takeIf { it in heroes }
    // Fullscreen narrows the tiles to one. sortedBy on a boolean puts false first and keeps the
    // order of the rest, so tiles [a, b, c] with hero b become [b, a, c].
    val shownTiles = snapshot.tiles.filter { fullscreenTileId.value == null || it.id == fullscreenTileId.value }.sortedBy { it.id != hero }
    // With other members shown, the own tile shows small over the stage, in the remembered corner.
    val smallOwnTile = shownTiles.firstOrNull { it.isOwn }?.takeIf { shownTiles.size > 1 }
    val shownIds = shownTiles.map { it.id }
    // Reruns whenever the list of shown ids changes.
    LaunchedEffect(shownIds) {
        // Remote video is asked for only while its tile shows, larger in fullscreen.
        for (tile in snapshot.tiles.filter { !it.isOwn && it.hasVideo }) {
            // Hidden remote tiles are switched off. Shown ones are capped at 1080 pixels high in
            // fullscreen and 360 otherwise.
            val constraints = FfiMediaConstraints(enabled = tile.id in shownIds, maxHeight = if (fullscreenTileId.value != null) 1080 else 360)
            onEvent(ElementCallScreenEvent.SetVideoConstraints(tile.id, FfiStreamKind.VIDEO, constraints))
        }
        onEvent(ElementCallScreenEvent.SetComposedTiles(shownIds))
        // The window is built from the count of shown tiles.
        onEvent(ElementCallScreenEvent.SetDetailWindow(CallDetailWindow(0, shownIds.size, emptyList())))
    }
    Box(Modifier.fillMaxSize().background(Color(0xFF101214)).testTag("call_stage")) {
        val entrySource = entry
        if (entrySource != null) {
            // The floating video grown to the window, shown while the window shrinks into picture-in-picture.
            Box(Modifier.fillMaxSize().background(Color(0xFF2E4A3A)).testTag("pip_entry"))
            // Completes the activity's pending signal once per entry value.
            LaunchedEffect(entrySource) { activity.pictureInPictureShown?.complete(Unit) }
            // Returning skips the tiles, chrome, failure notice and sheets while the entry shows.
            // The refused-camera dialog sits outside this box and can still appear.
            return@Box
        }
        // A floating window never shows chrome. A fullscreen tile uses its own visibility flag
        // instead of the stage chrome.
        val showsChrome = !state.isFloating &&
            if (state.fullscreenTileId != null) state.isFullscreenChromeVisible else state.chrome.isVisible
        Column(Modifier.fillMaxSize()) {
            if (showsChrome) ComposedContent(0x6CA52, ScreenStateComposableLambda(state, Modifier, 0, 3))
            if (snapshot.isScreenSharing) ComposedContent(0x6CA53, ScreenStateComposableLambda(state, Modifier, 0, 4))
            // weight(1f) gives the tiles all the height left between the top chrome and the
            // controls.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                Column(
                    Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { onEvent(StageChromeEvent.TapStage) } }
                        .verticalScroll(scroll).testTag("stage_tiles"),
                ) {
                    // Compared by identity, so only the tile drawn small over the stage is left
                    // out of the list.
                    for (tile in shownTiles.filter { it !== smallOwnTile }) {
                        // Long-press is offered only for tiles with video, the only ones that can
                        // be hero; other tiles get a null handler. After ShowHero, the hero is
                        // read back from the memory the handler writes.
                        CallTile(
                            tile = tile,
                            showsStats = snapshot.isTileStatsVisible,
                            onClick = { onEvent(ElementCallScreenEvent.ToggleFullscreen(tile.id)) },
                            onSourceChange = { onEvent(ElementCallScreenEvent.SetPictureInPictureSource(it)) },
                            receiveStats = { callController.call?.session?.receiveStats(tile.id, FfiStreamKind.VIDEO) },
                            onLongClick = {
                                onEvent(ElementCallScreenEvent.ShowHero(tile.id))
                                shownHeroId = spotlightMemory.shownHeroId
                            }.takeIf { tile.hasVideo },
                        )
                    }
                }
                // The drag offset and last placement belong to the small tile. The offset resets
                // to zero once the tile settles in its new corner.
                if (smallOwnTile != null) {
                    var drag by remember { mutableStateOf(Offset.Zero) }
                    val placed = remember { mutableStateOf<LayoutCoordinates?>(null) }
                    CallTile(
                        tile = smallOwnTile,
                        showsStats = snapshot.isTileStatsVisible,
                        onClick = { onEvent(ElementCallScreenEvent.ToggleFullscreen(smallOwnTile.id)) },
                        onSourceChange = { onEvent(ElementCallScreenEvent.SetPictureInPictureSource(it)) },
                        receiveStats = { callController.call?.session?.receiveStats(smallOwnTile.id, FfiStreamKind.VIDEO) },
                        modifier = Modifier.align(ownTileCorner.alignment).onGloballyPositioned { placed.value = it }
                            .offset { IntOffset(drag.x.roundToInt(), drag.y.roundToInt()) }.width(96.dp)
                            .pointerInput(Unit) {
                                // At drag end, the tile's centre in stage coordinates is moved by
                                // the drag and compared with the stage's halves. On a 1000 × 2000
                                // stage, a centre at (900, 1900) dragged by (-600, -1500) lands at
                                // (300, 400), so the corner is TopStart. The corner is then read
                                // back from memory and the drag cleared, so the tile snaps into
                                // its new alignment.
                                detectDragGestures(onDragEnd = {
                                    // The corner nearest to where the tile was dropped: its place in the corner moved by the drag.
                                    val coordinates = placed.value!!
                                    val stage = coordinates.parentLayoutCoordinates!!
                                    val center = stage.localBoundingBoxOf(coordinates, clipBounds = false).center + drag
                                    val top = center.y < stage.size.height / 2
                                    val start = center.x < stage.size.width / 2
                                    sink(SmallCallEvent.MoveOwnTile(ownTileCorner(top, start)))
                                    ownTileCorner = spotlightMemory.ownTileCorner
                                    drag = Offset.Zero
                                }) { _, amount -> drag += amount }
                            },
                    )
                }
            }
            if (showsChrome) CallControls(state)
        }
        // Shown centred over the stage until dismissed; the button sends the dismissal.
        snapshot.handRequestFailure?.let { failure ->
            TextButton(onClick = { onEvent(ElementCallScreenEvent.DismissHandRequestFailure) }, Modifier.align(Alignment.Center)) {
                Text("Hand not raised: $failure")
            }
        }
        Box(Modifier.align(Alignment.BottomCenter)) {
            // At most one of these shows. With no sheet presented, the settings sheet view is
            // composed.
            when (state.presentedSheet) {
                CallSheet.REACTIONS -> ReactionPicker(callController, onEvent)
                CallSheet.AUDIO_DEVICES -> AudioDevicePicker(callController, onEvent)
                null -> ElementCallSettingsSheetView(state, callController)
            }
        }
    }
    // Both choices clear the refusal first, then either request the camera again through
    // ToggleCamera or open the app settings.
    if (isCameraRefused) {
        ComposedContent(0x6CA54, TwoButtonDialogComposableLambda({
            isCameraRefused = false
            onEvent(ElementCallScreenEvent.ToggleCamera)
        }, {
            isCameraRefused = false
            onEvent(ElementCallScreenEvent.OpenAppSettings)
        }, 0, 0))
    }
}

/** Where [this] corner sits over the stage. */
private val ElementCallOwnTileCorner.alignment: Alignment
    get() = when (this) {
        ElementCallOwnTileCorner.TopStart -> Alignment.TopStart
        ElementCallOwnTileCorner.TopEnd -> Alignment.TopEnd
        ElementCallOwnTileCorner.BottomStart -> Alignment.BottomStart
        ElementCallOwnTileCorner.BottomEnd -> Alignment.BottomEnd
    }

/**
 * Chooses the corner from the two halves: top and start give TopStart, top alone TopEnd, start
 * alone BottomStart, and neither BottomEnd.
 */
private fun ownTileCorner(top: Boolean, start: Boolean) = when {
    top && start -> ElementCallOwnTileCorner.TopStart
    top -> ElementCallOwnTileCorner.TopEnd
    start -> ElementCallOwnTileCorner.BottomStart
    else -> ElementCallOwnTileCorner.BottomEnd
}

/** The call's controls. */
@Composable
private fun CallControls(state: ElementCallScreenState) {
    val call = state.call
    val sink = state.eventSink
    FlowRow(Modifier.fillMaxWidth()) {
        TextButton(onClick = { sink(ElementCallScreenEvent.ToggleMicrophoneMuted) }) { Text(if (call.isMicrophoneMuted) "Unmute" else "Mute") }
        TextButton(onClick = { sink(ElementCallScreenEvent.ToggleCamera) }) { Text(if (call.isCameraEnabled) "Camera off" else "Camera on") }
        if (call.isCameraEnabled) ComposedContent(0x6CA61, OnClickComposableLambda({ sink(ElementCallScreenEvent.SwitchCamera) }, Modifier, 0, 0))
        TextButton(onClick = { sink(ElementCallScreenEvent.ToggleScreenShare) }) { Text(if (call.isScreenSharing) "Stop sharing" else "Share screen") }
        TextButton(onClick = { sink(ElementCallScreenEvent.ToggleRaisedHand) }) {
            // The hand counts as raised while the own tile has a raise time.
            Text(if (call.ownTile?.handRaisedAtMs != null) "Lower hand" else "Raise hand")
        }
        if (state.preferences.showsReactions) {
            TextButton(onClick = { sink(ElementCallScreenEvent.Present(CallSheet.REACTIONS)) }) { Text("React") }
        }
        TextButton(onClick = { sink(ElementCallScreenEvent.Present(CallSheet.AUDIO_DEVICES)) }) { Text("Audio") }
        TextButton(onClick = { sink(ElementCallScreenEvent.Minimize) }) { Text("Minimize") }
        TextButton(onClick = { sink(ElementCallScreenEvent.HangUp) }) { Text("Hang up") }
    }
}

/**
 * Lists the reactions remembered for this controller, sends the chosen reaction's kind, and offers
 * a close button that dismisses the sheet.
 */
@Composable
private fun ReactionPicker(controller: DefaultElementCallController, onEvent: (ElementCallScreenEvent) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val reactions = remember(controller, ElementCallImmutableLists(controller, 0)) as List<CallReaction>
    Surface {
        FlowRow {
            for (reaction in reactions) {
                TextButton(onClick = { onEvent(ElementCallScreenEvent.SendReaction(reaction.kind)) }) { Text(reaction.emoji) }
            }
            TextButton(onClick = { onEvent(ElementCallScreenEvent.DismissSheet) }) { Text("Close") }
        }
    }
}

/**
 * Lists the controller's audio devices, marks the one whose id matches the collected selection,
 * and sends the chosen device or a dismissal.
 */
@Composable
private fun AudioDevicePicker(controller: DefaultElementCallController, onEvent: (ElementCallScreenEvent) -> Unit) {
    val selected by controller.audioDeviceController.selectedDeviceId.collectAsState()
    Surface {
        Column {
            for (device in controller.audioDeviceController.devices) {
                TextButton(onClick = { onEvent(ElementCallScreenEvent.SelectAudioDevice(device)) }) {
                    Text((if (device.id == selected) "✓ " else "") + device.productName)
                }
            }
            TextButton(onClick = { onEvent(ElementCallScreenEvent.DismissSheet) }) { Text("Close") }
        }
    }
}

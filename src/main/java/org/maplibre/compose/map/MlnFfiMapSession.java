/*
 * Abstract contract for a map session that can be closed. It takes a base style, an immediate
 * camera position, and animated camera transitions. Both camera entry points receive a
 * CameraCommandGuard, so the implementation decides how live camera commands are routed.
 */
package org.maplibre.compose.map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.compose.camera.CameraPosition;
import org.maplibre.compose.camera.internal.CameraCommandGuard;
import org.maplibre.compose.style.BaseStyle;
import org.maplibre.nativeffi.camera.AnimationOptions;
import org.maplibre.nativeffi.camera.CameraTransitionOperation;

public abstract class MlnFfiMapSession implements AutoCloseable {
    @Override
    public abstract void close();

    public abstract void setBaseStyle(BaseStyle baseStyle);

    public abstract void setCameraPosition(CameraPosition cameraPosition, CameraCommandGuard routeLiveCameraCommands);

    /**
     * Takes a Continuation, so from Kotlin this is a suspending call whose Object result may be
     * the coroutine suspension marker rather than a final value.
     */
    public abstract Object startTransitionAwaitingRelease(AnimationOptions animationOptions, CameraTransitionOperation operation, CameraCommandGuard routeLiveCameraCommands, Function1 receiveOperationId, Function2 onOperationState, Continuation continuation);
}

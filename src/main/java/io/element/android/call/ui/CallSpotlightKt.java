/*
 * Keeps one CallSpotlightMemory per controller in a process-wide WeakHashMap and hands it out
 * through the composer's remembered slot, so all callers given the same controller share one
 * memory object. A default memory is built only the first time a controller is seen.
 */
package io.element.android.call.ui;

import androidx.compose.runtime.Composer;

import io.element.android.call.api.ElementCallController;

import java.util.WeakHashMap;

import kotlin.collections.EmptyList;

public abstract class CallSpotlightKt {
    /**
     * Weak keys let an entry go once its controller is no longer strongly reachable, so a memory
     * outlives a composition but not its controller.
     */
    public static final WeakHashMap memories = new WeakHashMap();

    public static final CallSpotlightMemory rememberCallSpotlightMemory(ElementCallController elementCallController, Composer composer, int changed) {
        elementCallController.getClass();
        // Reload from the map when the changed mask reports the controller as changed (changed & 6 == 4),
        // or when the mask is inconclusive and the composer sees a different controller.
        int reload = ((changed & 0xE) ^ 6) > 4 && composer.changed(elementCallController) || (changed & 6) == 4 ? 1 : 0;
        Object remembered = composer.rememberedValue();
        if (reload != 0 || remembered == Composer.Companion.getEmpty()) {
            WeakHashMap weakHashMap = memories;
            Object object = weakHashMap.get(elementCallController);
            if (object == null) {
                ElementCallOwnTileCorner.Companion.getClass();
                ElementCallOwnTileCorner elementCallOwnTileCorner = ElementCallOwnTileCorner.Initial;
                EmptyList emptyList = EmptyList.INSTANCE;
                object = new CallSpotlightMemory(null, null, emptyList, null, elementCallOwnTileCorner, null);
                weakHashMap.put(elementCallController, object);
            }
            remembered = (CallSpotlightMemory)object;
            composer.updateRememberedValue(remembered);
        }
        CallSpotlightMemory callSpotlightMemory = (CallSpotlightMemory)remembered;
        callSpotlightMemory.getClass();
        return callSpotlightMemory;
    }
}

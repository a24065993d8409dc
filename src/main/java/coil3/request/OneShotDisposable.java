package coil3.request;

import dev.zacsweers.metro.Provider;

/**
 * Not Coil's class: R8 merged into this name the factories that hold one provider; classId tells
 * which factory an instance is (29: the report room presenter's).
 */
public final class OneShotDisposable {
    public final int classId;
    public final Provider<?> provider;

    public OneShotDisposable(int classId, Provider<?> provider) {
        this.classId = classId;
        this.provider = provider;
    }
}

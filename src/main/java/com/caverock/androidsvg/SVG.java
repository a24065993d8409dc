package com.caverock.androidsvg;

/**
 * Not the SVG library's class: R8 merged several of the app's classes into this name. classId tells
 * which one an instance is (13 and 18 from the command parser factory); the three fields hold its
 * dependencies, or the providers of a node's dependencies where ShareNodeAssistedFactory reads them.
 */
public final class SVG {
    public final Object rootElement;
    public final Object cssRules;
    public final Object idToElementMap;
    public final int classId;

    public SVG(Object rootElement, Object cssRules, Object idToElementMap, int classId) {
        this.rootElement = rootElement;
        this.cssRules = cssRules;
        this.idToElementMap = idToElementMap;
        this.classId = classId;
    }
}

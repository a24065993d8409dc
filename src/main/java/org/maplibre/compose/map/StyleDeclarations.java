/*
 * Indexes one StyleSnapshot for lookup by id. Sources and layers go into LinkedHashMaps keyed by
 * id, and image ids go into a LinkedHashSet. All three keep the snapshot's order.
 */
package org.maplibre.compose.map;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.maplibre.compose.style.SourceDefinition;
import org.maplibre.compose.style.StyleImageDefinition;
import org.maplibre.compose.style.StyleSnapshot;
import org.maplibre.compose.style.StyleSnapshot$Layer;

public final class StyleDeclarations {
    public final StyleSnapshot revision;
    public final LinkedHashMap sources;
    public final LinkedHashMap layers;
    public final Collection images;

    public StyleDeclarations(StyleSnapshot revision) {
        this.revision = revision;
        Iterable sourceList = revision.sources;
        // collectionSizeOrDefault uses the real size for a Collection and 10 for any other
        // Iterable. mapCapacity turns that size into a capacity that avoids rehashing, and the
        // result is raised to at least 16.
        int sourceCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sourceList, 10));
        LinkedHashMap sourcesById = new LinkedHashMap<>(sourceCapacity < 16 ? 16 : sourceCapacity);
        for (Object element : sourceList) {
            sourcesById.put(((SourceDefinition) element).getId(), element);
        }
        this.sources = sourcesById;

        Iterable layerList = this.revision.layers;
        int layerCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(layerList, 10));
        LinkedHashMap layersById = new LinkedHashMap<>(layerCapacity < 16 ? 16 : layerCapacity);
        for (Object element : layerList) {
            layersById.put(((StyleSnapshot$Layer) element).getId(), element);
        }
        this.layers = layersById;

        Iterable<StyleImageDefinition> imageList = this.revision.images;
        // The set drops repeated image ids and keeps the order in which each id first appeared.
        Collection imageIds = new LinkedHashSet<>();
        for (StyleImageDefinition image : imageList) {
            imageIds.add(image.getId());
        }
        this.images = imageIds;
    }
}

package org.maplibre.compose.style;

/** An image declared in a style snapshot. */
public final class StyleImageDefinition {
}

package org.maplibre.compose.style

/** The style a map session starts from. */
public class BaseStyle

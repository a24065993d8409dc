package io.element.android.call.ui;

/**
 * The two sheets the call settings menu can open. Ids 0 and 1 of
 * SendValueLambda select them.
 */
public enum ElementCallSettingsSheet {
    PREFERENCES,
    DEVELOPER_OPTIONS
}

/*
 * Declares the folder viewer's entry point, a class with no members.
 */
package io.element.android.features.viewfolder.impl

class DefaultViewFolderEntryPoint

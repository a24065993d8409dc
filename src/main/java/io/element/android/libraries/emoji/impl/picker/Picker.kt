/*
 * Declares the emoji picker's renderer and presenter; the presenter's factory Impl keeps its
 * delegate factory through AssistedFactoryImpl.
 */
package io.element.android.libraries.emoji.impl.picker

import io.element.android.libraries.architecture.AssistedFactoryImpl

class DefaultEmojiPickerRenderer

class DefaultEmojiPickerPresenter {
    interface Factory {
        typealias Impl = `DefaultEmojiPickerPresenter$Factory$Impl`
    }
}

class `DefaultEmojiPickerPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), DefaultEmojiPickerPresenter.Factory

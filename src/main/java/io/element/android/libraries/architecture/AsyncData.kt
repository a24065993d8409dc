package io.element.android.libraries.architecture

/** Data that is loading or loaded. */
sealed interface AsyncData<out T> {
    data class Loading<out T>(val prevData: T? = null) : AsyncData<T>
    data class Success<out T>(val data: T) : AsyncData<T>

    fun dataOrNull(): T? = (this as? Success)?.data
}

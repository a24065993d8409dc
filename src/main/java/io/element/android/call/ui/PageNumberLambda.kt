package io.element.android.call.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

private val pageContent: @Composable (Int) -> Unit = { pageIndex -> Text("${pageIndex + 1}") }

/**
 * The per-page content of a lazy list of pages; [classId] 1 shows the page's number.
 */
class PageNumberLambda(private val pageIndex: Int, private val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        (pageContent as ComposableLambda).invoke(pageIndex, composer as Composer, 1)
        return Unit
    }
}

/*
 * Runs MatrixNoArgLambdas bodies by numeric id and checks what each returns: a SHA-256 digest, a
 * float, a fresh dispatcher per call, empty initial mention maps, random 32-byte keys, an entry
 * count and Compose state. A second constructor, taking a RustMatrixAuthenticationService, is
 * checked to select id 8.
 */
package io.element.android.libraries.matrix.impl.util

import androidx.compose.runtime.MutableState
import io.element.android.features.messages.impl.blank
import io.element.android.libraries.androidutils.crypto.ClientSecret
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.htmlrenderer.api.MentionDisplayNames
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryMode
import kotlinx.collections.immutable.persistentMapOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import java.security.MessageDigest

class MatrixNoArgLambdasTest {
    /**
     * Each call builds a new instance and invokes it once, so two run calls never share a result.
     */
    private fun run(id: Int) = MatrixNoArgLambdas(id).invoke()

    @Test
    fun `each body with a rule gives what its branch says`() {
        val digest = run(0) as MessageDigest
        assertEquals("SHA-256", digest.algorithm)
        assertEquals(32, digest.digest("x".toByteArray()).size)
        assertEquals(0.75f, run(2))
        // Two invocations of id 4 yield distinct dispatchers, so that body builds one on each
        // call.
        assertNotSame(run(4) as SnackbarDispatcher, run(4))

        val names = run(6) as MentionDisplayNames
        // Writing the users map first shows the three maps are separate states: the rooms and
        // aliases maps stay empty.
        names.users.value = persistentMapOf("@alice:server" to "Alice")
        assertEquals(persistentMapOf<String, String>(), names.rooms.value)
        assertEquals(persistentMapOf<String, String>(), names.roomAliases.value)

        val key = (run(8) as ClientSecret.RawKey).value
        assertEquals(32, key.size)
        // Two invocations give different key bytes, so the key is produced anew on each call
        // rather than fixed.
        assertFalse(key.contentEquals((run(8) as ClientSecret.RawKey).value))
        val fromService = MatrixNoArgLambdas(blank<RustMatrixAuthenticationService>())
        // classId records which body the instance runs. Building from the service lands on 8, the
        // same key body that run(8) exercises.
        assertEquals(8, fromService.classId)

        assertEquals(MediaGalleryMode.entries.size, run(15))
        assertEquals(true, run(29))
        assertEquals(false, (run(28) as MutableState<*>).value)
    }
}

/*
 * Hosts the app's node tree in Compose. An appyx integration point built from the saved state
 * drives NodeHost, which builds MainNode with the application's graph, and the same point writes
 * the tree's state back when the activity saves.
 */
package io.element.android.x

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint

/**
 * The launcher: hosts [MainNode], the root of the app's node tree.
 */
class MainActivity : ComponentActivity() {
    private lateinit var integrationPoint: ActivityIntegrationPoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        integrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
        // ElementXApplication sets appGraph in its onCreate, which Android runs before any
        // activity is created, so the lateinit is ready here.
        val appGraph = (application as ElementXApplication).appGraph
        setContent {
            MaterialTheme {
                NodeHost(integrationPoint = integrationPoint) { buildContext ->
                    MainNode(buildContext, appGraph)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        integrationPoint.onSaveInstanceState(outState)
    }
}

/*
 * Passes nodeName in a mutable holder to StartServerSelectNode, which runs as a block on the main
 * dispatcher; the caller suspends until that block ends.
 */
package com.github.kr328.clash

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows nodeName as the selected node on the main screen (nothing when it has no design yet).
 */
suspend fun applyNodeSelection(activity: MainActivity, nodeName: String) {
    val selectedNode = Ref.ObjectRef<String>()
    selectedNode.element = nodeName
    withContext(Dispatchers.Main, StartServerSelectNode(activity, selectedNode))
}

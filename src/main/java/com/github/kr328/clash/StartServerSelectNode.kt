/*
 * Pushes the node name held in selectedNode to the activity's design. It returns null without
 * doing anything when getDesign returns null, and Unit otherwise.
 */
package com.github.kr328.clash

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class StartServerSelectNode(
    private val activity: MainActivity,
    private val selectedNode: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val design = activity.getDesign() ?: return null
        design.setSelectNodeName(selectedNode.element)
        return Unit
    }
}

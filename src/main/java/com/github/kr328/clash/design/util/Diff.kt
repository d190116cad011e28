/*
 * Runs DiffUtil over two lists, treating items as the same when their id keys are equal and as
 * unchanged when the items themselves are equal.
 */
package com.github.kr328.clash.design.util

import androidx.recyclerview.widget.DiffUtil

fun <T> diffWith(
    oldList: List<T>,
    newList: List<T>,
    detectMoves: Boolean = false,
    id: (T) -> Any? = { it },
): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // With the default id, sameness is plain equality, so an edited item counts as a
            // removal plus an insertion; passing { it.name } instead lets an edited item that
            // keeps its name be reported as a change.
            return id(oldList[oldItemPosition]) == id(newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }, detectMoves)
}

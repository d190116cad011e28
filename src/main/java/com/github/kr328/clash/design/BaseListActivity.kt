/*
 * Gives list pages a shared lifecycle: onCreate inflates the layout, installs the subclass adapter
 * and the two refresh triggers, calls the subclass hook and then starts the first load. Loads run
 * as coroutines of the activity's main scope, which onDestroy cancels so that no load outlives the
 * page. loadData hands its result to a callback, and the callback posts it to the UI thread, where
 * showData applies it or reports the error.
 */
package com.github.kr328.clash.design

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.adapter.ListDataAdapter
import com.github.kr328.clash.design.databinding.ActivityBaseListBinding
import com.github.kr328.clash.design.ui.Surface
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.design.util.setOnInsetsChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A list page (activity_base_list): the bar, and a pull-to-refresh list whose rows loadData
 * delivers through its callback. The first page is loaded when the page opens and again on every
 * refresh (pull, the bar's refresh button, refereshData()); the panel's lists are not paged, so
 * page is always 1. A ListDataAdapter from createAdapter gets the rows; a load error is shown as a
 * toast and leaves the rows as they were.
 */
abstract class BaseListActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    val surface = Surface()

    private var mainBinding: ActivityBaseListBinding? = null
    /**
     * Kept so that showData can hand rows to it; only a ListDataAdapter receives them.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    abstract suspend fun loadData(page: Int, callback: (List<Any>?, Throwable?) -> Unit)

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * Runs once the page is built, before the first load (e.g. to set the title).
     */
    abstract fun onCreate()

    fun getMainBinding(): ActivityBaseListBinding? = mainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated unattached; setContentView below attaches the root to the window.
        val binding = ActivityBaseListBinding.inflate(layoutInflater, root, false)
        binding.self = this
        binding.activityBarLayout.applyFrom(this)

        adapter = createAdapter()
        binding.baseRecyclerView.adapter = adapter
        binding.baseSwipeRefreshLayout.setOnRefreshListener { refereshData() }
        binding.rightButton.setOnClickListener { refereshData() }

        // Compared first, so the surface is written only when the insets really change.
        window.decorView.setOnInsetsChangedListener { insets ->
            if (surface.insets != insets)
                surface.insets = insets
        }

        // Set before the hook and the first load, both of which can read it through
        // getMainBinding.
        mainBinding = binding
        setContentView(binding.root)

        onCreate()
        refereshData()
    }

    override fun onDestroy() {
        // Cancels the main scope, which stops any load still running so it cannot touch the
        // destroyed page.
        cancel()

        super.onDestroy()
    }

    fun referTitle(title: String) {
        setTitle(title)
        mainBinding?.activityBarLayout?.findViewById<TextView>(R.id.activity_bar_title_view)?.text = title
    }

    /**
     * Loads the first page again; callable from any thread.
     */
    fun refereshData() {
        launch {
            // MainScope dispatches on the main thread, so views can be touched here directly.
            mainBinding?.baseSwipeRefreshLayout?.isRefreshing = true

            loadData(1) { list, error ->
                runOnUiThread { showData(list, error) }
            }

            // Runs once loadData returns, whether or not its callback has been called by then.
            mainBinding?.baseSwipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * A null list without an error clears the rows; with any other adapter type the rows are
     * ignored.
     */
    private fun showData(list: List<Any>?, error: Throwable?) {
        if (error != null) {
            Toast.makeText(this, error.message ?: "加载失败", Toast.LENGTH_SHORT).show()
            return
        }

        (adapter as? ListDataAdapter)?.setData(list ?: emptyList())
    }
}

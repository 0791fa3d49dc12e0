/*
 * Builds a BaseNormalAdapter as an anonymous subclass over "a" and "b" and attaches it to a
 * RecyclerView. It then creates and binds one holder by hand at position 1, so bindData receives
 * "b". The lambda passed to holderFor decides what bindData does to the holder. The test reads
 * back the holder's adapter, the bound row and the adapter's child-click ids.
 */
package com.velrarix.ihairhelmet4.adapter

import android.widget.CheckedTextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrarix.core_common.adapter.BaseNormalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The holder BaseNormalAdapter gives its bindData (as the device list builds it, an anonymous
 * subclass): a MyViewHolder that knows its adapter, checks what is checkable and registers child
 * clicks on that adapter.
 */
@RunWith(RobolectricTestRunner::class)
class MyViewHolderTest {
    /**
     * One set-up activity per test instance supplies the context for the RecyclerView and the
     * inflated rows.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun holderFor(layout: Int, bind: (MyViewHolder, String) -> Unit): Pair<BaseNormalAdapter<String>, MyViewHolder> {
        val adapter = object : BaseNormalAdapter<String>(layout, mutableListOf("a", "b")) {
            override fun bindData(holder: MyViewHolder, item: String) = bind(holder, item)
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        // The RecyclerView serves as the parent for inflating the row layout; view type 0 is
        // passed since the adapter is given only one layout.
        val holder = adapter.onCreateViewHolder(list, 0)
        // Position 1 binds "b", so the bind lambda's setChecked condition item == "b" is true and
        // the row must end up checked.
        adapter.onBindViewHolder(holder, 1)
        return adapter to holder
    }

    @Test
    fun holderKnowsItsAdapterChecksCheckableViewsAndRegistersChildClicks() {
        val (adapter, holder) = holderFor(android.R.layout.simple_list_item_multiple_choice) { h, item ->
            h.setText(android.R.id.text1, item)
            h.setChecked(android.R.id.text1, item == "b")
            h.addOnClickListener(android.R.id.text1)
        }
        assertSame(adapter, holder.mAdapter)
        val row = holder.getView<CheckedTextView>(android.R.id.text1)
        assertEquals("b", row.text.toString())
        assertTrue(row.isChecked)
        // addOnClickListener on the holder must have added the id to its own adapter's child-click
        // ids.
        assertTrue(adapter.getChildClickViewIds().contains(android.R.id.text1))
    }
}

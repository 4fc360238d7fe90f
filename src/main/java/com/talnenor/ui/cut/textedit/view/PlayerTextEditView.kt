/*
 * Shows a four-column grid of text items with save and cancel buttons, and passes clicks and item
 * actions on to one optional TextEditListener. The layout, grid and buttons are set up at
 * construction, but the adapter exists only after initAdapter. That call must therefore come
 * before setData, the selection methods, hasData, setBitmaps, notifyDataChanged or
 * getSelectedItem, each of which otherwise throws on the uninitialized lateinit field. An item
 * click updates the adapter's selection first and then notifies the listener, so the listener
 * already sees the new selection.
 */
package com.talnenor.ui.cut.textedit.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.ui.R
import java.util.HashMap
import unnamed.TextEditListener
import unnamed.GridSpaceItemDecoration
import unnamed.DisplayUtils
import unnamed.TextItemClickListener
import unnamed.TextItem
import unnamed.setOnDebounceClickListener
import unnamed.TextEditAdapter

class PlayerTextEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var recyclerView : RecyclerView
    private lateinit var contentView : View
    private var editListener : TextEditListener?= null
    private lateinit var adapter : TextEditAdapter

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_textedit_view, this, true)
        recyclerView = contentView.findViewById<RecyclerView>(R.id.text_recyleview)

        // The same span count of 4 is passed to GridSpaceItemDecoration below, so change both
        // together.
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.orientation = GridLayoutManager.VERTICAL

        recyclerView.run {
            setLayoutManager(layoutManager)
            val space = DisplayUtils.dp(15f)
            addItemDecoration(GridSpaceItemDecoration(space, space, 4))
        }

        val confirmBtn = contentView.findViewById<View>(R.id.save_btn)
        // Both buttons read editListener at click time, so a listener set later still gets the
        // clicks; with none set, a click does nothing.
        confirmBtn.setOnDebounceClickListener {
            editListener?.onSave()
        }

        val cancelBtn = contentView.findViewById<View>(R.id.cancel_btn)
        cancelBtn.setOnDebounceClickListener {
            editListener?.onCancel()
        }
    }

    public fun initAdapter(){
        // Each call builds a new adapter and attaches it, so any data and selection held by a
        // previous adapter are no longer shown.
        adapter = TextEditAdapter(context, object : TextItemClickListener {
            override fun onItemClick(viewItem: TextItem, position: Int) {
                setSelectedIndex(position)
                editListener?.onItemSelected(viewItem, position)
            }

            override fun onEditClick(viewItem: TextItem, position: Int) {
                editListener?.onItemEdit(viewItem, position)
            }

        })
        recyclerView.adapter = adapter
    }

    public fun getSelectedIndex() : Int{
        return adapter.getSelectedIndex()
    }

    public fun setData(data : List<TextItem>?){
        // A null or empty list is ignored rather than clearing the grid, so the previous items
        // stay on screen.
        if(data.isNullOrEmpty()){
            return
        }

        adapter.setData(data)
    }

    public fun updateSelectedText(text : String?){
        adapter.updateSelectedText(text)
    }


    public fun setSelectedIndex(position : Int){
        adapter.setSelectedIndex(position)
    }

    public fun scrollToPosition(position : Int){
        recyclerView.scrollToPosition(position)
    }

    public fun setEditListener(editListener: TextEditListener?){
        this.editListener = editListener
    }

    public fun hasData(): Boolean {
        return adapter.itemCount > 0
    }



    public fun setBitmaps(data : HashMap<String, Bitmap>){
        adapter.setBitmaps(data)
    }

    public fun notifyDataChanged(){
        adapter.notifyDataSetChanged()
    }

    public fun getSelectedItem(): TextItem?{
        return adapter.getSelectedItem()
    }
}

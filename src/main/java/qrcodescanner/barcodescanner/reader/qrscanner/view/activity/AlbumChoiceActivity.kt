/*
 * Shows a list of saved albums and hands the chosen one back to the activity that opened it. The
 * albums come from the JSON array stored in Paper under "albumList". BaseActivity.onCreate runs
 * initView, then loadData, then initListeners, so the adapter exists before loadData fills the
 * shared list and refreshes it. A row tap puts the album's dir and name into a result Intent and
 * finishes. The back icon finishes with no result set.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import viewbinding.ViewBindingProperty
import io.paperdb.Paper
import json.GsonHelper
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityAlbumBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.AlbumBean
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.AlbumChoiceAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class AlbumChoiceActivity : BaseActivity(), OnItemClickListener, View.OnClickListener {
    val binding by ViewBindingProperty(ActivityAlbumBinding::class.java)
    lateinit var mAdapter: AlbumChoiceAdapter
    /**
     * The adapter is handed this same list instance, so loadData refills it in place rather than
     * replacing it.
     */
    private val albumBeanList: ArrayList<AlbumBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Ignores colorRes, so the green_00bb that BaseActivity.onCreate passes is replaced by
     * green_00be on this screen.
     */
    override fun setStatusBarColor(colorRes: Int) {
        super.setStatusBarColor(R.color.green_00be)
    }

    override fun initView() {
        binding.tvAlbumTitle.text = getString(R.string.select_album)
        binding.ivAlbumTitle.visibility = View.INVISIBLE
        mAdapter = AlbumChoiceAdapter(R.layout.item_album_choice, albumBeanList)
        binding.rvAlbum.layoutManager = LinearLayoutManager(this)
        binding.rvAlbum.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    override fun initListeners() {
        binding.ivAlbumBack.setOnClickListener(this)
    }

    override fun loadData() {
        // Clearing first keeps a repeated load from doubling the rows.
        albumBeanList.clear()
        val albumBeans =
            GsonHelper.parseArray(
                AlbumBean::class.java,
                Paper.book().read("albumList", "")
            )
        albumBeanList.addAll(albumBeans)
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // mAdapter.data is the albumBeanList passed in initView, so position indexes the loaded
        // albums.
        val item = mAdapter.data[position]
        val intent = Intent()
        intent.putExtra("albumChoiceSelectPath", item.dir)
        intent.putExtra("albumChoiceSelectName", item.name)
        // The caller has to match result code 8194 to read the two extras.
        setResult(8194, intent)
        finish()
    }

    /**
     * Only the back icon is registered with this listener, so any click here closes the screen.
     */
    override fun onClick(v: View) {
        finish()
    }
}

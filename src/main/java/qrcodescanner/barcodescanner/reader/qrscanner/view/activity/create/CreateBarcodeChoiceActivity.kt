/*
 * Shows a list of eight linear barcode formats (EAN, UPC, Code 39/93/128, Codabar) to create from.
 * Tapping a format opens CreateBarcodeActivity with the chosen format and logs an analytics event;
 * the back arrow closes this screen. The list adapter is built in loadData, and onItemClick reads
 * from it, so that hook must run before any row can be tapped.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import constants.CreateTags

import com.chad.library.adapter.base.BaseQuickAdapter

import viewbinding.ViewBindingProperty

import com.google.zxing.BarcodeFormat

import app.util.Analytics

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateBarcodeChoiceBinding
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.BarcodeChoiceAdapter

import com.chad.library.adapter.base.listener.OnItemClickListener

class CreateBarcodeChoiceActivity : BaseActivity(), View.OnClickListener, OnItemClickListener {
    /**
     * The binding is created lazily through this delegate, so binding.root is first touched in
     * onCreate before setContentView uses it.
     */
    private val viewBindingDelegate = ViewBindingProperty(ActivityCreateBarcodeChoiceBinding::class.java)
    private val binding: ActivityCreateBarcodeChoiceBinding by viewBindingDelegate
    /**
     * The order of this array is the order of the rows, and a row's position indexes straight back
     * into it through the adapter data.
     */
    private val barcodeFormats = arrayOf(
        BarcodeFormat.EAN_8,
        BarcodeFormat.EAN_13,
        BarcodeFormat.UPC_A,
        BarcodeFormat.UPC_E,
        BarcodeFormat.CODE_39,
        BarcodeFormat.CODE_93,
        BarcodeFormat.CODE_128,
        BarcodeFormat.CODABAR
    )
    /**
     * Assigned only in loadData; onItemClick reads it, so it must not run before loadData.
     */
    private lateinit var mAdapter: BarcodeChoiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.llCreateBarcodeChoiceTopTitle.tvCreateTitle.text = getString(R.string.barcode)

        binding.llCreateBarcodeChoiceTopTitle.ivCreateBack.setOnClickListener(this)
    }

    override fun loadData() {
        // The adapter gets a list copy of the array, in the same order.
        val mutableList = barcodeFormats.toList() as MutableList<BarcodeFormat>
        mAdapter = BarcodeChoiceAdapter(R.layout.item_barcode_choice, mutableList)
        // Despite the variable name, this is a plain vertical list, one format per row.
        val gridLayoutManager = LinearLayoutManager(this)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvBarcodeChoice.layoutManager = (gridLayoutManager)
        binding.rvBarcodeChoice.adapter = (mAdapter)
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * Works only for the tapped position: that row's BarcodeFormat is passed on and also used to
     * name the analytics event.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, CreateBarcodeActivity::class.java)
        val bundle = Bundle()
        // BarcodeFormat is an enum, so it can go into the bundle as a Serializable under the key
        // "barcodeFormat".
        bundle.putSerializable("barcodeFormat", mAdapter.data[position])
        intent.putExtras(bundle)
        startActivity(intent)
        val logPage = CreateTags.TAG_BARCODE
        // The event name joins the tag with the enum name, e.g. TAG_BARCODE + "EAN_13".
        Analytics.logCreatePageClick(logPage + mAdapter.data[position].name)
    }

    /**
     * Only the back arrow registers this listener, so any click closes the screen.
     */
    override fun onClick(v: View?) {
        this.finish()
    }
}
